/*
 * Creates the signup screen's SignupViewModel, passing in five use cases that Dagger injects, the
 * SavedStateHandle, and the optional SignupData received at construction. Field injection happens
 * in injectDependencies through the application's signup subcomponent. The use cases must be
 * injected before create runs.
 */
package com.ixnonix.ihfeducation.ui.signup

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.SignupData
import com.ixnonix.ihfeducation.domain.use_cases.content_pages.ContentPagesUseCase
import com.ixnonix.ihfeducation.domain.use_cases.login.LoginUseCase
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.sociallogin.SocialLoginUseCase
import com.ixnonix.ihfeducation.domain.use_cases.register_landing.socialregistration.SocialRegistrationUseCase
import com.ixnonix.ihfeducation.domain.use_cases.signup.SignupUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class SignupViewModelFactory(
    context: Context,
    owner: SavedStateRegistryOwner,
    private val signupData: SignupData?
) : BaseViewModelFactory(context, owner) {
    /**
     * Each lateinit use case stays unset until injectDependencies runs. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mSocialLoginUseCase: SocialLoginUseCase

    @Inject
    lateinit var mSingupUseCase: SignupUseCase

    @Inject
    lateinit var mContentPagesUseCase: ContentPagesUseCase

    @Inject
    lateinit var mSocialRegistrationUseCase: SocialRegistrationUseCase

    @Inject
    lateinit var mLoginUseCase: LoginUseCase

    /**
     * This requires the application context to be an IhfEducationApplication; any other type makes
     * the cast throw ClassCastException. Every call builds a new subcomponent.
     */
    override fun injectDependencies(context: Context) {

        (context.applicationContext as IhfEducationApplication).appComponent.singupComponent()
            .create()
            .inject(this)
    }

    /**
     * The key and modelClass arguments are not consulted. The constructor receives the use cases
     * in a fixed order, followed by the handle and signupData.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return SignupViewModel(
            mSocialLoginUseCase,
            mSingupUseCase,
            mContentPagesUseCase,
            mSocialRegistrationUseCase,
            mLoginUseCase,
            handle,
            signupData
        ) as T
    }
}
