/*
 * Builds a ContactUsViewModel from the injected use case and the saved-state handle.
 * injectDependencies fills the lateinit use case from the application's contact-us subcomponent,
 * so it must run before create reads that field.
 */
package com.ixnonix.ihfeducation.ui.contact_us

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.domain.use_cases.contact_us.ContactUsUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class ContactUsViewModelFactory(context: Context, owner: SavedStateRegistryOwner) :
    BaseViewModelFactory(context, owner) {

    @Inject
    lateinit var mContactUsUseCase: ContactUsUseCase

    override fun injectDependencies(context: Context) {
        // The cast throws ClassCastException unless the application object is an
        // IhfEducationApplication.
        val appComponent = (context.applicationContext as IhfEducationApplication).appComponent

        appComponent.contactUsComponent().create().inject(this)
    }

    /**
     * modelClass is not consulted, so any request returns a ContactUsViewModel cast unchecked to
     * T.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        ContactUsViewModel(mContactUsUseCase, handle) as T

}
