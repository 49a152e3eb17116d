/*
 * Shows the user's activities in a paged, pull-to-refresh list and offers add, edit, view and
 * delete actions on them. The fragment gets its ViewModel from a factory, then subscribes to its
 * loading, toast, error, list and clear streams, and keeps each subscription through
 * addDisposable. List results arrive as a Status holding a flag and a page of items, and the flag
 * decides whether a saved scroll state is restored or the list jumps to the top. Scrolling,
 * refresh, retry and delete requests go back to the ViewModel. After a successful delete, or when
 * the manage screen reports a change, the profile screen is told to refresh and the list reloads.
 */
package com.ixnonix.ihfeducation.ui.activities.activities_listing

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ActivityDetailsData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageActivitiesData
import com.ixnonix.ihfeducation.databinding.FragmentActivitiesListingBinding
import com.ixnonix.ihfeducation.databinding.ItemActivitiesListBinding
import com.ixnonix.ihfeducation.ui.activities.activities_listing.adapter.ActivitiesListingAdapter
import com.ixnonix.ihfeducation.ui.activities.activities_listing.adapter.ActivityItemClicksListener
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.uiutils.PagingScrollListener
import com.ixnonix.ihfeducation.utils.uiutils.UIUtils
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import com.ixnonix.ihfeducation.utils.view_state.ViewStateHelper

