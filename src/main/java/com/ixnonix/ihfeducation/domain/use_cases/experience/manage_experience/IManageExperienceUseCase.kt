/*
 * Contract for submitting a ManageExperienceRequest under a tag, emitting a Status whose success
 * value is the server's message string.
 */
package com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.experienceinfo.ManageExperienceRequest
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase
import io.reactivex.Single

interface IManageExperienceUseCase : IBaseUseCase {

    fun manageUserExperience(
        manageExperienceRequest: ManageExperienceRequest,
        tag: String
    ): Single<Status<String>>
}
