/*
 * Declares the single write operation for user activities: a ManageActivitiesRequest is sent under
 * a caller-chosen tag, and the result is a Status holding a String APIResponse.
 */
package com.ixnonix.ihfeducation.data.repositories.activities.manage_activities

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.ManageActivitiesRequest
import com.ixnonix.ihfeducation.ui.base.IBaseRepository
import io.reactivex.Single

interface IManageActivitiesRepository : IBaseRepository {
    fun manageActivities(manaActivityRequest: ManageActivitiesRequest, tag: String): Single<Status<APIResponse<String>>>
}
