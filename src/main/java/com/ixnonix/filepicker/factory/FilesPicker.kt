/*
 * Starts a pick for one file source and turns the activity result into FileData for the callback.
 * pickFiles opens the camera, the given media launcher on Android 13, or a system picker intent.
 * Results come back through handleActivityResult, which the host must call and which routes by
 * file type to onImageCaptured or onFilesPicked. The capture target file is kept in mCapturedFile
 * between the two calls, so the result must reach the same instance that started the capture.
 * Picked content is copied into the cache before it is reported.
 */
package com.ixnonix.filepicker.factory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.ixnonix.fileattachmentview.view.mapper.Caller
import com.ixnonix.filepicker.R
import com.ixnonix.filepicker.interactions.PickFilesStatusCallback
import com.ixnonix.filepicker.models.ErrorModel
import com.ixnonix.filepicker.models.ErrorStatus
import com.ixnonix.filepicker.models.FileTypes
import com.ixnonix.filepicker.models.MimeType
import com.ixnonix.filepicker.models.SelectionMode
import com.ixnonix.filepicker.utils.file.AndroidQFileUtils
import com.ixnonix.filepicker.utils.file.PickedFileUtils
import com.ixnonix.filepicker.utils.log.LoggerUtils
import com.ixnonix.filepicker.utils.version.Platform
import java.io.File

/**
 * Picks files of one FileTypes through the caller: starts the camera or the system picker, then
 * turns the activity result into FileData for the callback.
 */
internal class FilesPicker(
    caller: Any,
    private val mPickRequestCode: Int,
    private val mFileType: FileTypes,
    private val mAllowSyncWithGallery: Boolean,
    private val mGalleryFolderName: String?,
    private val mSelectionMode: SelectionMode,
    private val mIsAndroidTiramisu: Boolean,
    private val mPickMediaLauncher: ActivityResultLauncher<String?>?
) : IPickFilesFactory {

    /**
     * The fragment is preferred over the activity for both the context and startForResult. At
     * least one of them must be non-null, and a fragment must be attached when the context is
     * read, or these lines throw.
     */
    private val mFragment = Caller.getCallerFragment(caller)
    private val mActivity = Caller.getCallerActivity(caller)
    private val mContext: Context get() = mFragment?.requireContext() ?: mActivity!!

    // The file the camera is asked to write its photo to.
    private var mCapturedFile: File? = null

    override fun pickFiles(mimeTypeList: ArrayList<MimeType>) {
        val mimeTypes = mimeTypeList.map { it.mimeTypeName }
        // A picker that cannot be started (no app handles the intent) is only logged.
        runCatching {
            // The branch order matters: the camera wins even on Android 13 with a launcher, and
            // the launcher gets only one common MIME type string.
            when {
                mFileType == FileTypes.CAMERA -> startForResult(getCaptureIntent())
                mIsAndroidTiramisu && mPickMediaLauncher != null ->
                    mPickMediaLauncher.launch(getCommonMimeType(mimeTypes))
                else -> startForResult(getPickIntent(mimeTypes))
            }
        }.onFailure { LoggerUtils.logError("Could not start the picker for $mFileType", it) }
    }

    override fun handleActivityResult(
        mRequestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: PickFilesStatusCallback
    ) {
        // Results under other request codes are ignored, so several pickers can share one
        // onActivityResult.
        if (mRequestCode != mPickRequestCode) return
        // A cancelled capture leaves an empty cache file, which is deleted here. For other types
        // mCapturedFile is null and nothing is deleted.
        if (resultCode != Activity.RESULT_OK) {
            mCapturedFile?.delete()
            callback.onPickFileCanceled()
        } else if (mFileType == FileTypes.CAMERA) onImageCaptured(callback)
        else onFilesPicked(data, callback)
    }

    private fun onImageCaptured(callback: PickFilesStatusCallback) {
        val file = mCapturedFile
        // A zero length means the camera wrote nothing to the output file.
        if (file == null || file.length() == 0L)
            return callback.onPickFileError(ErrorModel(ErrorStatus.PICK_ERROR, R.string.file_picker_capture_error))
        if (mAllowSyncWithGallery && Platform.isAndroidQ())
            AndroidQFileUtils.saveImageToGallery(mContext, file, file.name, mGalleryFolderName)
        callback.onFilePicked(arrayListOf(PickedFileUtils.getFileData(file, file.name, MimeType.JPEG.mimeTypeName)))
    }

    private fun onFilesPicked(data: Intent?, callback: PickFilesStatusCallback) {
        // Several files come back as clip data, a single one as the intent's data.
        val uris = data?.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
            ?: listOfNotNull(data?.data)
        // Neither clip data nor a single data URI came back.
        if (uris.isEmpty())
            return callback.onPickFileError(ErrorModel(ErrorStatus.DATA_ERROR, R.string.file_picker_data_error))
        val files = uris.mapNotNull { PickedFileUtils.copyToCache(mContext, it) }
        // One failed copy fails the whole pick. For example, with 3 URIs and 1 unreadable,
        // files.size is 2, so FILE_ERROR is sent and the two copied files are not delivered.
        if (files.size < uris.size)
            callback.onPickFileError(ErrorModel(ErrorStatus.FILE_ERROR, R.string.file_picker_file_error))
        else callback.onFilePicked(ArrayList(files))
    }

    private fun getCaptureIntent(): Intent {
        // The timestamped name gives each capture its own file, and the same file is remembered
        // for the result.
        val file = File(mContext.cacheDir, "IMG_${System.currentTimeMillis()}.jpg").also { mCapturedFile = it }
        val uri = if (Platform.isAndroidN())
            FileProvider.getUriForFile(mContext, "${mContext.packageName}.provider", file)
        else Uri.fromFile(file)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /**
     * GALLERY uses ACTION_GET_CONTENT and other types ACTION_OPEN_DOCUMENT. EXTRA_MIME_TYPES
     * narrows the choice within the common type.
     */
    private fun getPickIntent(mimeTypes: List<String>): Intent =
        Intent(if (mFileType == FileTypes.GALLERY) Intent.ACTION_GET_CONTENT else Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(getCommonMimeType(mimeTypes))
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectionMode == SelectionMode.MULTIPLE)

    /**
     * One type stays as it is, types of one family become its wildcard, anything else all files.
     */
    private fun getCommonMimeType(mimeTypes: List<String>): String =
        mimeTypes.singleOrNull()
            ?: mimeTypes.map { it.substringBefore('/') }.distinct().singleOrNull()?.let { "$it/*" }
            ?: MimeType.ALL_FILES.mimeTypeName

    /**
     * The result returns to whichever component started the intent, which is the fragment when
     * there is one.
     */
    @Suppress("DEPRECATION")
    private fun startForResult(intent: Intent) {
        mFragment?.startActivityForResult(intent, mPickRequestCode)
            ?: mActivity?.startActivityForResult(intent, mPickRequestCode)
    }
}
