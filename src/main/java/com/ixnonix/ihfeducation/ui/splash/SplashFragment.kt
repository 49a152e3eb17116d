/*
 * Shows the splash screen and decides where the app goes next. On each resume it either blocks a
 * rooted device with a non-cancelable dialog or subscribes to the view model's splash Single. It
 * then maps the emitted SplashDirections to a forced-update dialog or a navigation action. The
 * view model is created in initViewModels and must exist before onResume, because onStartSplash
 * reads the lateinit field directly. Subscriptions go to addDisposable, and a view-state observer
 * with empty save and tag callbacks is attached to the view lifecycle.
 */
package com.ixnonix.ihfeducation.ui.splash

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.SplashDirections
import com.ixnonix.ihfeducation.databinding.FragmentSplashBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.utils.RootUtil
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.uiutils.UIUtils
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import io.reactivex.disposables.Disposable

class SplashFragment :
    BaseFragment<FragmentSplashBinding>(), IErrorViews {
    private lateinit var mSplashViewModel: SplashViewModel

    companion object {
        const val TAG = "SplashFragment"
        /**
         * Counted in seconds, because SplashViewModel applies it with TimeUnit.SECONDS after the
         * destination is chosen.
         */
        const val SPLASH_DELAY = 2L

        internal fun newInstance() = SplashFragment()
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashBinding {
        return FragmentSplashBinding::inflate
    }

    override fun getBaseViewModel(): BaseViewModel? {
        // The isInitialized check returns null instead of throwing when the base class asks before
        // initViewModels has run.
        return if (::mSplashViewModel.isInitialized) mSplashViewModel else null
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    override fun setListeners() {
    }

    override fun bindViewModels() {
    }

    override fun initViews() {
    }

    override fun initViewModels(args: Bundle?) {
        initSplashViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Rooted devices are blocked: show a warning that closes the app instead of continuing
        if (RootUtil().isDeviceRooted) {
            UIUtils.showBasicDialog(
                context = mContext,
                title = getString(R.string.warning),
                message = getString(R.string.rooted_device_message),
                positiveButton = getString(R.string.ok),
                positiveClickListener = mOnRootedDeviceOkClicked,
                isCancelable = false
            )
        } else
            addDisposable(onStartSplash())
    }

    /**
     * Only the success path is handled, because the view model turns failures in its chain into a
     * direction before they reach here.
     */
    private fun onStartSplash(): Disposable {
        return mSplashViewModel.onStartSplash().subscribeExtension(
            onSuccess = ::onSplashStarted
        )
    }

    /**
     * The rooted-device dialog cannot be cancelled, so finishing the activity is the only way out
     * of it.
     */
    private val mOnRootedDeviceOkClicked = DialogInterface.OnClickListener { _, _ ->
        requireActivity().finish()
    }

    /**
     * For example, a verified user with no personas emits PERSONAS and goes to persona selection;
     * any value not listed here leaves the splash showing.
     */
    private fun onSplashStarted(it: SplashDirections) {
        when(it) {
            SplashDirections.NEED_TO_UPDATE -> {
                showForceUpdateDialog()
            }
            SplashDirections.PERSONAS -> {
                navigateToChoosePersonas()
            }
            SplashDirections.HOME -> {
                navigateToHome()
            }
            SplashDirections.LOGIN -> {
                navigateToLogin()
            }
            else -> {

            }

        }
    }

    /**
     * The dialog is non-cancelable, so the user must press a button, and both buttons end the
     * splash activity.
     */
    private fun showForceUpdateDialog() {
        UIUtils.showBasicDialog(
            context = mContext,
            title = getString(R.string.forceUpdateTitle),
            message = getString(R.string.forceUpdateMessage),
            positiveButton = getString(R.string.update),
            negativeButton = getString(R.string.cancel),
            positiveClickListener = mPositiveListener,
            negativeClickListener = mNegativeListener,
            isCancelable = false
        )
    }

    /**
     * Opens the store first, then finishes the activity so the app closes behind the store page.
     */
    private val mPositiveListener = DialogInterface.OnClickListener { _, _ ->
        redirectToStore()
        finishSplash()
    }

    /**
     * Cancel also finishes the activity, so the update cannot be skipped to reach the app.
     */
    private val mNegativeListener = DialogInterface.OnClickListener { dialog, _ ->
        finishSplash()
        dialog.dismiss()
    }

    private fun redirectToStore() {
        requireActivity().startActivity(Utils.getStoreIntent())
    }


    private fun finishSplash() {
        requireActivity().finish()
    }

    private fun navigateToLogin() {
        navigateTo(SplashFragmentDirections.actionSplashToRegistration())
    }

    private fun navigateToChoosePersonas() {
        navigateTo(SplashFragmentDirections.actionSplashToChoosePersona())
    }

    private fun navigateToHome() {
        navigateTo(SplashFragmentDirections.actionSplashToMain())
    }

    private fun initViewStateLifecycle() {
        // The observer is registered on the view lifecycle rather than the fragment's, so it
        // follows the view being created and destroyed.
        viewLifecycleOwner.lifecycle.addObserver(SaveStateLifecycleObserver(::saveState, ::setViewsTags))
    }

    private fun initSplashViewModel() {
        // A provider scoped to this fragment returns the existing SplashViewModel after a
        // configuration change, and the factory only builds the first one.
        mSplashViewModel = ViewModelProvider(this, SplashViewModelFactory(mContext, this))[SplashViewModel::class.java]
    }

    override fun showError(shouldShow: Boolean) {

    }

    private fun setViewsTags() {
    }

    private fun saveState() {

    }
}
