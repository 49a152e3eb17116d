/*
 * Declares the paged activity-list contract that ActivitiesListingRepository fulfils. Callers get
 * a Single whose Status wraps a PagingApiResponse of Activity lists, and the tag goes unchanged to
 * the base request helper.
 */
package com.ixnonix.ihfeducation.data.repositories.activities.activities_listing

import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.ui.base.IBaseRepository
import io.reactivex.Single

interface IActivitiesListingRepository : IBaseRepository {
    fun getActivitiesList(pagingModel: PagingModel, tag:String):
            Single<Status<PagingApiResponse<ArrayList<Activity>>>>
}
