/*
 * Shows the user's experiences as a paged list in a RecyclerView and lets them add, edit, open or
 * delete entries. The view model publishes loading, toast, error-view, clear-list and list-data
 * streams; the fragment subscribes to each through addDisposable and applies them to the views. A
 * reload starts in one of four ways: swipe-to-refresh, a MANAGE_EXPERIENCE_REQUEST fragment
 * result, a success from the RefreshViewModel shared across the manage-experience graph, or a
 * successful delete. Every path except swipe also posts VIEW_PROFILE_REQUEST so the profile screen
 * reloads as well. initViews must run before setListeners, because the scroll listener needs the
 * layout manager that initViews creates.
 */
package com.ixnonix.ihfeducation.ui.experience.my_experience_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.RefreshModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ExperienceDetailsData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageExperienceData
import com.ixnonix.ihfeducation.databinding.FragmentMyExperienceInfoBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.ui.base.refresh.RefreshViewModel
import com.ixnonix.ihfeducation.ui.base.refresh.RefreshViewModelFactory
import com.ixnonix.ihfeducation.ui.experience.my_experience_info.adapter.ExperienceItemClicksListener
import com.ixnonix.ihfeducation.ui.experience.my_experience_info.adapter.MyExperienceInfoAdapter
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.uiutils.PagingScrollListener
import com.ixnonix.ihfeducation.utils.uiutils.UIUtils
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import com.ixnonix.ihfeducation.utils.view_state.ViewStateHelper

/**
 * Also serves as the paging callback, the row-click listener for the adapter and the error-view
 * host for the base fragment.
 */
