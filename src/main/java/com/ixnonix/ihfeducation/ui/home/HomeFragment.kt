/*
 * Runs the home screen: it shows the latest sections, toggles the user or guest avatar in the
 * toolbar, and displays loading, error and toast states from HomeViewModel. Each view model stream
 * is subscribed in a bind method, and every subscription is handed to addDisposable. A home-rules
 * emission first binds the user avatar, then branches on its status code into content, an error
 * layout with retry, or an error layout without retry. Chapter and section taps ask the view model
 * for a deep-link Uri and navigate to it. Scroll position is saved and tagged through a lifecycle
 * observer and restored after a successful load.
 */
package com.ixnonix.ihfeducation.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.homeruleresponse.HomeRuleResponse
import com.ixnonix.ihfeducation.data.models.homeruleresponse.LatestChapter
import com.ixnonix.ihfeducation.data.models.homeruleresponse.LatestSection
import com.ixnonix.ihfeducation.data.models.homeruleresponse.PinnedChapter
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.databinding.FragmentHomeBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.IScrollUpFragment
import com.ixnonix.ihfeducation.ui.home.adapters.latestsections.ILatestSectionClickListener
import com.ixnonix.ihfeducation.ui.home.adapters.latestsections.LatestSectionAdapter
import com.ixnonix.ihfeducation.utils.Constants
import com.ixnonix.ihfeducation.utils.hide
import com.ixnonix.ihfeducation.utils.loadImageFromUrl
import com.ixnonix.ihfeducation.utils.setVisibilityState
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import com.ixnonix.ihfeducation.utils.view_state.ViewStateHelper

