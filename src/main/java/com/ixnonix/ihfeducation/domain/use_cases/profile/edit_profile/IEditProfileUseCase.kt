/*
 * Contract for submitting an EditProfileRequest under a tag, returning a Single of Status whose
 * success payload is a String.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.EditProfileRequest
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IEditProfileUseCase : IBaseUseCase {

    fun editProfile(editProfileRequest: EditProfileRequest, tag: String): Single<Status<String>>

}
