/*
 * Holds one Activity for the details screen, starting from the one in the navigation data, and
 * exposes it as an Rx Single. Delete support comes through IDeleteActivityViewModel, which uses
 * the injected manage-activities use case. Delete progress is forwarded to the base view model's
 * progress handling.
 */
package com.ixnonix.ihfeducation.ui.activities.details

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ActivityDetailsData
import com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities.IManageActivitiesUseCase
import com.ixnonix.ihfeducation.ui.activities.IDeleteActivityViewModel
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import io.reactivex.Single

class ActivityDetailsViewModel(
                                mIManageActivitiesUseCase : IManageActivitiesUseCase,
                               mActivityDetailsData : ActivityDetailsData,
                               handle : SavedStateHandle):BaseViewModel(handle),IDeleteActivityViewModel{

    override var mManageActivitiesUseCase : IManageActivitiesUseCase
    /**
     * Can be replaced by setActivity, so later calls to getActivityDetails return the newest
     * value.
     */
    private var mActivity : Activity

    init {
        mActivity = mActivityDetailsData.activity
        mManageActivitiesUseCase = mIManageActivitiesUseCase
    }

    fun setActivity(activity: Activity){
        mActivity = activity
    }

    fun getActivityDetails(): Single<Activity> {
        // Single.just captures the value at call time, so a Single obtained before setActivity
        // still emits the old activity.
        return Single.just(mActivity)
    }

    /**
     * Required by IDeleteActivityViewModel; passes both arguments unchanged to
     * BaseViewModel.showProgress.
     */
    override fun showDeleteActivityProgress(showProgress: Boolean, progressTypes: ProgressTypes) {
        showProgress(showProgress, progressTypes)
    }

}