class HomeFragment : BaseFragment<FragmentHomeBinding>(), IErrorViews, IScrollUpFragment,
    ILatestSectionClickListener {
    /**
     * Assigned only in initHomeViewModel. getBaseViewModel, the broadcast receiver and every bind
     * method read it, so any of them running before initViewModels throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHomeViewModel: HomeViewModel
    /**
     * Created in initLatestSectionRecyclerView, filled by bindLatestSection, and told to clear its
     * view binding in onDestroyView.
     */
    private lateinit var mLatestSectionAdapter: LatestSectionAdapter

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding =
        FragmentHomeBinding::inflate
    override fun getBaseViewModel() = mHomeViewModel

    /**
     * The observer is added to viewLifecycleOwner, so its callbacks follow this fragment's view
     * lifecycle rather than the fragment instance.
     */
    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than with the view, so recreating the view does not add a
        // second listener for HOME_REQUEST.
        listenForLoginFromHomeResult()
    }

    private fun listenForLoginFromHomeResult() {
        setFragmentResultListener(HOME_REQUEST) { _, result ->
            loginFromHomeResultBundle(result)
        }
    }

    private fun loginFromHomeResultBundle(result: Bundle) {
        getIsHomeNeedsToRefresh(result)
    }

    /**
     * getBoolean returns false for a missing key, so only a bundle that explicitly puts true under
     * IS_HOME_NEED_TO_REFRESH triggers onRefreshHome.
     */
    private fun getIsHomeNeedsToRefresh(result: Bundle) {
        result.getBoolean(IS_HOME_NEED_TO_REFRESH).apply {
            if (this) onRefreshHome()
        }
    }

    private fun onRefreshHome() {
        // No handlers are passed, so whatever this call emits is not read here; only the
        // disposable is kept.
        addDisposable(mHomeViewModel.onRefreshHome().subscribeExtension())
    }

    private fun initViewStateLifecycle() {
        // The observer is given two callbacks: saveState hands the scroll view to the view model,
        // and setViewsTags tags that view for ViewStateHelper.
        viewLifecycleOwner.lifecycle.addObserver(SaveStateLifecycleObserver(::saveState, ::setViewsTags))
    }

    private fun saveState() {
        mHomeViewModel.saveStates(
            binding.scrollView
        )
    }

    private fun initLatestSectionRecyclerView() {
        mLatestSectionAdapter = LatestSectionAdapter(mContext, this)
        binding.rvLatestSections.adapter = mLatestSectionAdapter
    }

    private fun setViewsTags() {
        // Tags the scroll view with a fixed name, so the home scroll view carries the same tag
        // each time its view is created.
        ViewStateHelper.setViewTag(binding.scrollView, "SCROLL_VIEW_HOME")
    }

    private fun initHomeViewModel(arguments: Bundle?) {
        // A fragment-scoped ViewModelProvider reuses an existing HomeViewModel for this fragment's
        // store; the factory with mContext and this is used only when none exists yet.
        mHomeViewModel = ViewModelProvider(
            this, HomeViewModelFactory(mContext, this)
        ).get(HomeViewModel::class.java)
    }

    override fun initViews() {
        showBottomNavigationFromParent()

        // The adapter must exist before bindLatestSection calls replaceItems on it.
        initLatestSectionRecyclerView()
    }

    override fun setListeners() {
        with(binding) {
            // The user avatar opens the profile and the guest avatar opens registration;
            // bindProfileImageVisibility keeps only one of the two visible.
            swipeRefresh.setOnRefreshListener { onRefresh() }
            viewToolBar.imgUserAvatar.setOnClickListener { onUserAvatarClicked() }
            viewToolBar.imgGuestAvatar.setOnClickListener {
                navigateToRegisterLanding()
            }
        }
    }

    override fun onChapterClickListener(latestChapter: LatestChapter) {
        bindGetRuleModuleUri(latestChapter)
    }

    private fun bindGetRuleModuleUri(latestChapter: LatestChapter) {
        // The view model turns the tapped chapter into a deep-link Uri; a success navigates to it
        // and a stream error goes to onError.
        addDisposable(mHomeViewModel.buildModulesListURI(latestChapter).subscribeExtension(
            onSuccess = ::onRuleModuleUriRetrieved,
            onError = ::onError
        ))
    }

    private fun onRuleModuleUriRetrieved(uri: Uri?) {
        navigateTo(uri)
    }

    override fun onViewAllClickListener(latestSection: LatestSection) {
        addDisposable(mHomeViewModel.buildChaptersListURI(latestSection).subscribeExtension(
            onSuccess = ::onChaptersListUriRetrieved,
            onError = ::onError
        ))
    }

    /**
     * Unlike the chapter path, this result is wrapped in Status. A success navigates, and data!!
     * throws if a success carries no Uri; any other status shows errorSubTitle as a message.
     */
    private fun onChaptersListUriRetrieved(uriStatus: Status<Uri>?) {
        uriStatus?.let {
            if (it.isSuccess)
                navigateTo(it.data!!)
            else
                showMessage(it.errorModel?.errorSubTitle)
        }
    }

    private fun onIssueDetailsUriRetrieved(uri: Uri?) {
        navigateTo(uri)
    }

    private fun navigateToRegisterLanding() {
        navigateTo(
            Constants.Deeplink.buildScreenDeepLink(
                "registerLanding", LoginFrom.GuestHome
            )
        )
    }

    private fun onUserAvatarClicked() = navigateToUserProfile()

    private fun navigateToUserProfile() {
        navigateTo(
            Constants.Deeplink.buildScreenDeepLink(
                "userProfile"
            )
        )
    }

    override fun initViewModels(arguments: Bundle?) {
        initHomeViewModel(arguments)
    }

    /**
     * Each of the four streams is subscribed once and held through addDisposable.
     */
    override fun bindViewModels() {
        bindLoadingObservable()
        bindErrorObservable()
        bindToastObservable()

        bindGetHomeRules()
    }

    private fun bindGetHomeRules() {
        addDisposable(mHomeViewModel.getHomeRules().subscribeExtension(
            onNext = ::onHomeRulesRetrieved,
            onError = ::onError
        ))
    }

    private fun onHomeRulesRetrieved(homeRulesStatus: Status<HomeRuleResponse>?) {
        homeRulesStatus?.apply {
            // The avatar is bound before the status check, so it updates on error codes too,
            // whenever the response data carries mUserData.
            bindUser(data?.mUserData)

            // SERVER_ERROR, ERROR and NO_NETWORK show the error layout with a retry action that
            // calls onRetryErrorBtnClick. NO_DATA shows the same layout without retry, and other
            // codes change nothing. errorModel!! throws if these codes arrive without an error
            // model.
            when (statusCode) {
                StatusCode.SUCCESS -> onHomeRulesSuccess(data)
                StatusCode.SERVER_ERROR, StatusCode.ERROR, StatusCode.NO_NETWORK ->
                    onError(
                        mContext,
                        binding.homeErrorLayout.layoutError,
                        errorModel!!,
                        binding.clHomeContent
                    ) { onRetryErrorBtnClick() }
                StatusCode.NO_DATA ->
                    onError(
                        mContext,
                        binding.homeErrorLayout.layoutError,
                        errorModel!!,
                        binding.clHomeContent
                    )
                else -> {}
            }

        }
    }

    private fun onHomeRulesSuccess(homeRulesResponse: HomeRuleResponse?) {
        homeRulesResponse?.apply {
            bindLatestSection(getSections())
        }

        // Restoring runs after the adapter has received the new items, so the saved scroll
        // position is applied to filled content.
        mHomeViewModel.restoreViewState(this, binding.scrollView)

        // The error layout is shown only when both lists are null or empty; for example, zero
        // latest sections but one pinned chapter still shows the content. The check reads the
        // latestSections field, while the list was bound from getSections().
        bindShouldShowError(homeRulesResponse?.latestSections, homeRulesResponse?.pinnedChapters)
    }

    private fun bindShouldShowError(
        latestSection: ArrayList<LatestSection>?,
        pinnedChapter: ArrayList<PinnedChapter>?
    ) {
        val layoutError = binding.homeErrorLayout.layoutError
        if (latestSection.isNullOrEmpty() && pinnedChapter.isNullOrEmpty()) {
            onError(
                mContext,
                layoutError,
                ErrorModel.NoDataError(),
                binding.clHomeContent
            )
        } else {
            onSuccess(
                binding.clHomeContent,
                layoutError
            )
        }
    }

    private fun bindLatestSection(latestSections: ArrayList<LatestSection>?) {
        // A null or empty list only hides the RecyclerView, and replaceItems is not called, so the
        // adapter keeps its previous items.
        if (!latestSections.isNullOrEmpty()) {
            mLatestSectionAdapter.replaceItems(latestSections)
            binding.rvLatestSections.setVisibilityState(true)
        } else {
            binding.rvLatestSections.hide()
        }
    }

    private fun onRetryErrorBtnClick() {
        addDisposable(mHomeViewModel.onRetryErrorBtnClick().subscribeExtension())
    }

    /**
     * Driven by errorViewObservable, which is bound in bindErrorObservable.
     */
    override fun showError(shouldShow: Boolean) {
        shouldShowErrorLayout(binding.homeErrorLayout.layoutError, shouldShow)
    }

    private fun bindLoadingObservable() {
        addDisposable(mHomeViewModel.loadingObservable.subscribeExtension(
            onNext = ::onLoadingObserverRetrieved,
            onError = ::onError
        ))
    }

    /**
     * Attaches this screen's bar, full-screen and pull-to-refresh progress views to the model
     * before showProgress reads it.
     */
    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel?) {
        loadingModel?.apply {
            loadingProgressView = binding.viewProgress.progressbar
            loadingFullProgressView = binding.viewFullProgress.rlProgressbar
            pullToRefreshProgressView = binding.swipeRefresh
            showProgress(this)
        }
    }

    private fun bindToastObservable() {
        addDisposable(mHomeViewModel.showToastObservable.subscribeExtension(
            onNext = ::showMessage,
            onError = ::onError
        ))
    }

    private fun bindErrorObservable() {
        addDisposable(mHomeViewModel.errorViewObservable.subscribeExtension(
            onNext = ::showError,
            onError = ::onError
        ))
    }

    private fun onRefresh() {
        addDisposable(mHomeViewModel.onSwipeRefresh().subscribeExtension())
    }

    private fun bindUser(mUserStatus: Status<User>?) {
        // A non-null status always sets which avatar is visible, but the picture is loaded only on
        // success; data!! throws if a success carries no user.
        mUserStatus?.apply {
            bindProfileImageVisibility(isSuccess)

            if (isSuccess) {
                bindUserImage(data!!)
            }
        }
    }

    private fun bindProfileImageVisibility(isLoggedIn: Boolean) {
        binding.viewToolBar.imgUserAvatar.setVisibilityState(isLoggedIn)
        binding.viewToolBar.imgGuestAvatar.setVisibilityState(!isLoggedIn)
    }

    // Flags unread notifications when a local notification broadcast arrives
    private val notificationUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // apply runs on a nullable action, and a null action never equals "NOTIFICATION". This
            // receiver only ever sets the unread flag to true.
            intent?.action.apply {
                if ("NOTIFICATION" == this)
                    mHomeViewModel.updateIsUserHasUnreadNotification(true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Filters on the same "NOTIFICATION" action that onReceive checks. The receiver is
        // registered in onStart and unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            notificationUpdatesReceiver, IntentFilter(
                "NOTIFICATION"
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is cleared here because it outlives the view, being a fragment field.
        mLatestSectionAdapter.clearViewBinding()

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(notificationUpdatesReceiver)
    }

    private fun bindUserImage(user: User) {
        binding.viewToolBar.imgUserAvatar.loadImageFromUrl(
            url = user.profilePicture,
            placeHolder = user.gender.getGenderAvatar()
        )
    }

    private fun String?.getGenderAvatar(): Int {
        // Any value other than exactly "female", including null or a different case, gets the male
        // avatar.
        return if ("female" == this)
            R.drawable.ic_avatar_female
        else
            R.drawable.ic_avatar_male
    }

    override fun scrollToTop() {
        // FOCUS_UP scrolls the ScrollView to its top.
        binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
    }

    companion object {
        const val TAG = "HomeFragment"
        /**
         * A sender must use HOME_REQUEST as the request key and put true under
         * IS_HOME_NEED_TO_REFRESH to make this screen refresh.
         */
        const val HOME_REQUEST = "HOME_REQUEST"
        const val IS_HOME_NEED_TO_REFRESH = "IS_HOME_NEED_TO_REFRESH"

        @JvmStatic
        fun newInstance() = HomeFragment()
    }
}
