/*
 * Marker contract adding nothing beyond the base repository contract.
 */
package com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.change_profile_picture

import com.ixnonix.ihfeducation.ui.base.IBaseRepository

interface IChangeProfilePictureRepository : IBaseRepository
