/*
 * Declares the call that submits a ManageExperienceRequest under a tag, returning a Single of
 * Status wrapping an APIResponse of Any, so the payload is untyped.
 */
package com.ixnonix.ihfeducation.data.repositories.experience.manage_experience

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.experienceinfo.ManageExperienceRequest
import com.ixnonix.ihfeducation.ui.base.IBaseRepository
import io.reactivex.Single

interface IManageExperienceRepository : IBaseRepository {
    fun manageExperienceRequest(
        managerExperienceRequest: ManageExperienceRequest,
        tag: String
    ): Single<Status<APIResponse<Any>>>
}
