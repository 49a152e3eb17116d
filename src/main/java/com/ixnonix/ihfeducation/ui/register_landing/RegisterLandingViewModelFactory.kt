/*
 * Creates the register landing ViewModel from three use cases, the caller's loginFrom and the
 * saved-state handle. injectDependencies fills the three lateinit fields from the application's
 * component, and create reads them. So injection must run before create, or reading an unset field
 * throws UninitializedPropertyAccessException.
 */
package com.ixnonix.ihfeducation.ui.register_landing

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import com.ixnonix.ihfeducation.domain.use_cases.content_pages.ContentPagesUseCase
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.sociallogin.SocialLoginUseCase
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.socialregistration.SocialRegistrationUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class RegisterLandingViewModelFactory(context: Context, var loginFrom: LoginFrom,
    owner: SavedStateRegistryOwner) : BaseViewModelFactory(context, owner) {
  @Inject
  lateinit var mSocialLoginUseCase: SocialLoginUseCase

  @Inject
  lateinit var mSocialRegistrationUseCase: SocialRegistrationUseCase

  @Inject
  lateinit var mIContentPagesUseCase: ContentPagesUseCase

  override fun <T : ViewModel> create(
    key: String,
    modelClass: Class<T>,
    handle: SavedStateHandle
  ): T {
    // Both key and modelClass are ignored: this always builds a RegisterLandingViewModel and casts
    // it to T without checking.
    return RegisterLandingViewModel(mSocialLoginUseCase, mSocialRegistrationUseCase,
        mIContentPagesUseCase, loginFrom, handle) as T
  }

  override fun injectDependencies(context: Context) {
    run {
      // Requires the application context to be an IhfEducationApplication, otherwise the cast
      // throws ClassCastException.
      val appComponent = (context.applicationContext as IhfEducationApplication).appComponent
      // Each call creates a fresh register landing subcomponent and injects into this factory's
      // fields.
      appComponent.registerLandingComponent().create().inject(this)
    }
  }
}
