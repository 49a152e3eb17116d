/*
 * Keeps the picked file's data and turns it into a multipart form part for upload, or null when no
 * file path is set.
 */
package com.ixnonix.ihfeducation.ui.base

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.filepicker.models.FileData
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

open class BaseAttachFileViewModel(
    private val mSavedStateHandle: SavedStateHandle,
    vararg mUseCases: IBaseUseCase
) :
    BaseViewModel(mSavedStateHandle, *mUseCases) {

    var mFileData: FileData? = null

    // Returns null when no file has been picked
    fun createFileMultipartBody(photoKeyParam: String): MultipartBody.Part? {
        // A non-empty path is taken to mean file and mimeType are set too; either null here throws
        // from the !! checks.
        if (mFileData?.filePath.isNullOrEmpty().not()) {

            val requestFile = createRequestBody(
                file = mFileData?.file!!,
                mimeType = mFileData?.mimeType!!,
            )

            return MultipartBody.Part.createFormData(
                name = photoKeyParam,
                filename = mFileData?.fileName,
                body = requestFile
            )
        }
        return null
    }

    private fun createRequestBody(file: File, mimeType: String): RequestBody {
        // toMediaTypeOrNull gives null for an unparseable type, so the body then carries no
        // content type.
        return file.asRequestBody(mimeType.toMediaTypeOrNull())
    }
}
