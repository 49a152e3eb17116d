/*
 * Shows one rule chapter: toolbar title, chapter title, banner image, description, a module grid
 * and a "view all" link, all fed by observable streams from RuleModuleViewModel. initViewModels
 * builds the view model from the navigation arguments, and bindViewModels then subscribes to its
 * loading, toast, error, clear-list, header-data and module-list streams, each registered through
 * addDisposable. Taps on a module or on "view all" ask the view model for navigation data and
 * navigate on success, or show the error subtitle otherwise. A lifecycle observer saves the
 * RecyclerView's state under a fixed tag, and that state is restored once the module list has been
 * bound.
 */
package com.ixnonix.ihfeducation.ui.rule_module

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChapterModulesData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RuleModuleData
import com.ixnonix.ihfeducation.data.models.rule.ChapterDetails
import com.ixnonix.ihfeducation.data.models.rule.ItemModule
import com.ixnonix.ihfeducation.data.models.rulemodule.RuleModuleResponse
import com.ixnonix.ihfeducation.databinding.FragmentRuleModuleBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.ui.rule_module.adapter.RuleModuleAdapter
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.hide
import com.ixnonix.ihfeducation.utils.loadImageFromUrl
import com.ixnonix.ihfeducation.utils.setVisibilityState
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import com.ixnonix.ihfeducation.utils.view_state.ViewStateHelper
import com.ixnonix.ihfeducation.utils.Constants

/**
 * Acts as its own toolbar host, error-view host and click listener for ItemModule entries, so the
 * adapter reports taps straight back to onItemClick.
 */
