/*
 * Passes the injected ChangeProfilePictureRepository to BaseUseCase. The class adds no members of
 * its own, so all of its behavior comes from BaseUseCase.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.change_profile_picture

import com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.change_profile_picture.ChangeProfilePictureRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import javax.inject.Inject

class ChangeProfilePictureUseCase @Inject constructor(
    private val mChangeProfilePictureRepository: ChangeProfilePictureRepository
) : BaseUseCase(mChangeProfilePictureRepository), IChangeProfilePictureUseCase
