/*
 * Contract for the update check, returning a ForceUpdateResponse wrapped in APIResponse and
 * Status.
 */
package com.ixnonix.ihfeducation.data.repositories.force_update

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.force_update.ForceUpdateResponse
import com.ixnonix.ihfeducation.ui.base.IBaseRepository
import io.reactivex.Single

interface IForceUpdateRepository : IBaseRepository {
    /**
     * platform is passed through unchanged to the remote request, and tag goes to the base call
     * helper.
     */
    fun shouldForceUpdate(
        platform: String,
        tag: String): Single<Status<APIResponse<ForceUpdateResponse>>>
}
