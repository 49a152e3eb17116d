/*
 * Builds ActivityDetailsViewModel from three parts: the navigation data given to the constructor,
 * the manage-activities use case injected from the application's Dagger component, and the
 * SavedStateHandle supplied through the base factory.
 */
package com.ixnonix.ihfeducation.ui.activities.details

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ActivityDetailsData
import com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities.ManageActivitiesUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class ActivityDetailsViewModelFactory (  private val mActivityDetailsData : ActivityDetailsData,
                                         context: Context,
                                        owner: SavedStateRegistryOwner) :
    BaseViewModelFactory(context, owner) {

    @Inject
    lateinit var manageActivitiesUseCase: ManageActivitiesUseCase

    /**
     * manageActivitiesUseCase is lateinit, so this injection has to happen before create runs;
     * otherwise reading the use case throws.
     */
    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent
            .activityDetailsComponent().create().inject(this)
    }
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>, handle: SavedStateHandle
    ): T =
        with(modelClass)
        {
            // An ActivityDetailsViewModel is built whatever key or modelClass is passed; the cast
            // to T is unchecked.
            ActivityDetailsViewModel(manageActivitiesUseCase,mActivityDetailsData, handle) as T
        }
}
