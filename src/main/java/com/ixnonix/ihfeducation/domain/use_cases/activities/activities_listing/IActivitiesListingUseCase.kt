/*
 * Declares the contract for fetching a paged activities list; the tag goes with the request and
 * the result is a single Status wrapping the list response.
 */
package com.ixnonix.ihfeducation.domain.use_cases.activities.activities_listing

import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.activities.ActivitiesListingResponse
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IActivitiesListingUseCase : IBaseUseCase{
    fun getActivitiesList(pagingModel: PagingModel, tag: String): Single<Status<ActivitiesListingResponse>>
}
