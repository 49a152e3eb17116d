/*
 * Builds SetPasswordViewModel from a SavedStateHandle, the navigation SetPasswordData and a
 * SetPasswordUseCase. The use case is supplied by field injection through the application's
 * set-password component.
 */
package com.ixnonix.ihfeducation.ui.set_password

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.SetPasswordData
import com.ixnonix.ihfeducation.domain.use_cases.set_password.SetPasswordUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class SetPasswordViewModelFactory(
    context: Context,
    owner: SavedStateRegistryOwner, private val mSetPasswordData: SetPasswordData?
) : BaseViewModelFactory(context, owner) {
    @Inject
    lateinit var mSetPasswordUseCase: SetPasswordUseCase

    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent.setPasswordComponent()
            .create().inject(this)
    }

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // A SetPasswordViewModel is returned whatever modelClass requests. Because the cast to T
        // is unchecked, a mismatched request fails only where the result is used.
        return SetPasswordViewModel(
            mSetPasswordUseCase , handle,mSetPasswordData
        )  as T
    }

}
