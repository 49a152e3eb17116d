/*
 * Declares the contract for loading a user's experience entries one page at a time. The result is
 * asynchronous and wrapped in Status, so callers learn of success or failure through the Single.
 */
package com.ixnonix.ihfeducation.data.repositories.experience.my_experience_info

import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.ui.base.IBaseRepository
import io.reactivex.Single
import java.util.ArrayList

interface IMyExperienceInfoRepository: IBaseRepository {

    /**
     * pagingModel selects which page to fetch, and tag is handed on to the base repository's API
     * call helper.
     */
    fun getExperienceInfoList(pagingModel: PagingModel, tag: String
    ): Single<Status<PagingApiResponse<ArrayList<Experiences>>>>
}
