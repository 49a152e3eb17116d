/*
 * Builds EditProfileViewModel from the navigation data, the SavedStateHandle and a use case that
 * the application's editProfileComponent injects into this factory. create reads the lateinit
 * mEditProfileUseCase, so injectDependencies must have run before it, or the read throws.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EditProfileData
import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.EditProfileUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory

import javax.inject.Inject

class EditProfileViewModelFactory(
    context: Context,
    private val mEditProfileData: EditProfileData,
    owner: SavedStateRegistryOwner
) : BaseViewModelFactory(context, owner) {

    @Inject
    lateinit var mEditProfileUseCase: EditProfileUseCase

    override fun injectDependencies(context: Context) {
        (context.applicationContext as IhfEducationApplication).appComponent
            .editProfileComponent().create().inject(this)
    }

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are not used; it always returns an EditProfileViewModel cast to T.
        return (EditProfileViewModel(
            mEditProfileUseCase,
            mEditProfileData,
            handle
        ) as T)
    }
}
