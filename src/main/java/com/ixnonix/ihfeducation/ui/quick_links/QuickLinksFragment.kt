/*
 * Shows a paged list of quick links in a RecyclerView, driven by reactive streams from
 * QuickLinksViewModel. initViewModels creates the view model, and initViews builds the toolbar and
 * the list. setListeners then attaches a PagingScrollListener to the layout manager that initViews
 * made, and bindViewModels subscribes to the loading, toast, error, clear-list and list streams,
 * handing each subscription to addDisposable. List results arrive as Status values: success
 * appends items and restores the saved view state, while failures fill the error layout. Scroll,
 * refresh and retry start view model streams with no handlers of their own, and an item tap
 * resolves a URL Status that either opens a browser or shows a message.
 */
package com.ixnonix.ihfeducation.ui.quick_links

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.quicklinks.ItemQuickLink
import com.ixnonix.ihfeducation.databinding.FragmentQuickLinksBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.ui.quick_links.adapter.QuickLinksAdapter
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.uiutils.PagingScrollListener
import com.ixnonix.ihfeducation.utils.uiutils.RecyclerViewDividerItemDecoration
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import com.ixnonix.ihfeducation.utils.view_state.ViewStateHelper

class QuickLinksFragment : BaseFragment<FragmentQuickLinksBinding>(), IToolbar,
    IErrorViews, PagingScrollListener.PagingScrollListenerInteractions,
    ListItemClickListener<ItemQuickLink> {

    /**
     * Assigned in initViewModels; every bind, event and save method reads it, so initViewModels
     * must run before bindViewModels or any listener fires.
     */
    private lateinit var mQuickLinksViewModel: QuickLinksViewModel
    /**
     * Created in initQuickLinksRecyclerView; success results append to it and clear events empty
     * it, so it holds the pages loaded since the last clear.
     */
    private lateinit var mQuickLinksAdapter: QuickLinksAdapter
    /**
     * One instance is shared by the RecyclerView and the PagingScrollListener, so the listener
     * measures positions in the same layout the list draws with.
     */
    private lateinit var mQuickLinksLayoutManager: LinearLayoutManager

    //region ----------------------------------------------------- Life Cycle Methods --------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts this fragment into options menu callbacks from its host activity.
        setHasOptionsMenu(true)
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // The save/restore observer is registered on the view lifecycle, so it is tied to the
        // current view rather than to the fragment instance.
        initViewStateLifecycle()
    }
    //endregion

    //region ---------------------------------------------------------- initViews -----------------------------------------------------
    override fun initViews() {
        setToolbar(
            mContext,
            getString(R.string.quick_links),
            navigationIcon = R.drawable.ic_back
        )

        // This must run before setListeners, because setListeners reads mQuickLinksLayoutManager,
        // which is assigned here.
        initQuickLinksRecyclerView()
    }
    //endregion

    //region -------------------------------------------------------- setListeners ----------------------------------------------------
    override fun setListeners() {
        // The listener gets this fragment as its callback target and reports back through
        // onScroll.
        binding.rvQuickLinks.addOnScrollListener(
            PagingScrollListener(
                mQuickLinksLayoutManager,
                this
            )
        )

        // A pull-to-refresh gesture is routed to onRefresh.
        binding.swipeRefresh.setOnRefreshListener { this.onRefresh() }
    }
    //endregion

    //region -------------------------------------------------------- initViewModels --------------------------------------------------
    override fun initViewModels(arguments: Bundle?) {
        initQuickLinksViewModel(arguments)
    }
    //endregion

    //region -------------------------------------------------------- bindViewModels --------------------------------------------------
    override fun bindViewModels() {
        // Each subscription below goes through addDisposable, and a stream error is passed to
        // onError(Throwable) rather than to the error layout.
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindShouldClearQuickLinksList()
        bindGetQuickLinks()
    }
    //endregion

    //region -------------------------------------------------------- showError --------------------------------------------------
    override fun showError(shouldShow: Boolean) {
        shouldShowErrorLayout(binding.errorLayout.layoutError, shouldShow)
    }
    //endregion


    //region ---------------------------------------------------------------------------------------save restore states
    fun saveState() {
        // SaveStateLifecycleObserver calls this through a function reference; the view model
        // receives the RecyclerView and keeps whatever state it takes from it.
        mQuickLinksViewModel.saveStates(
            binding.rvQuickLinks
        )
    }

    fun setViewsTags() {
        // The RecyclerView gets a fixed tag through ViewStateHelper before its state is saved or
        // restored, and restoreViewState later works on this same view.
        ViewStateHelper.setViewTag(binding.rvQuickLinks, "RECYCLER_VIEW_QUICK_LINKS")
    }

    private fun initViewStateLifecycle() {
        // Only function references are passed in, and the observer decides at which lifecycle
        // events they run.
        val saveState = SaveStateLifecycleObserver(::saveState, ::setViewsTags)
        viewLifecycleOwner.lifecycle.addObserver(saveState)
    }
    //endregion

    //region -------------------------------------------------------------------- initQuickLinksViewModel ------------------------------------------------------------
    private fun initQuickLinksViewModel(arguments: Bundle?) {
        // ViewModelProvider is scoped to this fragment, so the existing QuickLinksViewModel is
        // returned while the fragment's ViewModelStore lives, and the factory is used only when
        // none exists yet.
        val factory = QuickLinksViewModelFactory(mContext, this)
        mQuickLinksViewModel =
            ViewModelProvider(this, factory).get(QuickLinksViewModel::class.java)
    }
    //endregion

    //region ---------------------------------------------------------------------- bindLoadingObservable ---------------------------------------------------------
    private fun bindLoadingObservable() {
        addDisposable(
            mQuickLinksViewModel.loadingObservable
                .subscribeExtension(
                    onNext = this::onLoadingObserverRetrieved,
                    onError = { onError(it) }
                )
        )
    }

    /**
     * The model receives the full-screen, paging and pull-to-refresh progress views before
     * showProgress is called with it.
     */
    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        loadingModel.apply {
            // Inside apply, this is the LoadingModel, so these setters and the showProgress
            // argument all refer to the emitted model.
            setLoadingProgressView(binding.viewProgress.progressbar)
            setPagingProgressView(binding.progressViewPaging.progressbarPaging)
            setPullToRefreshProgressView(binding.swipeRefresh)
            showProgress(this)
        }
    }
    //endregion

    //region ---------------------------------------------------------------------- bindToastObservable ---------------------------------------------------------
    private fun bindToastObservable() {
        addDisposable(
            mQuickLinksViewModel.showToastObservable
                .subscribeExtension(
                    onNext = { showMessage(it) },
                    onError = { onError(it) }
                )
        )

    }
    //endregion

    //region ------------------------------------------------------------- initQuickLinksRecyclerView ---------------------------------------------------------
    private fun initQuickLinksRecyclerView() {
        mQuickLinksAdapter = QuickLinksAdapter(mContext, this)
        mQuickLinksLayoutManager = LinearLayoutManager(mContext)

        // A single decoration draws bg_recycler_item_decoration between rows.
        val divider = RecyclerViewDividerItemDecoration(mContext, R.drawable.bg_recycler_item_decoration)

        binding.rvQuickLinks.run {
            layoutManager = mQuickLinksLayoutManager
            addItemDecoration(divider)
            adapter = mQuickLinksAdapter
        }

    }
    //endregion

    //region ------------------------------------------------------- bindShouldClearQuickLinksList ------------------------------------------------------
    private fun bindShouldClearQuickLinksList() {
        addDisposable(
            mQuickLinksViewModel.mShouldClearQuickLinksObservable
                .subscribeExtension(
                    onNext = this::onShouldClearQuickLinksRetrieved,
                    onError = { onError(it) }
                )
        )
    }

    private fun onShouldClearQuickLinksRetrieved(shouldClear: Boolean) {
        // An emitted false leaves the adapter untouched, and true removes every loaded item before
        // the next page is appended.
        if (shouldClear) mQuickLinksAdapter.clearItems()
    }
    //endregion


    //region --------------------------------------------------------------------- bindGetQuickLinks ----------------------------------------------------------
    private fun bindGetQuickLinks() {
        addDisposable(
            mQuickLinksViewModel.getQuickLinksList()
                .subscribeExtension(
                    onNext = this::onQuickLinksRetrieved,
                    onError = { onError(it) }
                )
        )
    }

    private fun onQuickLinksRetrieved(quickLinkStatus: Status<ArrayList<ItemQuickLink>>) {
        // SUCCESS appends data; ERROR, SERVER_ERROR and NO_NETWORK show the error layout with a
        // retry action; NO_DATA shows it without one; any other code is ignored. Both error
        // branches require a non-null errorModel, because the !! operator throws otherwise.
        when (quickLinkStatus.statusCode) {
            StatusCode.SUCCESS -> {
                onQuickLinksListSuccess(quickLinkStatus.data)
            }

            StatusCode.ERROR, StatusCode.SERVER_ERROR, StatusCode.NO_NETWORK -> {
                onError(
                    mContext,
                    binding.errorLayout.layoutError,
                    quickLinkStatus.errorModel!!,
                    binding.rvQuickLinks,
                    { onRetryClickListener() }
                )
            }

            StatusCode.NO_DATA -> {
                onError(
                    mContext,
                    binding.errorLayout.layoutError,
                    quickLinkStatus.errorModel!!,
                    binding.rvQuickLinks
                )
            }

            else -> {}
        }
    }
    //endregion

    //region ----------------------------------------------------------------- onQuickLinksListSuccess ----------------------------------------------------------
    private fun onQuickLinksListSuccess(quickLinkList: ArrayList<ItemQuickLink>?) {
        // Items are appended before restoreViewState runs, so the saved list state is applied to a
        // list that already holds the new page.
        updateQuickLinksList(quickLinkList)

        mQuickLinksViewModel.restoreViewState(
            this,
            binding.rvQuickLinks
        )

        onSuccess(
            binding.rvQuickLinks,
            binding.errorLayout.layoutError
        )
    }
    //endregion

    /// region ---------------------------------------------------------------------  updateQuickLinksList ---------------------------------------------------------
    private fun updateQuickLinksList(quickLinkList: ArrayList<ItemQuickLink>?) {
        // A null payload appends an empty list, so a success without data still goes on to restore
        // the state and call onSuccess.
        mQuickLinksAdapter.addItems(quickLinkList ?: ArrayList())
    }
    //endregion

    //region ---------------------------------------------------------------------  onRetryClickListener ---------------------------------------------------------
    private fun onRetryClickListener() {
        // The retry stream is subscribed with no handlers, so its outcome has to reach the screen
        // through the streams bound in bindViewModels.
        addDisposable(
            mQuickLinksViewModel.onRetryErrorBtnClick()
                .subscribeExtension()
        )
    }
    //endregion

    //region ----------------------------------------------------------------  onItemClick ---------------------------------------------------------
    override fun onItemClick(item: ItemQuickLink, position: Int) {
        bindQuickLinkClick(item)
    }
    //endregion

    //region ----------------------------------------------------------------  bindQuickLinkClick ---------------------------------------------------------
    private fun bindQuickLinkClick(quickLink: ItemQuickLink) {
        // The result is taken through onSuccess, so each tap yields one URL Status per
        // subscription, and every tap adds a new disposable.
        addDisposable(
            mQuickLinksViewModel.onQuickLinkClicked(quickLink)
                .subscribeExtension(
                    onSuccess = this::onQuickLinkURLStatusRetrieved,
                    onError = { onError(it) }
                )
        )
    }

    private fun onQuickLinkURLStatusRetrieved(url: Status<String>) {
        if (url.isSuccess) {
            // Only a successful Status opens the browser; any other result shows its error title
            // as a message instead.
            Utils.openBrowser(url.data, requireActivity())
        } else {
            // When errorModel is null, showMessage is called with null.
            showMessage(url.errorModel?.errorTitle)
        }
    }
    //endregion

    //region ---------------------------------------------------------------------  bindErrorObservable ---------------------------------------------------------
    private fun bindErrorObservable() {
        // Each emitted Boolean shows or hides the error layout through showError.
        addDisposable(
            mQuickLinksViewModel.errorViewObservable
                .subscribeExtension(
                    onNext = { showError(it) },
                    onError = { onError(it) }
                )
        )
    }
    //endregion

    //region ---------------------------------------------------------------------  onScroll ---------------------------------------------------------
    override fun onScroll() {
        // Each scroll callback from PagingScrollListener starts and registers a new subscription,
        // with no handlers attached.
        addDisposable(
            mQuickLinksViewModel.onQuickLinksListScroll()
                .subscribeExtension()
        )
    }
    //endregion

    //region ---------------------------------------------------------------------  onRefresh ---------------------------------------------------------
    private fun onRefresh() {
        // Like onScroll, the refresh stream has no handlers, and any reload arrives through the
        // list and clear-list subscriptions.
        addDisposable(
            mQuickLinksViewModel.refreshQuickLinksList()
                .subscribeExtension()
        )
    }
    //endregion

    //region ---------------------------------------------------------------------  onDestroyView ---------------------------------------------------------
    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter outlives the view because it is a field of this fragment, so it is told to
        // drop its view binding when the view goes away.
        mQuickLinksAdapter.clearViewBinding()
    }
    //endregion

    override fun getBaseViewModel(): BaseViewModel = mQuickLinksViewModel

    /**
     * The base class inflates the layout through this reference to the generated binding inflate
     * method.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuickLinksBinding =
        FragmentQuickLinksBinding::inflate

    // The toolbar always comes from the binding; assignments are ignored.
    override var mToolbar: Toolbar?
        get() = binding.toolbarView.toolbar
        set(value) {}
}
