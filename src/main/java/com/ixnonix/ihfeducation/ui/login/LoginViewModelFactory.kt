/*
 * Builds LoginViewModel with the screen's loginFrom and a SavedStateHandle, and gets the login use
 * case through the app's Dagger graph.
 */
package com.ixnonix.ihfeducation.ui.login

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import com.ixnonix.ihfeducation.domain.use_cases.login.LoginUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class LoginViewModelFactory(
  context: Context,
  var loginFrom: LoginFrom,owner: SavedStateRegistryOwner
) :
  BaseViewModelFactory(
    context,
    owner) {
  @Inject
  lateinit var mLoginUseCase: LoginUseCase

  /**
   * Throws a ClassCastException unless the application object is an IhfEducationApplication; this
   * must run before create, which reads the lateinit use case.
   */
  override fun injectDependencies(context: Context) {
    val applicationContext = context.applicationContext
    (applicationContext as IhfEducationApplication)
      .appComponent
      .loginComponent()
      .create()
      .inject(this)
  }

  override fun <T : ViewModel> create(key: String, modelClass: Class<T>,handle:SavedStateHandle): T {
    // key and modelClass are ignored, so every request yields a LoginViewModel cast to T.
    return LoginViewModel(
      mLoginUseCase,loginFrom, handle) as T
  }
}
