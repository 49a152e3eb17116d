/*
 * Builds VerificationViewModel instances, passing each the two use cases injected through the
 * application's verification component, the OTP data given at construction (which may be null) and
 * the SavedStateHandle.
 */
package com.ixnonix.ihfeducation.ui.verification

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.OtpVerificationData
import com.ixnonix.ihfeducation.domain.use_cases.email_verification.EmailVerificationUseCase
import com.ixnonix.ihfeducation.domain.use_cases.verification.VerificationUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class VerificationViewModelFactory(
    context: Context,
    owner: SavedStateRegistryOwner,
    private val mOtpVerificationData: OtpVerificationData?
) : BaseViewModelFactory(context, owner) {

    @Inject
     lateinit var mEmailVerificationUseCase: EmailVerificationUseCase

    @Inject
     lateinit var mVerificationUseCase: VerificationUseCase

    /**
     * Requires the application context to be IhfEducationApplication; the cast throws otherwise.
     * This must run before create, because reading an uninjected lateinit field throws.
     */
    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication)
            .appComponent.verificationComponent().create().inject(this)
    }

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Ignores key and modelClass, so every request yields a VerificationViewModel cast to T.
        return VerificationViewModel(mVerificationUseCase, mEmailVerificationUseCase, mOtpVerificationData, handle) as T
    }
}
