/*
 * Creates EmailVerificationViewModel instances for a SavedStateRegistryOwner. Each one gets the
 * injected use case, the SavedStateHandle supplied by BaseViewModelFactory and the navigation data
 * the factory was built with. The use case is field-injected through the application's
 * emailVerificationComponent in injectDependencies, and that step must run before create;
 * otherwise reading the lateinit field throws.
 */
package com.ixnonix.ihfeducation.ui.email_verification

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EmailVerificationData
import com.ixnonix.ihfeducation.domain.use_cases.email_verification.EmailVerificationUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory

import javax.inject.Inject

class EmailVerificationViewModelFactory(
    context: Context,
    owner: SavedStateRegistryOwner,
    private val mEmailVerificationData: EmailVerificationData?
) : BaseViewModelFactory(context, owner) {

    @Inject
    lateinit var mEmailVerificationUseCase: EmailVerificationUseCase

    override fun injectDependencies(context: Context) {

        (context.applicationContext as IhfEducationApplication).appComponent.emailVerificationComponent()
            .create().inject(this)
    }

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {

        // The cast ignores modelClass, so this factory returns an EmailVerificationViewModel
        // whatever class is requested.
        @Suppress("UNCHECKED_CAST")
        return EmailVerificationViewModel(
            mEmailVerificationUseCase,
            handle,
            mEmailVerificationData
        ) as T
    }
}
