package com.ixnonix.filepicker.factory

import androidx.activity.result.ActivityResultLauncher
import com.ixnonix.filepicker.models.FileTypes
import com.ixnonix.filepicker.models.SelectionMode

/**
 * Builds the picker for one kind of file. The caller is the AppCompatActivity or Fragment that
 * starts the picker and gets its result back under requestCode. A camera photo is also saved to
 * the gallery folder galleryFolderName when allowSyncWithGallery is set (Android 10 and later).
 * On Android 13 (isAndroidTiramisu) a given pickMediaLauncher replaces the system picker intent.
 */
class PickFilesFactory(
    private val mCaller: Any,
    private val mRequestCode: Int,
    private val mAllowSyncWithGallery: Boolean = false,
    private val mGalleryFolderName: String? = null,
    private val mSelectionMode: SelectionMode = SelectionMode.SINGLE,
    private val mIsAndroidTiramisu: Boolean = false,
    private val mPickMediaLauncher: ActivityResultLauncher<String?>? = null
) {

    /**
     * The picker for fileType: the camera takes one photo, documents and gallery open the system
     * picker.
     */
    fun getInstance(fileType: FileTypes): IPickFilesFactory = FilesPicker(
        mCaller, mRequestCode, fileType, mAllowSyncWithGallery, mGalleryFolderName,
        mSelectionMode, mIsAndroidTiramisu, mPickMediaLauncher
    )
}