class RuleModuleFragment :
    BaseFragment<FragmentRuleModuleBinding>(),
    IToolbar,
    ListItemClickListener<ItemModule>, IErrorViews {

    // View models
    private lateinit var mRuleModuleViewModel: RuleModuleViewModel

    // Adapters
    private lateinit var mRuleModuleAdapter: RuleModuleAdapter

    // Layout managers
    private lateinit var mRuleModuleLayoutManager: GridLayoutManager

    // IToolbar
    override var mToolbar: Toolbar
        get() = binding.viewToolBar.toolbar
        set(value) {}


    /* bindingInflater */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRuleModuleBinding =
        FragmentRuleModuleBinding::inflate

    /* baseViewModel */
    override fun getBaseViewModel(): BaseViewModel = mRuleModuleViewModel

    /**
     * Needs viewLifecycleOwner, so this runs only once the view exists; the observer it adds is
     * tied to the view lifecycle and not to the fragment lifecycle.
     */
    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    /* onCreate */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the fragment take part in the options menu.
        setHasOptionsMenu(true)
    }

    /* initViews */
    override fun initViews() {
        // The title stays empty until onRuleModuleDataRetrieved replaces it with the rule title or
        // its fallback.
        setToolbar(mContext, title = "", navigationIcon = R.drawable.ic_back)

        // The adapter is lateinit, so this must run before any clear-list or module-list emission
        // reaches onClearRuleModuleListRetrieved or updateRuleModulesList.
        initRuleModuleRecyclerView();
    }

    /* setListeners */
    override fun setListeners() {
        binding.txtViewAllModules.setOnClickListener { onViewAllModulesClicked() }
    }

    /* onViewAllModulesClicked */
    private fun onViewAllModulesClicked() {
        // The view model answers once through onSuccess; the subscription is tracked by
        // addDisposable so it can be disposed together with the others.
        addDisposable(mRuleModuleViewModel.onViewAllModulesClicked()
            .subscribeExtension(onSuccess = this::onViewAllModulesClickedRetrieved) { onError(it) })
    }

    /* onViewAllModulesClickedRetrieved */
    private fun onViewAllModulesClickedRetrieved(viewAllStatus: Status<ChapterModulesData>) {
        // On success the chapter modules data goes into the navigation action; on failure a null
        // errorModel passes a null subtitle to showMessage.
        if (viewAllStatus.isSuccess) {
            val chapterModulesData = viewAllStatus.data

            val action =
                RuleModuleFragmentDirections.actionRuleModulesToChapterModules(chapterModulesData)
            this@RuleModuleFragment.navigateTo(action)

        } else {
            val errorModel = viewAllStatus.errorModel

            showMessage(errorModel?.errorSubTitle)
        }
    }

    /* initViewModels */
    override fun initViewModels(args: Bundle?) {
        // Initialize view model
        val safeArgs: RuleModuleFragmentArgs by navArgs()

        // The navArgs delegate is lazy, so the fragment arguments are read only when
        // initRuleModuleViewModel touches safeArgs.
        initRuleModuleViewModel(args, safeArgs)
    }

    /* bindViewModels */
    override fun bindViewModels() {
        // Every binding below reads the lateinit mRuleModuleViewModel, so initViewModels must have
        // run before this method.
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()

        // Bind view model observables
        bindClearRuleModulesList()
        bindGetRuleModulesData()
        bindGetRuleModulesList()
    }

    /* showError */
    override fun showError(shouldShow: Boolean) {
        val errorView = binding.errorLayout.layoutError
        // The same error layout is used by onRuleModuleRetrieved, so this stream and the list
        // results both toggle one view.
        shouldShowErrorLayout(errorView, shouldShow)
    }

    /* saveState */
    fun saveState() {
        // Only the module RecyclerView is saved; restoreViewState later receives the same
        // single-view array.
        val views = arrayOf<View>(binding.rvRuleModule)
        mRuleModuleViewModel.saveStates(views)
    }

    /* setViewsTags */
    fun setViewsTags() {
        // The tag links the saved state to the view; save and restore use the same view, so it is
        // looked up under the same tag.
        ViewStateHelper.setViewTag(binding.rvRuleModule, "RECYCLER_VIEW_RULE_MODULES")
    }

    /* initViewStateLifecycle */
    private fun initViewStateLifecycle() {
        // The observer gets saveState and setViewsTags as function references and calls them at
        // its own lifecycle points.
        val saveStateLifecycleObserver = SaveStateLifecycleObserver(::saveState, ::setViewsTags)
        viewLifecycleOwner.lifecycle.addObserver(saveStateLifecycleObserver)
    }

    /* initRuleModuleViewModel */
    private fun initRuleModuleViewModel(args: Bundle?, safeArgs: RuleModuleFragmentArgs) {
        // The factory receives both the typed rule data and the deep link string from the
        // arguments, along with the context and this fragment as owner.
        val ruleModuleViewModelFactory = RuleModuleViewModelFactory(
            mRuleModuleData = safeArgs.ruleModuleData,
            mRuleModuleDeepLinkDataString = safeArgs.moduleListDeepLinkData,
            context = mContext,
            owner = this@RuleModuleFragment
        )
        // The provider is scoped to this fragment, so an existing RuleModuleViewModel is returned
        // when there is one and the factory is used only to create a new one.
        mRuleModuleViewModel = ViewModelProvider(this, ruleModuleViewModelFactory).get(
            RuleModuleViewModel::class.java
        )
    }

    /* bindLoadingObservable */
    private fun bindLoadingObservable() {
        addDisposable(mRuleModuleViewModel.loadingObservable
            .subscribeExtension(onNext = this::onLoadingObserverRetrieved) { onError(it) })
    }

    /* onLoadingObserverRetrieved */
    private fun onLoadingObserverRetrieved(loading: LoadingModel) {
        // Each emission is handed the current progress views, since the binding's views are
        // replaced whenever the view is recreated.
        loading.setLoadingProgressView(binding.viewProgress.progressbar)
        loading.setPagingProgressView(binding.progressViewPaging.progressbarPaging)

        showProgress(loading)
    }

    /* bindGetRuleModulesData */
    private fun bindGetRuleModulesData() {
        addDisposable(mRuleModuleViewModel.getRuleModuleData()
            .subscribeExtension(onSuccess = this::onRuleModuleDataRetrieved) { onError(it) })
    }

    /* onRuleModuleDataRetrieved */
    private fun onRuleModuleDataRetrieved(ruleModuleData: RuleModuleData) {
        updateToolbarTitle(ruleModuleData.ruleTitle)
        bindChapterTitle(ruleModuleData.chapterTitle)
    }

    /* updateToolbarTitle */
    private fun updateToolbarTitle(ruleTitle: String?) {
        // A null or missing rule title falls back to the R.string.module text through alternate.
        setToolbarTitle(ruleTitle.alternate(getString(R.string.module)))
    }

    /* bindChapterTitle */
    private fun bindChapterTitle(chapterTitle: String?) {
        // alternate is called with no argument here, so any fallback comes from its own default.
        binding.txtChapterTitle.text = chapterTitle.alternate()
    }

    /* bindClearRuleModulesList */
    private fun bindClearRuleModulesList() {
        addDisposable(
            mRuleModuleViewModel.mClearRuleModuleListItems
                .subscribeExtension(onNext = this::onClearRuleModuleListRetrieved) { onError(it) })
    }

    /* onClearRuleModuleListRetrieved */
    private fun onClearRuleModuleListRetrieved(shouldClear: Boolean) {
        // Only a true emission empties the adapter; false is ignored.
        if (shouldClear)
            mRuleModuleAdapter.clearItems()
    }

    /* bindGetRuleModulesList */
    private fun bindGetRuleModulesList() {
        addDisposable(mRuleModuleViewModel.getRuleModuleList()
            .subscribeExtension(onNext = this::onRuleModuleRetrieved) { onError(it) })
    }

    /**
     * Only SUCCESS, the three error codes and NO_DATA are handled; any other status code leaves
     * the screen unchanged.
     */
    private fun onRuleModuleRetrieved(ruleModuleResponseStatus: Status<RuleModuleResponse>) {
        when (ruleModuleResponseStatus.statusCode) {
            StatusCode.SUCCESS -> {
                // A SUCCESS status is expected to carry data; a null here throws.
                val ruleModuleResponse = ruleModuleResponseStatus.data!!

                onRuleModulesListSuccess(ruleModuleResponse)
            }
            StatusCode.ERROR, StatusCode.SERVER_ERROR, StatusCode.NO_NETWORK -> {
                val errorView = binding.errorLayout.layoutError
                val errorModel = ruleModuleResponseStatus.errorModel!!

                // Error, server-error and no-network cases pass a retry lambda, unlike NO_DATA
                // below, which shows the error without one.
                onError(mContext, errorView, errorModel, binding.clMain
                ) { onRetryClickListener() }
            }
            StatusCode.NO_DATA -> {
                val errorView = binding.errorLayout.layoutError
                val errorModel = ruleModuleResponseStatus.errorModel!!

                onError(mContext, errorView, errorModel, binding.clMain)
            }
            else -> {}
        }
    }

    /* onRuleModulesListSuccess */
    private fun onRuleModulesListSuccess(ruleModuleResponse: RuleModuleResponse) {
        // The list is filled first so that restoreViewState below acts on a populated
        // RecyclerView.
        updateRuleModulesList(
            ruleModuleResponse.chapterDetails,
            ruleModuleResponse.shouldShowMoreModules()
        )
        bindImage(ruleModuleResponse.chapterDetails?.image)
        bindDescription(ruleModuleResponse.chapterDetails?.description)

        mRuleModuleViewModel.restoreViewState(this@RuleModuleFragment, arrayOf(binding.rvRuleModule))

        // Shows the main content and hides the error layout after a successful load.
        onSuccess(binding.clMain, binding.errorLayout.layoutError)
    }

    /* bindDescription */
    private fun bindDescription(description: String?) {
        binding.txtDescriptionValue.text = description.alternate()
    }

    /* bindImage */
    private fun bindImage(image: String?) {
        binding.imgBanner.loadImageFromUrl(image, R.drawable.ic_placeholder)
    }

    /* updateRuleModulesList */
    private fun updateRuleModulesList(
        chapterDetails: ChapterDetails?,
        shouldShowMoreModules: Boolean
    ) {
        // This visibility is set first and then overridden when the module list is empty; for
        // example, shouldShowMoreModules true with no modules still ends with the link hidden.
        binding.txtViewAllModules.setVisibilityState(shouldShowMoreModules)

        // isNullOrEmpty covers a null chapterDetails, a null modules list and an empty one, so all
        // three hide the module section.
        if (chapterDetails?.modules.isNullOrEmpty()) {
            binding.txtViewAllModules.hide()
            binding.rvRuleModule.hide()
            binding.txtModules.hide()
        } else
            mRuleModuleAdapter.addItems(chapterDetails?.getTwoModules()!!)
    }

    /* onRetryClickListener */
    private fun onRetryClickListener() {
        // No callbacks are passed; the retried result arrives through the module-list stream bound
        // in bindGetRuleModulesList.
        addDisposable(mRuleModuleViewModel.onRetryErrorBtnClick().subscribeExtension())
    }

    /* bindToastObservable */
    private fun bindToastObservable() {
        addDisposable(mRuleModuleViewModel.showToastObservable
            .subscribeExtension(onNext = this::showMessage) { onError(it) })
    }

    /* initRuleModuleRecyclerView */
    private fun initRuleModuleRecyclerView() {
        mRuleModuleAdapter = RuleModuleAdapter(mContext, this)
        // A vertical, non-reversed grid with Constants.General.GRID_SPAN_COUNT columns.
        mRuleModuleLayoutManager = GridLayoutManager(mContext, Constants.General.GRID_SPAN_COUNT, GridLayoutManager.VERTICAL, false)

        binding.rvRuleModule.layoutManager = mRuleModuleLayoutManager
        binding.rvRuleModule.adapter = mRuleModuleAdapter
    }

    /* onItemClick */
    override fun onItemClick(item: ItemModule, position: Int) {
        // Only the item is used; the adapter position plays no part in the lookup.
        bindGetModuleDetailsData(item)
    }

    /* bindGetModuleDetailsData */
    private fun bindGetModuleDetailsData(item: ItemModule) {
        addDisposable(mRuleModuleViewModel.getRuleModuleDetailsData(item)
            .subscribeExtension(onSuccess = this::onRuleModuleDetailsDataRetrieved) { onError(it) })
    }

    /* onRuleModuleDetailsDataRetrieved */
    private fun onRuleModuleDetailsDataRetrieved(moduleDetailsDataStatus: Status<ModuleDetailsData>) {

        // A success status is expected to carry module details; a null value throws at the !!
        // below.
        if (moduleDetailsDataStatus.isSuccess) {
            val moduleDetailsData = moduleDetailsDataStatus.data

            val action =
                RuleModuleFragmentDirections.actionRuleModulesToModuleDetails(
                    moduleDetailsData = moduleDetailsData!!
                )
            this@RuleModuleFragment.navigateTo(action)

        } else {
            val errorModel = moduleDetailsDataStatus.errorModel

            showMessage(errorModel?.errorSubTitle)
        }
    }

    /* bindErrorObservable */
    private fun bindErrorObservable() {
        addDisposable(mRuleModuleViewModel.errorViewObservable
            .subscribeExtension(onNext = this::showError) { onError(it) })
    }

    /* onDestroyView */
    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is a field and outlives the view, so its view binding is cleared once the
        // view itself is gone.
        mRuleModuleAdapter.clearViewBinding()
    }
}
