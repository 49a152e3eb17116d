/*
 * Decides where the profile tab sends the user, since its own screen has no views, listeners or
 * state to save. While binding, it subscribes to the view model's loading, toast and error streams
 * and forwards them to the base-class helpers, then asks the view model once whether the user is
 * logged in. A logged-in user goes to the view-profile screen. Anyone else sees a message and is
 * sent to register landing tagged with `LoginFrom.ProfileTab`. A `PROFILE_TAB_REQUEST` fragment
 * result that reports a successful login runs the same check again, so coming back from logging in
 * ends on the profile.
 */
package com.ixnonix.ihfeducation.ui.profile_tab_container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.navGraphViewModels
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import com.ixnonix.ihfeducation.databinding.FragmentProfileTabContainerBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.IScrollUpFragment
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver

class ProfileTabContainerFragment() : BaseFragment<FragmentProfileTabContainerBinding>(),
    IErrorViews, IScrollUpFragment {

    /**
     * Assigned only in `initViewModels`, so `getBaseViewModel` or any binding call made before
     * that throws `UninitializedPropertyAccessException`.
     */
    private lateinit var mProfileTabContainerViewModel: ProfileTabContainerViewModel

    companion object {
        const val TAG = "ProfileTabContainerFragment"
        /**
         * A result must use this request key and a `true` under `IS_LOGGED_SUCCESSFULLY` to
         * re-trigger the login check.
         */
        internal const val PROFILE_TAB_REQUEST = "PROFILE_TAB_REQUEST"
        internal const val IS_LOGGED_SUCCESSFULLY = "IS_LOGGED_SUCCESSFULLY"

        /**
         * The arguments bundle is empty; it exists so that `arguments` is non-null.
         */
        internal fun newInstance(): ProfileTabContainerFragment {
            val args = Bundle()
            val fragment = ProfileTabContainerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBaseViewModel(): BaseViewModel {
        return mProfileTabContainerViewModel
    }

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentProfileTabContainerBinding =
        { layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean ->
            FragmentProfileTabContainerBinding.inflate(
                layoutInflater,
                container,
                attachToRoot
            )
        }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in `onCreate` sets the listener up before a result can arrive, and the
        // fragment result API holds a result until this fragment is at least STARTED.
        setFragmentProfileTabResult()
    }

    private fun setFragmentProfileTabResult() {
        setFragmentResultListener(PROFILE_TAB_REQUEST) { _, result -> getIsLoginSuccess(result) }
    }

    private fun getIsLoginSuccess(result: Bundle) {
        // `getBoolean` returns false when the key is absent, so a result without this flag is
        // ignored.
        val isLoggedIn = result.getBoolean(IS_LOGGED_SUCCESSFULLY)
        if (isLoggedIn) bindIsUserLoggedInObservable()
    }

    override fun initViews() {

    }

    override fun initViewModels(bundle: Bundle?) {
        initProfileTabContainerViewModel(bundle)
    }

    override fun setListeners() {

    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        // Subscribing here makes the fragment redirect as soon as it is bound, in one direction or
        // the other.
        bindIsUserLoggedInObservable()
    }

    override fun scrollToTop() {

    }

    private fun initViewStateLifecycle() {
        viewLifecycleOwner.lifecycle.addObserver(
            SaveStateLifecycleObserver(
                saveState = this::saveState,
                setViewsTags = this::setViewsTags
            )
        )
    }

    private fun initProfileTabContainerViewModel(bundle: Bundle?) {
        // The factory receives the fragment itself as well as the context.
        val profileTabModelFactory =
            ProfileTabContainerViewModelFactory(this.mContext, this@ProfileTabContainerFragment)

        // Shared ViewModel
        val profileTabViewModel: ProfileTabContainerViewModel by navGraphViewModels(R.id.profile_tab_graph) {
            profileTabModelFactory
        }
        // Reading the delegate here resolves the lazy `navGraphViewModels` lookup, which needs
        // `profile_tab_graph` on the back stack, and reuses the instance other destinations in
        // that graph share.
        mProfileTabContainerViewModel = profileTabViewModel
    }

    private fun bindLoadingObservable() {
        // Each subscription is handed to `addDisposable` so the base class owns its lifetime.
        this.addDisposable(
            mProfileTabContainerViewModel.getLoadingObservable().subscribeExtension(
                onNext = {
                    onLoadingObserverRetrieved(it)
                },
                onError = {
                    this.onError(it)
                })
        )
    }

    private fun onLoadingObserverRetrieved(loadModel: LoadingModel) {
        this.showProgress(loadModel)
    }

    private fun bindToastObservable() {
        this.addDisposable(
            mProfileTabContainerViewModel.getShowToastObservable().subscribeExtension(
                onNext = {
                    this.showMessage(it)
                },
                onError = {
                    this.onError(it)
                })
        )
    }

    private fun bindErrorObservable() {
        this.addDisposable(
            mProfileTabContainerViewModel.getErrorViewObservable().subscribeExtension(
                onNext = {
                    this.showError(it)
                },
                onError = {
                    this.onError(it)
                })
        )
    }

    private fun bindIsUserLoggedInObservable() {
        // This is a one-shot `onSuccess` subscription, so every call adds a fresh disposable; a
        // login result can therefore add a second check next to the one from binding.
        this.addDisposable(
            mProfileTabContainerViewModel.isUserLoggedIn().subscribeExtension(
                onSuccess = {
                    onIsUserLoggedInRetrieved(it)
                },
                onError = {
                    this.onError(it)
                })
        )
    }

    override fun showError(shouldShow: Boolean) {

    }

    private fun onIsUserLoggedInRetrieved(isUserLoggedIn: Boolean) {
        if (isUserLoggedIn)
            this.navigateTo(ProfileTabContainerFragmentDirections.actionProfileTabToViewProfile())
        else {
            // The message is shown before navigating, so the user learns why they left the profile
            // tab.
            showMessage(
                getString(R.string.login_to_profile)
            )
            // `ProfileTab` is passed explicitly instead of the `Splash` default, so register
            // landing knows where the user came from.
            this.navigateTo(
                ProfileTabContainerFragmentDirections.actionProfileTabToRegisterLanding(
                    loginFrom = LoginFrom.ProfileTab
                )
            )
        }
    }

    private fun saveState() {
    }

    private fun setViewsTags() {
    }

}
