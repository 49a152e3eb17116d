package com.ixnonix.ihfeducation.ui.experience.details

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ExperienceDetailsData
import com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience.ManageExperienceUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Sub ViewModel Factory class for accessing [ExperienceDetailsViewModel]
 * @param mExperienceDetailsData object contains the experience details data from navigation component
 */
class ExperienceDetailsViewModelFactory(
    private val mExperienceDetailsData: ExperienceDetailsData,
    context: Context,
    owner: SavedStateRegistryOwner
) : BaseViewModelFactory(context, owner) {

    /**
     * Set only by injectDependencies; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mManageExperienceUseCase: ManageExperienceUseCase

    /**
     * function to inject dependency injection
     *
     * @param context Context
     */
    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent
            .experienceDetailsComponent()
            .create()
            .inject(this)
    }

    /**
     * override fun to create custom view factory model
     *
     * @param key key of view model
     * @param modelClass  class of [ViewModel] sub class
     * @param handle  the [SavedStateHandle] which will be provided to the [ViewModel].
     * @param <T> The type parameter for the ViewModel.
     * @return [ViewModel] sub class
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Every modelClass gets an ExperienceDetailsViewModel, so the unchecked cast only holds
        // when that type is requested. Each ViewModel built here gets the same navigation data and
        // use case instance.
        return ExperienceDetailsViewModel(
            mManageExperienceUseCase,
            mExperienceDetailsData,
            handle

        ) as T
    }
}
