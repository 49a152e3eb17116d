/*
 * Runs a screen that edits an activity's title and description. The navigation argument is passed
 * through a factory to build the view model. Each field edit is pushed into the view model, and
 * the view model's observables drive loading, toasts, validation errors, the toolbar title and the
 * prefilled fields. Save sends a request and maps the returned status to messages, fragment
 * results for other screens, and navigating up. Back and home first ask the view model whether
 * anything changed, and show a leave dialog if it did. Every subscription is handed to
 * addDisposable.
 */
package com.ixnonix.ihfeducation.ui.activities.manage_activities

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.activities.UpdatedActivityResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageActivitiesData
import com.ixnonix.ihfeducation.data.models.validations.ManageActivitiesValidations
import com.ixnonix.ihfeducation.databinding.FragmentManageActivitiesBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.utils.hideSoftKeyboard
import com.ixnonix.ihfeducation.utils.onTextChangeListener
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.uiutils.UIUtils
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver

/**
 * Supplies BaseFragment with the binding inflater, the view model and the lifecycle hooks, and
 * exposes the toolbar through IToolbar.
 */
class ManageActivitiesFragment :
    BaseFragment<FragmentManageActivitiesBinding>(), IToolbar {
    /**
     * Lateinit, so initViewModels must assign it before any listener or binding reads it; an
     * earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var mManageActivitiesViewModel: ManageActivitiesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the toolbar's home press would not reach onOptionsItemSelected, and the
        // unsaved-data check there would not run.
        setHasOptionsMenu(true)
        // Registered in onCreate rather than with the view, so the listener exists once per
        // fragment instance.
        setUnAuthorizedResult()
    }

    /**
     * The getter always reads the toolbar from the current binding, and the setter ignores any
     * assigned value.
     */
    override var mToolbar: Toolbar
        get() = binding.toolbarView.toolbar
        set(value) {}

    override fun getBaseViewModel(): BaseViewModel = mManageActivitiesViewModel

    override fun setListeners() {
        setActivityTitleTextChangeListener()
        setActivityDescriptionTextChangeListener()
        setButtonSaveClickListener()
        setBackClickListener()
    }

    private fun setActivityTitleTextChangeListener() {
        binding.tilActivityTitle.onTextChangeListener {
            // Sends every edit of the title field to the view model; the !! means the listener
            // must never pass null text.
            mManageActivitiesViewModel.setTitle(it!!)
        }
    }

    private fun setActivityDescriptionTextChangeListener() {
        binding.tilActivityDescription.onTextChangeListener {
            mManageActivitiesViewModel.setDescription(it!!)
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentManageActivitiesBinding =
        FragmentManageActivitiesBinding::inflate

    override fun initViews() {
        showBottomNavigationFromParent()
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    override fun initViewModels(arguments: Bundle?) {
        // The navArgs delegate reads lazily from the fragment's arguments, so it is only resolved
        // inside initManageActivitiesViewModel.
        val args: ManageActivitiesFragmentArgs by navArgs()
        initManageActivitiesViewModel(arguments, args)
    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindActivityValidations()
        bindGetActivityData()
        bindToolbarTitle()
    }

    override fun showError(shouldShow: Boolean) {

    }

    /**
     * The observer is attached to viewLifecycleOwner, so it lives only as long as the fragment's
     * view and is given the two state callbacks below.
     */
    private fun initViewStateLifecycle() {
        val saveStateLifecycleObserver = SaveStateLifecycleObserver(
            ::saveState,
            ::setViewsTags
        )
        viewLifecycleOwner.lifecycle.addObserver(saveStateLifecycleObserver)
    }

    fun saveState() {

    }

    fun setViewsTags() {

    }

    private fun initManageActivitiesViewModel(arguments: Bundle?, args: ManageActivitiesFragmentArgs){
        // Navigation must supply manageActivitiesData; a null value throws here before the view
        // model exists.
        val manageActivitiesData: ManageActivitiesData = args.manageActivitiesData!!

        val manageActivitiesViewModelFactory =
            ManageActivitiesViewModelFactory(
                mContext,
                manageActivitiesData,
                this
            )

        // The provider is scoped to this fragment, so the factory runs only when no
        // ManageActivitiesViewModel is stored yet, for example not after a rotation.
        mManageActivitiesViewModel =
            ViewModelProvider(
                this, manageActivitiesViewModelFactory
            )[ManageActivitiesViewModel::class.java]
    }

    private fun bindLoadingObservable() {
        mManageActivitiesViewModel.loadingObservable
            .subscribeExtension(
                onError = {
                    onError(it)
                },
                onNext = { loadingModel ->
                    onLoadingObserverRetrieved(loadingModel)
                }
            ).let { disposable ->
                addDisposable(disposable)
            }
    }

    private fun onLoadingObserverRetrieved(
        loadingModel: LoadingModel
    ) {
        // Attaches this screen's full-screen progress layout to the model before showProgress
        // handles it.
        loadingModel.loadingFullProgressView =
            binding.viewFullProgress.rlProgressbar
        showProgress(loadingModel)
    }

    private fun bindToastObservable() {
        mManageActivitiesViewModel.showToastObservable
            .subscribeExtension(
                onError = {
                    onError(it)
                },
                onNext = { message ->
                    showMessage(message)
                }
            ).let { disposable ->
                addDisposable(disposable)
            }
    }

    private fun bindErrorObservable() {
        mManageActivitiesViewModel.errorViewObservable
            .subscribeExtension(
                onError = {
                    onError(it)
                },
                onNext = { shouldShow ->
                    showError(shouldShow)
                }
            ).let { disposable ->
                addDisposable(disposable)
            }
    }

    private fun setButtonSaveClickListener() {
        binding.btnSave.setOnClickListener {
            saveUserActivity()
            hideSoftKeyboard()
        }
    }

    /**
     * Each call builds and subscribes to a new request; both the save button and the
     * unauthorized-refresh result call it.
     */
    private fun saveUserActivity() {
        mManageActivitiesViewModel.callManageActivityRequest()
            .subscribeExtension (
                onError = {
                    onError(it)
                },
                onSuccess = { manageActivityResponseStatus ->
                    onManageActivityResponseStatus(manageActivityResponseStatus)
                }
            ).let { disposable ->
                addDisposable(disposable)
            }
    }

    private fun onManageActivityResponseStatus(
        manageActivityResponseStatus: Status<UpdatedActivityResponse>
    ) {
        // Example: SUCCESS leads to a message, fragment results and navigating up. NOT_AUTHORIZED
        // goes to onUnAuthorized. The four failure codes only show the error subtitle. IDLE
        // navigates up without a message, and any other code does nothing.
        when (manageActivityResponseStatus.statusCode) {
            StatusCode.SUCCESS -> {
                onManageActivitySuccess(manageActivityResponseStatus.data)
            }
            StatusCode.NOT_AUTHORIZED -> {
                onUnAuthorized()
            }
            StatusCode.NO_NETWORK,
            StatusCode.SERVER_ERROR,
            StatusCode.NO_DATA,
            StatusCode.ERROR -> {
                // errorSubTitle may be null when errorModel is absent, and it is passed to
                // showMessage as is.
                showMessage(manageActivityResponseStatus.errorModel?.errorSubTitle)
            }
            StatusCode.IDLE -> {
                navigateUp()
            }
            else -> {}
        }
    }

    private fun bindActivityValidations() {
        mManageActivitiesViewModel.mManageActivitiesValidationObservable
            .subscribeExtension (
                onError = {
                    onError(it)
                },
                onNext = { manageActivityValidations ->
                    onActivityValidationsRetrieved(manageActivityValidations)
                }
            ).let { disposable ->
                addDisposable(disposable)
            }
    }

    private fun onActivityValidationsRetrieved(
        manageActivityValidations: ValidationModel<ManageActivitiesValidations>
    ) {
        // Only TITLE validations change the UI; a validation for any other field is silently
        // ignored.
        when(manageActivityValidations.validationField){
            ManageActivitiesValidations.TITLE -> {
                binding.tilActivityTitle.onIHFInPutFieldError(
                    manageActivityValidations.shouldShow,
                    manageActivityValidations.errorMessage,
                    mContext
                )
            }
            else -> {}
        }
    }

    /**
     * One-shot prefill: on success the stored activity's texts are copied into the fields; on a
     * failed status the fields stay as they are.
     */
    private fun bindGetActivityData(){
        mManageActivitiesViewModel.getEditActivityData()
            .subscribeExtension(
                onError = {
                    onError(it)
                },
                onSuccess = { activityStatus ->
                    onActivityDataRetrieved(activityStatus)
                }
            ).let { disposable ->
                addDisposable(disposable)
            }
    }

    private fun onActivityDataRetrieved(activityStatus: Status<Activity>) {
        if(activityStatus.isSuccess){
            val activity = activityStatus.data
            bindEditActivityData(activity)
        }
    }

    private fun bindEditActivityData(activity: Activity?) {
        bindTitle(activity?.title)
        bindDescription(activity?.description)
    }

    private fun bindTitle(title: String?) {
        // A null or empty title leaves the field untouched, so creating a new activity starts with
        // a blank field instead of a cleared one.
        if (!title.isNullOrEmpty()) {
            binding.tilActivityTitle.setText(title)
        }
    }

    private fun bindDescription(description: String?) {
        if (!description.isNullOrEmpty()) {
            binding.tilActivityDescription.setText(description)
        }
    }

    private fun bindToolbarTitle() {
        mManageActivitiesViewModel.getToolbarTitle()
            .subscribeExtension(
                onError = {
                    onError(it)
                },
                onSuccess = { title ->
                    onToolbarTitleRetrieved(title)
                }
            ).let { disposable ->
                addDisposable(disposable)
            }
    }

    private fun onToolbarTitleRetrieved(title: String) {
        setToolbar(
            context = mContext,
            title = title,
            navigationIcon = R.drawable.ic_back
        )
    }

    /**
     * Requires a non-null response with a non-null activityStatus; the !! throws otherwise. The
     * message is shown before the results are posted.
     */
    private fun onManageActivitySuccess(updatedActivityResponse: UpdatedActivityResponse?){
        showMessage(updatedActivityResponse?.message)
        onUpdatedActivityRetrieved(
            updatedActivityResponse?.activityStatus!!,
            updatedActivityResponse.direction
        )
    }

    /**
     * Example: success with direction 1 posts both the details result and the list result; success
     * with any other direction, or a failed status, posts only the list result. Every path then
     * navigates up.
     */
    private fun onUpdatedActivityRetrieved(activityStatus: Status<Activity>, direction: Int?) {
        if(activityStatus.isSuccess){
            if(direction == 1){
                updateActivityDetails(activity = activityStatus.data)
            }
            updateActivitiesList()
        } else{
            updateActivitiesList()
        }
        navigateUp()
    }

    private fun updateActivityDetails(activity: Activity?) {
        // The key and bundle name must match the listener on the details screen, or the updated
        // activity is never received.
        setFragmentResult(
            "ACTIVITY_DETAILS_REQUEST",
            bundleOf("UPDATED_ACTIVITY" to activity)
        )
    }

    private fun updateActivitiesList() {
        // Posts only a true flag, so the list screen learns that something changed but not what
        // changed.
        setFragmentResult(
            "MANAGE_ACTIVITY_REQUEST",
            bundleOf("IS_ACTIVITY_UPDATED" to true)
        )
    }

    private fun setBackClickListener(){
        // Tied to this fragment's lifecycle and created enabled, so system back always runs the
        // changed-data check and never pops directly.
        requireActivity().onBackPressedDispatcher
            .addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    bindIsDataChanged()
                }
            })
    }

    private fun bindIsDataChanged() {
        // A new query each time back or home is pressed; navigation happens only inside
        // onIsDataChanged.
        mManageActivitiesViewModel.getIsDataChanged()
            .subscribeExtension (
                onError = {
                    onError(it)
                },
                onSuccess = { isDataChanged ->
                    onIsDataChanged(isDataChanged)
                }
            ).let { disposable ->
                addDisposable(disposable)
            }
    }

    private fun onIsDataChanged(isDataChanged: Boolean) {
        if(isDataChanged) {
            createUnsavedDataDialog()
        } else{
            navigateUp()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home returns false after starting the asynchronous check, and any other item falls
        // through to the superclass.
        return when (item.itemId){
            android.R.id.home -> {
                bindIsDataChanged()
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * OK leaves without saving; Cancel only dismisses, keeping the user on the screen with their
     * edits.
     */
    private fun createUnsavedDataDialog(){
        UIUtils.showBasicDialog(
            mContext,
            getString(R.string.leave_activity),
            getString(R.string.leave_activity_message),
            getString(R.string.ok),
            getString(R.string.cancel),
            positiveClickListener = { _, _ ->
                navigateUp()
            },
            negativeClickListener = { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
        )
    }

    private fun setUnAuthorizedResult() {
        // Listens on this fragment's FragmentManager under a fixed key; the bundle's flag decides
        // whether the save is retried.
        setFragmentResultListener("UNAUTHORIZED_RESULT") { _, bundle ->
            getIsFragmentNeedToRefresh(result = bundle)
        }
    }

    private fun getIsFragmentNeedToRefresh(result: Bundle) {
        // A missing key reads as false, so only an explicit true resends the save request.
        if (result.getBoolean("IS_SCREEN_NEED_TO_REFRESH")) {
            saveUserActivity()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is torn down, so a keyboard opened from this screen does not stay on
        // screen after leaving.
        hideSoftKeyboard()
    }
}
