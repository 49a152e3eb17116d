/*
 * Shows a chapter's modules in a two-column grid and routes the user to a module's details when
 * one is tapped. The list arrives as Status values from ChapterModulesViewModel, whose factory
 * receives the chapter data from the navigation arguments. Loading, toast, error-layout,
 * clear-list and list streams are subscribed once the view model exists, and each subscription is
 * handed to addDisposable. Paging on scroll, pull-to-refresh and retry only trigger view-model
 * calls, and the list changes reach the adapter through the bound streams. The grid's scroll state
 * is saved through the view model and restored after each successful list delivery.
 */
package com.ixnonix.ihfeducation.ui.chapter_modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData
import com.ixnonix.ihfeducation.data.models.rule.ItemModule
import com.ixnonix.ihfeducation.databinding.FragmentChapterModulesBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.ui.rule_module.adapter.RuleModuleAdapter
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.uiutils.PagingScrollListener
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import com.ixnonix.ihfeducation.utils.view_state.ViewStateHelper
import io.reactivex.functions.Consumer

/**
 * Acts as its own toolbar host, paging listener, item click listener and error-layout handler, so
 * these callbacks all route back into the same view model.
 */
class ChapterModulesFragment : BaseFragment<FragmentChapterModulesBinding>(), IToolbar, PagingScrollListener.PagingScrollListenerInteractions, ListItemClickListener<ItemModule>, IErrorViews {

    //region ================================ CompanionObject ================================
    internal companion object {
        const val TAG: String = "ChapterModulesFragment"
        /**
         * Number of columns in the module grid, so items fill two per row.
         */
        const val SPAN_COUNT: Int = 2

        /**
         * Returns a fragment with an empty argument bundle, so any navigation arguments must be
         * supplied elsewhere.
         */
        internal fun newInstance(): ChapterModulesFragment {
            val rulesFragment = ChapterModulesFragment()
            val args = Bundle()
            rulesFragment.arguments = args
            return rulesFragment
        }
    }
    //endregion

    //region ================================ Members ================================
    private lateinit var mChapterModulesViewModel: ChapterModulesViewModel
    private lateinit var mChapterModulesLayoutManager: GridLayoutManager
    private lateinit var mRuleModuleAdapter: RuleModuleAdapter
    //endregion

