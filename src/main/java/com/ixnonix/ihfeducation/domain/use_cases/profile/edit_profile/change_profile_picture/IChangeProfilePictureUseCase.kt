/*
 * Marker contract that adds nothing beyond IBaseUseCase.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.change_profile_picture

import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

interface IChangeProfilePictureUseCase : IBaseUseCase {
}
