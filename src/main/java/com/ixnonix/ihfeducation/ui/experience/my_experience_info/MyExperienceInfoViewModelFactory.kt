/*
 * Builds MyExperienceInfoViewModel from use cases injected out of the application's component,
 * passing on the SavedStateHandle it is given. The two lateinit fields must be injected before
 * create runs, or reading them throws.
 */
package com.ixnonix.ihfeducation.ui.experience.my_experience_info

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience.ManageExperienceUseCase
import com.ixnonix.ihfeducation.domain.use_cases.experience.my_experience_info.MyExperienceInfoUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class MyExperienceInfoViewModelFactory(context: Context, owner: SavedStateRegistryOwner): BaseViewModelFactory(context, owner) {
    @Inject
    lateinit var mMyExperienceInfoUseCase: MyExperienceInfoUseCase
    @Inject
    lateinit var mManageExperienceInfoUseCase: ManageExperienceUseCase
    /**
     * The application context must be an IhfEducationApplication; any other type makes this cast
     * throw.
     */
    override fun injectDependencies(context: Context) {
         ((context.applicationContext as IhfEducationApplication).appComponent.myExperienceInfoComponent()
             .create().inject(this))
    }

    /**
     * The key and the requested class are not used. The result is always this view model, cast to
     * T.
     */
    override fun <T : ViewModel> create(key:String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return MyExperienceInfoViewModel( mMyExperienceInfoUseCase,
            mManageExperienceInfoUseCase, handle) as T
    }}
