/*
 * Lets the user fill in or edit one experience entry (title, description, from and to dates) and
 * send it through ManageExperienceViewModel. The view model is built from the navigation
 * arguments, and the base fragment then calls the init, listener and bind hooks in turn. Text
 * watchers and date pickers push each edit into the view model, and the two pickers limit each
 * other's range. Back and home first ask the view model whether anything changed. Save runs the
 * request, posts fragment results so earlier screens can refresh, and then navigates up.
 */
package com.ixnonix.ihfeducation.ui.experience.manage_experience

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.ixnonix.datetimepicker.view.interfaces.DateSelectedListener
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.experienceinfo.UpdatedExperienceResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.data.models.validations.ManageExperienceValidationTypes
import com.ixnonix.ihfeducation.databinding.FragmentManageExperienceBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.utils.DateTimeHelper
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.hideSoftKeyboard
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.uiutils.UIUtils
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver

import java.util.Calendar
import java.util.Date

class ManageExperienceFragment : BaseFragment<FragmentManageExperienceBinding>(),
    IToolbar {

    /**
     * Set only in initManageExperienceViewModel; every listener, watcher and binding below
     * dereferences it, so it must be assigned before any of them can fire.
     */
    private lateinit var mManageExperienceViewModel: ManageExperienceViewModel

    /**
     * Both are the inner textDate views of the two pickers, kept so the placeholder colour, edit
     * data and validation errors can reach them without another lookup.
     */
    private lateinit var fromDateTextView: TextView
    private lateinit var toDateTextView: TextView

    /**
     * On a from-date pick, stores it as a year-month-day string, makes it the earliest date the
     * to-picker allows, and turns the text from the grey placeholder colour to black.
     */
    private var dateFromSelectedListener: DateSelectedListener = object : DateSelectedListener {
        override fun onDateSelected(selectedDate: Calendar, day: Int, month: Int, year: Int) {
            mManageExperienceViewModel.setDateFrom(getStringFromCalendar(selectedDate))
            setToDateMin(selectedDate)
            val tvDateFrom =
                binding.dateFromPicker.findViewById<TextView>(
                    R.id.textDate
                )
            bindDateFromToTextColor(R.color.black, tvDateFrom)

        }
    }

    /**
     * Mirror of the from listener: the picked to-date becomes the latest date the from-picker
     * allows, so a from-date later than the to-date cannot be picked.
     */
    private var dateToSelectedListener: DateSelectedListener = object : DateSelectedListener {
        override fun onDateSelected(selectedDate: Calendar, day: Int, month: Int, year: Int) {
            mManageExperienceViewModel.setDateTo(getStringFromCalendar(selectedDate))
            setFromDateMax(selectedDate.time)
            val tvDateTo =
                binding.dateToPicker.findViewById<TextView>(
                    R.id.textDate
                )
            bindDateFromToTextColor(R.color.black, tvDateTo)
        }
    }

    private fun setToDateMin(selectedDate: Calendar) {
        binding.dateToPicker.setMinDate(selectedDate.time)
    }

    /**
     * Turns the helper's string form of the calendar, matched by the long day-name, month, time,
     * zone and year pattern, into a plain yyyy-MM-dd string, the form the view model setters
     * receive.
     */
    fun getStringFromCalendar(calendar: Calendar): String {
        return DateTimeHelper.formatDate(
            DateTimeHelper.getStringFromCalender(calendar),
            "EEE MMM dd HH:mm:ss zzz yyyy",
            "yyyy-MM-dd"
        )
    }

    private fun setFromDateMax(selectedDate: Date) {
        binding.dateFromPicker.setMaxDate(selectedDate)
    }

    private val mTitleTextChangeListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // The focus check sends only typed edits to the view model; text set in code while the
        // field lacks focus, as when edit data is bound, is not pushed here. Surrounding spaces
        // are trimmed before storing.
        override fun afterTextChanged(s: Editable?) {
            if (binding.tilExperienceTitle.hasFocus()) {

                mManageExperienceViewModel.setTitle(binding.tilExperienceTitle.getText().trim().toString())
            }
        }
    }

    private val mDescriptionTextChangeListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Same focus rule and trimming as the title watcher, applied to the description field.
        override fun afterTextChanged(s: Editable?) {
            if (binding.tilExperienceDescription.hasFocus()) {

                mManageExperienceViewModel.setDescription(binding.tilExperienceDescription.getText().trim().toString())
            }
        }
    }

    /**
     * Always reads the toolbar from the current binding; assignments are ignored, so IToolbar
     * callers cannot swap it.
     */
    override var mToolbar: Toolbar
        get() {
            return binding.toolbarView.toolbar
        }
        set(_) {

        }

    override fun getBaseViewModel(): BaseViewModel = mManageExperienceViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentManageExperienceBinding =
        FragmentManageExperienceBinding::inflate

    /**
     * Options menu support is needed for the home arrow to reach onOptionsItemSelected; the
     * unauthorized result listener is registered here, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        setUnAuthorizedResult()
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    /**
     * Passing the fragment as owner ties the callback to its lifecycle, so the dispatcher drops it
     * when the fragment is destroyed; while it is enabled, system back always runs the
     * unsaved-data check instead of popping directly.
     */
    private fun onBackPressListener() {
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    bindIsDataChanged()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    /**
     * Asks the view model once per back or home press; the answer decides between the confirmation
     * dialog and leaving at once.
     */
    private fun bindIsDataChanged() {
        addDisposable(
            mManageExperienceViewModel.getIsDataChanged().subscribeExtension(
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
     * Home is handled here and returns false; every other item is passed to the base
     * implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                bindIsDataChanged()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return false
    }

    /**
     * The positive button leaves without saving; the negative one only closes the dialog and stays
     * on the form.
     */
    private fun createUnsavedDataDialog() {
        UIUtils.showBasicDialog(
            mContext,
            getString(R.string.leave_experience_title),
            getString(R.string.leave_experience_message),
            getString(R.string.ok),
            getString(R.string.cancel),
            DialogInterface.OnClickListener { _, _ ->
                navigateUp()


            },
            DialogInterface.OnClickListener { p0, _ ->
                p0.dismiss()
            }
        )
    }

    /**
     * initialize views and any needed objects in this method.
     */
    override fun initViews() {
        // The from-date section comes first so fromDateTextView is set before any edit data or
        // validation error is bound to it.
        showBottomNavigationFromParent()
        initFromDateSection()
        initToDateTextView()
    }

    /**
     * all listeners in fragment initialized here.
     */
    override fun setListeners() {
        binding.dateFromPicker.setDateSelectedListener(dateFromSelectedListener)
        binding.dateToPicker.setDateSelectedListener(dateToSelectedListener)
        binding.tilExperienceTitle.addTextChangedListener(mTitleTextChangeListener)
        binding.tilExperienceDescription.addTextChangedListener(mDescriptionTextChangeListener)
        // The back callback and save click are registered together with the field listeners, so
        // all input paths are live at the same time.
        onBackPressListener()
        onSaveClick()
    }

    /**
     * viewModel initialized here.
     */
    override fun initViewModels(arguments: Bundle?) {
        // navArgs reads the arguments lazily; the delegate is passed on and only resolved when
        // initManageExperienceViewModel reads manageExperienceData.
        val args: ManageExperienceFragmentArgs by navArgs()

        initManageExperienceViewModel(arguments, args)
    }

    /**
     * any observable should be bind in this method.
     */
    override fun bindViewModels() {
        // Loading, toast and validation streams are subscribed with onNext and stay active; the
        // toolbar title and edit data are read once through onSuccess.
        bindLoadingObservable()
        bindToastObservable()
        bindToolbarTitle()
        bindEditExperienceData()
        bindUserErrorValidationObservable()
    }

    /**
     * Registered on the view lifecycle so the observer follows the view, not the fragment
     * instance.
     */
    private fun initViewStateLifecycle() {
        viewLifecycleOwner.lifecycle.addObserver(
            SaveStateLifecycleObserver(
                ::saveState,
                ::setViewsTags
            )
        )
    }

    fun saveState() {}

    fun setViewsTags() {}

    /**
     * manageExperienceData must be present in the navigation arguments, otherwise the non-null
     * assertion throws. ViewModelProvider keeps the same view model across recreation, so the
     * factory only runs when none exists yet.
     */
    private fun initManageExperienceViewModel(
        savedInstanceState: Bundle?,
        args: ManageExperienceFragmentArgs
    ) {
        val manageExperienceData = args.manageExperienceData!!
        val factory = ManageExperienceViewModelFactory(
            mContext,
            manageExperienceData,
            this
        )
        mManageExperienceViewModel =
            ViewModelProvider(this, factory).get(ManageExperienceViewModel::class.java)
    }

    private fun bindLoadingObservable() {
        addDisposable(
            mManageExperienceViewModel.loadingObservable.subscribeExtension(
                onNext = ::onLoadingObserverRetrieved,
                onError = ::onError
            )
        )
    }

    /**
     * The progress container is handed to the model before showProgress so the full-screen overlay
     * is the view it shows or hides.
     */
    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        loadingModel.setLoadingFullProgressView(binding.viewFullProgress.rlProgressbar)
        showProgress(loadingModel)
    }

    private fun bindToastObservable() {
        addDisposable(
            mManageExperienceViewModel.showToastObservable.subscribeExtension(
                onNext = ::showMessage,
                onError = ::onError
            )
        )
    }

    override fun showError(shouldShow: Boolean) {}

    /**
     * The from-picker starts with its label in grey, and its upper bound comes from
     * DateTimeHelper.setMaxDateToYesterday; a to-date pick or edit data can later lower that
     * bound.
     */
    private fun initFromDateSection() {
        fromDateTextView = binding.dateFromPicker.findViewById(R.id.textDate) as TextView
        fromDateTextView.let { date ->
            date.text = getString(R.string.date_from)
            bindDateFromToTextColor(R.color.suvaGrey, date)
        }
        binding.dateFromPicker.setMaxDate(DateTimeHelper.setMaxDateToYesterday())
    }

    private fun bindDateFromToTextColor(colorId: Int, view: TextView) {
        view.setTextColor(
            ResourcesCompat.getColor(mContext.resources, colorId, null)
        )
    }

    /**
     * Only the label and colour are set here; the to-picker's minimum comes from a from-date pick
     * or from the edit data.
     */
    private fun initToDateTextView() {
        toDateTextView = binding.dateToPicker.findViewById(R.id.textDate) as TextView
        toDateTextView.let { date ->
            date.text = getString(R.string.date_to)
            bindDateFromToTextColor(R.color.suvaGrey, date)
        }
    }

    private fun bindToolbarTitle() {
        addDisposable(
            mManageExperienceViewModel.getToolbarTitle().subscribeExtension(
                onSuccess = ::setTitle,
                onError = ::onError
            )
        )
    }

    private fun setTitle(title: String) {
        setToolbar(mContext, title, navigationIcon = R.drawable.ic_back)
    }

    private fun bindEditExperienceData() {
        addDisposable(
            mManageExperienceViewModel.getEditExperienceData().subscribeExtension(
                onSuccess = ::onEditExperienceDataRetrieved,
                onError = ::onError,
            )
        )
    }

    /**
     * Only a successful status fills the form; any other status leaves the fields at their
     * placeholders, which suits a new entry.
     */
    private fun onEditExperienceDataRetrieved(experienceStatus: Status<Experiences>) {
        when (experienceStatus.isSuccess) {
            true -> {
                onEditExperienceDataRetrievedSuccessfully(experienceStatus.data)
            }

            else -> {}

        }

    }

    /**
     * The dates are crossed on purpose: the parsed from-date becomes the to-picker's minimum and
     * the parsed to-date becomes the from-picker's maximum. The from-date string must parse with
     * dd MMM yyyy, or the assertion throws; the to-date may be null.
     */
    private fun onEditExperienceDataRetrievedSuccessfully(data: Experiences?) {
        data?.let { experience ->
            val dateFromCalendar = DateTimeHelper.getCalenderFromString(
                experience.formatDateFrom(),
                "dd MMM yyyy"
            )
            val dateToCalendar = DateTimeHelper.getCalenderFromString(
                experience.formatDateTo(),
                "dd MMM yyyy"
            )
            bindExperienceTitle(experience.title)
            bindExperienceDescription(experience.description)
            bindExperienceToDate(experience.formatDateTo(), dateFromCalendar!!)
            bindExperienceFromDate(experience.formatDateFrom(), dateToCalendar)
        }
    }

    /**
     * alternate() is applied so a null title still yields text for the field.
     */
    private fun bindExperienceTitle(title: String?) {
        binding.tilExperienceTitle.setText(title.alternate())
    }

    /**
     * An empty or null description leaves the field untouched rather than clearing it.
     */
    private fun bindExperienceDescription(description: String?) {
        if (!description.isNullOrEmpty()) {
            binding.tilExperienceDescription.setText(description)
        }
    }

    /**
     * The minimum is applied even when no to-date is stored, so an open-ended entry still cannot
     * end before its start.
     */
    private fun bindExperienceToDate(toDate: String?, minDate: Calendar) {
        if (!toDate.isNullOrEmpty()) {
            bindDateFromToTextColor(R.color.black, toDateTextView)
            val toDated =
                DateTimeHelper.getCalenderFromString(toDate, "dd MMM yyyy")
            binding.dateToPicker.setSelectedValue(toDated!!)
        }
        setToDateMin(minDate)
    }

    /**
     * Unlike the to-side, the bound is set only when a from-date exists and the to-date parsed; a
     * parse failure on the from-date string throws at the assertion.
     */
    private fun bindExperienceFromDate(fromDate: String?, maxDate: Calendar?) {
        if (!fromDate.isNullOrEmpty()) {
            bindDateFromToTextColor(R.color.black, fromDateTextView)
            val fromDated =
                DateTimeHelper.getCalenderFromString(fromDate, "dd MMM yyyy")
            binding.dateFromPicker.setSelectedValue(fromDated!!)
            maxDate?.let {
                setFromDateMax(it.time)
            }
        }
    }

    /**
     * Each tap starts a new request; results go to onSaveUserExperienceRetrieved, and a failing
     * stream goes to onError.
     */
    private fun saveUserExperience() {
        addDisposable(
            mManageExperienceViewModel.callManageExperienceRequest()
                .subscribeExtension(
                    onSuccess = ::onSaveUserExperienceRetrieved,
                    onError = ::onError
                )
        )
    }

    /**
     * Error, server error, no data and no network show the error subtitle and keep the form open;
     * IDLE leaves the screen; not authorized hands off to the base handler, whose result can
     * re-run the save through getIsFragmentNeedToRefresh. Other codes do nothing.
     */
    private fun onSaveUserExperienceRetrieved(status: Status<UpdatedExperienceResponse>) {
        when (status.statusCode) {
            StatusCode.SUCCESS -> {
                onSaveUserExperienceSuccess(status.data)
            }

            StatusCode.ERROR,
            StatusCode.SERVER_ERROR,
            StatusCode.NO_DATA,
            StatusCode.NO_NETWORK -> {
                showMessage(status.errorModel?.errorSubTitle)
            }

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
     * experienceStatus must be non-null on a success, or the assertion throws before any result is
     * posted.
     */
    private fun onSaveUserExperienceSuccess(experience: UpdatedExperienceResponse?) {
        showMessage(experience?.message)
        onUpdatedExperienceRetrieved(experience?.experienceStatus!!, experience.direction)
    }

    /**
     * With direction 1 and a successful status, the details screen also gets the updated entry;
     * the list result is posted in every case, and the screen always closes after.
     */
    private fun onUpdatedExperienceRetrieved(
        experience: Status<Experiences>,
        direction: Int
    ) {
        when (experience.isSuccess) {
            true -> {
                if (direction == 1) {
                    updateExperienceDetails(experience.data)
                }
                updateExperiencesList()

            }
            else -> {
                updateExperiencesList()
            }
        }
        navigateUp()
    }

    /**
     * Any listener for MANAGE_EXPERIENCE_REQUEST receives IS_EXPERIENCE_UPDATED set to true and
     * can refresh its list.
     */
    private fun updateExperiencesList() {
        setFragmentResult(
            "MANAGE_EXPERIENCE_REQUEST",
            bundleOf("IS_EXPERIENCE_UPDATED" to true)
        )
    }

    /**
     * Carries the updated Experiences object under UPDATED_EXPERIENCE; bundleOf needs it to be a
     * type a Bundle can hold.
     */
    private fun updateExperienceDetails(experienceData: Experiences?) {
        setFragmentResult(
            "EXPERIENCES_DETAILS_REQUEST",
            bundleOf("UPDATED_EXPERIENCE" to experienceData)
        )
    }

    private fun onSaveClick() {
        binding.btnSave.setOnClickListener {
            saveUserExperience()
            hideSoftKeyboard()
        }
    }

    private fun bindUserErrorValidationObservable() {
        addDisposable(
            mManageExperienceViewModel.mManageExperienceFormValidationObservable.subscribeExtension(
                onNext = ::onUserEnterInvalidData,
                onError = ::onError
            )

        )
    }

    /**
     * Title errors use the field's own error display and honour shouldShow; both date cases call
     * UIUtils.onSetError on the picker's container, error text and date label, and do not read
     * shouldShow.
     */
    private fun onUserEnterInvalidData(experienceValidations: ValidationModel<ManageExperienceValidationTypes>) {
        when (experienceValidations.validationField) {
            ManageExperienceValidationTypes.TITLE -> {
                binding.tilExperienceTitle.onIHFInPutFieldError(
                    experienceValidations.shouldShow,
                    experienceValidations.errorMessage,
                    mContext
                )
            }
            ManageExperienceValidationTypes.DATE_FROM -> {
                UIUtils.onSetError(
                    mContext,
                    binding.dateFromPicker.findViewById(R.id.clDateContainer),
                    binding.dateFromPicker.findViewById(R.id.txtDateError),
                    fromDateTextView,
                    experienceValidations.errorMessage
                )
            }
            ManageExperienceValidationTypes.DATE_TO -> {
                UIUtils.onSetError(
                    mContext,
                    binding.dateToPicker.findViewById(R.id.clDateContainer),
                    binding.dateToPicker.findViewById(R.id.txtDateError),
                    toDateTextView,
                    experienceValidations.errorMessage
                )
            }
            else -> {}
        }
    }

    /**
     * When the UNAUTHORIZED_RESULT result reports that the screen needs a refresh, the save is
     * retried, so an interrupted save can resume after the session is restored.
     */
    private fun setUnAuthorizedResult() {
        setFragmentResultListener("UNAUTHORIZED_RESULT") { _, bundle ->
            getIsFragmentNeedToRefresh(bundle)
        }
    }

    private fun getIsFragmentNeedToRefresh(bundle: Bundle) {
        if (bundle.getBoolean("IS_SCREEN_NEED_TO_REFRESH"))
            saveUserExperience()
    }

    /**
     * Closes the keyboard whenever the view goes, whether the user left through save, back or the
     * dialog.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideSoftKeyboard()
    }

}
