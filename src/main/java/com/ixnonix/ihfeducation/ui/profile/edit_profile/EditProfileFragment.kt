/*
 * Runs the edit-profile screen, where the user changes full name, phone number, birth date,
 * gender, country and profile picture, and then saves. Text edits and date picks go straight into
 * EditProfileViewModel. Gender and country are picked on other destinations and come back as
 * fragment results, after which the form is redrawn from getUserProfileData. A picture change runs
 * through the popup, a permission check in the file attachment view, a picker-source destination
 * and a capture or pick request, and the chosen file returns through iAttachFileActionsCallback.
 * Setup order matters: initViewModels must run before anything touches the view model, and
 * initViews must assign the lateinit views before setListeners and the bindings use them.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.imageview.ShapeableImageView
import com.ixnonix.datetimepicker.view.interfaces.DateSelectedListener
import com.ixnonix.fileattachmentview.models.AttachFileData
import com.ixnonix.fileattachmentview.view.listeners.IAttachFileActionsCallback
import com.ixnonix.fileattachmentview.view.listeners.IRequestPermissions
import com.ixnonix.filepicker.models.FileData
import com.ixnonix.filepicker.models.MimeType
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.gender.Gender
import com.ixnonix.ihfeducation.data.models.gender.GenderKey
import com.ixnonix.ihfeducation.data.models.loginresponse.Country
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.CountriesListData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EditProfileData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.GenderData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.PickFileSourceData
import com.ixnonix.ihfeducation.data.models.validations.EditProfileValidationTypes
import com.ixnonix.ihfeducation.databinding.FragmentEditProfileBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.utils.DateTimeHelper
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.hide
import com.ixnonix.ihfeducation.utils.hideSoftKeyboard
import com.ixnonix.ihfeducation.utils.loadImageFromUrl
import com.ixnonix.ihfeducation.utils.onTextChangeListener
import com.ixnonix.ihfeducation.utils.setDrawableBackground
import com.ixnonix.ihfeducation.utils.show
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.uiutils.UIUtils
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import com.ixnonix.ihfeducation.utils.view_state.ViewStateHelper
import java.util.Calendar
import kotlin.collections.arrayListOf
import kotlin.text.equals
import com.ixnonix.ihfeducation.utils.Constants

/**
 * Implements IToolbar so the base fragment can reach the toolbar through mToolbar. Every lateinit
 * field below throws UninitializedPropertyAccessException if it is read before the init step that
 * assigns it.
 */
