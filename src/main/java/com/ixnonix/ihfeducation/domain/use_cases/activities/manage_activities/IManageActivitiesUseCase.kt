/*
 * Declares the contract for submitting a manage-activities request under a tag and getting back
 * the server's message as a Status of String.
 */
package com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.ManageActivitiesRequest
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IManageActivitiesUseCase : IBaseUseCase{
    fun manageActivities(manaActivityRequest: ManageActivitiesRequest, tag: String): Single<Status<String>>
}
