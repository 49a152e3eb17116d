/*
 * Shows a grid of related modules for the navigation arguments the screen receives. A view model
 * built from those arguments drives it through Rx streams: a one-time header (toolbar title and
 * chapter name), a list stream of status-wrapped module batches, a clear signal, loading, toast
 * and error-view streams. Paging scroll, pull-to-refresh and retry calls go back to the view model
 * and only subscribe; their results arrive on the streams already bound. Tapping a module fetches
 * its details and navigates on success. The recycler view's state is saved and restored through a
 * lifecycle observer tied to the view lifecycle.
 */
package com.ixnonix.ihfeducation.ui.related_module

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RelatedModulesData
import com.ixnonix.ihfeducation.data.models.rule.ItemModule
import com.ixnonix.ihfeducation.databinding.FragmentRelatedModuleBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.ui.rule_module.adapter.RuleModuleAdapter
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.uiutils.PagingScrollListener
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import com.ixnonix.ihfeducation.utils.view_state.ViewStateHelper
import java.util.ArrayList
import com.ixnonix.ihfeducation.utils.Constants

class RelatedModuleFragment : BaseFragment<FragmentRelatedModuleBinding>(), IToolbar,
    PagingScrollListener.PagingScrollListenerInteractions,
    ListItemClickListener<ItemModule>, IErrorViews {


    /**
     * Assigned in initViewModels; getBaseViewModel and every bind method read it, so they fail
     * with UninitializedPropertyAccessException if called first.
     */
    private lateinit var mRelatedModuleViewModel: RelatedModuleViewModel
    private lateinit var mRelatedModuleAdapter: RuleModuleAdapter
    /**
     * Created in initRelatedModuleRecyclerView and read by setListeners, so initViews must run
     * before setListeners.
     */
    private lateinit var mRelatedModuleLayoutManager: GridLayoutManager


    override fun getBaseViewModel(): BaseViewModel {
        return mRelatedModuleViewModel
    }

    // The toolbar always comes from the binding, so assignments are ignored.
    override var mToolbar: Toolbar?
        get() = binding.viewToolBar.toolbar
        set(value) {}

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRelatedModuleBinding {
        return { inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean -> FragmentRelatedModuleBinding.inflate(inflater, container, attachToParent) }
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment take part in the host's options menu callbacks.
        setHasOptionsMenu(true)
    }


    override fun initViews() {
        // The string resource is a placeholder title until the header data replaces it in
        // onRelatedModulesDataRetrieved.
        setToolbar(context = mContext, title = getString(R.string.related_module), navigationIcon = R.drawable.ic_back)
        initRelatedModuleRecyclerView()
    }

    override fun setListeners() {
        // The paging listener watches this layout manager and calls back onScroll on this fragment
        // to request the next page.
        binding.rvRuleModule.addOnScrollListener(PagingScrollListener(mRelatedModuleLayoutManager, this))
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
    }

    override fun initViewModels(savedInstanceState: Bundle?) {
        val arguments: RelatedModuleFragmentArgs? by navArgs()
        initRelatedModuleViewModel(savedInstanceState, arguments)
    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        // Within this method the clear signal is subscribed before the list stream, and both
        // before the header stream.
        bindShouldClearRelatedModules()
        bindGetRelatedModules()
        bindGetRelatedModulesData()
    }

    @SuppressLint("CheckResult")
    private fun bindGetRelatedModulesData() {
        // Subscribed with onSuccess only, so the header is applied once per subscription.
        addDisposable(mRelatedModuleViewModel.getRelatedModulesData().subscribeExtension(
                onSuccess = ::onRelatedModulesDataRetrieved , onError = ::onError))
    }

    private fun onRelatedModulesDataRetrieved(relatedModulesData : RelatedModulesData){
        updateToolbarTitle(title = relatedModulesData.ruleTitle)
        bindChapterName(chapter = relatedModulesData.parentTitle)
    }

    private fun updateToolbarTitle(title : String?){
        // A missing rule title passes through alternate with the related_module string, the same
        // text set in initViews.
        setToolbarTitle(title.alternate(getString(R.string.related_module)))
    }

    private fun bindChapterName(chapter : String?){
        // The chapter name goes through alternate with an empty string.
        binding.txtChapterTitle.text = chapter.alternate("")
    }

    @SuppressLint("CheckResult")
    private fun bindGetRelatedModules() {
        addDisposable(mRelatedModuleViewModel.getRelatedModulesList().subscribeExtension(
            onNext = ::onRelatedModulesRetrieved,
            onError = ::onError
        ))
    }

    /**
     * Only SUCCESS, the three error codes and NO_DATA are handled; any other status code is
     * ignored and leaves the views as they are.
     */
    private fun onRelatedModulesRetrieved(relatedModulesStatus : Status<ArrayList<ItemModule>>) {
        when (relatedModulesStatus.statusCode) {
            StatusCode.SUCCESS -> {
                onRelatedModulesListSuccess(relatedModulesList = relatedModulesStatus.data)
            }
            StatusCode.ERROR, StatusCode.SERVER_ERROR, StatusCode.NO_NETWORK -> {
                // Error statuses must carry an errorModel; a null one throws NullPointerException
                // here. The trailing lambda gives the error view a retry action.
                onError(context = mContext , errorView = binding.errorLayout.layoutError
                    , errorModel = relatedModulesStatus.errorModel!!, viewToHide = binding.rvRuleModule) {
                    onRetryClickListener()
                }
            }
            // NO_DATA shows the same error view but passes no retry action.
            StatusCode.NO_DATA ->{
                onError(context = mContext , errorView = binding.errorLayout.layoutError
                    , errorModel = relatedModulesStatus.errorModel!!, viewToHide = binding.rvRuleModule)
            }

            else -> {}
        }
    }

    private fun onRelatedModulesListSuccess(relatedModulesList: ArrayList<ItemModule>?){
        updateRelatedModulesList(relatedModulesList = relatedModulesList)
        // Runs after the new items are added, so restored recycler state applies to the filled
        // list.
        mRelatedModuleViewModel.restoreViewState(this , binding.rvRuleModule)
        onSuccess(viewToShow = binding.rvRuleModule , errorView = binding.errorLayout.layoutError)
    }


    private fun updateRelatedModulesList(relatedModulesList: ArrayList<ItemModule>?){
        // A null batch becomes an empty list so addItems always gets a non-null list.
        mRelatedModuleAdapter.addItems(relatedModulesList ?: arrayListOf())
    }

    @SuppressLint("CheckResult")
    private fun onRetryClickListener() {
        // Only subscribes; the reloaded data comes through the list stream bound in
        // bindGetRelatedModules.
        addDisposable(mRelatedModuleViewModel.onRetryErrorBtnClick().subscribeExtension())
    }

    @SuppressLint("CheckResult")
    private fun bindShouldClearRelatedModules() {
        addDisposable(mRelatedModuleViewModel.mShouldClearRelatedModulesObservable.subscribeExtension(
            onNext = ::onShouldClearRelatedModulesRetrieved,
            onError = ::onError
        ))
    }

    private fun onShouldClearRelatedModulesRetrieved(shouldClear: Boolean) {
        // A false value is ignored; only true empties the adapter, ahead of a fresh load.
        if (shouldClear) {
            mRelatedModuleAdapter.clearItems()
        }
    }

    override fun showError(shouldShow: Boolean) {
        shouldShowErrorLayout(binding.errorLayout.layoutError, shouldShow)
    }


    /**
     * Passed as a callback to SaveStateLifecycleObserver, which decides when it runs.
     */
    fun saveState(){
        mRelatedModuleViewModel.saveStates(binding.rvRuleModule)
    }

    fun setViewsTags(){
        // Tags the recycler view with a fixed key for ViewStateHelper; keep it the same so saved
        // state can be matched later.
        ViewStateHelper.setViewTag(binding.rvRuleModule, "RECYCLER_VIEW_RELATED_MODULES")
    }

    private fun initViewStateLifecycle(){
        // Registered on viewLifecycleOwner, so a new observer is added each time the view is
        // created and follows that view's lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(SaveStateLifecycleObserver(saveState = ::saveState , setViewsTags = ::setViewsTags))
    }


    private fun initRelatedModuleViewModel(savedInstanceState: Bundle?, arguments: RelatedModuleFragmentArgs?) {
        // The navigation arguments must hold relatedModulesData; if they or it are null, the !!
        // throws NullPointerException before the view model exists.
        val relatedModuleViewModelFactory = RelatedModuleViewModelFactory(
            arguments?.relatedModulesData!! , mContext , this)
        mRelatedModuleViewModel = ViewModelProvider(this , relatedModuleViewModelFactory)[RelatedModuleViewModel::class.java]
    }

    @SuppressLint("CheckResult")
    private fun bindLoadingObservable() {
        addDisposable(mRelatedModuleViewModel.loadingObservable.subscribeExtension(
            onNext = ::onLoadingObserverRetrieved,
            onError = ::onError
        ))
    }

    private fun onLoadingObserverRetrieved(loadingModel : LoadingModel){
        // The model gets all three indicators (full screen, paging and pull-to-refresh) before
        // showProgress, so whichever one the model names can be shown.
        loadingModel.loadingProgressView = binding.viewProgress.progressbar
        loadingModel.pagingProgressView = binding.progressViewPaging.progressbarPaging
        loadingModel.pullToRefreshProgressView = binding.swipeRefresh
        showProgress(loadingModel)
    }

    @SuppressLint("CheckResult")
    private fun bindToastObservable() {
        addDisposable(mRelatedModuleViewModel.showToastObservable.subscribeExtension(
            onNext = ::showMessage,
            onError = ::onError
        ))
    }

    private fun initRelatedModuleRecyclerView() {
        mRelatedModuleAdapter = RuleModuleAdapter(mContext = mContext, mRuleModuleItemClickListener = this)
        // Vertical, not reversed, with the shared grid span count; the paging listener measures
        // scroll position against this manager.
        mRelatedModuleLayoutManager = GridLayoutManager(mContext, Constants.General.GRID_SPAN_COUNT, RecyclerView.VERTICAL, false)
        binding.rvRuleModule.layoutManager = mRelatedModuleLayoutManager
        binding.rvRuleModule.adapter = mRelatedModuleAdapter
    }

    @SuppressLint("CheckResult")
    override fun onItemClick(item: ItemModule, position: Int) {
        // Each tap starts its own subscription; the result either navigates or shows a message.
        addDisposable(mRelatedModuleViewModel.getModuleDetailsData(itemModule = item).subscribeExtension(onSuccess = ::onModuleDetailsDataRetrieved , onError = ::onError))
    }

    private fun onModuleDetailsDataRetrieved(moduleDetailsDataStatus : Status<ModuleDetailsData>){
        if(moduleDetailsDataStatus.isSuccess){
            // A successful status must carry data; a null payload throws NullPointerException
            // before navigation.
            navigateTo(navDirection = RelatedModuleFragmentDirections.actionRelatedModulesToModuleDetails(moduleDetailsData = moduleDetailsDataStatus.data!!))
        }else{
            // The safe call passes null to showMessage when the status has no errorModel.
            showMessage(moduleDetailsDataStatus.errorModel?.errorSubTitle)
        }
    }

    @SuppressLint("CheckResult")
    private fun bindErrorObservable() {
        addDisposable(mRelatedModuleViewModel.errorViewObservable.subscribeExtension(onNext = ::showError , onError = ::onError))
    }

    @SuppressLint("CheckResult")
    override fun onScroll() {
        // Only subscribes; the next page arrives through the list stream.
        addDisposable(mRelatedModuleViewModel.onRelatedModulesListScroll().subscribeExtension())
    }

    @SuppressLint("CheckResult")
    private fun onRefresh() {
        // Only subscribes; the refreshed list arrives through the clear signal and the list
        // stream.
        addDisposable(mRelatedModuleViewModel.refreshRelatedModulesList().subscribeExtension())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView; the adapter outlives the view, so its view binding is
        // cleared here.
        mRelatedModuleAdapter.clearViewBinding()
    }
}