class EditProfileFragment :
    BaseFragment<FragmentEditProfileBinding>(), IToolbar {

    /**
     * Assigned in initEditProfileViewModel and also returned by getBaseViewModel, so the base
     * class must not ask for it before initViewModels has run.
     */
    private lateinit var mEditProfileViewModel: EditProfileViewModel
    /**
     * This view and imgUploadProfilePicture are found inside the file attachment view in
     * initFileAttachmentView, not taken from the fragment binding.
     */
    private lateinit var imgUserAvatar: ShapeableImageView
    private lateinit var imgUploadProfilePicture: ImageView
    /**
     * The "remove photo" entry of the popup layout, assigned in createPopupMenu. Its clickability
     * and colour show whether there is a picture to remove: dimGray and clickable when there is
     * one, nobel and not clickable when there is none.
     */
    private lateinit var mDeleteProfilePictureView: TextView
    /**
     * Created in createPopupMenu. onDestroyView checks isInitialized before it dismisses this
     * window.
     */
    private lateinit var popupWindow: PopupWindow

    /**
     * Given to the attachment view, which reports picked or deleted attachments through it.
     */
    private val iAttachFileActionsCallback = object : IAttachFileActionsCallback {
        override fun onAttachmentLoaded(selectedFileList: ArrayList<AttachFileData>?) {
            // A null or empty list is ignored. When the list has entries, only the first one is
            // used.
            if (!selectedFileList.isNullOrEmpty()) {
                // Stores the file as the profile picture in the view model first.
                // updateProfilePicture then shows its thumbnail and also passes it to
                // setProfilePictureFile.
                mEditProfileViewModel.setProfilePic(selectedFileList[0].convertAttachFileDataToFileData())
                updateProfilePicture(selectedFileList[0].convertAttachFileDataToFileData())
            }
        }

        // Removing the attachment inside the attachment view takes the same path as confirming the
        // remove-photo dialog.
        override fun onAttachmentDeleted(selectedFile: AttachFileData?) {
            removePhoto()
        }
    }

    /**
     * Given to the attachment view to report permission outcomes. On a denial or a
     * never-ask-again, the popup closes and a toast tells the user what is missing.
     */
    private val iRequestPermissions = object : IRequestPermissions {
        override fun onPermissionDenied(permission: String) {
            popupWindow.dismiss()
            UIUtils.showToast(
                requireContext(),
                getString(R.string.permission_not_granted_profile_picture)
            )
        }

        override fun onNeverAskAgainChecked(permission: String) {
            popupWindow.dismiss()
            UIUtils.showToast(
                requireContext(),
                getString(R.string.allow_storage_camera_permission_from_setting)
            )
        }

        // Only a grant reported under this tag moves the flow on. A grant under any other tag
        // leaves the popup open.
        override fun onPermissionGranted(permission: String) {
            if (permission == "UPLOAD_IMAGE_PERMISSION_TAG") {
                popupWindow.dismiss()
                navigateToChangeProfilePictureDialog()
            }
        }
    }

    /**
     * The getter reads the binding on every access, so it is valid only while the view exists. The
     * setter ignores any value, so the toolbar always comes from the layout.
     */
    override var mToolbar: Toolbar?
        get() {
            return binding.toolbarView.toolbar
        }
        set(value) {}


    override fun getBaseViewModel(): BaseViewModel = mEditProfileViewModel

    override fun getBindingInflater(): (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentEditProfileBinding =
        FragmentEditProfileBinding::inflate

    /**
     * Result listeners are registered here, before any view exists, so that results sent by the
     * gender, country and picture destinations are delivered when this fragment is back on screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // To support MENU in fragment not in activity
        setHasOptionsMenu(true)
        listenForFragmentResult()
    }

    /**
     * The observer is attached to viewLifecycleOwner, so it follows the view's lifecycle rather
     * than the fragment's. This needs the view to exist by the time this runs.
     */
    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    /**
     * Order matters. initFileAttachmentView assigns imgUserAvatar and imgUploadProfilePicture, and
     * createPopupMenu assigns popupWindow and mDeleteProfilePictureView. Later listeners and
     * bindings read all of these.
     */
    override fun initViews() {
        showBottomNavigationFromParent()
        // The back icon appears as android.R.id.home in onOptionsItemSelected, where it leads to
        // the unsaved-changes check.
        setToolbar(mContext, this.getString(R.string.edit_profile), navigationIcon = R.drawable.ic_back)
        initFileAttachmentView()
        initGenderSection()
        initCountrySection()
        initBirthDateSection()
        callEditProfile()
        createPopupMenu()
    }

    /**
     * Every listener here uses a view or field set in initViews, so this must run after it.
     */
    override fun setListeners() {
        setBirthDtePickerListener()
        setFullNameTextChangeListener()
        setMobileNumberTextChangeListener()
        setDeletePhotoClickListener()
        setCountryClickListener()
        setGenderClickListener()
        setBackPressListener()
        // Despite the name, this only registers the click listener on the clear icon of the birth
        // date picker.
        onClearBirthDateClick()
        changeProfileClickListener()
    }

    private fun changeProfileClickListener() {
        imgUploadProfilePicture.setOnClickListener {
            popupWindow.showAsDropDown(it)
        }
    }

    private fun setDeletePhotoClickListener() {
        mDeleteProfilePictureView.setOnClickListener {
            createDeleteProfilePictureDialog()
        }
    }

    /**
     * Each text change pushes the current text into the view model. The value is asserted non-null
     * with !!.
     */
    private fun setMobileNumberTextChangeListener() {
        binding.viewEditProfileForm.tilMobileNumber.onTextChangeListener { phoneNumber ->
            mEditProfileViewModel.setPhoneNumber(phoneNumber!!)
        }
    }

    /**
     * Works the same way as the phone listener: every change of the full-name text is stored in
     * the view model, asserted non-null.
     */
    private fun setFullNameTextChangeListener() {
        binding.viewEditProfileForm.tilFullName.onTextChangeListener { fullName ->
            mEditProfileViewModel.setFullName(fullName!!)
        }
    }

    /**
     * The picker reports each choice through dateFromSelectedListener, and only the Calendar
     * argument is used.
     */
    private fun setBirthDtePickerListener() {
        binding.viewEditProfileForm.birthDatePicker.setDateSelectedListener(dateFromSelectedListener)
    }

    /**
     * Created when the fragment is constructed and registered with the picker later, in
     * setBirthDtePickerListener.
     */
    private val dateFromSelectedListener = object : DateSelectedListener {
        override fun onDateSelected(calendar: Calendar, day: Int, month: Int, year: Int) {
            setOnDateSelected(calendar)
        }
    }

    /**
     * The navArgs delegate reads this fragment's own arguments, not the Bundle parameter.
     */
    override fun initViewModels(arguments: Bundle?) {
        val editProfileFragmentArgs: EditProfileFragmentArgs by navArgs()
        initEditProfileViewModel(arguments, editProfileFragmentArgs)
    }

    /**
     * Each subscription is passed to addDisposable. bindViewProfileData also does the first fill
     * of the form from the view model's profile data.
     */
    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindUserErrorValidationObservable()
        bindViewProfileData()
        bindUserGender()
    }

    /**
     * Only request codes that the attachment view recognises are forwarded to it. Any other result
     * is left to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (binding.viewEditProfileHeader.fileAttachmentView.ifExistingRequestCode(requestCode)) {
            binding.viewEditProfileHeader.fileAttachmentView
                .handleFileAttachmentActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Unlike activity results, every permission result is forwarded to the attachment view without
     * a request-code check.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        binding.viewEditProfileHeader.fileAttachmentView.handleOnRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
    }

    /**
     * Called by SaveStateLifecycleObserver. It hands the scroll view to the view model so its
     * state can be saved.
     */
    private fun saveState() {
        mEditProfileViewModel.saveStates(binding.scrollEditProfile)
    }

    /**
     * The tag identifies the scroll view to ViewStateHelper. It is set through the same observer
     * that calls saveState.
     */
    private fun setViewsTags() {
        ViewStateHelper.setViewTag(binding.scrollEditProfile, "SCROLL_VIEW_EDIT_PROFILE")
    }

    /**
     * Both steps are passed as method references, and the observer decides when each one runs.
     */
    private fun initViewStateLifecycle() {
        val viewStateLifecycleObserver =
            SaveStateLifecycleObserver(this::saveState, this::setViewsTags)
        viewLifecycleOwner.lifecycle.addObserver(
            viewStateLifecycleObserver
        )
    }

    /**
     * The profile data is required: if the navigation arguments lack it, the !! below throws.
     */
    private fun initEditProfileViewModel(
        arguments: Bundle?,
        editProfileFragmentArgs: EditProfileFragmentArgs
    ) {
        val editProfileData = editProfileFragmentArgs.editProfileData

        val factory = EditProfileViewModelFactory(
            mContext,
            editProfileData!!,
            this
        )
        // ViewModelProvider scopes the instance to this fragment. A recreated view gets the same
        // view model, and the factory is only used the first time.
        mEditProfileViewModel =
            ViewModelProvider(this, factory)[EditProfileViewModel::class.java]
    }

    private fun bindLoadingObservable() {
        addDisposable(
            mEditProfileViewModel.loadingObservable.subscribeExtension(
                onNext = this::onLoadingObserverRetrieved,
                onError = this::onError
            )
        )
    }

    /**
     * The progress view is given to the loading model before showProgress reads it.
     */
    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        loadingModel.setLoadingFullProgressView(binding.viewFullProgress.rlProgressbar)
        showProgress(loadingModel)
    }

    /**
     * Every message emitted by the view model is shown through showMessage.
     */
    private fun bindToastObservable() {
        addDisposable(
            mEditProfileViewModel.showToastObservable.subscribeExtension(onNext = { msg ->
                showMessage(msg)
            }, onError = ::onError)
        )
    }

    /**
     * Error-view events go to showError, which this fragment overrides to do nothing.
     */
    private fun bindErrorObservable() {
        addDisposable(
            mEditProfileViewModel.errorViewObservable.subscribeExtension(
                onNext = ::showError,
                onError = ::onError
            )
        )
    }

    /**
     * Sets the placeholder label and arrow, which stay until bindGender writes the real value.
     */
    private fun initGenderSection() {
        binding.viewEditProfileForm.viewGender.txtSectionValue.text = getString(R.string.gender)
        binding.viewEditProfileForm.viewGender.imgEditProfileSection.setImageDrawable(
            ResourcesCompat.getDrawable(
                mContext.resources,
                R.drawable.ic_grey_arrow,
                null
            )
        )
    }

    /**
     * Sets the country placeholder label and arrow, which bindCountryName later replaces.
     */
    private fun initCountrySection() {
        binding.viewEditProfileForm.viewCountry.txtSectionValue.text = getString(R.string.country)
        binding.viewEditProfileForm.viewCountry.imgEditProfileSection.setImageDrawable(
            ResourcesCompat.getDrawable(
                mContext.resources,
                R.drawable.ic_grey_arrow,
                null
            )
        )
    }

    /**
     * The latest selectable date comes from DateTimeHelper.getPast14yearsTime, so the picker
     * cannot go past it.
     */
    private fun initBirthDateSection() {
        binding.viewEditProfileForm.birthDatePicker.setMaxDate(DateTimeHelper.getPast14yearsTime())
        binding.viewEditProfileForm.birthDatePicker.findViewById<TextView>(R.id.txtSectionValue).text =
            getString(R.string.birth_date)
    }

    /**
     * Requests the read-storage permission given by Utils together with CAMERA, and accepts only
     * JPEG and PNG. The also block runs on the same view after apply and finds the avatar views
     * inside it.
     */
    private fun initFileAttachmentView() {
        binding.viewEditProfileHeader.fileAttachmentView.apply {
            initializeFileAttachmentView(
                this@EditProfileFragment,
                arrayListOf(
                    Utils.getReadStoragePermission(),
                    CAMERA
                )
            )
            setMimeTypeList(
                arrayListOf(
                    MimeType.JPEG.mimeTypeName,
                    MimeType.PNG.mimeTypeName
                )
            )
            setAttachFileActionCallBack(iAttachFileActionsCallback)
            setRequestPermissionsListener(iRequestPermissions)
        }.also {
            imgUserAvatar = it.findViewById(R.id.imgUserAvatar)
            imgUploadProfilePicture = it.findViewById(R.id.imgUploadProfilePicture)
        }
    }

    /**
     * A null file is ignored. Otherwise it shows the file's thumbnail at the size from Constants,
     * adds the brown border, stores the file and makes the remove entry clickable again in
     * dimGray.
     */
    private fun updateProfilePicture(fileData: FileData?) {
        fileData?.let {
            imgUserAvatar.setImageBitmap(fileData.getThumbnail(mContext, Size(Constants.ProfilePhotoConstants.THUMBNAIL_WIDTH, Constants.ProfilePhotoConstants.THUMBNAIL_HEIGHT)))
            setProfilePictureImageBorder(R.dimen.dimen_1, R.color.brown)
            mEditProfileViewModel.setProfilePictureFile(it)
            mDeleteProfilePictureView.isClickable = true
            mDeleteProfilePictureView.setTextColor(
                ResourcesCompat.getColor(
                    mContext.resources,
                    R.color.dimGray,
                    null
                )
            )
        }
    }

    /**
     * getDimension returns pixels. The colour is wrapped in a ColorStateList, so the stroke uses
     * it in every state.
     */
    private fun setProfilePictureImageBorder(dimenId: Int, colorId: Int) {
        imgUserAvatar.strokeWidth = imgUserAvatar.resources.getDimension(dimenId)
        imgUserAvatar.strokeColor =
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    mContext.resources,
                    colorId,
                    null
                )
            )
    }

    private fun bindUserErrorValidationObservable() {
        addDisposable(
            mEditProfileViewModel.mEditProfileFormValidation.subscribeExtension(
                onNext = ::onUserEnterInvalidData,
                onError = ::onError
            )
        )
    }

    /**
     * Only FULL_NAME validations are drawn. Events for any other field type are dropped here.
     */
    private fun onUserEnterInvalidData(editProfileValidationsData: ValidationModel<EditProfileValidationTypes>) {
        val validationField = editProfileValidationsData.validationField
        if (validationField == EditProfileValidationTypes.FULL_NAME) {
            binding.viewEditProfileForm.tilFullName.onIHFInPutFieldError(
                editProfileValidationsData.shouldShow,
                editProfileValidationsData.errorMessage,
                mContext
            )
        }
    }

    /**
     * Every tap on the save button starts a new save request.
     */
    private fun callEditProfile() {
        binding.btnSaveEditProfile.setOnClickListener {
            editProfileCLicked()
        }
    }

    /**
     * Also called from getIsFragmentNeedToRefresh, so an "UNAUTHORIZED_RESULT" refresh repeats the
     * save.
     */
    private fun editProfileCLicked() {
        addDisposable(
            mEditProfileViewModel.callEditProfile().subscribeExtension(
                onSuccess = ::onEditProfileResponseRetrieved,
                onError = ::onError
            )
        )
    }

    /**
     * SUCCESS carries a message and the saved picture file. The listed failure codes show the
     * error subtitle. IDLE leaves without a result, NOT_AUTHORIZED goes to onUnAuthorized, and any
     * other code is ignored.
     */
    private fun onEditProfileResponseRetrieved(editProfileResponseStatus: Status<Pair<String, FileData>>) {
        when (editProfileResponseStatus.statusCode) {
            StatusCode.SUCCESS -> {
                val data = editProfileResponseStatus.data
                // On success the data is asserted non-null.
                onEditProfileUpdateSuccessfully(data!!)
            }
            StatusCode.ERROR,
            StatusCode.NO_NETWORK,
            StatusCode.NO_DATA,
            StatusCode.SERVER_ERROR -> {
                editProfileResponseStatus.errorModel?.errorSubTitle.let {
                    showMessage(
                        it
                    )
                }
            }
            // Leaves the screen without sending the refresh result that a successful save sends.
            StatusCode.IDLE -> {
                navigateUp()
            }
            StatusCode.NOT_AUTHORIZED -> {
                onUnAuthorized()
            }
            else -> {}
        }
    }

    /**
     * The result is set before navigateUp, so the listener for "VIEW_PROFILE_REQUEST" receives the
     * refresh flag and the new picture file once it is on screen again.
     */
    private fun onEditProfileUpdateSuccessfully(data: Pair<String, FileData>) {
        showMessage(data.first)
        setFragmentResult(
            "VIEW_PROFILE_REQUEST",
            bundleOf(
                "IS_PROFILE_NEED_TO_REFRESH" to true,
                "PROFILE_PIC" to data.second
            )
        )
        navigateUp()
    }

    private fun setCountryClickListener() {
        binding.viewEditProfileForm.viewCountry.clEditProfileSectionContainer.setOnClickListener {
            bindOnCountryClick()
        }
    }

    /**
     * The view model supplies the country to preselect. SUCCESS opens the list, and any other
     * status shows the error subtitle.
     */
    private fun bindOnCountryClick() {
        addDisposable(
            mEditProfileViewModel.onCountryClick().subscribeExtension(
                onSuccess = ::onCountClickDataRetrieved,
                onError = ::onError
            )
        )
    }

    private fun onCountClickDataRetrieved(countryStatus: Status<Country>) {
        when (countryStatus.statusCode) {
            StatusCode.SUCCESS -> {
                onNavigateToSelectCountry(countryStatus.data)
            }
            else -> {
                countryStatus.errorModel?.errorSubTitle.let {
                    showMessage(
                        it
                    )
                }
            }
        }
    }

    /**
     * The country may be null. In every case it is wrapped in CountriesListData for the list
     * destination.
     */
    private fun onNavigateToSelectCountry(country: Country?) {
        navigateTo(
            EditProfileFragmentDirections.actionEditProfileToCountriesList(
                CountriesListData(country)
            )
        )
    }

    /**
     * Runs at bind time and again after each gender or country result, so the form is redrawn from
     * the view model's current data.
     */
    private fun bindViewProfileData() {
        addDisposable(
            mEditProfileViewModel.getUserProfileData().subscribeExtension(
                onSuccess = ::onUserProfileRetrieved,
                onError = ::onError
            )
        )
    }

    /**
     * The placeholder avatar follows the gender: "female" in any case gives ic_female, while
     * "MALE", null or anything else gives ic_male.
     */
    private fun onUserProfileRetrieved(editProfileData: EditProfileData) {
        bindFullName(editProfileData.fullName)
        bindEmail(editProfileData.email)
        bindGender(editProfileData.gender)
        bindCountryName(editProfileData.country)
        bindDateOfBirth(editProfileData.dateOfBirth)
        bindPhoneNumber(editProfileData.phoneNumber)
        // Runs before bindUserProfilePicture, which can change the remove entry's colour.
        enableDeletePhotoClick(editProfileData.profilePictureUrl)
        bindUserProfilePicture(
            editProfileData.profilePictureUrl,
            getUserAvatar(editProfileData.gender.equals(GenderKey.FEMALE.name, ignoreCase = true))
        )
    }

    /**
     * Clearing stores a null birth date and rebinds with "", which takes the empty branch of
     * bindDateOfBirth and restores the placeholder look.
     */
    private fun onClearBirthDateClick() {
        binding.viewEditProfileForm.birthDatePicker.findViewById<ImageView>(R.id.imgClearBirthDate)
            .setOnClickListener {
                mEditProfileViewModel.setBirthDate(null)
                bindDateOfBirth("")
            }
    }

    /**
     * The "filled" look: the arrow is hidden, the clear icon shown, the border blue and the text
     * tangaroa.
     */
    private fun showClearBirthDate() {
        binding.viewEditProfileForm.birthDatePicker.findViewById<View>(R.id.imgEditProfileSection)
            .hide()
        binding.viewEditProfileForm.birthDatePicker.findViewById<View>(R.id.imgClearBirthDate)
            .show()
        binding.viewEditProfileForm.birthDatePicker.findViewById<View>(R.id.clEditProfileSectionContainer)
            .setDrawableBackground(
                R.drawable.shape_rectangle_transparent_blue_corners
            )
        // set text Midnight Blue
        binding.viewEditProfileForm.birthDatePicker.findViewById<TextView>(R.id.txtSectionValue)
            .setTextColor(ResourcesCompat.getColor(mContext.resources, R.color.tangaroa, null))
    }

    /**
     * The "empty" look, the opposite of showClearBirthDate: arrow shown, clear icon hidden,
     * suvaGrey text and plain border.
     */
    private fun showBirthDatePicker() {
        binding.viewEditProfileForm.birthDatePicker.findViewById<View>(R.id.imgEditProfileSection)
            .show()
        binding.viewEditProfileForm.birthDatePicker.findViewById<View>(R.id.imgClearBirthDate)
            .hide()
        // set text silver
        binding.viewEditProfileForm.birthDatePicker.findViewById<TextView>(R.id.txtSectionValue)
            .setTextColor(ResourcesCompat.getColor(mContext.resources, R.color.suvaGrey, null))
        binding.viewEditProfileForm.birthDatePicker.findViewById<View>(R.id.clEditProfileSectionContainer)
            .setDrawableBackground(R.drawable.shape_rectangle_transparent_corners)
    }

    /**
     * Expects "yyyy-MM-dd". For example, "2001-03-15" shows the filled look and sets that date on
     * the picker. The parsed Calendar is asserted non-null, and a null or empty value restores the
     * placeholder.
     */
    private fun bindDateOfBirth(dateOfBirth: String?) {
        if (!dateOfBirth.isNullOrEmpty()) {
            showClearBirthDate()
            binding.viewEditProfileForm.birthDatePicker.setSelectedValue(
                DateTimeHelper.getCalenderFromString(dateOfBirth, "yyyy-MM-dd")!!
            )
        } else {
            showBirthDatePicker()
            setBirthDatePickerSectionValue(getString(R.string.birth_date))
        }
    }

    private fun setBirthDatePickerSectionValue(dateOfBirth: String) {
        binding.viewEditProfileForm.birthDatePicker.findViewById<TextView>(R.id.txtSectionValue).text =
            dateOfBirth
    }

    /**
     * The Calendar is turned into a string that is read with the "EEE MMM dd HH:mm:ss zzz yyyy"
     * pattern and rewritten as "yyyy-MM-dd". For 15 March 2001 the view model receives
     * "2001-03-15". The rest of this method applies the filled look inline.
     */
    private fun setOnDateSelected(calendar: Calendar) {
        val birthDate = DateTimeHelper.formatDate(
            DateTimeHelper.getStringFromCalender(calendar),
            "EEE MMM dd HH:mm:ss zzz yyyy",
            "yyyy-MM-dd"
        )
        mEditProfileViewModel.setBirthDate(birthDate!!)
        binding.viewEditProfileForm.birthDatePicker.findViewById<View>(R.id.imgClearBirthDate)
            .show()
        // set text Midnight Blue
        binding.viewEditProfileForm.birthDatePicker.findViewById<TextView>(R.id.txtSectionValue)
            .setTextColor(ResourcesCompat.getColor(mContext.resources, R.color.tangaroa, null))
        binding.viewEditProfileForm.birthDatePicker.findViewById<View>(R.id.clEditProfileSectionContainer)
            .setDrawableBackground(
                R.drawable.shape_rectangle_transparent_blue_corners
            )
        binding.viewEditProfileForm.birthDatePicker.findViewById<View>(R.id.imgEditProfileSection)
            .hide()
        // Setting the picker value last makes the picker show the chosen date, replacing the
        // placeholder label.
        binding.viewEditProfileForm.birthDatePicker.setSelectedValue(calendar)
    }

    /**
     * An empty or null number leaves the field as it is, so text already typed is not wiped.
     */
    private fun bindPhoneNumber(phoneNumber: String?) {
        if (!phoneNumber.isNullOrEmpty()) {
            binding.viewEditProfileForm.tilMobileNumber.setText(phoneNumber)
        }
    }

    /**
     * A known country shows its name through alternate() in black. A null country restores the
     * grey placeholder.
     */
    private fun bindCountryName(country: Country?) {
        if (country != null) {
            setCountryName(country.name.alternate())
            setCountryNameColor(R.color.black)
        } else {
            setCountryName(getString(R.string.country))
            setCountryNameColor(R.color.suvaGrey)
        }
    }

    private fun setCountryName(country: String?) {
        binding.viewEditProfileForm.viewCountry.txtSectionValue.text = country
    }

    private fun setCountryNameColor(colorId: Int) {
        binding.viewEditProfileForm.viewCountry.txtSectionValue.setTextColor(
            ResourcesCompat.getColor(
                mContext.resources,
                colorId,
                null
            )
        )
    }

    /**
     * The header shows the raw name and the input field gets alternate(). An empty or null name
     * leaves both unchanged.
     */
    private fun bindFullName(fullName: String?) {
        if (!fullName.isNullOrEmpty()) {
            binding.viewEditProfileHeader.txtUsername.text = fullName
            binding.viewEditProfileForm.tilFullName.setText(fullName.alternate())
        }
    }

    private fun bindEmail(email: String?) {
        binding.viewEditProfileHeader.txtUserMail.text = email.alternate()
    }

    /**
     * Matching ignores case: "MALE" and "male" both show R.string.male. Null or any unknown value
     * shows prefer_not_to_say.
     */
    private fun bindGender(gender: String?) {
        when {
            gender.equals(GenderKey.MALE.name, ignoreCase = true) -> bindGender(R.string.male)
            gender.equals(GenderKey.FEMALE.name, ignoreCase = true) -> bindGender(R.string.female)
            else -> bindGender(R.string.prefer_not_to_say)
        }
    }

    /**
     * A locally chosen file in the view model wins over the server URL. This keeps a picked but
     * unsaved picture visible when the form is rebound after a gender or country result.
     */
    private fun bindUserProfilePicture(imgUrl: String?, genderAvatar: Int) {
        // if user has an image from gallery, use this image instead
        if (mEditProfileViewModel.mFileData != null) {
            updateProfilePicture(mEditProfileViewModel.mFileData)
        } else {
            // With no URL, the remove entry is greyed out. The load below then falls back to
            // genderAvatar.
            if (imgUrl.isNullOrEmpty()) {
                mDeleteProfilePictureView.setTextColor(
                    ResourcesCompat.getColor(
                        mContext.resources,
                        R.color.nobel,
                        null
                    )
                )
            }
            // The brown border is added only when the image load reports success.
            imgUserAvatar.loadImageFromUrl(imgUrl, genderAvatar, {
                onProfileImageLoadedSuccessfully()
            })
        }
    }

    /**
     * Chooses the drawable used as the fallback while the profile image URL loads, or when it is
     * missing.
     */
    private fun getUserAvatar(isFemale: Boolean): Int =
        if (isFemale) R.drawable.ic_female else R.drawable.ic_male

    private fun onProfileImageLoadedSuccessfully() {
        setProfilePictureImageBorder(R.dimen.dimen_1, R.color.brown)
    }

    /**
     * Overload taking a string resource. Any bound gender, including prefer_not_to_say, is drawn
     * in black, unlike the grey country placeholder.
     */
    private fun bindGender(gender: Int) {
        binding.viewEditProfileForm.viewGender.txtSectionValue.text = getString(gender)
        binding.viewEditProfileForm.viewGender.txtSectionValue.setTextColor(
            ResourcesCompat.getColor(mContext.resources, R.color.black, null)
        )
    }

    /**
     * Each tap subscribes anew. The GenderData from the view model is passed straight to the
     * gender destination.
     */
    private fun setGenderClickListener() {
        binding.viewEditProfileForm.viewGender.clEditProfileSectionContainer.setOnClickListener {
            addDisposable(
                mEditProfileViewModel.onGenderClick().subscribeExtension(
                    onSuccess = ::onGenderDataRetrieved,
                    onError = ::onError
                )
            )
        }
    }

    private fun onGenderDataRetrieved(genderData: GenderData) {
        navigateTo(EditProfileFragmentDirections.actionEditProfileToGender(genderData))
    }

    /**
     * isOutsideTouchable together with isFocusable lets a tap outside or a back press close the
     * popup. The transparent background leaves the look to the inflated layout.
     */
    private fun createPopupMenu() {
        // initialize a pop up window type
        popupWindow = PopupWindow(mContext)
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // inflate the custom popup layout
        val popupView =
            layoutInflater.inflate(R.layout.view_chage_profile_picture, null, true)

        // set the inflated view to the popup window
        popupWindow.contentView = popupView

        // find the widget on popup xml
        mDeleteProfilePictureView = popupView.findViewById(R.id.txtRemovePhoto)

        // Starts the attachment view's add flow. When the permission is granted,
        // iRequestPermissions closes the popup and opens the picker-source destination.
        popupView.findViewById<TextView>(R.id.txtChangePhoto).setOnClickListener {
            binding.viewEditProfileHeader.fileAttachmentView.onAddAttachmentClicked()
        }
    }

    /**
     * The entry is clickable when there is either a server URL or a locally chosen file.
     */
    private fun enableDeletePhotoClick(imgUrl: String?) {
        mDeleteProfilePictureView.isClickable =
            !imgUrl.isNullOrEmpty() || mEditProfileViewModel.mFileData != null
    }

    /**
     * The view model reports whether the form differs from the loaded data: true opens the discard
     * dialog and false leaves at once.
     */
    private fun bindLeaveEditProfile() {
        addDisposable(
            mEditProfileViewModel.onUserLeaveEditProfile().subscribeExtension(
                onSuccess = ::onIsDataChanged,
                onError = ::onError
            )
        )
    }

    private fun onIsDataChanged(isDataChanged: Boolean) {
        if (isDataChanged) {
            createUnsavedDataDialog()
        } else {
            navigateUp()
        }
    }

    /**
     * Home starts the leave check and returns false. Every other item goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                bindLeaveEditProfile()
                false
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * OK leaves and throws the edits away. Cancel only closes the dialog.
     */
    private fun createUnsavedDataDialog() {
        UIUtils.showBasicDialog(
            mContext,
            getString(R.string.profile),
            getString(R.string.leave_profile_message),
            getString(R.string.ok),
            getString(R.string.cancel),
            { dialog, _ ->
                navigateUp()
            },
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * OK runs removePhoto. Cancel only closes the dialog.
     */
    private fun createDeleteProfilePictureDialog() {
        UIUtils.showBasicDialog(
            mContext,
            getString(R.string.remove_photo),
            getString(R.string.remove_picture_message),
            getString(R.string.ok),
            getString(R.string.cancel),
            { dialog, _ ->
                removePhoto()
            },
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Tells the view model to drop the picture, disables and greys out the remove entry, removes
     * the border with zero width and transparent colour, and closes the popup.
     */
    private fun removePhoto() {
        mEditProfileViewModel.onDeletePhotoClick()
        mDeleteProfilePictureView.isClickable = false
        mDeleteProfilePictureView.setTextColor(
            ResourcesCompat.getColor(
                mContext.resources,
                R.color.nobel,
                null
            )
        )
        setProfilePictureImageBorder(R.dimen.dimen_0, android.R.color.transparent)
        popupWindow.dismiss()
    }

    /**
     * Each gender emitted by the view model replaces the avatar with that gender's placeholder
     * icon.
     */
    private fun bindUserGender() {
        addDisposable(
            mEditProfileViewModel.mUserGenderObservable.subscribeExtension(
                onNext = ::onUserGenderRetrieved,
                onError = ::onError
            )
        )
    }

    /**
     * Matching ignores case: "FEMALE" in any case gives ic_female, and anything else gives
     * ic_male.
     */
    private fun onUserGenderRetrieved(gender: String) {
        imgUserAvatar.setImageDrawable(
            ResourcesCompat.getDrawable(
                mContext.resources,
                if (gender.equals(GenderKey.FEMALE.name, ignoreCase = true))
                    R.drawable.ic_female
                else R.drawable.ic_male,
                null
            )
        )
    }

    /**
     * Any exception from navigation is printed and swallowed, so a failed navigation leaves the
     * user on this screen.
     */
    private fun navigateToChangeProfilePictureDialog() {
        try {
            navigateTo(
                EditProfileFragmentDirections.actionEditProfileToUpdateProfilePicture(
                    null, PickFileSourceData(0, null)
                )
            )
        } catch (exception: Exception) {
            Utils.printStackTrace(exception)
        }
    }

    /**
     * The callback is tied to this fragment's lifecycle, so the activity drops it when the
     * fragment is destroyed. While it is active, every back press goes through the unsaved-changes
     * check instead of the default back behaviour.
     */
    private fun setBackPressListener() {
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    bindLeaveEditProfile()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            callback
        )
    }

    /**
     * Each key matches a result sent by another destination. "UNAUTHORIZED_RESULT" may trigger a
     * new save.
     */
    private fun listenForFragmentResult() {
        setFragmentResultListener(
            GENDER_REQUEST_KEY
        ) { _, result -> getGenderData(result) }
        setFragmentResultListener(
            COUNTRY_REQUEST_KEY
        ) { _, result -> getCountryData(result) }
        setFragmentResultListener(
            UPDATE_PROFILE_IMAGE_KEY
        ) { _, result -> getUpdateProfilePictureData(result) }
        setFragmentResultListener(
            "UNAUTHORIZED_RESULT"
        ) { _, result -> getIsFragmentNeedToRefresh(result) }
    }

    /**
     * A missing Gender is ignored. Otherwise its genderKey.type is stored and the form is rebound.
     */
    private fun getGenderData(result: Bundle) {
        val gender =
            result.getParcelable<Gender>(GENDER_DATA)
        gender?.let {
            mEditProfileViewModel.setGender(gender.genderKey.type)
            bindViewProfileData()
        }
    }

    /**
     * Unlike gender, a missing country is passed on to setCountry as null before the form is
     * rebound.
     */
    private fun getCountryData(result: Bundle) {
        val country = result.getParcelable<Country>(COUNTRY_DATA)
        mEditProfileViewModel.setCountry(country)
        bindViewProfileData()
    }

    /**
     * getInt returns 0 when the key is missing, and 0 takes the pick-file branch.
     */
    private fun getUpdateProfilePictureData(result: Bundle) {
        val profilePictureActionId =
            result.getInt(UPDATE_PROFILE_IMAGE_DATA)
        onUpdateProfileActionRetrieved(profilePictureActionId)
    }

    private fun onUpdateProfileActionRetrieved(profilePictureActionId: Int) {
        // 1 means capture a new image, anything else picks an existing file
        if (profilePictureActionId == 1) {
            onCaptureImageClicked()
        } else {
            onPickFileClicked()
        }
    }

    /**
     * The request code and file type go to the attachment view. The result comes back through
     * onActivityResult when the view recognises the code.
     */
    private fun onCaptureImageClicked() {
        binding.viewEditProfileHeader.fileAttachmentView
            .pickFile(caller = this, requestCode = 1001, fileType = 2)
    }

    /**
     * Uses the same request code 1996 that the pickMedia callback replays. pickMedia is passed as
     * the launcher the attachment view uses when the Tiramisu flag is set.
     */
    private fun onPickFileClicked() {
        binding.viewEditProfileHeader.fileAttachmentView
            .pickFile(
                arrayListOf(MimeType.JPEG.mimeTypeName, MimeType.PNG.mimeTypeName),
                this,
                1996,
                1,
                isAndroidTiramisu = Utils.isAndroidTiramisu(),
                pickMediaLauncher = pickMedia
            )
    }

    /**
     * Only a true "IS_SCREEN_NEED_TO_REFRESH" repeats the save request. A false or missing value
     * does nothing.
     */
    private fun getIsFragmentNeedToRefresh(result: Bundle) {
        val isFragmentNeedToRefresh = result.getBoolean("IS_SCREEN_NEED_TO_REFRESH")
        if (isFragmentNeedToRefresh) {
            editProfileCLicked()
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is started, as
     * the Activity Result API requires.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                // The picked uri is wrapped in an ACTION_VIEW intent so it can be replayed in the
                // shape of a classic activity result.
                val intent = Intent().apply {
                    data = uri
                    action = Intent.ACTION_VIEW
                }

                // Replayed as RESULT_OK under 1996, the same code onPickFileClicked uses, so the
                // attachment view handles it like a result from its own pick request.
                binding.viewEditProfileHeader.fileAttachmentView.handleFileAttachmentActivityResult(
                    1996,
                    Activity.RESULT_OK,
                    intent
                )
            }
        }

    /**
     * Dismisses the popup so it does not outlive its anchor view, and hides the keyboard before
     * the base class tears the view down.
     */
    override fun onDestroyView() {
        if (::popupWindow.isInitialized) {
            popupWindow.dismiss()
        }
        hideSoftKeyboard()
        super.onDestroyView()
    }

    /**
     * The error-view stream bound in bindErrorObservable has no visible effect on this screen.
     */
    override fun showError(shouldShow: Boolean) {}

    /**
     * Keys shared with the destinations that send these fragment results. Renaming one breaks the
     * pairing with its sender.
     */
    companion object {
        const val GENDER_DATA = "GENDER_DATA"
        const val GENDER_REQUEST_KEY = "GENDER_REQUEST_KEY"
        const val COUNTRY_DATA = "COUNTRY_DATA"
        const val COUNTRY_REQUEST_KEY = "COUNTRY_REQUEST_KEY"
        const val UPDATE_PROFILE_IMAGE_DATA = "UPDATE_PROFILE_IMAGE_DATA"
        const val UPDATE_PROFILE_IMAGE_KEY = "UPDATE_PROFILE_IMAGE_KEY"
    }
}