class MyExperienceInfoFragment : BaseFragment<FragmentMyExperienceInfoBinding>(),
    IToolbar,
    PagingScrollListener.PagingScrollListenerInteractions,
    ExperienceItemClicksListener,
    IErrorViews{

    private lateinit var mMyExperienceInfoAdapter: MyExperienceInfoAdapter
    private lateinit var mMyExperienceInfoViewModel : MyExperienceInfoViewModel
    private lateinit var mRefreshViewModel: RefreshViewModel
    /**
     * Shared by the RecyclerView and the PagingScrollListener, and used to jump to the top after a
     * non-restoring load; assigned only in initMyExperienceInfoRecyclerView.
     */
    private lateinit var mMyExperienceInfoLayoutManager: LinearLayoutManager

    /**
     * Request key and boolean flag read by listForFragmentResults. A result without the flag reads
     * as false and is ignored.
     */
    companion object{
        const val MANAGE_EXPERIENCE_REQUEST = "MANAGE_EXPERIENCE_REQUEST"
        const val IS_EXPERIENCE_UPDATED = "IS_EXPERIENCE_UPDATED"
    }

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
        ) -> FragmentMyExperienceInfoBinding = FragmentMyExperienceInfoBinding::inflate

    /**
     * Throws if called before initViewModels has assigned the lateinit view model.
     */
    override fun getBaseViewModel(): BaseViewModel = mMyExperienceInfoViewModel

    /**
     * The setter does nothing; the getter reads the toolbar from the current binding on every
     * access.
     */
    override var mToolbar: Toolbar
        get() = binding.viewToolBar.toolbar
        set(value) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registered in onCreate, not with the view, so the listener stays in place while the view
        // is destroyed and recreated.
        listForFragmentResults()
    }

    private fun listForFragmentResults() {
        setFragmentResultListener(MANAGE_EXPERIENCE_REQUEST) { _, bundle ->

            bundle.getBoolean(IS_EXPERIENCE_UPDATED).let { isExperienceUpdated ->
                if (isExperienceUpdated){
                    // Passes the change up so the profile screen reloads before this list
                    // refreshes itself.
                    setFragmentResult("VIEW_PROFILE_REQUEST",
                        bundleOf("IS_PROFILE_NEED_TO_REFRESH" to true))
                    refreshExperienceList()
                }
            }
        }
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // The observer is bound to viewLifecycleOwner, so it only follows the current view
        // instance.
        initViewStateLifecycle()
    }

    override fun initViews() {
        showBottomNavigationFromParent()
        setToolbar(mContext, getString(R.string.my_experience), navigationIcon = R.drawable.ic_back)
        initMyExperienceInfoRecyclerView()
    }

    override fun setListeners() {
        setExperienceListRefreshListener()
        setExperienceSwipeRefreshListener()
        setAddExperienceClick()
    }

    private fun setExperienceListRefreshListener() {
        // PagingScrollListener watches the layout manager's position and calls back onScroll to
        // request the next page.
        binding.rvExperiencesList.addOnScrollListener(
            PagingScrollListener(
                mMyExperienceInfoLayoutManager,
                this
            )
        )
    }

    private fun setExperienceSwipeRefreshListener() {
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
    }

    override fun initViewModels(arguments: Bundle?) {
        initMyExperienceInfoViewModel(arguments)
        initRefreshModel()
    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindShouldClearExperiencesInfoList()
        bindGetExperienceInfoList()
        bindUpdateExperiences()
    }

    override fun showError(shouldShow: Boolean) {
        shouldShowErrorLayout(binding.errorLayout.layoutError, shouldShow)
    }

    private fun saveState() {
        // Hands the RecyclerView to the view model so its state can be restored later by
        // restoreViewState.
        mMyExperienceInfoViewModel.saveStates(arrayOf(binding.rvExperiencesList))
    }

    private fun setViewsTags() {
        // Gives the RecyclerView a fixed tag through ViewStateHelper; SaveStateLifecycleObserver
        // receives this function together with saveState.
        ViewStateHelper.setViewTag(binding.rvExperiencesList, "RECYCLER_VIEW_EXPERIENCE")
    }

    private fun initViewStateLifecycle() {
        //Handle View saved state
        val saveStateObserver = SaveStateLifecycleObserver(::saveState, ::setViewsTags)
        viewLifecycleOwner.lifecycle.addObserver(saveStateObserver)
    }

    private fun initMyExperienceInfoViewModel(arguments: Bundle?) {
        // Scoped to this fragment, so the view model and its list state survive configuration
        // changes.
        mMyExperienceInfoViewModel = ViewModelProvider(
            this,
            MyExperienceInfoViewModelFactory(mContext, this)
        )[MyExperienceInfoViewModel::class.java]
    }

    private fun initRefreshModel() {
        // Scoped to manage_experience_graph, so the same instance is shared by the destinations in
        // that graph. Reading .value resolves the lazy delegate at once, which needs that graph's
        // back-stack entry to exist at this point.
        mRefreshViewModel =
            RefreshViewModelFactory(mContext, this).let { refreshViewModelFactory ->
                navGraphViewModels<RefreshViewModel>(R.id.manage_experience_graph) {
                    refreshViewModelFactory
                }.value
            }
    }

    private fun bindUpdateExperiences() {
        addDisposable(mRefreshViewModel.refreshObservable.subscribeExtension(
            onNext = {
                onRefreshRequired(it)
            }, onError = {
                onError(it)
            }
        ))
    }

    private fun onRefreshRequired(refreshModelStatus: Status<RefreshModel>) {
        // Only a success status starts a reload; any other status is ignored.
        if (refreshModelStatus.isSuccess()){
            setFragmentResult("VIEW_PROFILE_REQUEST",
                bundleOf("IS_PROFILE_NEED_TO_REFRESH" to true))

            refreshExperienceList()
        }
    }

    private fun bindLoadingObservable() {
        addDisposable(mMyExperienceInfoViewModel.loadingObservable.subscribeExtension(
            onNext = { loadingModel ->
                onLoadingObserverRetrieved(loadingModel)
            }, onError = {
                onError(it)
            }
        ))
    }

    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        // All four progress views are attached before showProgress, so whichever one the model
        // targets is available.
        loadingModel.apply {
            setLoadingProgressView(binding.viewProgress.progressbar)
            setPagingProgressView(binding.progressViewPaging.progressbarPaging)
            setPullToRefreshProgressView(binding.swipeRefresh)
            setLoadingFullProgressView(binding.fullProgressView.rlProgressbar)
        }
        showProgress(loadingModel)
    }

    private fun bindToastObservable() {
        addDisposable(mMyExperienceInfoViewModel.showToastObservable.subscribeExtension(
            onNext = {
                showMessage(it)
            }, onError = {
                onError(it)
            }
        ))
    }

    private fun initMyExperienceInfoRecyclerView() {
        mMyExperienceInfoAdapter = MyExperienceInfoAdapter(mContext, this)
        mMyExperienceInfoLayoutManager = LinearLayoutManager(mContext)
        binding.rvExperiencesList.apply {
            layoutManager = mMyExperienceInfoLayoutManager
            adapter = mMyExperienceInfoAdapter
        }
    }

    private fun bindShouldClearExperiencesInfoList() {
        addDisposable(
            mMyExperienceInfoViewModel.getShouldClearExperienceInfoListObservable().subscribeExtension(
            onNext = {
                onShouldClearExperienceInfoList(it)
            }, onError = {
                onError(it)
            }
        ))
    }

    private fun onShouldClearExperienceInfoList(shouldClear: Boolean) {
        // A false value is ignored. A true value empties the adapter so the next page replaces the
        // list instead of being appended to it.
        if (shouldClear)
            mMyExperienceInfoAdapter.clearItems()
    }

    private fun bindGetExperienceInfoList() {
        addDisposable(mMyExperienceInfoViewModel.getExperienceInfoList().subscribeExtension(
            onNext = {
                onExperienceInfoListRetrieved(it)
            }, onError = {
                onError(it)
            }
        ))
    }

    /**
     * The pair holds a restore-state flag and the page of experiences. Each status code is mapped
     * to a UI action; any code not listed, such as a loading state, is ignored.
     */
    private fun onExperienceInfoListRetrieved(experienceInfoListResponseStatus: Status<Pair<Boolean,
            ArrayList<Experiences>>>) {
        when (experienceInfoListResponseStatus.statusCode) {
            StatusCode.SUCCESS -> {
                // Assumes data is non-null whenever the status is SUCCESS.
                onExperienceInfoListSuccess(experienceInfoListResponseStatus.data!!)
            }
            // Only these failures show a retry action on the error layout.
            StatusCode.ERROR, StatusCode.SERVER_ERROR, StatusCode.NO_NETWORK -> {
                onError(mContext,
                    binding.errorLayout.layoutError,
                    experienceInfoListResponseStatus.errorModel!!,
                    binding.rvExperiencesList) {
                    onRetryClickListener()
                }
            }

            // An empty result shows the error layout with no retry button.
            StatusCode.NO_DATA -> {
                onError(mContext,
                    binding.errorLayout.layoutError,
                    experienceInfoListResponseStatus.errorModel!!,
                    binding.rvExperiencesList)
            }

            StatusCode.NOT_AUTHORIZED -> {
                onUnAuthorized()
            }

            else -> {}
        }
    }

    private fun onRetryClickListener() {
        addDisposable(
            mMyExperienceInfoViewModel.onRetryErrorBtnClick()
                .subscribeExtension())
    }

    /**
     * Items are appended through updateExperienceInfoList. If first is true, saved scroll state is
     * restored; if false, the list scrolls to position 0, so a fresh refresh starts at the top.
     */
    private fun onExperienceInfoListSuccess(experienceInfoListResponse: Pair<Boolean, ArrayList<Experiences>>) {
        updateExperienceInfoList(experienceInfoListResponse.second)
        if (experienceInfoListResponse.first){//Restore view state
                mMyExperienceInfoViewModel.restoreViewState(this, arrayOf(binding.rvExperiencesList))
        }
        else
            mMyExperienceInfoLayoutManager.scrollToPosition(0)

        onSuccess(
            binding.rvExperiencesList,
            binding.errorLayout.layoutError
        )

    }

    private fun updateExperienceInfoList(experiences: ArrayList<Experiences>) {
        mMyExperienceInfoAdapter.addItems(experiences)
    }

    private fun showDeleteExperienceDialog(experiences: Experiences) {
        // The yes button starts the delete request; the no button only closes the dialog.
        UIUtils.showBasicDialog(
            context = mContext,
            title = getString(R.string.delete_experience),
            message = getString(R.string.delete_dialog_message, getString(R.string.experience)),
            positiveButton = getString(R.string.yes),
            negativeButton = getString(R.string.no),
            positiveClickListener = { _, _ ->
                bindDeleteExperience(experiences)
            },
            negativeClickListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Builds the delete body from the row via deleteExperienceRequest. The call is a single-result
     * stream, so it uses onSuccess rather than onNext.
     */
    private fun bindDeleteExperience(experiences: Experiences) {
        addDisposable(
            mMyExperienceInfoViewModel.deleteSelectedExperience(
                mExperienceInfo = experiences.deleteExperienceRequest())
                .subscribeExtension(
                    onSuccess = {
                        onDeleteExperienceResponseRetrieved(it)
                    }, onError = {
                        onError(it)
                    }
                ))
    }

    /**
     * On success, shows the server message, tells the profile screen to refresh and reloads the
     * list. On a failure, shows errorSubTitle, which is null when errorModel is null.
     */
    private fun onDeleteExperienceResponseRetrieved(status: Status<String>) {
        when (status.statusCode) {
            StatusCode.SUCCESS -> {
                val successMessage = status.data
                showMessage(successMessage)

                setFragmentResult("VIEW_PROFILE_REQUEST",
                    bundleOf("IS_PROFILE_NEED_TO_REFRESH" to true))

                refreshExperienceList()
            }
            StatusCode.ERROR, StatusCode.SERVER_ERROR, StatusCode.NO_NETWORK,
            StatusCode.NO_DATA -> {
                val errorMessage = status.errorModel
                showMessage(errorMessage?.errorSubTitle)
            }
            else -> {}
        }
    }

    /**
     * Used for external changes (result, refresh model, delete); swipe-to-refresh calls
     * refreshExperienceInfoList instead.
     */
    private fun refreshExperienceList() {
        addDisposable(mMyExperienceInfoViewModel.refreshExperienceList().subscribeExtension())
    }

    private fun setAddExperienceClick() {
        binding.txtAddExperience.setOnClickListener {
            val title = getString(R.string.add_experience)
            navigateToEditExperience(title = title)
        }
    }

    /**
     * A null experience opens the manage screen in add mode; the edit click passes the selected
     * row. direction is always 0 here.
     */
    private fun navigateToEditExperience(experience: Experiences? = null, title: String) {
        // Notifies the view model before navigating away.
        mMyExperienceInfoViewModel.onNavigateToEdit()

        navigateTo(
            MyExperienceInfoFragmentDirections.actionExperienceInfoToManageExperience(
                ManageExperienceData(
                    experience = experience,
                    title = title,
                    direction = 0
                )
            )
        )
    }

    private fun bindErrorObservable() {
        addDisposable(mMyExperienceInfoViewModel.errorViewObservable.subscribeExtension(
            onNext = {
                showError(it)
            }, onError = {
                onError(it)
            }
        ))
    }

    /**
     * Called by PagingScrollListener near the end of the list; the view model decides whether
     * another page is fetched.
     */
    override fun onScroll() {
        addDisposable(
            mMyExperienceInfoViewModel.onExperienceInfoScroll().subscribeExtension()
        )
    }

    /**
     * Triggered only by the swipe gesture.
     */
    private fun onRefresh() {
        addDisposable(
            mMyExperienceInfoViewModel.refreshExperienceInfoList().subscribeExtension()
        )
    }

    override fun onEditExperienceClick(experience: Experiences, layoutPosition: Int) {
        val title = getString(R.string.edit_experience)
        navigateToEditExperience(experience, title)
    }

    override fun onDeleteExperienceClick(experience: Experiences, layoutPosition: Int) {
        showDeleteExperienceDialog(experience)
    }

    /**
     * Opens the details screen directly, without calling onNavigateToEdit first.
     */
    override fun onExperienceClick(experience: Experiences, layoutPosition: Int) {
        navigateTo(MyExperienceInfoFragmentDirections.actionExperienceListingToExperienceDetails(
            ExperienceDetailsData(experiences = experience, direction = 0)
        ))
    }

    /**
     * Releases the binding held by the adapter once the view is gone; the adapter itself is
     * rebuilt in initViews for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mMyExperienceInfoAdapter.clearViewBinding()
    }
}