    //region ================================ LifeCycle ================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's options menu is not added to the toolbar.
        setHasOptionsMenu(true) // For adding menu to toolbar
    }

    override fun getBaseViewModel(): BaseViewModel {
        // The view model is lateinit, so calling this before initViewModels throws.
        return mChapterModulesViewModel
    }

    override fun getBindingInflater(): (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentChapterModulesBinding {
        return FragmentChapterModulesBinding::inflate
    }

    //endregion

    //region ================================ Init Functions ================================

    override fun onActivityReady(mSavedInstanceState: Bundle?) {
        // Only registers the view-state observer, and the view lifecycle it needs exists once the
        // view has been created.
        initViewStateLifecycle()
    }

    override fun initViews() {
        setToolbar(mContext, getString(R.string.modules), navigationIcon = R.drawable.ic_back)
        // Must run before setListeners, which reads the layout manager created here.
        initChapterModulesRecyclerView()
    }

    override fun setListeners() {
        // Hands the same grid layout manager to the paging listener so it can tell when the last
        // rows come into view and call onScroll.
        binding.rvChapterModules.addOnScrollListener(PagingScrollListener(mChapterModulesLayoutManager, this))
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
    }

    override fun initViewModels(mSavedInstanceState: Bundle?) {
        initChapterModulesViewModel(mSavedInstanceState)
    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        // The clear-list stream is subscribed before the list stream, so a clear signal is already
        // being listened for when new items start arriving.
        bindClearRuleModulesList()
        bindGetRuleModulesList()
    }
    //endregion

    //region ================================ Init LifeCycle ================================

    /*
     * Call viewLifecycleOwner because we need the lifecycle for fragment's view not the fragment.
     * */
    private fun initViewStateLifecycle() {
        // Takes the two callbacks as references, so the observer decides when the state is saved
        // and when the tags are set.
        val saveStateLifecycleObserver = SaveStateLifecycleObserver(saveState = ::saveState, setViewsTags = ::setViewsTags)
        viewLifecycleOwner.lifecycle.addObserver(saveStateLifecycleObserver)
    }

    private fun saveState() {
        // Passes the recycler view to the view model so its scroll position can be restored after
        // the view is rebuilt.
        mChapterModulesViewModel.saveStates(arrayOf(binding.rvChapterModules))
    }

    private fun setViewsTags() {
        // The tag keys the recycler view's saved state, so changing it breaks restoring state
        // saved under the old key.
        ViewStateHelper.setViewTag(binding.rvChapterModules, "RECYCLER_VIEW_RULE_MODULES")
    }
    //endregion

    //region ================================ Init ViewModel ================================
    private fun initChapterModulesViewModel(mSavedInstanceState: Bundle?) = with(mContext) {
        val chaptersModulesFragmentArgs: ChapterModulesFragmentArgs by navArgs()
        mChapterModulesViewModel = ViewModelProvider(this@ChapterModulesFragment,
                ChapterModulesViewModelFactory(this, this@ChapterModulesFragment, chaptersModulesFragmentArgs.chaptersModulesData))
                .get(ChapterModulesViewModel::class.java)
    }
    //endregion

    //region ================================ Bind / Subscribe ViewModel Observables ================================
    private fun bindLoadingObservable() {
        addDisposable(mChapterModulesViewModel.loadingObservable.subscribeExtension(onNext = Consumer {
            onLoadingObserverRetrieved(it)
        }, onError = Consumer { onError(it) }))
    }

    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        // Attaches the three progress views to the incoming model, so showProgress can choose the
        // full-screen, paging or pull-to-refresh indicator from the model's own state.
        loadingModel.loadingProgressView = binding.viewProgress.progressbar
        loadingModel.pagingProgressView = binding.progressViewPaging.progressbarPaging
        loadingModel.pullToRefreshProgressView = binding.swipeRefresh
        showProgress(loadingModel)
    }

    private fun bindToastObservable() {
        addDisposable(mChapterModulesViewModel.showToastObservable.subscribeExtension(onNext = Consumer {
            showMessage(it)
        }, onError = Consumer { onError(it) }))
    }

    private fun initChapterModulesRecyclerView() {
        // The adapter gets this fragment as its click listener, which routes taps to onItemClick.
        mRuleModuleAdapter = RuleModuleAdapter(mContext, this)
        mChapterModulesLayoutManager = GridLayoutManager(mContext, SPAN_COUNT)
        binding.rvChapterModules.apply {
            layoutManager = mChapterModulesLayoutManager
            adapter = mRuleModuleAdapter
        }
    }

    override fun onItemClick(item: ItemModule, position: Int) {
        // A single-result call, so only the first outcome is used, whether details data or a
        // failure.
        addDisposable(mChapterModulesViewModel.getRuleModuleDetailsData(item).subscribeExtension(onSuccess = Consumer {
            onRuleModuleDetailsDataRetrieved(it)
        }, onError = Consumer { onError(it) }))
    }

    private fun bindErrorObservable() {
        addDisposable(mChapterModulesViewModel.errorViewObservable.subscribeExtension(onNext = Consumer {
            showError(it)
        }, onError = Consumer { onError(it) }))
    }

    override fun onScroll() {
        // Subscribed with no callbacks, so nothing here handles the outcome of loading the next
        // page.
        addDisposable(mChapterModulesViewModel.onRuleModuleListScroll().subscribeExtension())
    }

    private fun onRefresh() {
        addDisposable(mChapterModulesViewModel.refreshRuleModuleList().subscribeExtension())
    }

    private fun bindClearRuleModulesList() {
        addDisposable(mChapterModulesViewModel.mClearRuleModuleListItems.subscribeExtension(onNext = Consumer {
            // Only a true value clears the adapter, and a false value leaves the current items in
            // place.
            if (it) mRuleModuleAdapter.clearItems()
        }, onError = Consumer { onError(it) }))
    }

    private fun bindGetRuleModulesList() {
        addDisposable(mChapterModulesViewModel.getRuleModuleList().subscribeExtension(onNext = Consumer {
            onRuleModuleRetrieved(it)
        }, onError = Consumer { onError(it) }))
    }

    /**
     * Each status picks its own path. SUCCESS appends the items, ERROR, SERVER_ERROR and
     * NO_NETWORK show the error layout with a retry action, NO_DATA shows it without retry, and
     * any other code is ignored.
     */
    private fun onRuleModuleRetrieved(ruleModulesListStatus: Status<ArrayList<ItemModule>>) {
        when(ruleModulesListStatus.statusCode) {
            // Assumes a success status always carries data, because the !! throws on null.
            StatusCode.SUCCESS -> onRuleModulesListSuccess(ruleModulesListStatus.data!!)
            StatusCode.ERROR,
            StatusCode.SERVER_ERROR,
            StatusCode.NO_NETWORK -> onError(mContext, binding.errorLayout.layoutError, ruleModulesListStatus.errorModel!!, binding.rvChapterModules) { onRetryClickListener() }

            StatusCode.NO_DATA -> onError(mContext, binding.errorLayout.layoutError, ruleModulesListStatus.errorModel!!, binding.rvChapterModules)
            else -> {}
        }
    }

    private fun onRuleModulesListSuccess(ruleModulesList: ArrayList<ItemModule>) {
        // Items are appended rather than replacing the list, so each page adds to what is already
        // shown until a clear signal empties the adapter.
        updateRuleModulesList(ruleModulesList)
        // Restores scroll position only after the items are in the adapter, since a position
        // cannot be restored into an empty list.
        mChapterModulesViewModel.restoreViewState(this, binding.rvChapterModules)
        onSuccess(binding.rvChapterModules, binding.errorLayout.layoutError)
    }

    private fun updateRuleModulesList(ruleModulesList: ArrayList<ItemModule>) {
        mRuleModuleAdapter.addItems(ruleModulesList)
    }

    private fun onRetryClickListener() {
        addDisposable(mChapterModulesViewModel.onRetryErrorBtnClick().subscribeExtension())
    }

    private fun onRuleModuleDetailsDataRetrieved(moduleDetailsDataStatus: Status<ModuleDetailsData>) {
        if(moduleDetailsDataStatus.isSuccess) {
            // Navigates with the details data, which must be non-null when the status reports
            // success.
            navigateTo(ChapterModulesFragmentDirections.actionChapterModulesToModuleDetails(moduleDetailsData = moduleDetailsDataStatus.data!!))
        } else {
            // The message is null when the failed status has no error model.
            showMessage(moduleDetailsDataStatus.errorModel?.errorSubTitle)
        }
    }

    override fun showError(shouldShow: Boolean) {
        // Shows or hides the shared error layout according to the flag sent by the error-view
        // stream.
        shouldShowErrorLayout(errorView = binding.errorLayout.layoutError, shouldShow = shouldShow)
    }
    //endregion

    //region ================================ Override ================================
    override fun onDestroyView() {
        super.onDestroyView()

        /**
         * Release the view binding held by the adapter
         * */
        mRuleModuleAdapter.clearViewBinding()
    }

    /**
     * Always read from the current binding, and assignments are ignored, so the toolbar cannot be
     * replaced from outside.
     */
    override var mToolbar: Toolbar
        get() = binding.toolbarView.toolbar
        set(value) {}
    //endregion
}
