/*
 * Builds ManageActivitiesViewModel instances, passing in the navigation data and a use case that
 * Dagger injects into this factory. injectDependencies reaches the subcomponent through the
 * application's appComponent, so the context's application must be an IhfEducationApplication.
 */
package com.ixnonix.ihfeducation.ui.activities.manage_activities

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageActivitiesData
import com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities.ManageActivitiesUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class ManageActivitiesViewModelFactory(
    context: Context,
    private val mManageActivitiesData: ManageActivitiesData,
    owner: SavedStateRegistryOwner
) : BaseViewModelFactory(context, owner) {
    /**
     * This is lateinit, so create throws if it runs before injectDependencies has set this field.
     */
    @Inject
    lateinit var mManageActivitiesUseCase: ManageActivitiesUseCase
    override fun injectDependencies(context: Context) {
        ((context.applicationContext as IhfEducationApplication).appComponent)
            .manageActivitiesComponent()
            .create()
            .inject(this)
    }

    /**
     * Ignores key and modelClass and always returns a ManageActivitiesViewModel cast to T, passing
     * the SavedStateHandle through.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return ManageActivitiesViewModel(
            mManageActivitiesUseCase,
            mManageActivitiesData,
            handle
        ) as T
    }
}
