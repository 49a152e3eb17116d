/*
 * Builds PickFileSourceViewModel from the navigation arguments it receives, plus a use case and
 * Gson supplied by dependency injection. injectDependencies fills the two lateinit fields from the
 * application's component graph. It must run before create, because reading either field earlier
 * throws UninitializedPropertyAccessException.
 */
package com.ixnonix.ihfeducation.ui.pick_file_source

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.google.gson.Gson
import com.ixnonix.ihfeducation.IhfEducationApplication
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.PickFileSourceData
import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.change_profile_picture.ChangeProfilePictureUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModelFactory
import javax.inject.Inject

class PickFileSourceViewModelFactory(
    context: Context,
    private val mPickFileSourceData : PickFileSourceData?,
    private val mPickFileSourceDataJsonString : String?,
    owner: SavedStateRegistryOwner
) : BaseViewModelFactory(context, owner) {

    @Inject
    lateinit var mChangeProfilePictureUseCase: ChangeProfilePictureUseCase;

    @Inject
    lateinit var mGson: Gson;

    override fun injectDependencies(context: Context) {
        // This cast requires the application context to be an IhfEducationApplication. Any other
        // Application class throws ClassCastException here.
        val application = context.applicationContext as IhfEducationApplication
        application.appComponent.changeProfilePictureComponent().create().inject(this)
    }

    /**
     * modelClass is ignored and the result is cast unchecked, so this factory returns a
     * PickFileSourceViewModel for whatever class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ) = PickFileSourceViewModel(
        mChangeProfilePictureUseCase,
        mPickFileSourceData,
        mPickFileSourceDataJsonString,
        mGson,
        handle
    ) as T
}
