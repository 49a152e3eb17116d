/*
 * Shows one module's details screen: toolbar, module title, an embedded YouTube video, a
 * description and a related-topics list with a view-all button. The view model is built from
 * navigation arguments, either parsed data or a deep-link string, and this fragment subscribes to
 * its streams for loading, toasts, error-layout visibility, the details status and the title data,
 * tracking each subscription with addDisposable. A successful details status clears and refills
 * the related-topics adapter, then restores the saved scroll state. Error statuses show the shared
 * error layout, with a retry action for every status except NO_DATA. Tapping a related topic opens
 * another instance of this screen, while the view-all button opens the related modules list.
 */
package com.ixnonix.ihfeducation.ui.module_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.moduledetails.ModuleDetailsResponse
import com.ixnonix.ihfeducation.data.models.moduledetails.RelatedModules
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RelatedModulesData
import com.ixnonix.ihfeducation.data.models.rule.ItemModule
import com.ixnonix.ihfeducation.databinding.FragmentModuleDetailsBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.ui.rule_module.adapter.RuleModuleAdapter
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.hide
import com.ixnonix.ihfeducation.utils.setVisibilityState
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import com.ixnonix.ihfeducation.utils.view_state.ViewStateHelper

class ModuleDetailsFragment : BaseFragment<FragmentModuleDetailsBinding>(), IToolbar,
    IErrorViews, ListItemClickListener<ItemModule> {
    /**
     * Assigned only in initModuleDetailsViewModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mModuleDetailsViewModel: ModuleDetailsViewModel
    /**
     * Built with this fragment as its click listener, so taps on related topics arrive in
     * onItemClick. Emptied at the start of each successful details load, and its view binding is
     * released in onDestroyView.
     */
    private lateinit var mRuleModuleAdapter: RuleModuleAdapter

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentModuleDetailsBinding = FragmentModuleDetailsBinding::inflate

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // SaveStateLifecycleObserver is given saveState and setViewsTags and decides when to call
        // them on the view lifecycle.
        initViewStateLifecycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun initViews() {
        setToolbar(
            context = mContext, title = getString(R.string.module_details),
            navigationIcon = R.drawable.ic_back
        )

        initRelatedTopicsRecyclerView()
    }

    override fun setListeners() {
        setViewAllTopicsClickListener()
    }

    /**
     * Set click listener for view all topics button
     */
    private fun setViewAllTopicsClickListener() {
        binding.txtViewAllTopics.setOnClickListener {
            // Each click starts a new fetch of related modules data and navigates only when it
            // succeeds; errors go to onError.
            bindRelatedModulesData()
        }
    }

    /**
     * Bind data provider to view model
     */
    private fun bindRelatedModulesData() {
        addDisposable(
            mModuleDetailsViewModel.getRelatedModuleData()
                .subscribeExtension(onSuccess = ::onRelatedModuleDataRetrieved, onError = ::onError)
        )
    }

    /**
     * Handle case of receiving related module data
     * @param relatedModuleData related module data
     */
    private fun onRelatedModuleDataRetrieved(relatedModuleData: RelatedModulesData) {
        navigateTo(
            ModuleDetailsFragmentDirections.actionModuleDetailsToRelatedModules(
                relatedModulesData = relatedModuleData
            )
        )
    }

    override fun initViewModels(arguments: Bundle?) {
        // The navArgs delegate is lazy, so the arguments bundle is read only when
        // initModuleDetailsViewModel touches args; missing arguments throw at that point.
        val args: ModuleDetailsFragmentArgs by navArgs()
        initModuleDetailsViewModel(arguments, args)
    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindModuleDetails()
        bindModuleDetailsData()
    }

    override fun showError(shouldShow: Boolean) {
        shouldShowErrorLayout(binding.errorLayout.layoutError, shouldShow)
    }

    private fun saveState() {
        // Hands the scroll view to the view model so its state can be stored;
        // onModuleDetailsSuccess later restores it through restoreViewState.
        mModuleDetailsViewModel.saveStates(binding.scrollView)
    }

    private fun initRelatedTopicsRecyclerView() {
        mRuleModuleAdapter = RuleModuleAdapter(mContext, this)
        binding.rvRelatedTopics.adapter = mRuleModuleAdapter
    }

    private fun setViewsTags() {
        // Tags the same scroll view that saveState and restoreViewState act on.
        ViewStateHelper.setViewTag(binding.scrollView, "SCROLL_VIEW_MODULE_DETAILS")
    }

    private fun initViewStateLifecycle() {
        viewLifecycleOwner.lifecycle.addObserver(SaveStateLifecycleObserver(
            saveState = ::saveState, setViewsTags = ::setViewsTags
        ))
    }

    private fun initModuleDetailsViewModel(
        arguments: Bundle?, args: ModuleDetailsFragmentArgs
    ) {
        // The provider is scoped to this fragment, so the factory runs only when no
        // ModuleDetailsViewModel exists yet for it; after a configuration change the existing
        // instance is reused, along with its original arguments.
        mModuleDetailsViewModel = ViewModelProvider(
            this, ModuleDetailsViewModelFactory(
                mContext, args.moduleDetailsData, args.moduleDetailsDeepLinkDataString, this
            )
        )[ModuleDetailsViewModel::class.java]
    }

    private fun bindLoadingObservable() {
        addDisposable(
            mModuleDetailsViewModel.getLoadingObservable()
                .subscribeExtension(onNext = ::onLoadingObserverRetrieved, onError = ::onError)
        )
    }

    /**
     * Handle showing loading progresses
     * @param loadingModel loading model that contains view progress content
     */
    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        // Attaches this layout's inline and full-screen progress views to the model before
        // showProgress uses it.
        loadingModel.loadingProgressView = binding.viewProgress.progressbar
        loadingModel.loadingFullProgressView = binding.fullProgressView.rlProgressbar
        showProgress(loadingModel)
    }

    private fun bindToastObservable() {
        addDisposable(
            mModuleDetailsViewModel.getShowToastObservable()
                .subscribeExtension(onNext = { showMessage(it) }, onError = { this.onError(it) })
        )
    }

    private fun bindModuleDetailsData() {
        addDisposable(
            mModuleDetailsViewModel.getModuleDetailsData()
                .subscribeExtension(onSuccess = ::onModuleDetailsDataRetrieved, onError = ::onError)
        )
    }

    private fun bindModuleDetails() {
        addDisposable(
            mModuleDetailsViewModel.getModuleDetails()
                .subscribeExtension(onNext = ::onModuleDetailsRetrieved, onError = ::onError)
        )
    }

    /**
     * Handle module details cases depending on current status code
     * @param moduleDetailsStatus module details status
     */
    private fun onModuleDetailsRetrieved(moduleDetailsStatus: Status<ModuleDetailsResponse>) {
        // For example, SERVER_ERROR shows the error layout with retry, NO_DATA shows it without
        // retry, and any other status is ignored.
        when (moduleDetailsStatus.statusCode) {
            StatusCode.SUCCESS -> {
                onModuleDetailsSuccess(moduleDetailsStatus.data)
            }
            StatusCode.ERROR, StatusCode.SERVER_ERROR, StatusCode.NO_NETWORK -> {
                // These statuses must carry an errorModel; a null one throws NullPointerException
                // at the !! assertion.
                onError(
                    mContext, binding.errorLayout.layoutError, moduleDetailsStatus.errorModel!!,
                    binding.scrollView
                ) { onRetryErrorBtnClick() }
            }
            StatusCode.NO_DATA -> {
                // No retry lambda is passed, so the empty-data layout offers no retry action.
                onError(mContext, binding.errorLayout.layoutError, moduleDetailsStatus.errorModel!!, binding.scrollView)
            }
            else -> {}
        }
    }

    /**
     * Bind Retry function of Error view
     */
    private fun onRetryErrorBtnClick() {
        addDisposable(
            mModuleDetailsViewModel.onRetryErrorBtnClick().subscribeExtension()
        )
    }

    /**
     * Handle case of received module details successfully
     * @param moduleDetailsResponse module details response
     */
    private fun onModuleDetailsSuccess(moduleDetailsResponse: ModuleDetailsResponse?) {
        // A null response skips all binding, but scroll state is still restored and the success
        // state is still shown.
        moduleDetailsResponse?.let {
            // The adapter is cleared first because bindRelatedTopics appends with addItems;
            // without this, a retry would duplicate the earlier topics.
            resetDetailsUI()
            showYoutubePlayer(it.getYoutubeId())
            bindModuleDescription(it.description)
            shouldShowMoreTopics(it.shouldShowMoreRelatedTopics())
            bindRelatedTopics(it.relatedModules)
        }
        // Runs after the content is bound, so the restored scroll position applies to the filled
        // layout.
        mModuleDetailsViewModel.restoreViewState(this, binding.scrollView)
        onSuccess(binding.scrollView, binding.errorLayout.layoutError)
    }

    /**
     * Bind api response data to UI
     * @param relatedModules related modules response object
     */
    private fun bindRelatedTopics(relatedModules: RelatedModules) {
        // Both null and an empty list hide the whole related-topics block. For example,
        // relatedTopics = [] hides it, and nothing is added to the adapter.
        val shouldHideRelatedTopicsBlock = relatedModules.relatedTopics.isNullOrEmpty()
        if (shouldHideRelatedTopicsBlock) {
            binding.clRelatedTopics.hide()
        } else {
            // The ?: fallback only satisfies nullability, because the null case was already
            // handled by the branch above.
            mRuleModuleAdapter.addItems(relatedModules.relatedTopics ?: arrayListOf())
        }
    }

    /**
     * Check if should show more topics button or not
     * @param shouldShow boolean flag to determine whether to show or not
     */
    private fun shouldShowMoreTopics(shouldShow: Boolean) {
        // The view-all button's visibility comes from the response's shouldShowMoreRelatedTopics
        // flag.
        binding.txtViewAllTopics.setVisibilityState(shouldShow)
    }

    /**
     * Bind description text to UI
     * @param description module description
     */
    private fun bindModuleDescription(description: String?) {
        // alternate() is called without a fallback here, unlike the toolbar title, which passes
        // the module_details string.
        binding.txtDescriptionValue.text = description.alternate()
    }

    /**
     * Show youtube player and handle loading phase
     * @param videoId the id of youtube video
     */
    private fun showYoutubePlayer(videoId: String?) {
        // A null id loads nothing, so the player keeps any earlier content and its progress bar is
        // not toggled.
        videoId?.run {
            // The progress bar is visible from page start until the HTML produced by
            // Utils.getHTMLVideoData finishes loading.
            binding.youtubePlayerView.loadContent(
                content = Utils.getHTMLVideoData(this), onPageStartedListener = { _, _ ->
                    binding.prgrsYouTube.visibility = View.VISIBLE
                }, onPageFinishedListener = { _, _ ->
                    binding.prgrsYouTube.visibility = View.GONE
                }
            )
        }
    }

    /**
     * This overload takes plain ModuleDetailsData from getModuleDetailsData(); the Status overload
     * further down serves item clicks. Each ::onModuleDetailsDataRetrieved reference resolves to
     * the overload that matches its single's type.
     */
    private fun onModuleDetailsDataRetrieved(moduleDetailsData: ModuleDetailsData) {
        updateModuleDetailsTitle(moduleDetailsData.ruleTitle)
        bindModuleTitle(moduleDetailsData.moduleTitle)
    }

    /**
     * Set the title of toolbar
     * @param title rule title
     */
    private fun updateModuleDetailsTitle(title: String?) {
        // run executes only when mToolbar is non-null; a null title falls back to the
        // module_details string.
        mToolbar?.run {
            setTitle(title.alternate(getString(R.string.module_details)))
        }
    }

    /**
     * Set the title of module to txtModuleTitle
     * @param title module title
     */
    private fun bindModuleTitle(title: String?) {
        binding.txtModuleTitle.text = title.alternate()
    }

    /**
     * The getter always reads the toolbar from the current binding, and the empty setter discards
     * any value assigned to it.
     */
    override var mToolbar: Toolbar?
        get() = binding.toolbarView.toolbar
        set(value) {}

    /**
     * Exposes this screen's view model to BaseFragment as its BaseViewModel.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return mModuleDetailsViewModel
    }

    private fun bindErrorObservable() {
        // Each boolean emitted shows or hides the error layout through showError.
        addDisposable(
            mModuleDetailsViewModel.getErrorViewObservable()
                .subscribeExtension(onNext = ::showError, onError = ::onError)
        )
    }

    /**
     * The position is not used; only the tapped ItemModule is sent to the view model.
     */
    override fun onItemClick(item: ItemModule, position: Int) {
        bindGetModuleDetails(item)
    }

    /**
     * Bind data provider to view model
     * @param itemModule Item required to bind
     */
    private fun bindGetModuleDetails(itemModule: ItemModule) {
        addDisposable(
            mModuleDetailsViewModel.getModuleDetailsData(itemModule)
                .subscribeExtension(onSuccess = ::onModuleDetailsDataRetrieved, onError = ::onError)
        )
    }

    /**
     * Handle case of receiving module details data
     * @param moduleDetailsDataStatus module details data status
     */
    private fun onModuleDetailsDataRetrieved(moduleDetailsDataStatus: Status<ModuleDetailsData?>) {
        // On success, data must be non-null or the !! assertion throws. The navigation stacks
        // another module details screen on top of this one, and on failure the error subtitle,
        // which may be null, is shown as a message.
        when (moduleDetailsDataStatus.isSuccess) {
            true -> {
                navigateTo(ModuleDetailsFragmentDirections.actionModuleDetailsToModuleDetails(moduleDetailsData = moduleDetailsDataStatus.data!!))
            }
            else -> {
                showMessage(moduleDetailsDataStatus.errorModel?.errorSubTitle)
            }
        }
    }

    /**
     * Reset module details UI.
     */
    private fun resetDetailsUI() {
        mRuleModuleAdapter.clearItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter's view binding after the base class has handled view destruction.
        mRuleModuleAdapter.clearViewBinding()
    }
}