class ActivitiesListingFragment : BaseFragment<FragmentActivitiesListingBinding>(),
    IToolbar, PagingScrollListener.PagingScrollListenerInteractions, ActivityItemClicksListener, IErrorViews {

    /**
     * These three lateinit fields throw if read before they are assigned: the adapter and layout
     * manager are set in initViews, and the ViewModel is set in initViewModels.
     */
    private lateinit var mActivitiesListingAdapter: ActivitiesListingAdapter
    private lateinit var mActivitiesListingLayoutManager: LinearLayoutManager
    private lateinit var mActivitiesListingViewModel: ActivitiesListingViewModel

    /**
     * The getter always reads the toolbar from the current binding, and the setter ignores any
     * assigned value.
     */
    override var mToolbar: Toolbar?
        get() = binding.toolbarView.toolbar
        set(_) {}

    /**
     * Reads the lateinit ViewModel, so this throws if called before initViewModels has run.
     */
    override fun getBaseViewModel(): BaseViewModel = mActivitiesListingViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentActivitiesListingBinding =
        FragmentActivitiesListingBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The result listener is registered once per fragment instance, not once per view.
        listForFragmentResults()
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // Uses viewLifecycleOwner, so it needs the fragment's view to exist already.
        initViewStateLifecycle()

    }

    override fun initViews() {
        showBottomNavigationFromParent()
        setToolbar(mContext, getString(R.string.my_activities) , navigationIcon = R.drawable.ic_back)
        initActivitiesListingRecyclerView()
    }

    override fun setListeners() {
        // The paging listener reads mActivitiesListingLayoutManager, so this throws if initViews
        // has not yet assigned it.
        setRefreshActivitiesListener()
        setSwipeToRefreshListener()
        setAddActivityClick()

    }

    private fun setSwipeToRefreshListener() {
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun setRefreshActivitiesListener() {
        // The listener gets the layout manager to measure scroll position and this fragment as its
        // callback, which is onScroll below.
        binding.rvActivities.addOnScrollListener(
            PagingScrollListener(
                mActivitiesListingLayoutManager,
                this
            )
        )
    }

    // When an activity was added or edited, the profile screen is told to refresh and the list reloads
    private fun listForFragmentResults() {
        // A bundle without IS_ACTIVITY_UPDATED reads as false from getBoolean, so the profile is
        // not notified and the list is not reloaded.
        setFragmentResultListener(MANAGE_ACTIVITY_REQUEST) { _, bundle ->
            val isActivityUpdated = bundle.getBoolean(IS_ACTIVITY_UPDATED)
            if (isActivityUpdated){
                // Uses the same request and bundle keys as the delete success path, so the profile
                // screen reacts the same way to edits and deletes.
                setFragmentResult("VIEW_PROFILE_REQUEST", bundleOf(
                    "IS_PROFILE_NEED_TO_REFRESH" to true
                ))
                refreshList()
            }
        }
    }

    override fun initViewModels(arguments: Bundle?) {
        initActivitiesListingViewModel(arguments)
    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindGetActivitiesList()
        bindShouldClearActivitiesList()
    }

    private fun bindShouldClearActivitiesList()=
        addDisposable(
            mActivitiesListingViewModel.mShouldClearActivities.subscribeExtension(
                onNext = {
                    onShouldClearActivitiesRetrieved(it)
                },
                onError = ::onError
            )
        )

    /**
     * Only a true value clears the adapter, and false is ignored, so new pages simply add to what
     * is shown.
     */
    private fun onShouldClearActivitiesRetrieved(shouldClear:Boolean) {
        if (shouldClear){
            mActivitiesListingAdapter.clearItems()
        }
    }

    override fun showError(shouldShow: Boolean) {
        shouldShowErrorLayout(binding.errorLayout.layoutError, shouldShow)
    }

    /**
     * Passed as a function reference to SaveStateLifecycleObserver, which decides when to call it.
     * The ViewModel keeps the recycler's state for a later restoreViewState.
     */
    fun saveState(){
        mActivitiesListingViewModel.saveStates(binding.rvActivities)
    }

    fun setViewsTags(){
        // The tag string identifies the recycler when its state is saved and restored. Renaming it
        // would break the link to state stored under the old name.
        ViewStateHelper.setViewTag(binding.rvActivities , "RECYCLER_VIEW_ACTIVITIES_LISTING")
    }

    private fun initViewStateLifecycle() {
        val saveStateLifecycleObserver =
            SaveStateLifecycleObserver(::saveState , ::setViewsTags)
        viewLifecycleOwner.lifecycle.addObserver(saveStateLifecycleObserver)
    }

    private fun initActivitiesListingViewModel(bundle: Bundle?) {
        // The provider is scoped to this fragment, so repeated calls while the fragment lives
        // return the same ViewModel rather than a new one. The factory gets the context and the
        // fragment.
        mActivitiesListingViewModel = ViewModelProvider(this ,
        ActivitiesListingViewModelFactory(mContext , this)).get(ActivitiesListingViewModel::class.java)

    }

    private fun bindLoadingObservable() = addDisposable(
        mActivitiesListingViewModel.loadingObservable.subscribeExtension(
            onNext = ::onLoadingObserverRetrieved,
            onError = ::onError
        )
    )

    /**
     * This screen's four progress views are attached to the model before showProgress runs, so the
     * base class can show the kind the model asks for: full loading, paging, pull-to-refresh or
     * full-screen.
     */
    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        loadingModel.apply {
            loadingProgressView = binding.viewProgress.progressbar
            pagingProgressView = binding.progressViewPaging.progressbarPaging
            pullToRefreshProgressView = binding.swipeRefresh
            loadingFullProgressView = binding.viewFullProgress.rlProgressbar
        }
        showProgress(loadingModel)
    }

    private fun bindToastObservable() = addDisposable(
        mActivitiesListingViewModel.showToastObservable.subscribeExtension(
            onNext = {
                showMessage(it)
            },
            onError = ::onError
        )
    )

 private fun initActivitiesListingRecyclerView() {
     // The fragment is passed as the item click listener, which routes edit, delete and item taps
     // to the overrides below.
     mActivitiesListingAdapter = ActivitiesListingAdapter(mContext, this@ActivitiesListingFragment)
     mActivitiesListingLayoutManager = LinearLayoutManager(mContext)
     binding.rvActivities.apply {
         layoutManager = mActivitiesListingLayoutManager
         adapter = mActivitiesListingAdapter
     }
 }

    private fun setAddActivityClick() {
        binding.txtAddActivity.setOnClickListener {
            // Opens the manage screen titled for adding and with no activity attached. The edit
            // path passes the chosen activity instead.
            navigateTo(ActivitiesListingFragmentDirections.actionActivitiesListingToManageActivities(
                ManageActivitiesData(getString(R.string.add_activity), null, 0)
            ))
        }
    }


    private fun bindErrorObservable() = addDisposable(
        mActivitiesListingViewModel.errorViewObservable.subscribeExtension(
            onNext = ::showError,
            onError = ::onError
        )
    )

    /**
     * getActivitiesList is called once, at bind time, and every later page, refresh or reload
     * comes through this one subscription.
     */
    private fun bindGetActivitiesList() = addDisposable(
        mActivitiesListingViewModel.getActivitiesList().subscribeExtension(
            onNext = ::onActivitiesListStatusRetrieved,
            onError = ::onError
        )
    )

    /**
     * SUCCESS uses data!!, which throws if data is null. Error and network failures show the error
     * layout with a retry action, NO_DATA shows it without retry, NOT_AUTHORIZED goes to
     * onUnAuthorized, and any other code is ignored.
     */
    private fun onActivitiesListStatusRetrieved(activitiesListStatus: Status<Pair<Boolean , ArrayList<Activity>>>) {
        when(activitiesListStatus.statusCode){
            StatusCode.SUCCESS ->{
                onActivitiesListSuccess(activitiesListStatus.data!!)
            }
            StatusCode.ERROR,
            StatusCode.SERVER_ERROR,
            StatusCode.NO_NETWORK ->{
                onError(
                    mContext,
                    binding.errorLayout.layoutError,
                    activitiesListStatus.errorModel!!,
                    binding.rvActivities,
                    {
                        onRetryErrorClickListener()
                    }
                )
            }
            StatusCode.NO_DATA ->{
                onError(
                    mContext,
                    binding.errorLayout.layoutError,
                    activitiesListStatus.errorModel!!,
                    binding.rvActivities
                )
                }
            StatusCode.NOT_AUTHORIZED -> {
                onUnAuthorized()
            }
            else -> {}
        }
    }

    private fun onRetryErrorClickListener() {
        // Retrying is left to the ViewModel, and the new list arrives through the existing list
        // subscription, not through this call.
        addDisposable(mActivitiesListingViewModel.onRetryErrorBtnClick().subscribeExtension())
    }

    /**
     * When the first value is true, the saved recycler state is restored, for example the scroll
     * position after returning to this screen. When it is false, the list scrolls to item 0.
     */
    private fun onActivitiesListSuccess(activitiesListResponse: Pair<Boolean , ArrayList<Activity>?>) {
        bindActivitiesList(activitiesListResponse.second)
        if (activitiesListResponse.first) mActivitiesListingViewModel.restoreViewState(viewLifecycleOwner , binding.rvActivities)
        else mActivitiesListingLayoutManager.scrollToPosition(0)
        onSuccess(binding.rvActivities, binding.errorLayout.layoutError)
    }

    private fun bindActivitiesList(activitiesList: ArrayList<Activity>?) {
        // A null page is passed to the adapter as an empty list.
        mActivitiesListingAdapter.addItems(activitiesList ?: arrayListOf())
    }

    override fun onScroll() {
        // Called by PagingScrollListener. This only starts the ViewModel's next-page request, and
        // the items it yields are handled by the list subscription.
        mActivitiesListingViewModel.onActivitiesListScroll().subscribeExtension()
    }

    private fun onRefresh() {
        // Swipe refresh calls refreshActivitiesList, while refreshList below calls
        // updateActivitiesList.
        mActivitiesListingViewModel.refreshActivitiesList().subscribeExtension()

    }

    private fun showDeleteActivityDialog(item: Activity) {
        // Choosing yes starts the delete request, and choosing no only dismisses the dialog.
        UIUtils.showBasicDialog(mContext , getString(R.string.delete_activity) , getString(R.string.delete_dialog_message ,
        getString(R.string.activity)),getString(R.string.yes), getString(R.string.no),{ _: DialogInterface, _: Int ->
            bindDeleteActivity(item)
        },{ dialog: DialogInterface, _: Int -> dialog.dismiss()})
    }

    private fun bindDeleteActivity(item: Activity)= addDisposable(
        mActivitiesListingViewModel.deleteActivity(activityRecord = item.deleteActivityRequest()).subscribeExtension(
            onSuccess = ::onDeleteActivityResponseStatus,
            onError = ::onError
        )
    )

    /**
     * On success it shows the returned text, notifies the profile screen and reloads the list. On
     * failure it shows only errorSubTitle, which may be null, and leaves the list unchanged.
     */
    private fun onDeleteActivityResponseStatus(deleteActivityResponseStatus: Status<String>) {
        when(deleteActivityResponseStatus.statusCode){
            StatusCode.SUCCESS ->{
                showMessage(deleteActivityResponseStatus.data)
                setFragmentResult("VIEW_PROFILE_REQUEST", bundleOf(
                    "IS_PROFILE_NEED_TO_REFRESH" to true
                ))
                refreshList()
            }
            StatusCode.ERROR,
            StatusCode.SERVER_ERROR,
            StatusCode.NO_NETWORK,
            StatusCode.NO_DATA ->{
                showMessage(deleteActivityResponseStatus.errorModel?.errorSubTitle)
            }
            else -> {}
        }
    }

    private fun refreshList() {
        // The returned subscription is kept with addDisposable, and the reloaded items arrive
        // through the list subscription.
        addDisposable(mActivitiesListingViewModel.updateActivitiesList().subscribeExtension())
    }

    /**
     * The position is not used, and nothing is removed until the user confirms in the dialog.
     */
    override fun onDeleteActivityClick(activity: Activity, layoutPosition: Int) {
        showDeleteActivityDialog(activity)
    }

    override fun onEditActivityClick(activity: Activity, layoutPosition: Int) {
        // Passes the tapped activity so the manage screen opens titled for editing with that
        // activity.
        navigateTo(ActivitiesListingFragmentDirections.actionActivitiesListingToManageActivities(
            ManageActivitiesData(getString(R.string.edit_activity), activity, 0)
        ))
    }

    override fun onActivityClick(activity: Activity, activityListingBinding: ItemActivitiesListBinding) {
        // The item binding is not used, and only the activity is passed to the details screen.
        navigateTo(ActivitiesListingFragmentDirections.actionActivitiesListingToActivityDetails(
            ActivityDetailsData(activity, 0)
        ))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is torn down, and releases the binding held by the adapter. The
        // adapter object stays in its field until initViews creates a new one.
        mActivitiesListingAdapter.clearViewBinding()
    }

    companion object {
        /**
         * Request key and bundle key this screen listens for in listForFragmentResults, and a
         * sender must use exactly these strings.
         */
        const val IS_ACTIVITY_UPDATED = "IS_ACTIVITY_UPDATED"
        const val MANAGE_ACTIVITY_REQUEST = "MANAGE_ACTIVITY_REQUEST"
    }
}
