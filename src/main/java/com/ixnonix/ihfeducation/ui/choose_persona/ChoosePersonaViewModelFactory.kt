/*
 * Builds a ChoosePersonaViewModel from the injected use case, the optional persona data given to
 * the constructor, and the saved-state handle passed to create. injectDependencies fills the
 * lateinit use case from the application's choose-persona subcomponent, and create reads it, so
 * create throws UninitializedPropertyAccessException if injection has not run first.
 */
package com.ixnonix.ihfeducation.ui.choose_persona

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChoosePersonaData
import com.ixnonix.ihfeducation.domain.use_cases.choose_persona.ChoosePersonaUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class ChoosePersonaViewModelFactory(context: Context, private val mChoosePersonaData: ChoosePersonaData?,
                                    owner: SavedStateRegistryOwner) :
    BaseViewModelFactory(context, owner) {

    @Inject
    lateinit var mChoosePersonaUseCase: ChoosePersonaUseCase

    override fun injectDependencies(context: Context) {
        // The cast only succeeds when the application object is an IhfEducationApplication;
        // otherwise it throws ClassCastException.
        val appComponent = (context.applicationContext as IhfEducationApplication).appComponent

        appComponent.choosePersonaComponent().create().inject(this)
    }

    /**
     * Neither key nor modelClass is checked, so every request yields a ChoosePersonaViewModel cast
     * unchecked to T.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T
            = ChoosePersonaViewModel(mChoosePersonaUseCase, mChoosePersonaData, handle) as T

}
