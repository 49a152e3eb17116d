/*
 * Contract for submitting an edited profile: callers pass the request and a tag and get back a
 * Single that emits the call's Status.
 */
package com.ixnonix.ihfeducation.data.repositories.profile.edit_profile

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.EditProfileRequest
import com.ixnonix.ihfeducation.ui.base.IBaseRepository
import io.reactivex.Single

interface IEditProfileRepository : IBaseRepository {

    fun editProfile(editProfileRequest: EditProfileRequest,
                    tag: String
    ): Single<Status<APIResponse<Any>>>

}
