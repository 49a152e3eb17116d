/*
 * A marker interface for the profile tab container that adds nothing to IBaseRepository.
 */
package com.ixnonix.ihfeducation.data.repositories.profile_tab_container

import com.ixnonix.ihfeducation.ui.base.IBaseRepository

interface IProfileTabContainerRepository : IBaseRepository
