/*
 * Shows a paged grid of rule chapters under a toolbar title and a section heading, all driven by
 * Rx streams from RuleChapterViewModel. The fragment builds the view model from navigation
 * arguments, which carry either chapter data or a deep-link string. It then subscribes to the
 * loading, toast, error, chapter-list, clear-list and header-data streams, handing each
 * subscription to addDisposable. Scroll paging, pull-to-refresh, retry, chapter clicks and
 * download clicks each call the view model, and the fragment acts on the returned Status by
 * appending items, showing the error layout, opening a browser or navigating. A lifecycle observer
 * on the view saves and restores the list's state through view tags.
 */
package com.ixnonix.ihfeducation.ui.rule_chapter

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
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RuleChaptersData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RuleModuleData
import com.ixnonix.ihfeducation.data.models.rule.ItemRule
import com.ixnonix.ihfeducation.databinding.FragmentRuleChaptersBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.ui.rule_chapter.adapter.IRuleChapterClickListener
import com.ixnonix.ihfeducation.ui.rule_chapter.adapter.RuleChapterAdapter
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.uiutils.PagingScrollListener
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import com.ixnonix.ihfeducation.utils.view_state.ViewStateHelper

import java.util.ArrayList
import com.ixnonix.ihfeducation.utils.Constants

/**
 * Acts as its own toolbar host, paging-scroll callback, chapter click listener and error-view
 * handler, so the adapter and scroll listener call straight back into this class.
 */
