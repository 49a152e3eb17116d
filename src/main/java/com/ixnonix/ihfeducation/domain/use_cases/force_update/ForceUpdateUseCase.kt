/*
 * Decides whether the app must be force-updated by asking the repository for the minimum version
 * for a platform. shouldForceUpdate cancels any pending call under the tag, then maps the response
 * through mapOnShouldForceUpdate, onShouldForceUpdateValid and checkForceUpdate in turn. A
 * non-valid status, a missing result or an empty minimum version each yields false, so true comes
 * only from a valid response whose minVersion is above the compared version.
 */
package com.ixnonix.ihfeducation.domain.use_cases.force_update

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.force_update.ForceUpdateResponse
import com.ixnonix.ihfeducation.data.repositories.force_update.ForceUpdateRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import io.reactivex.Single

import javax.inject.Inject

class ForceUpdateUseCase
@Inject
constructor(private val mForceUpdateRepository: ForceUpdateRepository) :
        BaseUseCase(mForceUpdateRepository), IForceUpdateUseCase {

    override fun shouldForceUpdate(platform: String, tag: String):
            Single<Boolean> {

        cancelAPI(tag)
        return mForceUpdateRepository.shouldForceUpdate(platform,tag).map { mapOnShouldForceUpdate(it) }
    }

    private fun mapOnShouldForceUpdate(forceUpdateResponse: Status<APIResponse<ForceUpdateResponse>>): Boolean {
        // Network, server, auth and other errors are not told apart here; all of them map to
        // false.
        return when (validateResponse(forceUpdateResponse)) {
            StatusCode.VALID -> {
                // Handle valid response, get data and create domain model
                onShouldForceUpdateValid(forceUpdateResponse)
            }

            else -> {
                false
            }
        }
    }

    private fun onShouldForceUpdateValid(forceUpdateResponse: Status<APIResponse<ForceUpdateResponse>>):Boolean {
        return if (forceUpdateResponse.data?.result == null) {
            false
        } else {
            // The null check just above guards these !! assertions.
            checkForceUpdate(forceUpdateResponse.data!!.result!!)
        }
    }

    private fun checkForceUpdate(forceUpdateResponse: ForceUpdateResponse): Boolean {

        val minVersion = forceUpdateResponse.minVersion

        if (!minVersion.isNullOrEmpty()) {
            // Example: minVersion "3.5" gives 3.0 < 3.5, so true; "3.0" or "2.9" gives false,
            // because an equal version does not force an update.
            val appVersionNo :Double= 3.0
            val minVersionNo:Double = minVersion.toDouble()
            if(appVersionNo < minVersionNo )
            {
                return true
            }
        }

        return false
    }

}
