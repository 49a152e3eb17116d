/*
 * Resolves the pick-file-source arguments and exposes them to the view as single-value Rx streams.
 * The data object arrives either directly or as Gson-encoded JSON. init resolves it once, before
 * any getter can be called, and afterwards the getters only read that resolved value.
 */
package com.ixnonix.ihfeducation.ui.pick_file_source

import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.PickFileSourceTitle
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.PickFileSourceData
import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.change_profile_picture.IChangeProfilePictureUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import io.reactivex.Single

class PickFileSourceViewModel(
        mChangeProfilePictureUseCase: IChangeProfilePictureUseCase,
        private var mPickFileSourceData : PickFileSourceData?,
        mPickFileSourceDataJsonString : String?,
        mGson: Gson,
        handle: SavedStateHandle
): BaseViewModel(
        handle,
        mChangeProfilePictureUseCase
) {
    init {
        // A non-empty JSON string overrides the data passed directly
        if(!mPickFileSourceDataJsonString.isNullOrEmpty()) {
            // If the JSON is malformed, Gson throws here, so construction fails instead of falling
            // back to the object passed in directly.
            mPickFileSourceData = mGson.fromJson(
                    mPickFileSourceDataJsonString,
                    PickFileSourceData::class.java
            )
        }
    }

    /**
     * Emits Success with the graph id only when both the data and its graph are non-null.
     * Otherwise it emits NoData, so subscribers must handle both statuses.
     */
    fun getNavigationGraph(): Single<Status<Int>> = mPickFileSourceData?.graph?.let {
        Single.just(Status.Success(data = it))
    }?:Single.just(Status.NoData(error = ErrorModel.NoDataError()));

    fun getPickFileSourceEntry() = Single.just(mPickFileSourceData?.entry)
    /**
     * The title strings are fixed resources and do not depend on the navigation data.
     */
    fun getTitle() = Single.just(
            PickFileSourceTitle(
                    StringModel(R.string.change_photo),
                    StringModel(R.string.upload_image)
            )
    )
}
