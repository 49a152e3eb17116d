/*
 * Wires the profile tab container repository into BaseUseCase and adds no behaviour of its own, so
 * everything it offers comes from the base class.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile_tab_container

import com.ixnonix.ihfeducation.data.repositories.profile_tab_container.ProfileTabContainerRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import javax.inject.Inject

class ProfileTabContainerUseCase @Inject constructor(
    private val mProfileTabContainerRepository: ProfileTabContainerRepository
) : BaseUseCase(mProfileTabContainerRepository), IProfileTabContainerUseCase