class RuleChapterFragment :
    BaseFragment<FragmentRuleChaptersBinding>(),
    IToolbar,
    PagingScrollListener.PagingScrollListenerInteractions,
    IRuleChapterClickListener,
    IErrorViews {

    /**
     * Set in initRuleChapterViewModel; getBaseViewModel and every bind method throw if they run
     * before that.
     */
    private lateinit var mRuleChapterViewModel: RuleChapterViewModel
    private lateinit var mRuleChapterAdapter: RuleChapterAdapter
    /**
     * setListeners passes this to PagingScrollListener, so initViews must have created it first or
     * the lateinit access throws.
     */
    private lateinit var mRuleChaptersLayoutManager: GridLayoutManager

    override fun getBaseViewModel(): BaseViewModel {
        return mRuleChapterViewModel
    }

    // The toolbar always comes from the binding, so assignments are ignored
    override var mToolbar: Toolbar
        get() = binding.viewToolBar.toolbar
        set(value) {}

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
        ) -> FragmentRuleChaptersBinding {
        return FragmentRuleChaptersBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the fragment for options-menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // The observer is tied to viewLifecycleOwner, so saving and tagging follow the view's
        // lifecycle rather than the fragment's.
        initViewStateLifecycle()
    }

    override fun initViews() {
        // Starts with an empty title, which bindRuleName replaces once the header data arrives.
        setToolbar(mContext, "", navigationIcon = R.drawable.ic_back)
        initRuleChapterRecyclerView()
    }

    override fun setListeners() {
        // The listener calls onScroll below; whether a new page actually loads is up to the view
        // model.
        binding.rvRuleChapter.addOnScrollListener(PagingScrollListener(mRuleChaptersLayoutManager, this))
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
    }

    override fun initViewModels(arguments: Bundle?) {
        val args by navArgs<RuleChapterFragmentArgs>()
        initRuleChapterViewModel(arguments, args)
    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindGetRuleChapters()
        bindShouldClearRuleChapters()
        bindGetRuleChaptersData()
    }

    override fun showError(shouldShow: Boolean) {
        shouldShowErrorLayout(binding.errorLayout.layoutError, shouldShow)
    }

    /**
     * Header data is a single-value stream, so it is handled in onSuccess rather than onNext.
     */
    private fun bindGetRuleChaptersData() {
        addDisposable(
            mRuleChapterViewModel.getRuleChaptersData().subscribeExtension(
                onSuccess = {
                    onRuleChaptersDataRetrieved(it)
                },
                onError = ::onError
            )
        )
    }

    private fun onRuleChaptersDataRetrieved(ruleChaptersData: RuleChaptersData) {
        bindRuleName(ruleChaptersData.ruleName)
        // The rule name falls back to the "chapter" string, while the section name falls back to
        // alternate()'s default.
        bindSectionName(ruleChaptersData.sectionName.alternate())
    }

    private fun bindRuleName(ruleName: String?) {
        setToolbarTitle(ruleName.alternate(getString(R.string.chapter)))
    }

    private fun bindSectionName(sectionName: String?) {
        binding.txtSectionTitle.text = sectionName.alternate()
    }

    private fun bindShouldClearRuleChapters() {
        addDisposable(
            mRuleChapterViewModel.mClearRuleChapterItems.subscribeExtension(
                onNext = {
                    onShouldClearRuleChaptersRetrieved(it)
                },
                onError = ::onError
            )
        )
    }

    /**
     * A false value is ignored, so the adapter is only emptied when the view model asks for it.
     */
    private fun onShouldClearRuleChaptersRetrieved(shouldClear: Boolean) {
        if (shouldClear) {
            mRuleChapterAdapter.clearItems()
        }
    }

    private fun bindGetRuleChapters() {
        addDisposable(
            mRuleChapterViewModel.getRuleChapters().subscribeExtension(
                onNext = {
                    onRuleChaptersRetrieved(it)
                },
                onError = ::onError
            )
        )
    }

    /**
     * SUCCESS appends the data. ERROR, SERVER_ERROR and NO_NETWORK show the error layout with a
     * retry action. NO_DATA shows the error layout without retry, and any other code is ignored.
     * The !! operators mean a SUCCESS status must carry data and an error status must carry an
     * errorModel, or a NullPointerException is thrown.
     */
    private fun onRuleChaptersRetrieved(ruleChaptersStatus: Status<ArrayList<ItemRule>>) {
        when (ruleChaptersStatus.statusCode) {
            StatusCode.SUCCESS -> {
                onRuleChaptersListSuccess(ruleChaptersStatus.data!!)
            }
            StatusCode.ERROR, StatusCode.SERVER_ERROR, StatusCode.NO_NETWORK -> {
                onError(
                    mContext,
                    binding.errorLayout.layoutError,
                    errorModel = ruleChaptersStatus.errorModel!!,
                    binding.rvRuleChapter
                ) {
                    onRetryClickListener()
                }
            }
            StatusCode.NO_DATA -> {
                onError(
                    mContext,
                    binding.errorLayout.layoutError,
                    errorModel = ruleChaptersStatus.errorModel!!,
                    binding.rvRuleChapter
                )
            }
            else -> {

            }
        }
    }

    /**
     * View state is restored only after the items are added, so a saved scroll position has rows
     * to land on; onSuccess then shows the list in place of the error layout.
     */
    private fun onRuleChaptersListSuccess(ruleChaptersList: ArrayList<ItemRule>) {
        updateRuleChaptersList(ruleChaptersList)
        mRuleChapterViewModel.restoreViewState(
            lifecycleOwner = this,
            binding.rvRuleChapter
        )
        onSuccess(binding.rvRuleChapter, binding.errorLayout.layoutError)
    }

    private fun updateRuleChaptersList(chaptersList: ArrayList<ItemRule>) {
        // Appends rather than replaces, so pages build up until the clear stream signals true.
        mRuleChapterAdapter.addItems(chaptersList)
    }

    /**
     * The result is not handled here; the subscription only triggers the view model's retry.
     */
    private fun onRetryClickListener() {
        addDisposable(
            mRuleChapterViewModel.onRetryErrorBtnClick().subscribeExtension()
        )
    }

    /**
     * Called by SaveStateLifecycleObserver to hand the RecyclerView to the view model for saving.
     */
    internal fun saveState() {
        mRuleChapterViewModel.saveStates(
            binding.rvRuleChapter
        )
    }

    internal fun setViewsTags() {
        // The tag is the key that links saved state to this RecyclerView, so it must stay the same
        // across recreations or the restore finds nothing to match.
        ViewStateHelper.setViewTag(binding.rvRuleChapter, "RECYCLER_VIEW_RULE_CHAPTER")
    }

    private fun initViewStateLifecycle() {
        viewLifecycleOwner.lifecycle.addObserver(
            SaveStateLifecycleObserver(
                ::saveState, ::setViewsTags
            )
        )
    }

    /**
     * The factory gets both the parcelable chapter data and the deep-link string. Using this
     * fragment as the ViewModelProvider owner means an existing view model is reused when the
     * fragment is recreated.
     */
    private fun initRuleChapterViewModel(arguments: Bundle?, arg: RuleChapterFragmentArgs) {
        val factory = RuleChapterViewModelFactory(
            mRuleChaptersData = arg.ruleChaptersData,
            mRuleChaptersDeepLinkDataString = arg.chaptersListDeepLinkData,
            context = mContext,
            owner = this
        )
        mRuleChapterViewModel = ViewModelProvider(this, factory).get(RuleChapterViewModel::class.java)
    }

    private fun bindLoadingObservable() {
        addDisposable(
            mRuleChapterViewModel.getLoadingObservable().subscribeExtension(
                onNext = {
                    onLoadingObserverRetrieved(it)
                },
                onError = ::onError
            )
        )
    }

    /**
     * The LoadingModel comes from the view model without views. The fragment attaches its
     * full-screen, paging and pull-to-refresh progress views before showProgress displays it.
     */
    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        loadingModel.loadingProgressView = binding.viewProgress.progressbar
        loadingModel.pagingProgressView = binding.progressViewPaging.progressbarPaging
        loadingModel.pullToRefreshProgressView = binding.swipeRefresh
        showProgress(loadingModel)
    }

    private fun bindToastObservable() {
        addDisposable(
            mRuleChapterViewModel.getShowToastObservable().subscribeExtension(
                onNext = {
                    showMessage(it)
                },
                onError = ::onError
            )
        )
    }

    private fun initRuleChapterRecyclerView() {
        mRuleChapterAdapter = RuleChapterAdapter(
            mContext, this
        )
        // The grid's column count comes from Constants.General.GRID_SPAN_COUNT.
        mRuleChaptersLayoutManager = GridLayoutManager(mContext, Constants.General.GRID_SPAN_COUNT, GridLayoutManager.VERTICAL, false)
        binding.rvRuleChapter.layoutManager = mRuleChaptersLayoutManager
        binding.rvRuleChapter.adapter = mRuleChapterAdapter
    }

    private fun bindErrorObservable() {
        addDisposable(
            mRuleChapterViewModel.getErrorViewObservable().subscribeExtension(
                onNext = {
                    showError(it)
                },
                onError = ::onError
            )
        )
    }

    /**
     * Called by PagingScrollListener. The subscription only starts the view model's page request,
     * and new items arrive through getRuleChapters.
     */
    override fun onScroll() {
        addDisposable(
            mRuleChapterViewModel.onRuleChaptersListScroll().subscribeExtension()
        )
    }

    /**
     * Like paging, the refresh call only triggers the view model, and its output flows back
     * through the bound streams.
     */
    private fun onRefresh() {
        addDisposable(
            mRuleChapterViewModel.refreshRuleChaptersList().subscribeExtension()
        )
    }

    /**
     * downloadUrl may be null; the view model decides validity and returns a Status that either
     * opens the browser or shows the error subtitle.
     */
    override fun onDownloadRuleChapterClick(downloadUrl: String?) {
        addDisposable(
            mRuleChapterViewModel.onDownloadRuleChapterClicked(
                downloadUrl
            ).subscribeExtension(
                onSuccess = {
                    onRuleChapterDownloadUrlRetrieved(it)
                },
                onError = ::onError
            )
        )
    }

    private fun onRuleChapterDownloadUrlRetrieved(downloadUrlStatus: Status<String>) {
        // A failed status opens no browser and says that no link is available.
        if (downloadUrlStatus.isSuccess) {
            Utils.openBrowser(
                downloadUrlStatus.data,
                requireActivity()
            )
        } else {
            showMessage(downloadUrlStatus.errorModel?.errorSubTitle)
        }
    }

    /**
     * The view model turns the clicked item into RuleModuleData. On success the fragment navigates
     * to the modules listing with it, and otherwise shows the error subtitle as a message.
     */
    override fun onRuleChapterClick(itemRule: ItemRule) {
        addDisposable(
            mRuleChapterViewModel.onRuleChapterClicked(
                itemRule
            ).subscribeExtension(
                onSuccess = {
                    onRuleChapterIdRetrieved(it)
                },
                onError = ::onError
            )
        )
    }

    private fun onRuleChapterIdRetrieved(ruleModuleDataStatus: Status<RuleModuleData>) {
        if (ruleModuleDataStatus.isSuccess) {
            navigateTo(
                RuleChapterFragmentDirections.actionRuleChaptersToModulesListing(
                    ruleModuleData = ruleModuleDataStatus.data
                )
            )
        } else {
            showMessage(ruleModuleDataStatus.errorModel?.errorSubTitle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field and outlives the view, so its view bindings are cleared
        // here after the base teardown.
        mRuleChapterAdapter.clearViewBinding()
    }
}
