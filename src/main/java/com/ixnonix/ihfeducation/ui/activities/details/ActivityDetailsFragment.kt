/*
 * Shows one activity's title and description from a view model and lets the user edit or delete
 * it. initViewModels builds the view model from the navigation argument, and it must exist before
 * bindViewModels, the click listeners or getBaseViewModel touch it. Every bind, edit tap and
 * delete tap asks getActivityDetails again, and each subscription goes to addDisposable. Edits
 * leave through navigation to the manage screen and return as a fragment result under
 * ACTIVITY_DETAILS_REQUEST. Both a returned edit and a successful delete post
 * "MANAGE_ACTIVITY_REQUEST" with IS_ACTIVITY_UPDATED set to true.
 */
package com.ixnonix.ihfeducation.ui.activities.details

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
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
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageActivitiesData
import com.ixnonix.ihfeducation.databinding.FragmentActivityDetailsBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.hide
import com.ixnonix.ihfeducation.utils.show
import com.ixnonix.ihfeducation.utils.subscribeExtension
import io.reactivex.android.schedulers.AndroidSchedulers
import com.ixnonix.ihfeducation.utils.uiutils.UIUtils

class ActivityDetailsFragment : BaseFragment<FragmentActivityDetailsBinding>(), IToolbar {

    /**
     * Assigned only in initActivityDetailsViewModel; because it is lateinit, any read before that,
     * including through getBaseViewModel, throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivityDetailsViewModel: ActivityDetailsViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentActivityDetailsBinding =
        FragmentActivityDetailsBinding::inflate

    override fun getBaseViewModel(): BaseViewModel? = mActivityDetailsViewModel
    /**
     * The getter always reads the toolbar from the current binding, and the empty setter drops any
     * assigned value.
     */
    override var mToolbar: Toolbar?
        get() = binding.toolbarView.toolbar
        set(value) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registered in onCreate, so the listener follows the fragment's lifecycle rather than its
        // view's, and a result posted while this screen is on the back stack is handed over when
        // it starts again.
        listForFragmentResults()
    }

    override fun initViews() {}
    override fun onActivityReady(savedInstanceState: Bundle?) {}

    override fun showError(shouldShow: Boolean) {}

    // Refreshes the details when the edit screen returns an updated activity
    private fun listForFragmentResults() {
        setFragmentResultListener(ACTIVITY_DETAILS_REQUEST) { _, result ->
            result.getParcelable<Activity>(UPDATED_ACTIVITY)?.apply {
                updateActivitiesList()
                updateActivityDetails(this)
            }
        }
    }

    private fun updateActivityDetails(activity: Activity) {
        // The activity is handed to the view model before rebinding, because bindActivityDetails
        // reads only from getActivityDetails and never from this parameter.
        mActivityDetailsViewModel?.setActivity(activity)
        bindActivityDetails()
    }

    private fun updateActivitiesList() {
        // Same key and flag as onActivityDeleteSuccess, so the list screen handles edits and
        // deletes through one listener.
        setFragmentResult("MANAGE_ACTIVITY_REQUEST", bundleOf("IS_ACTIVITY_UPDATED" to true))
    }

    override fun setListeners() {
        onEditActivityClickListener()
        onDeleteActivityClickListener()
    }

    override fun initViewModels(arguments: Bundle?) {
        // navArgs reads the fragment arguments lazily; activityDetailsData is force-unwrapped
        // below, so a missing argument throws a NullPointerException here.
        val args: ActivityDetailsFragmentArgs by navArgs()
        initActivityDetailsViewModel(args)
    }

    private fun initActivityDetailsViewModel(args: ActivityDetailsFragmentArgs) {
        val factory = ActivityDetailsViewModelFactory(args.activityDetailsData!!, mContext, this)
        // A ViewModelProvider scoped to this fragment returns the existing instance after
        // recreation, so the factory's arguments only take effect the first time.
        mActivityDetailsViewModel = ViewModelProvider(this, factory).get(
                ActivityDetailsViewModel::class.java)
    }

    override fun bindViewModels() {
        bindActivityDetails()
        bindToastObservable()
        bindLoadingObservable()
    }

    private fun bindToastObservable() {
        addDisposable(mActivityDetailsViewModel.showToastObservable
                .subscribeExtension(onError = { onError(it) },
                        onNext = { showMessage(it) }))
    }

    private fun bindLoadingObservable() {
        addDisposable(mActivityDetailsViewModel.loadingObservable
                .subscribeExtension(onError = { onError(it) },
                        onNext = { onLoadingObserverRetrieved(it) }))
    }

    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        // The full-screen progress layout is attached to the model before showProgress uses it.
        loadingModel.setLoadingFullProgressView(binding.viewFullProgress.rlProgressbar)
        showProgress(loadingModel)
    }

    private fun bindActivityDetails() {
        // Subscribed on the main thread, so the details rebound after an edit arrive after the ones bound with the view.
        addDisposable(mActivityDetailsViewModel.getActivityDetails().
        subscribeExtension(subscribeOn = AndroidSchedulers.mainThread(), onError = { onError(it) },
                onSuccess = { onActivityDetailsRetrieved(it) }))
    }

    private fun onActivityDetailsRetrieved(activity: Activity) {
        // The toolbar and the body heading both come from activity.title.
        bindToolbarTitle(activity.title)
        bindActivityTitle(activity.title)
        bindActivityDescription(activity.description)
    }

    private fun onDeleteActivityClickListener() {
        binding.imgDeleteActivity.setOnClickListener {
            bindDeleteActivity()
        }
    }

    private fun bindDeleteActivity() {
        // The activity is fetched from the view model at tap time rather than kept in a field, so
        // after an edit the dialog acts on the updated one. The one-argument overload below
        // performs the delete.
        addDisposable(mActivityDetailsViewModel.getActivityDetails().
        subscribeExtension(onError = { onError(it) },
                onSuccess = { onDeleteActivityRetrieved(it) }))
    }

    private fun onDeleteActivityRetrieved(activity: Activity) {
        showDeleteActivityDialog(activity)
    }

    private fun onEditActivityClickListener() {
        binding.imgEditActivity.setOnClickListener {
            bindEditActivity()
        }
    }

    private fun bindEditActivity() {
        addDisposable(mActivityDetailsViewModel.getActivityDetails().
        subscribeExtension(onError = { onError(it) },
                onSuccess = { onEditActivityRetrieved(it) }))
    }

    private fun onEditActivityRetrieved(activity: Activity) {
        navigateTo(ActivityDetailsFragmentDirections
                .actionActivityDetailsToManageActivities(ManageActivitiesData(getString(R.string.edit_activity), activity, 1))
        )
    }

    private fun bindActivityTitle(title: String?) {
        binding.txtActivityTitle.text = title.alternate()
    }

    private fun bindActivityDescription(description: String?) {
        // A null or "" description hides the view, while "Bring boots" shows it and sets the text,
        // so a view hidden earlier comes back after an edit adds a description.
        if (!description.isNullOrEmpty()) {
            binding.txtActivityDescription.show()
            binding.txtActivityDescription.text = description
        } else
            binding.txtActivityDescription.hide()
    }

    private fun bindToolbarTitle(title: String?) {
        // The back icon is set again on every rebind together with the title.
        setToolbar(mContext, title, navigationIcon = R.drawable.ic_back)
    }

    private fun showDeleteActivityDialog(item: Activity) {
        // The positive button calls the one-argument bindDeleteActivity with the activity passed
        // in, and the negative button only dismisses the dialog.
        UIUtils.showBasicDialog(mContext,
                getString(R.string.delete_activity),
                getString(R.string.delete_dialog_message, getString(R.string.activity)),
                getString(R.string.yes), getString(R.string.no),
                positiveClickListener = { dialog: DialogInterface?, which: Int -> bindDeleteActivity(item) },
                negativeClickListener = { dialog: DialogInterface, which: Int -> dialog.dismiss() })
    }

    private fun bindDeleteActivity(item: Activity) {
        addDisposable(mActivityDetailsViewModel
                .deleteActivity(activityRecord = item.deleteActivityRequest()).subscribeExtension(
                        onError = { onError(it) },
                        onSuccess = { onDeleteActivityResponseStatus(it) }
                ))
    }

    private fun onDeleteActivityResponseStatus(deleteActivityResponseStatus: Status<String>) {
        // Only SUCCESS leaves the screen. NO_NETWORK, ERROR, SERVER_ERROR and NO_DATA show
        // errorModel's subtitle, which may be null, and any other code does nothing.
        when (deleteActivityResponseStatus.statusCode) {
            StatusCode.SUCCESS -> {
                onActivityDeleteSuccess(deleteActivityResponseStatus.data)
            }
            StatusCode.NO_NETWORK,
            StatusCode.ERROR,
            StatusCode.SERVER_ERROR,
            StatusCode.NO_DATA -> {
                showMessage(deleteActivityResponseStatus.errorModel?.errorSubTitle)
            }
            else -> {}
        }

    }

    private fun onActivityDeleteSuccess(message: String?) {
        showMessage(message)
        // The result is posted before navigateUp, so it is already stored when the list screen
        // starts again.
        setFragmentResult("MANAGE_ACTIVITY_REQUEST", bundleOf("IS_ACTIVITY_UPDATED" to true))
        navigateUp()
    }

    companion object {
        /**
         * Request key the manage screen has to pass to setFragmentResult for
         * listForFragmentResults to receive the edit.
         */
        const val ACTIVITY_DETAILS_REQUEST = "ACTIVITY_DETAILS_REQUEST"
        /**
         * Bundle key under which the returned Activity parcel is read.
         */
        const val UPDATED_ACTIVITY = "UPDATED_ACTIVITY"
    }
}
