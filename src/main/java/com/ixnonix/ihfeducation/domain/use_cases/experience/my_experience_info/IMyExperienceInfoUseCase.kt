/*
 * Declares how one page of experience info is fetched, as a Single of a Status wrapping the mapped
 * response.
 */
package com.ixnonix.ihfeducation.domain.use_cases.experience.my_experience_info

import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.experienceinfo.ExperiencesInfoResponse
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IMyExperienceInfoUseCase : IBaseUseCase {

    /**
     * The tag names the request so the implementation can cancel a pending call under the same tag
     * first.
     */
    fun getExperienceInfoList(pagingModel: PagingModel, tag: String)
            : Single<Status<ExperiencesInfoResponse>>

}
