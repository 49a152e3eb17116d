/*
 * A ConstraintLayout that inflates a layout chosen in XML and binds its child views by resource
 * ids read from XML attributes: add, delete, name, type icon, thumbnail, size hint and a list. It
 * picks files through the filepicker library's PickFilesFactory. A tap on the add view goes to the
 * active click listener. By default that listener checks runtime permissions on API 23 and above
 * through FileAttachmentPermissions, then calls pickFile. The host forwards activity and
 * permission results into handleFileAttachmentActivityResult and handleOnRequestPermissionsResult.
 * Picked FileData becomes AttachFileData and reaches the active IPickFileStatus: single mode
 * checks the size and fills the single-file views, while multiple mode flags oversized files and
 * lists all of them in a RecyclerView. Deletion goes through a confirmation dialog, and each
 * built-in listener can be replaced by one the host supplies.
 */
package com.ixnonix.fileattachmentview.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import com.ixnonix.fileattachmentview.R
import com.ixnonix.fileattachmentview.models.AttachFileData
import com.ixnonix.fileattachmentview.models.FileExtensionsData
import com.ixnonix.fileattachmentview.utils.Logger
import com.ixnonix.fileattachmentview.utils.UIUtils
import com.ixnonix.fileattachmentview.utils.Utils
import com.ixnonix.fileattachmentview.utils.Utils.getCorrespondingFileSelectionMode
import com.ixnonix.fileattachmentview.utils.Utils.getCorrespondingMimeTypes
import com.ixnonix.fileattachmentview.utils.Utils.getCorrespondingRequestCode
import com.ixnonix.fileattachmentview.utils.Utils.isValidResource
import com.ixnonix.fileattachmentview.view.adapter.MultipleFileRecyclerViewAdapter
import com.ixnonix.fileattachmentview.view.adapter.OnFileClickListener
import com.ixnonix.fileattachmentview.view.listeners.IAttachFileActionsCallback
import com.ixnonix.fileattachmentview.view.listeners.IAttachFileClickListener
import com.ixnonix.fileattachmentview.view.listeners.IPickFileStatus
import com.ixnonix.fileattachmentview.view.listeners.IRequestPermissions
import com.ixnonix.fileattachmentview.view.mapper.Caller
import com.ixnonix.filepicker.factory.IPickFilesFactory
import com.ixnonix.filepicker.factory.PickFilesFactory
import com.ixnonix.filepicker.interactions.PickFilesStatusCallback
import com.ixnonix.filepicker.models.ErrorModel
import com.ixnonix.filepicker.models.ErrorStatus
import com.ixnonix.filepicker.models.FileData
import com.ixnonix.filepicker.models.FileTypes
import com.ixnonix.filepicker.models.MimeType
import com.ixnonix.filepicker.models.SelectionMode

class FileAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = NO_STYLE,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Resource id of the layout inflated into this view. It stays null when the XML value fails
     * isValidResource, and then there are no child views to bind.
     */
    private var mAttachmentLayout: Int? = null

    /**
     * Size hint view and its settings. sizeHintViewVisibility keeps the XML value (INVISIBLE by
     * default), which onSingleFilePicked compares against. The view's own visibility is changed
     * separately, so this field is never updated after initAttributes.
     */
    private var txtAttachmentSizeHint: TextView? = null
    private var mSizeHintView: Int? = null
    private var mSizeHintViewStyle: Int? = null
    private var sizeHintViewVisibility: Int? = null

    /**
     * Each Int? id field here is read from XML and turned into its paired view reference by
     * initAttachmentViews. A view reference stays null when its id is invalid, and every setter
     * that touches that view then silently does nothing.
     */
    private var txtAddAttachment: TextView? = null
    private var mAddAttachmentTextView: Int? = null

    private var deleteAttachmentView: View? = null
    private var mDeleteAttachmentView: Int? = null

    private var imgAttachmentThumbnail: ImageView? = null
    private var mAttachmentThumbnailImageView: Int? = null
    /**
     * Thumbnail width and height, passed as an android.util.Size to FileData.getThumbnail and as
     * plain ints to the multi-selection adapter. Both default to DEFAULT_ATTACHMENT_THUMBNAIL_SIZE
     * (200).
     */
    private var mAttachmentThumbnailWidth: Int = DEFAULT_ATTACHMENT_THUMBNAIL_SIZE
    private var mAttachmentThumbnailHeight: Int = DEFAULT_ATTACHMENT_THUMBNAIL_SIZE

    private var viewAddAttachment: View? = null
    private var mAddAttachmentView: Int? = null
    /**
     * Image that displayAttachmentImageAvatar puts back into the thumbnail view after a single
     * attachment is deleted.
     */
    private var mAddAttachmentImageAvatar: Int? = null

    /**
     * Host callback told about loaded and deleted attachments. When it is null,
     * validateAttachFileActionsCallbackListener logs an error instead of notifying anyone.
     */
    private var mIAttachFileActionsCallback: IAttachFileActionsCallback? = null

    /*Deleting attachment dialog */
    private var mDeleteAttachmentDialogMessage: String? = null
    private var mDeleteAttachmentDialogTitle: String? = null
    private var mDeleteAttachmentDialogPositiveButtonText: String? = null
    private var mDeleteAttachmentDialogNegativeButtonText: String? = null

    /**
     * Host-supplied listeners. Each one, when non-null, replaces the matching built-in object
     * (mIAttachFileListener, mPickFilesStatus, mIRequestPermissions) through the getActive…
     * helpers, so the built-in behaviour for that step is skipped entirely.
     */
    private var iAttachFileClickListener: IAttachFileClickListener? = null
    private var pickFileStatusListener: IPickFileStatus? = null
    private var iRequestPermissions: IRequestPermissions? = null

    private var txtAttachmentNameView: TextView? = null
    private var mAttachmentNameView: Int? = null

    private var mAttachmentTypeView: Int? = null
    private var imgAttachmentTypeView: ImageView? = null

    /**
     * Replaced by initializePickFilesFactory on every pickFile call. It is null until the first
     * pick. handleFileAttachmentActivityResult hands results to whichever instance was created
     * last.
     */
    private var pickFilesFactory: IPickFilesFactory? = null
    /**
     * Mime type names mapped by getCorrespondingMimeTypes. With the empty default, pickFile calls
     * pickFiles() with no mime filter.
     */
    private var mMimeTypeNameList: ArrayList<String> = ArrayList()
    /**
     * mFileType selects both the request code (getCorrespondingRequestCode) and the FileTypes
     * passed to the factory. mMaxFileSize is the limit handed to Utils.isValidAttachmentSize on
     * each pick.
     */
    private var mFileType = DEFAULT_FILE_TYPE
    private var mMaxFileSize = DEFAULT_MAX_ATTACHMENT_SIZE
    private var mGalleryFolderName: String? = null

    private var mAddAttachmentDescriptionView: Int? = null
    private var txtAddAttachmentDescription: TextView? = null

    /**
     * Found from mMultipleSelectionView. Its layout manager and adapter are set in
     * setUpMultipleFileSelectionRecyclerView on each multiple pick.
     */
    private var rcvMultipleSelection: RecyclerView? = null

    /**
     * Must be non-null before onMultipleFilesPicked, which unwraps it with !!. initAttributes
     * always sets it from XML (default false), but a view built without attrs leaves it null.
     */
    private var mIsDisplayThumbnail: Boolean? = null
    /**
     * Ids forwarded unchanged to MultipleFileRecyclerViewAdapter: the row layout, plus the delete,
     * name, thumbnail and error views inside each row.
     */
    private var mMultipleSelectionView: Int? = null
    private var mMultipleSelectionItemView: Int? = null
    private var mDeleteMultipleSelectionItemView: Int? = null
    private var mMultipleSelectionItemNameView: Int? = null
    private var mMultipleSelectionItemThumbnail: Int? = null
    private var mMultipleSelectionErrorView: Int? = null

    /**
     * Optional manager set through setLayoutManger. When it is null, a new vertical
     * LinearLayoutManager is created on each multiple pick.
     */
    private var multiSelectionLayoutManager: LayoutManager? = null
    /**
     * 0 means single selection (see onFilePicked and onDeleteAttachmentPositiveActionClicked), and
     * any other value is treated as multiple. The field default is 0, but initAttributes reads the
     * XML value with a default of 1.
     */
    private var mFileSelectionMode = DEFAULT_SELECTION_MODE
    /**
     * Declared internal, so it is readable anywhere in the module. The default cancel handler
     * shows it as a toast.
     */
    internal var mPickingFileCanceledMessage: String? = null

    /**
     * lateinit: assigned only when setUpMultipleFileSelectionRecyclerView finds a valid row
     * layout. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var multipleFileRecyclerViewAdapter: MultipleFileRecyclerViewAdapter

    /**
     * Fragment or Activity passed to initializeFileAttachmentView. It is typed Any and resolved by
     * Caller.getCallerFragment and Caller.getCallerActivity. While it is null, prepareFilePicking
     * does nothing and initializeFileAttachmentPermission only logs.
     */
    private var mCaller: Any? = null
    /**
     * lateinit: built by initializeFileAttachmentPermission only when mCaller is set.
     * checkPermissions, handleOnRequestPermissionsResult and request code 1000 in
     * handleFileAttachmentActivityResult all throw UninitializedPropertyAccessException if it was
     * never built.
     */
    private lateinit var fileAttachmentPermissions: FileAttachmentPermissions
    /**
     * Permissions passed to checkPermissions. The list is empty unless
     * initializeFileAttachmentView receives one. The tag, rationale and denial texts below travel
     * with it to FileAttachmentPermissions or to the default toasts.
     */
    private var mPermissions: ArrayList<String> = ArrayList<String>()
    private var mPermissionTag: String? = null
    private var mShowRationalMessage: String? = null
    private var mShowRationalPositiveActionText: String? = null
    private var mShowRationalNegativeActionText: String? = null
    private var mPermissionNotGrantedMessage: String? = null
    private var mPermissionNeverAskedAgainMessage: String? = null
    private var mIsSavedToGallery: Boolean = DEFAULT_SAVE_TO_GALLERY
    /**
     * Icon table given to Utils.getCorrespondingAttachmentTypeIcon and to the adapter. While it is
     * null, the single-mode type icon is never set.
     */
    private var mFileExtensionsDataList: ArrayList<FileExtensionsData>? = null
    /**
     * Shown as a toast when a single file fails the size check. A null value means no toast.
     */
    private var mSizeErrorMessage: String? = null

    /**
     * Receives results from the picker library. Every successful pick is converted from FileData
     * to AttachFileData before reaching the active IPickFileStatus, so listeners only ever see
     * AttachFileData.
     */
    private val pickFilesStatusCallback: PickFilesStatusCallback =
        object : PickFilesStatusCallback {
            override fun onFilePicked(fileData: java.util.ArrayList<FileData>) {
                val attachFileDataList: ArrayList<AttachFileData> = getFileAttachmentDataList(fileData)
                getActivePickFileStatusListener().onFilePicked(attachFileDataList)
            }

            override fun onPickFileCanceled() {
                getActivePickFileStatusListener().onPickFileCanceled()

            }

            // DATA_ERROR, FILE_ERROR and PICK_ERROR all forward the same errorMessage. Any other
            // status is dropped without notifying a listener.
            override fun onPickFileError(errorModel: ErrorModel) {
                when (errorModel.errorStatus) {
                    ErrorStatus.DATA_ERROR ->
                        getActivePickFileStatusListener().onPickFileError(errorModel.errorMessage)

                    ErrorStatus.FILE_ERROR ->
                        getActivePickFileStatusListener().onPickFileError(errorModel.errorMessage)

                    ErrorStatus.PICK_ERROR ->
                        getActivePickFileStatusListener().onPickFileError(errorModel.errorMessage)

                    else -> {}
                }
            }

        }

    /**
     * Passed to the multi-selection adapter. A delete tap on a row carries that row's file to the
     * active click listener, which by default opens the confirmation dialog for that file.
     */
    private val onFileClickListener = object : OnFileClickListener {
        override fun onDeleteAttachmentClicked(selectedFile: AttachFileData) {
            getActiveAttachFileListener().onDeleteAttachmentClicked(selectedFile)
        }
    }

    /**
     * Default permission handler, used when no IRequestPermissions is set. A grant continues
     * straight to prepareFilePicking, while a denial or a never-ask-again answer only shows the
     * matching configured message.
     */
    private val mIRequestPermissions: IRequestPermissions = object : IRequestPermissions {

        override fun onPermissionGranted(permission: String) {
            prepareFilePicking()
        }

        override fun onNeverAskAgainChecked(permission: String) {
            UIUtils.showToast(context, mPermissionNeverAskedAgainMessage)
        }

        override fun onPermissionDenied(permission: String) {
            UIUtils.showToast(context, mPermissionNotGrantedMessage)

        }
    }
    /**
     * Default pick status handler, used whenever handleFileAttachmentActivityResult gets no
     * callback.
     */
    private val mPickFilesStatus: IPickFileStatus = object : IPickFileStatus {
        override fun onPickFileCanceled() {
            UIUtils.showToast(context, mPickingFileCanceledMessage)
        }

        // errorMessage is a string resource id, resolved with getString before display.
        override fun onPickFileError(errorMessage: Int) {
            UIUtils.showToast(context, context.getString(errorMessage))
        }

        override fun onFilePicked(attachFileDataList: java.util.ArrayList<AttachFileData>) {
            //validate multi or single file attachment (0 is single selection)
            if (mFileSelectionMode == 0)
                // Single mode reads index 0 only: any further files are ignored, and an empty list
                // would throw IndexOutOfBoundsException.
                onSingleFilePicked(attachFileDataList[0])
            else
                onMultipleFilesPicked(attachFileDataList)
        }
    }

    /**
     * Default handler for add and delete taps, used while no IAttachFileClickListener is set.
     */
    private val mIAttachFileListener: IAttachFileClickListener = object : IAttachFileClickListener {
        override fun onAddAttachmentClicked() {
            // Runtime permissions apply from API 23 (M), so below it picking starts at once. From
            // M onward the permission helper is rebuilt on every tap, taking the current caller
            // and permission listener, and picking continues only through its grant callback.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                prepareFilePicking()
            else {
                initializeFileAttachmentPermission()
                checkPermissions()
            }
        }

        // The four texts come from XML or their setters. A null positive label becomes an empty
        // string because displayDeleteAttachmentDialog takes a non-null positiveButton.
        override fun onDeleteAttachmentClicked(selectedFile: AttachFileData?) {
            displayDeleteAttachmentDialog(mDeleteAttachmentDialogTitle,
                mDeleteAttachmentDialogMessage,
                mDeleteAttachmentDialogPositiveButtonText ?: "",
                mDeleteAttachmentDialogNegativeButtonText,
                selectedFile)
        }
    }

    /**
     * Only XML inflation supplies attrs. A view built in code with attrs null inflates no layout,
     * so every view reference stays null and the view-changing setters have no effect.
     */
    init {
        attrs?.let { attributes ->
            initAttributes(attributes)
        }
    }

    private fun initAttributes(attributes: AttributeSet) {

        // Reads every attribute into locals first. Resource ids fall back to NO_RESOURCE (-1),
        // visibilities to DEFAULT_VIEW_VISIBILITY and styles to NO_STYLE (0).
        val typedArray =
            context.obtainStyledAttributes(attributes, R.styleable.FileAttachmentView)

        val attachmentLayout = typedArray.getResourceId(
            R.styleable.FileAttachmentView_attachmentLayout,
            NO_RESOURCE
        )
        val addAttachmentImageAvatar = typedArray.getResourceId(
            R.styleable.FileAttachmentView_addAttachmentImageAvatar,
            NO_RESOURCE
        )
        val permissionTag =
            typedArray.getString(R.styleable.FileAttachmentView_permissionTag)

        val showRationalMessage =
            typedArray.getString(R.styleable.FileAttachmentView_showRationalMessage)


        val showRationalPositiveActionText =
            typedArray.getString(R.styleable.FileAttachmentView_showRationalPositiveActionText)

        val showRationalNegativeActionText =
            typedArray.getString(R.styleable.FileAttachmentView_showRationalNegativeActionText)

        val permissionNotGrantedMessage =
            typedArray.getString(R.styleable.FileAttachmentView_permissionNotGrantedMessage)

        val permissionNeverAskedAgainMessage =
            typedArray.getString(R.styleable.FileAttachmentView_permissionNeverAskedAgainMessage)

        val sizeHintView: Int = typedArray.getResourceId(
            R.styleable.FileAttachmentView_sizeHintView,
            NO_RESOURCE
        )

        val deleteAttachmentView: Int = typedArray.getResourceId(
            R.styleable.FileAttachmentView_deleteAttachmentView,
            NO_RESOURCE
        )

        val attachmentThumbnailImageView: Int = typedArray.getResourceId(
            R.styleable.FileAttachmentView_attachmentThumbnailImageView,
            NO_RESOURCE
        )

        val addAttachmentTextView: Int = typedArray.getResourceId(
            R.styleable.FileAttachmentView_addAttachmentTextView,
            NO_RESOURCE
        )

        val addAttachmentText: String? =
            typedArray.getString(R.styleable.FileAttachmentView_addAttachmentText)


        val addAttachmentView: Int = typedArray.getResourceId(
            R.styleable.FileAttachmentView_addAttachmentView,
            NO_RESOURCE
        )

        val addAttachmentIcon: Int = typedArray.getResourceId(
            R.styleable.FileAttachmentView_addAttachmentIcon,
            NO_RESOURCE
        )

        val deleteAttachmentIcon: Int = typedArray.getResourceId(
            R.styleable.FileAttachmentView_deleteAttachmentIcon,
            NO_RESOURCE
        )

        sizeHintViewVisibility = typedArray.getInteger(
            R.styleable.FileAttachmentView_sizeHintViewVisibility,
            DEFAULT_VIEW_VISIBILITY
        )

        val sizeHintViewStyle =
            typedArray.getResourceId(R.styleable.FileAttachmentView_sizeHintViewStyle,
                NO_STYLE)

        val sizeHintViewText: String? =
            typedArray.getString(R.styleable.FileAttachmentView_sizeHintText)

        val attachmentNameView: Int? =
            typedArray.getResourceId(R.styleable.FileAttachmentView_attachmentNameView,
                NO_RESOURCE)

        val attachmentNameViewVisibility: Int =
            typedArray.getInteger(R.styleable.FileAttachmentView_attachmentNameViewVisibility,
                DEFAULT_VIEW_VISIBILITY)

        val attachmentTypeIconVisibility: Int =
            typedArray.getInteger(R.styleable.FileAttachmentView_attachmentTypeIconVisibility,
                DEFAULT_VIEW_VISIBILITY)

        val attachmentTypeView: Int? =
            typedArray.getResourceId(R.styleable.FileAttachmentView_attachmentTypeView,
                NO_RESOURCE)

        val fileType =
            typedArray.getInteger(R.styleable.FileAttachmentView_fileType, DEFAULT_FILE_TYPE)

        // Defaults to 1 here, which the code treats as multiple selection since only 0 means
        // single. Without XML, the field keeps DEFAULT_SELECTION_MODE (0).
        val fileSelectionMode =
            typedArray.getInteger(R.styleable.FileAttachmentView_fileSelectionMode,
                1)

        val galleryFolderName =
            typedArray.getString(R.styleable.FileAttachmentView_galleryFolderName)

        val saveToGallery: Boolean =
            typedArray.getBoolean(R.styleable.FileAttachmentView_isSavedToGallery,
                DEFAULT_SAVE_TO_GALLERY)

        val pickingFileCanceledMessage =
            typedArray.getString(R.styleable.FileAttachmentView_pickingFileCanceledMessage)

        val maxSize =
            typedArray.getInteger(R.styleable.FileAttachmentView_maxFileSize,
                DEFAULT_MAX_ATTACHMENT_SIZE)

        val deleteAttachmentDialogTitle =
            typedArray.getString(R.styleable.FileAttachmentView_deleteAttachmentDialogTitle)

        val deleteAttachmentDialogMessage =
            typedArray.getString(R.styleable.FileAttachmentView_deleteAttachmentDialogMessage)

        val deleteAttachmentDialogPositiveButtonText =
            typedArray.getString(R.styleable.FileAttachmentView_deleteAttachmentDialogPositiveButtonText)

        val deleteAttachmentDialogNegativeButtonText =
            typedArray.getString(R.styleable.FileAttachmentView_deleteAttachmentDialogNegativeButtonText)

        val attachmentThumbnailWidth =
            typedArray.getInteger(R.styleable.FileAttachmentView_attachmentThumbnailWidth,
                DEFAULT_ATTACHMENT_THUMBNAIL_SIZE)

        val attachmentThumbnailHeight =
            typedArray.getInteger(R.styleable.FileAttachmentView_attachmentThumbnailHeight,
                DEFAULT_ATTACHMENT_THUMBNAIL_SIZE)

        val addAttachmentDescriptionView =
            typedArray.getResourceId(R.styleable.FileAttachmentView_addAttachmentDescriptionView,
                NO_RESOURCE)

        val addAttachmentDescriptionText =
            typedArray.getString(R.styleable.FileAttachmentView_addAttachmentDescriptionText)

        val multipleSelectionView: Int? =
            typedArray.getResourceId(R.styleable.FileAttachmentView_multipleSelectionView,
                NO_RESOURCE)

        val multipleSelectionItemView: Int? =
            typedArray.getResourceId(R.styleable.FileAttachmentView_multipleSelectionItemView,
                NO_RESOURCE)

        val deleteMultipleSelectionItemView: Int? =
            typedArray.getResourceId(R.styleable.FileAttachmentView_deleteMultipleSelectionItemView,
                NO_RESOURCE)

        val multipleSelectionItemNameView: Int? =
            typedArray.getResourceId(R.styleable.FileAttachmentView_multipleSelectionItemNameView,
                NO_RESOURCE)

        val multipleSelectionItemThumbnail: Int? =
            typedArray.getResourceId(R.styleable.FileAttachmentView_multipleSelectionItemThumbnail,
                NO_RESOURCE)

        val multipleSelectionErrorView: Int =
            typedArray.getResourceId(R.styleable.FileAttachmentView_multipleSelectionErrorView,
                NO_RESOURCE)

        val isDisplayImageThumbnailInMultiSelection =
            typedArray.getBoolean(R.styleable.FileAttachmentView_isDisplayThumbnail,
                IS_DISPLAY_IMAGE_THUMBNAIL_IN_MULTI_SELECTED_FILES_DEFAULT)

        val sizeErrorMessage: String? =
            typedArray.getString(R.styleable.FileAttachmentView_sizeErrorMessage)

        // Order matters here: the layout must be inflated before any findViewById, and the view
        // ids must be stored before initializeFileAttachment resolves them.
        setAttachmentLayout(attachmentLayout)
        inflateAttachmentView()
        setDeleteAttachmentDialogMessage(deleteAttachmentDialogMessage)
        setDeleteAttachmentDialogTitle(deleteAttachmentDialogTitle)
        setDeleteAttachmentDialogNegativeButtonText(deleteAttachmentDialogNegativeButtonText)
        setDeleteAttachmentDialogPositiveButtonText(deleteAttachmentDialogPositiveButtonText)
        setAttachmentSizeHintView(sizeHintView)

        setAddAttachmentDescriptionView(addAttachmentDescriptionView)
        setAttachmentDeleteView(deleteAttachmentView)
        setAttachmentThumbnailImageView(attachmentThumbnailImageView)
        setAddAttachmentTextView(addAttachmentTextView)
        setAddAttachmentView(addAttachmentView)
        setAttachmentNameView(attachmentNameView)
        setAttachmentTypeView(attachmentTypeView)
        // First pass that resolves views and attaches click listeners for every id stored so far.
        // mMultipleSelectionView is not set yet, so rcvMultipleSelection is still null after this
        // call.
        initializeFileAttachment()

        setThumbnailWidth(attachmentThumbnailWidth)
        setThumbnailHeight(attachmentThumbnailHeight)

        setAddAttachmentImageAvatar(addAttachmentImageAvatar)

        setFileType(fileType)
        setMaxFileSize(maxSize)
        setSaveFileToGallery(saveToGallery)
        setGalleryFolderName(galleryFolderName)
        setFileSelectionMode(fileSelectionMode)
        setPickingCanceledMessage(pickingFileCanceledMessage)

        setMultipleSelectionItemView(multipleSelectionItemView)
        setMultipleSelectionView(multipleSelectionView)
        setDeleteMultipleSelectionItemView(deleteMultipleSelectionItemView)
        setMultipleSelectionItemNameView(multipleSelectionItemNameView)
        setMultipleSelectionItemThumbnail(multipleSelectionItemThumbnail)
        setMultipleSelectionErrorView(multipleSelectionErrorView)
        setDisplayImageThumbnailInMultiSelection(isDisplayImageThumbnailInMultiSelection)
        // Runs again now that mMultipleSelectionView is stored, so rcvMultipleSelection is found.
        // It also re-resolves the other views and reattaches the same click listeners.
        initializeFileAttachment()
        setAddAttachmentDescriptionText(addAttachmentDescriptionText)

        setPermissionTag(permissionTag)
        setPermissionNeverAskedAgainMessage(permissionNeverAskedAgainMessage)
        setPermissionNotGrantedMessage(permissionNotGrantedMessage)
        setShowRationalMessage(showRationalMessage)
        setShowRationalNegativeActionText(showRationalNegativeActionText)
        setShowRationalPositiveActionText(showRationalPositiveActionText)

        // The visibility, text and icon setters from here on act on the resolved views through
        // safe calls, so they only take effect because they come after the
        // initializeFileAttachment calls.
        setAttachmentTypeViewVisibility(attachmentTypeIconVisibility)
        setAttachmentNameViewVisibility(attachmentNameViewVisibility)
        setAttachmentNameView(attachmentNameView)

        setAddAttachmentText(addAttachmentText)
        setAddAttachmentIcon(addAttachmentIcon)

        setDeleteAttachmentIcon(deleteAttachmentIcon)
        setAttachmentSizeHintView(sizeHintView)
        // Passes the field, so the hint starts with the XML visibility, which is INVISIBLE by
        // default.
        setSizeHintViewVisibility(sizeHintViewVisibility)
        // Only stores the style. applySizeHintViewStyle uses it later, when a single file is too
        // large.
        setSizeHintViewStyle(sizeHintViewStyle)
        // A null or empty text keeps whatever the inflated layout already shows.
        setSizeHintViewText(sizeHintViewText)

        // set error message
        setSizeErrorMessage(sizeErrorMessage)

        // Returns the TypedArray for reuse; it must not be read after this call.
        typedArray.recycle()

    }

    fun setSizeErrorMessage(sizeErrorMessage: String?) {
        mSizeErrorMessage = sizeErrorMessage
    }

    fun setAttachFileActionCallBack(iAttachFileActionsCallback: IAttachFileActionsCallback) {
        mIAttachFileActionsCallback = iAttachFileActionsCallback
    }

    fun setDisplayImageThumbnailInMultiSelection(isDisplay: Boolean?) {
        mIsDisplayThumbnail = isDisplay
    }

    fun setAddAttachmentDescriptionText(addAttachmentDescriptionText: String?) {
        txtAddAttachmentDescription?.text = addAttachmentDescriptionText
    }

    private fun setAddAttachmentDescriptionView(addAttachmentDescriptionView: Int?) {
        mAddAttachmentDescriptionView = addAttachmentDescriptionView
    }

    /**
     * Width and height affect only later picks; thumbnails already on screen keep their size.
     */
    fun setThumbnailWidth(width: Int) {
        mAttachmentThumbnailWidth = width
    }

    fun setThumbnailHeight(height: Int) {
        mAttachmentThumbnailHeight = height
    }

    fun setDeleteAttachmentDialogTitle(deleteAttachmentDialogTitle: String?) {
        mDeleteAttachmentDialogTitle = deleteAttachmentDialogTitle
    }

    fun setDeleteAttachmentDialogMessage(deleteAttachmentDialogMessage: String?) {
        mDeleteAttachmentDialogMessage = deleteAttachmentDialogMessage
    }

    fun setDeleteAttachmentDialogPositiveButtonText(deleteAttachmentDialogPositiveButtonText: String?) {
        mDeleteAttachmentDialogPositiveButtonText = deleteAttachmentDialogPositiveButtonText
    }

    fun setDeleteAttachmentDialogNegativeButtonText(deleteAttachmentDialogNegativeButtonText: String?) {
        mDeleteAttachmentDialogNegativeButtonText = deleteAttachmentDialogNegativeButtonText
    }

    /**
     * Without this list, the single-file type icon is never set and the adapter receives null.
     */
    fun setFileExtensionDataList(fileExtensionsDataList: ArrayList<FileExtensionsData>) {
        mFileExtensionsDataList = fileExtensionsDataList
    }

    /**
     * Checked on each later pick; files already shown are not rechecked.
     */
    fun setMaxFileSize(maxSize: Int) {
        mMaxFileSize = maxSize
    }

    fun setPickingCanceledMessage(pickingCanceledMessage: String?) {
        mPickingFileCanceledMessage = pickingCanceledMessage
    }

    fun setGalleryFolderName(folderName: String?) {
        this.mGalleryFolderName = folderName
    }

    fun setSaveFileToGallery(isSave: Boolean) {
        mIsSavedToGallery = isSave
    }

    /**
     * 0 selects single mode. When picking, the same value is also mapped to a SelectionMode
     * through getCorrespondingFileSelectionMode.
     */
    fun setFileSelectionMode(selectionMode: Int) {
        mFileSelectionMode = selectionMode
    }

    /**
     * Changes both the request code and the FileTypes of the next prepareFilePicking.
     */
    fun setFileType(fileType: Int) {
        this.mFileType = fileType
    }

    fun setPermissionTag(permissionTag: String?) {
        mPermissionTag = permissionTag
    }

    fun setShowRationalMessage(showRationalMessage: String?) {
        mShowRationalMessage = showRationalMessage
    }

    fun setShowRationalPositiveActionText(showRationalPositiveActionText: String?) {
        mShowRationalPositiveActionText = showRationalPositiveActionText
    }

    fun setPermissionNotGrantedMessage(permissionNotGrantedMessage: String?) {
        mPermissionNotGrantedMessage = permissionNotGrantedMessage
    }

    fun setPermissionNeverAskedAgainMessage(permissionNeverAskedAgainMessage: String?) {
        mPermissionNeverAskedAgainMessage = permissionNeverAskedAgainMessage
    }

    fun setShowRationalNegativeActionText(showRationalNegativeActionText: String?) {
        mShowRationalNegativeActionText = showRationalNegativeActionText
    }

    fun setMultipleSelectionErrorView(multipleSelectionErrorView: Int) {
        this.mMultipleSelectionErrorView = multipleSelectionErrorView
    }

    fun setDeleteMultipleSelectionItemView(deleteMultipleSelectionItemView: Int?) {
        this.mDeleteMultipleSelectionItemView = deleteMultipleSelectionItemView
    }

    fun setMultipleSelectionItemThumbnail(multipleSelectionItemThumbnail: Int?) {
        this.mMultipleSelectionItemThumbnail = multipleSelectionItemThumbnail
    }

    fun setMultipleSelectionItemNameView(multipleSelectionItemNameView: Int?) {
        this.mMultipleSelectionItemNameView = multipleSelectionItemNameView
    }

    fun setMultipleSelectionView(multipleSelectionView: Int?) {
        this.mMultipleSelectionView = multipleSelectionView
    }

    fun setMultipleSelectionItemView(multipleSelectionItemView: Int?) {
        this.mMultipleSelectionItemView = multipleSelectionItemView
    }

    /**
     * Stores the id only. The view reference is resolved by the next initializeFileAttachment,
     * which these private id setters never trigger themselves.
     */
    private fun setAttachmentNameView(attachmentNameView: Int?) {
        mAttachmentNameView = attachmentNameView
    }

    private fun setAttachmentTypeView(attachmentTypeView: Int?) {
        mAttachmentTypeView = attachmentTypeView
    }

    /**
     * Safe calls: when the view is null (bad id or no layout), these visibility setters are
     * no-ops.
     */
    fun setAttachmentNameViewVisibility(visibility: Int) {
        txtAttachmentNameView?.visibility = visibility
    }

    fun setAttachmentTypeViewVisibility(visibility: Int) {
        imgAttachmentTypeView?.visibility = visibility
    }

    fun setAddAttachmentTextVisibility(visibility: Int) {
        txtAddAttachment?.visibility = visibility
    }

    /**
     * A null or empty text leaves the current hint unchanged.
     */
    fun setSizeHintViewText(hintMessage: String?) {
        if (hintMessage.isNullOrEmpty().not()) txtAttachmentSizeHint?.text = hintMessage
    }

    private fun setSizeHintViewStyle(sizeHintStyle: Int?) {
        mSizeHintViewStyle = sizeHintStyle
    }

    /**
     * Skips null and NO_STYLE (0), since 0 is not a usable style id.
     */
    fun applySizeHintViewStyle(style: Int?) {

        if (style != null && style != NO_STYLE)
            txtAttachmentSizeHint?.let { TextViewCompat.setTextAppearance(it, style) }
    }

    /**
     * An invalid id leaves mAttachmentLayout null, so inflateAttachmentView inflates nothing. The
     * failure is only logged.
     */
    private fun setAttachmentLayout(attachmentLayout: Int?) {
        if (isValidResource(attachmentLayout))
            mAttachmentLayout = attachmentLayout
        else
            Logger.log(context.getString(R.string.layout_error_message),
                context.getString(R.string.layout_error_message))
    }

    private fun inflateAttachmentView() {
        // Inflates with this view as the root, which attaches the children to it, so findViewById
        // on this view can find them.
        mAttachmentLayout?.let { ConstraintLayout.inflate(context, it, this) }
    }

    private fun setAttachmentSizeHintView(sizeHintView: Int?) {
        mSizeHintView = sizeHintView
    }

    private fun setAttachmentDeleteView(deleteView: Int?) {
        mDeleteAttachmentView = deleteView
    }

    private fun setAttachmentThumbnailImageView(thumbnailImageView: Int?) {
        mAttachmentThumbnailImageView = thumbnailImageView
    }

    private fun setAddAttachmentTextView(addAttachmentTextView: Int?) {
        mAddAttachmentTextView = addAttachmentTextView

    }

    /**
     * A null or empty text keeps the current add label.
     */
    fun setAddAttachmentText(addAttachmentText: String?) {
        if (addAttachmentText.isNullOrEmpty().not()) txtAddAttachment?.text = addAttachmentText

    }

    private fun setAddAttachmentView(addAttachmentView: Int?) {
        mAddAttachmentView = addAttachmentView
    }

    /**
     * Applied as the background of the add view, not as an image. Ids rejected by isValidResource
     * are ignored.
     */
    fun setAddAttachmentIcon(addAttachmentIcon: Int?) {
        if (isValidResource(addAttachmentIcon))
            viewAddAttachment?.setBackgroundResource(addAttachmentIcon!!)
    }

    /**
     * Set as the delete view's background. An invalid id leaves the current background in place.
     */
    fun setDeleteAttachmentIcon(deleteAttachmentIcon: Int?) {
        if (isValidResource(deleteAttachmentIcon))
            deleteAttachmentView?.setBackgroundResource(deleteAttachmentIcon!!)
    }


    /**
     * Only the view changes. The sizeHintViewVisibility field keeps its XML value because this
     * parameter shadows it.
     */
    fun setSizeHintViewVisibility(sizeHintViewVisibility: Int?) {
        sizeHintViewVisibility?.let { hintViewVisibility ->
            txtAttachmentSizeHint?.visibility = hintViewVisibility
        }
    }

    /**
     * Must run after inflation and after the id setters. It can run repeatedly: views whose id is
     * invalid keep any earlier reference, and the click listeners are reassigned.
     */
    private fun initializeFileAttachment() {
        initAttachmentViews()
        setFileAttachmentListeners()
    }

    /**
     * The click handlers go through the public onAddAttachmentClicked and
     * onDeleteAttachmentClicked, so a listener from setAttachFileListener also handles taps on the
     * built-in views.
     */
    private fun setFileAttachmentListeners() {
        viewAddAttachment?.setOnClickListener {
            onAddAttachmentClicked()
        }
        deleteAttachmentView?.setOnClickListener {
            onDeleteAttachmentClicked()
        }
    }


    /**
     *  Delete attachment handling
     */

    /**
     *  This function is called if delete action is triggered either
     *  from the default FileAttachment view or custom view
     */


    fun onDeleteAttachmentClicked() {
        // Called without a file argument. Single mode's delete path does not use the file, but
        // onAttachmentDeleted receives whatever value reaches the dialog.
        getActiveAttachFileListener().onDeleteAttachmentClicked()
    }

    /**
     * This function displays a delete attachment dialog
     */
    fun displayDeleteAttachmentDialog(title: String? = null,
        message: String? = null,
        positiveButton: String,
        negativeButton: String? = null,
        selectedFile: AttachFileData? = null,
    ) {
        // The positive handler captures selectedFile and runs the delete path. The negative
        // handler is empty, so declining changes no state.
        UIUtils.showBasicDialog(
            context,
            title,
            message,
            positiveButton,
            negativeButton,
            true,
            { _, _ ->
                onDeleteAttachmentPositiveActionClicked(selectedFile)
            },
            { _, _ ->
            })
    }


    /**
     * sets an implementation of [IAttachFileClickListener] which
     * notifies developer with each add/delete action
     *
     */
    fun setAttachFileListener(attachFileClickListener: IAttachFileClickListener
    ) {
        // Replaces the default add and delete handling. The custom listener must then start
        // picking or deletion itself, for example through pickFile or
        // displayDeleteAttachmentDialog.
        this.iAttachFileClickListener = attachFileClickListener
    }

    /**
     * Each lookup runs only after isValidResource accepts the id. An id that is absent from the
     * inflated layout yields null from findViewById.
     */
    private fun initAttachmentViews() {

        if (isValidResource(mSizeHintView))
            txtAttachmentSizeHint = findViewById<TextView>(mSizeHintView!!)

        if (isValidResource(mDeleteAttachmentView))
            deleteAttachmentView = findViewById<View>(mDeleteAttachmentView!!)

        if (isValidResource(mAttachmentThumbnailImageView))
            imgAttachmentThumbnail =
                findViewById<ImageView>(mAttachmentThumbnailImageView!!)

        if (isValidResource(mAddAttachmentTextView))
            txtAddAttachment =
                findViewById<TextView>(mAddAttachmentTextView!!)

        if (isValidResource(mAddAttachmentView))
            viewAddAttachment =
                findViewById<View>(mAddAttachmentView!!)

        if (isValidResource(mAttachmentNameView))
            txtAttachmentNameView =
                findViewById<TextView>(mAttachmentNameView!!)

        if (isValidResource(mAttachmentTypeView))
            imgAttachmentTypeView =
                findViewById<ImageView>(mAttachmentTypeView!!)

        if (isValidResource(mAddAttachmentDescriptionView))
            txtAddAttachmentDescription =
                findViewById<TextView>(mAddAttachmentDescriptionView!!)

        if (isValidResource(mMultipleSelectionView))
            rcvMultipleSelection =
                findViewById<RecyclerView>(mMultipleSelectionView!!)
    }

    /**
     * This function can be used anywhere rather than the
     * attachment view to pick a file  like a library helper function
     * which helps to only pick file through filePicker library
     *
     * @param mimeTypeNameList: a list of file mime types to
     * be picked
     *
     * @param caller : a referance to The fragment or the activity
     * calling pick file funcation ( could be fragment/ activity)
     *
     * @param requestCode : the request code which will be used
     * by the library
     *
     * @param fileType: picked file type
     *
     * @param allowSyncWithGallery : flag to notify the library
     * if the picked file needs to be saved in gallery
     *
     */
    fun pickFile(mimeTypeNameList: ArrayList<String>? = null
        , caller: Any,
        requestCode: Int,
        fileType: Int,
        galleryFolderName: String? = null,
        allowSyncWithGallery: Boolean = false,
        isAndroidTiramisu: Boolean = false ,
        pickMediaLauncher : ActivityResultLauncher<String?>? = null

    ) {

        // Selection mode comes from mFileSelectionMode, not from a parameter. A fresh factory
        // replaces any earlier one, so later activity results go to this newest instance.
        initializePickFilesFactory(
            caller = caller,
            requestCode = requestCode,
            selectionMode = getCorrespondingFileSelectionMode(mFileSelectionMode),
            fileType = Utils.getCorrespondingFileType(fileType),
            galleryFolderName = galleryFolderName,
            allowSyncWithGallery = allowSyncWithGallery,
            isAndroidTiramisu = isAndroidTiramisu ,
            pickMediaLauncher = pickMediaLauncher

            )

        /**
         * If no mime type list is provided or it is empty then
         * all file types will be picked by file picker lib.
         */
        if (mimeTypeNameList.isNullOrEmpty())
            // With no mime filter the picker is launched without arguments.
            pickFilesFactory?.pickFiles()
        else {
            // If the mapping returns an empty list, no picker is launched and nothing is reported.
            val mimeTypes = getCorrespondingMimeTypes(mimeTypeNameList)
            if (mimeTypes.isNotEmpty())
                pickFilesFactory?.pickFiles(mimeTypes)
        }
    }

    /**
     * create instance of file picker library
     */
    private fun initializePickFilesFactory(
        caller: Any,
        requestCode: Int,
        selectionMode: SelectionMode,
        fileType: FileTypes,
        galleryFolderName: String? = null,
        allowSyncWithGallery: Boolean = false,
        isAndroidTiramisu: Boolean = false ,
        pickMediaLauncher : ActivityResultLauncher<String?>? = null
    ) {
        // getInstance(fileType) picks the picker variant for the FileTypes value. All other
        // settings are fixed at construction, so changing them needs another pickFile call.
        pickFilesFactory = PickFilesFactory(
            caller,
            requestCode,
            allowSyncWithGallery,
            galleryFolderName,
            selectionMode,
            isAndroidTiramisu,
            pickMediaLauncher
        ).getInstance(fileType)
    }

    /**
     * This function should be called from the parent activity or fragment
     * to handle the pick file result
     *
     */
    fun handleFileAttachmentActivityResult(mRequestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: IPickFileStatus? = null) {
        // The listener is replaced on every call, so passing null brings back the default
        // mPickFilesStatus for this and later results.
        setPickFileStatusListener(callback)
        // Request code 1000 goes to the permission helper. Every other code, whatever its value,
        // is handed to the current picker along with pickFilesStatusCallback.
        if (mRequestCode == 1000)
            fileAttachmentPermissions.onHandleActivityResult(mRequestCode,
                resultCode,
                data)
        else
            pickFilesFactory?.handleActivityResult(
                mRequestCode, resultCode, data, pickFilesStatusCallback
            )
    }

    /**
     * sets an implementation of [IPickFileStatus] which
     * notifies developer when file is picked or picking fails
     * or cancelled
     *
     */

    private fun setPickFileStatusListener(
        iPickFileStatus: IPickFileStatus?
    ) {
        this.pickFileStatusListener = iPickFileStatus
    }


    /**
     * This function will be called when file/ files are picked
     * by the file picker library
     */
    internal fun onMultipleFilesPicked(attachFileDataList: ArrayList<AttachFileData>) {
        // The layout manager is fetched or created before the list is checked and bound.
        val layoutManager = multiSelectionLayoutManager ?: LinearLayoutManager(context)
        // Oversized files stay in the list, only flagged through isExceedMaxFile.
        val validAttachFileDataList: ArrayList<AttachFileData> = checkFileSizes(attachFileDataList)
        // Each pick builds a new adapter over this list, so earlier rows are replaced, not
        // appended. mIsDisplayThumbnail!! throws NullPointerException when it was never set.
        setUpMultipleFileSelectionRecyclerView(context,
            layoutManager,
            validAttachFileDataList,
            mIsDisplayThumbnail!!,
            mFileExtensionsDataList,
            mAttachmentThumbnailWidth,
            mAttachmentThumbnailHeight)

        // The callback gets the original list; its elements are the same objects checkFileSizes
        // flagged, so they already carry isExceedMaxFile.
        if (validateAttachFileActionsCallbackListener())
            mIAttachFileActionsCallback?.onAttachmentLoaded(attachFileDataList)
    }

    /**
     * Returns true when a callback is set. Otherwise it logs and returns Logger.log's result.
     */
    private fun validateAttachFileActionsCallbackListener(): Boolean {
        return if (mIAttachFileActionsCallback != null)
            true
        else {
            Logger.log(context.getString(R.string.attach_file_callback_error_message), context.getString(R.string.attach_file_callback_error_message))
        }

    }


    internal fun onSingleFilePicked(attachFileData: AttachFileData) {
        // A null fileSize is treated as 0.0 here, whereas checkFileSizes in multiple mode needs it
        // non-null.
        if (Utils.isValidAttachmentSize(attachFileData.fileSize ?: 0.0, mMaxFileSize)) {
            if (validateAttachFileActionsCallbackListener())
                mIAttachFileActionsCallback?.onAttachmentLoaded(arrayListOf(attachFileData))

            // With the default INVISIBLE, a valid file turns the hint GONE and an oversized one
            // makes it VISIBLE. If the XML value is VISIBLE, neither branch changes the hint.
            if (sizeHintViewVisibility == GONE) {
                setSizeHintViewVisibility(GONE)

            } else if (sizeHintViewVisibility == INVISIBLE) {
                setSizeHintViewVisibility(GONE)

            }

            // Switches to the file-attached state, which onSingleSelectionFileDeleted reverses.
            // The add view is not hidden here.
            setAttachmentTypeViewVisibility(VISIBLE)
            setAddAttachmentTextVisibility(GONE)
            setAttachmentNameViewVisibility(VISIBLE)
            setDeleteAttachmentViewVisibility(VISIBLE)
            displayPickedFileName(attachFileData)
            mFileExtensionsDataList?.let {
                displayAttachmentType(it, attachFileData)
            }
            displayedPickedImageThumbnail(attachFileData,
                Size(mAttachmentThumbnailWidth,
                    mAttachmentThumbnailHeight),
                imgAttachmentThumbnail)
        } else {
            // The error style stays applied after a later valid pick, because the success branch
            // never resets it.
            applySizeHintViewStyle(mSizeHintViewStyle)
            if (sizeHintViewVisibility == GONE) {
                setSizeHintViewVisibility(VISIBLE)
            } else if (sizeHintViewVisibility == INVISIBLE) {
                setSizeHintViewVisibility(VISIBLE)
            }
            // let checks for non-null, so a null message shows no toast.
            mSizeErrorMessage?.let {
                UIUtils.showToast(context, mSizeErrorMessage)
            }
        }

    }

    /**
     * Keeps the picker's order and count, one output per input.
     */
    private fun getFileAttachmentDataList(fileDataList: ArrayList<FileData>): ArrayList<AttachFileData> {
        val attachFileDataList = ArrayList<AttachFileData>()
        fileDataList.forEach {
            attachFileDataList.add(Utils.convertFileDataToAttachFileData(it))
        }
        return attachFileDataList
    }

    /**
     * Converts back to FileData because getThumbnail is called on the picker's model. A null
     * bitmap clears the ImageView, and a null imageView discards the result.
     */
    fun displayedPickedImageThumbnail(attachFileData: AttachFileData,
        thumbnailSize: Size,
        imageView: ImageView? = null) {

        val fileData: FileData = attachFileData.convertAttachFileDataToFileData()
        val bitmap: Bitmap? = fileData.getThumbnail(context, thumbnailSize)
        imageView?.setImageBitmap(bitmap)

    }

    fun displayPickedFileName(attachFileData: AttachFileData) {
        txtAttachmentNameView?.text = attachFileData.fileName
    }

    fun setAddAttachmentViewVisibility(visibility: Int) {
        viewAddAttachment?.visibility = visibility
    }

    fun setDeleteAttachmentViewVisibility(visibility: Int) {
        deleteAttachmentView?.visibility = visibility
    }


    /**
     * An invalid id, including an unset avatar, leaves the current image unchanged.
     */
    fun displayAttachmentImageAvatar(avatar: Int?) {
        if (isValidResource(avatar))
            imgAttachmentThumbnail?.setImageResource(avatar!!)
    }

    private fun setAddAttachmentImageAvatar(addAttachmentImageAvatar: Int?) {
        mAddAttachmentImageAvatar = addAttachmentImageAvatar
    }


    /**
     * The icon id is looked up from the extension table for this file and passed to
     * setAttachmentTypeIcon, which ignores null.
     */
    fun displayAttachmentType(fileExtensionsDataList: ArrayList<FileExtensionsData>,
        fileData: AttachFileData) {
        val iconID = Utils.getCorrespondingAttachmentTypeIcon(fileExtensionsDataList,
            fileData)
        setAttachmentTypeIcon(iconID)
    }

    fun setAttachmentTypeIcon(icon: Int?) {
        icon?.let { id ->
            imgAttachmentTypeView?.setImageResource(id)
        }
    }

    /**
     * Sets the layout manager even when the row layout check below fails.
     */
    fun setUpMultipleFileSelectionRecyclerView(context: Context,
        layoutManager: LayoutManager,
        attachFileDataList: ArrayList<AttachFileData>,
        isDisplayImageThumbnail: Boolean = false,
        fileExtensionsDataList: ArrayList<FileExtensionsData>? = null,
        imageThumbnailWidth: Int = DEFAULT_ATTACHMENT_THUMBNAIL_SIZE,
        imageThumbnailHeight: Int = DEFAULT_ATTACHMENT_THUMBNAIL_SIZE) {
        rcvMultipleSelection?.layoutManager = layoutManager
        // An unset item layout, null from code or NO_RESOURCE (-1) from XML, fails this check.
        // When it fails, multipleFileRecyclerViewAdapter stays unassigned.
        if (isValidResource(mMultipleSelectionItemView)) {
            multipleFileRecyclerViewAdapter =
                MultipleFileRecyclerViewAdapter(context = context,
                    fileDataList = attachFileDataList,
                    adapterLayout = mMultipleSelectionItemView!!,
                    deleteMultipleSelectionItemView = mDeleteMultipleSelectionItemView,
                    multipleSelectionItemNameView = mMultipleSelectionItemNameView,
                    multipleSelectionItemThumbnail = mMultipleSelectionItemThumbnail,
                    multipleSelectionErrorView = mMultipleSelectionErrorView,
                    isDisplayImageThumbnail = isDisplayImageThumbnail,
                    fileExtensionsDataList = fileExtensionsDataList,
                    imageThumbnailWidth = imageThumbnailWidth,
                    imageThumbnailHeight = imageThumbnailHeight,
                    onFileClickListener = onFileClickListener)
            rcvMultipleSelection?.adapter = multipleFileRecyclerViewAdapter

        } else
            Logger.log(context.getString(R.string.multi_selection_layout_error_message), context.getString(R.string.multi_selection_layout_error_message))
    }

    /**
     * Needs the adapter from setUpMultipleFileSelectionRecyclerView. A null file is ignored.
     */
    private fun onMultipleSelectionFileDeleted(selectedFile: AttachFileData?) {
        selectedFile?.let {
            multipleFileRecyclerViewAdapter.deleteFile(selectedFile)
        }

    }


    /**
     * Because it is rebuilt on each add tap, a permission listener set later is used. Without a
     * caller it only logs, leaving any earlier helper in place or none at all.
     */
    fun initializeFileAttachmentPermission() {
        mCaller?.let {
            val fragment: Fragment? = Caller.getCallerFragment(it)
            val activity: Activity? = Caller.getCallerActivity(it)
            fileAttachmentPermissions = FileAttachmentPermissions(fragment = fragment,
                activity = activity,
                iRequestPermissions = getActiveRequestPermissionListener())
        } ?: Logger.log(context.getString(R.string.caller_error_message), context.getString(R.string.caller_error_message))
    }


    /**
     * A null rationale message becomes an empty string. The other texts and the permission tag are
     * passed as they are, null included.
     */
    fun checkPermissions() {
        fileAttachmentPermissions.checkPermissions(
            context,
            mPermissionTag,
            mShowRationalMessage ?: "",
            mPermissions,
            mShowRationalPositiveActionText,
            mShowRationalNegativeActionText
        )
    }


    /**
     * The host must forward its permission result here. It goes straight to the helper, which must
     * first have been built by an add tap.
     */
    fun handleOnRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        fileAttachmentPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun prepareFilePicking() {
        // Without a caller this does nothing. isAndroidTiramisu and pickMediaLauncher are not
        // passed, so they take pickFile's defaults, false and null.
        mCaller?.let { caller ->
            pickFile(mMimeTypeNameList,
                caller,
                getCorrespondingRequestCode(mFileType),
                mFileType, mGalleryFolderName,
                mIsSavedToGallery)
        }

    }

    private fun setRequiredPermissions(permissions: ArrayList<String>) {
        this.mPermissions = permissions
    }

    fun setRequestPermissionsListener(iRequestPermissions: IRequestPermissions?) {
        this.iRequestPermissions = iRequestPermissions
    }


    /**
     *  Add attachment handling
     */

    /**
     *  This function is called if add action is triggered either
     *  from the default FileAttachment view or custom view
     */
    fun onAddAttachmentClicked() {
        // Entry point for add taps from the built-in view or a custom view, routed to the active
        // listener.
        getActiveAttachFileListener().onAddAttachmentClicked()
    }


    /**
     * This function is called if the positive action of the
     * delete attachment dialog is clicked
     */
    private fun onDeleteAttachmentPositiveActionClicked(selectedFile: AttachFileData?) {

        // The host callback hears of the deletion before the UI changes.
        if (validateAttachFileActionsCallbackListener())
            mIAttachFileActionsCallback?.onAttachmentDeleted(selectedFile)

        // 0 is single selection mode
        if (mFileSelectionMode == 0)
            onSingleSelectionFileDeleted()
        else
            onMultipleSelectionFileDeleted(selectedFile)
    }

    /**
     * Reverses onSingleFilePicked's visibility changes and shows the avatar again. The name text
     * and the size hint are left as they are.
     */
    private fun onSingleSelectionFileDeleted() {
        setAddAttachmentTextVisibility(VISIBLE)
        setAttachmentNameViewVisibility(GONE)
        setDeleteAttachmentViewVisibility(GONE)
        setAttachmentTypeViewVisibility(GONE)
        setAddAttachmentViewVisibility(VISIBLE)
        displayAttachmentImageAvatar(mAddAttachmentImageAvatar)
    }

    private fun setCaller(mCaller: Any) {
        this.mCaller = mCaller
    }


    /**
     * The default argument is a one-item list holding MimeType.ALL_FILES's name, so calling with
     * no argument replaces the empty default with that explicit list.
     */
    fun setMimeTypeList(mimeTypeNameList: ArrayList<String> = arrayListOf(MimeType.ALL_FILES.mimeTypeName)) {
        this.mMimeTypeNameList = mimeTypeNameList
    }

    /**
     * A custom listener wins over the built-in one whenever it is set. These helpers are read at
     * call time, so a newly set listener takes effect on the next event.
     */
    private fun getActivePickFileStatusListener() =
        pickFileStatusListener ?: mPickFilesStatus

    private fun getActiveRequestPermissionListener() =
        iRequestPermissions ?: mIRequestPermissions

    private fun getActiveAttachFileListener() = iAttachFileClickListener ?: mIAttachFileListener

    /**
     * Keeps every file: each one gets isExceedMaxFile set, and the result holds the same objects
     * in the same order. For three files where only the second fails the size check, the result
     * has three entries flagged false, true, false.
     */
    fun checkFileSizes(attachFileDataList: ArrayList<AttachFileData>): ArrayList<AttachFileData> {
        val validAttachFileDataList = ArrayList<AttachFileData>()
        attachFileDataList.forEach {

            // fileSize must be non-null here, because !! throws NullPointerException otherwise.
            it.isExceedMaxFile = !Utils.isValidAttachmentSize(it.fileSize!!, mMaxFileSize)

            validAttachFileDataList.add(it)

        }
        return validAttachFileDataList
    }


    /**
     * Used only by later multiple picks; an existing list keeps its current manager until then.
     */
    fun setLayoutManger(layoutManager: LayoutManager) {
        multiSelectionLayoutManager = layoutManager
    }

    /**
     * Must be called before the built-in add flow can pick files or ask for permissions. The
     * permission list replaces the earlier one only when it is non-null.
     */
    fun initializeFileAttachmentView(caller: Any,
        requiredPermissions: ArrayList<String>? = null) {
        setCaller(caller)
        requiredPermissions?.let {
            setRequiredPermissions(requiredPermissions)
        }

    }

    /**
     * True only for the four codes listed. A host can use it to decide whether to forward an
     * activity result here.
     */
    fun ifExistingRequestCode(requestCode: Int): Boolean {
        return when (requestCode) {
            1995,
            1996,
            1000,
            1001,
            -> true
            else -> false
        }
    }

    companion object {
        const val TAG = "FileAttachmentView"
        /**
         * Thumbnail width and height used when none is configured.
         */
        const val DEFAULT_ATTACHMENT_THUMBNAIL_SIZE = 200
        const val DEFAULT_FILE_TYPE = 1
        const val DEFAULT_SELECTION_MODE = 0
        /**
         * Size limit handed to Utils.isValidAttachmentSize when neither XML nor setMaxFileSize
         * gives one.
         */
        const val DEFAULT_MAX_ATTACHMENT_SIZE = 5
        const val IS_DISPLAY_IMAGE_THUMBNAIL_IN_MULTI_SELECTED_FILES_DEFAULT = false
        const val NO_STYLE = 0
        /**
         * Default visibility for the size hint, name view and type icon when XML gives none.
         */
        const val DEFAULT_VIEW_VISIBILITY = View.INVISIBLE
        const val DEFAULT_SAVE_TO_GALLERY = false
        /**
         * Fallback passed to getResourceId when an id attribute is absent.
         */
        const val NO_RESOURCE = -1
    }
}
