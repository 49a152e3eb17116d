/*
 * Runs the email verification screen: it builds its view model from navigation arguments, shows
 * the verification message the view model supplies, and lets the user resend the verification
 * email. initViewModels must run before bindViewModels, the click handlers or getBaseViewModel,
 * because they all read the lateinit view model. bindViewModels subscribes to the loading, toast
 * and error streams and requests the message once. A resend goes through the view model, and its
 * Status result either shows a message and leaves the screen or shows the error subtitle.
 */
package com.ixnonix.ihfeducation.ui.email_verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.databinding.FragmentEmailVerificationBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import io.reactivex.disposables.Disposable
import java.util.Locale

class EmailVerificationFragment : BaseFragment<FragmentEmailVerificationBinding>() {

    /**
     * Assigned only in initEmailVerificationViewModel, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEmailVerificationViewModel: EmailVerificationViewModel

    companion object {
        const val TAG = "EmailVerificationFragment"

        /**
         * The arguments Bundle is empty, so it has no emailVerificationData key, and fromBundle
         * turns that into a null emailVerificationData.
         */
        internal fun newInstance(): EmailVerificationFragment {
            val args = Bundle()
            val fragment = EmailVerificationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentEmailVerificationBinding =
        FragmentEmailVerificationBinding::inflate

    override fun showError(shouldShow: Boolean) {
    }

    override fun getBaseViewModel(): BaseViewModel = mEmailVerificationViewModel

    /**
     * Registers the view-state observer once the fragment's view lifecycle is available.
     */
    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    override fun setListeners() {
        binding.imgBack.setOnClickListener {
            onBackClicked()
        }

        // Confirm does the same as back: it only navigates up and sends nothing.
        binding.btnConfirm.setOnClickListener {
            onBackClicked()
        }

        binding.txtResend.setOnClickListener {
            onResendClicked()
        }
    }

    private fun onResendClicked() {
        // Passing the subscription to addDisposable lets the base fragment dispose of it with its
        // other subscriptions.
        addDisposable(resendVerificationEmail())
    }

    private fun resendVerificationEmail(): Disposable {
        return mEmailVerificationViewModel.resendVerificationEmail().subscribeExtension(
            onSuccess = {
                onVerificationResend(it)
            },
            onError = {
                onError(it)
            })
    }

    private fun onVerificationResend(status: Status<String>) {
        // SUCCESS shows the returned text and leaves the screen. The four listed failure codes
        // show the error subtitle, which may be null when errorModel is missing. Any other code is
        // ignored.
        when (status.statusCode) {
            StatusCode.SUCCESS -> {
                // If data is null, Kotlin's toString on a nullable value returns the literal
                // "null", and that text is what gets shown.
                val message = status.data.toString()
                showMessage(message = message)
                navigateUp()
            }

            StatusCode.NO_DATA, StatusCode.SERVER_ERROR, StatusCode.ERROR, StatusCode.NO_NETWORK -> {
                showMessage(status.errorModel?.errorSubTitle)
            }

            else -> {
            }
        }
    }

    private fun onBackClicked() {
        navigateUp()
    }

    override fun initViewModels(arguments: Bundle?) {
        initEmailVerificationViewModel(arguments)
    }

    override fun initViews() {
    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindGetEmailVerificationMessage()
    }

    private fun bindGetEmailVerificationMessage() {
        mEmailVerificationViewModel.getEmailVerificationMessage().subscribeExtension(
            onSuccess = {
                onEmailVerificationMessageRetrieved(it)
            },
            onError = {
                onError(it)
            })
    }

    private fun onEmailVerificationMessageRetrieved(status: Status<StringModel>) {
        // Only SUCCESS updates the text, so a failed lookup leaves the message view as the layout
        // set it.
        when (status.statusCode) {
            StatusCode.SUCCESS -> {
                bindEmailVerificationMessage(status.data)
            }

            else -> {
            }
        }
    }

    private fun bindEmailVerificationMessage(message: StringModel?) {
        // The string is always resolved in English, whatever the device locale. A null model sets
        // the text to null, which clears the view.
        binding.txtVerificationMessage.text = message?.getString(mContext, Locale.ENGLISH)
    }

    fun saveState() {

    }

    fun setViewsTags() {

    }

    private fun initViewStateLifecycle() {
        // The observer is tied to the view lifecycle, not the fragment's, so each newly created
        // view registers its own observer.
        viewLifecycleOwner.lifecycle.addObserver(
            SaveStateLifecycleObserver(
                ::saveState,
                ::setViewsTags
            )
        )
    }

    private fun initEmailVerificationViewModel(arguments: Bundle?) {
        // navArgs is lazy: the first read of emailVerificationData parses the fragment's arguments
        // through EmailVerificationFragmentArgs.fromBundle.
        val args: EmailVerificationFragmentArgs by navArgs()
        // The provider is scoped to this fragment, so an existing view model is reused across
        // configuration changes. The factory, and the data passed to it, only matters when no
        // instance exists yet.
        mEmailVerificationViewModel = ViewModelProvider(
            this,
            EmailVerificationViewModelFactory(mContext, this, args.emailVerificationData)
        )[EmailVerificationViewModel::class.java]
    }

    private fun bindLoadingObservable() {
        addDisposable(
            mEmailVerificationViewModel.getLoadingObservable().subscribeExtension(
                onNext = {
                    onLoadingObserverRetrieved(it)
                },
                onError = {
                    onError(it)
                }
            )
        )
    }

    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        // Attaches this layout's full-screen progress container to the model before showProgress
        // gets it.
        loadingModel.loadingFullProgressView = binding.viewProgressBar.rlProgressbar
        showProgress(loadingModel)
    }

    private fun bindToastObservable() {
        addDisposable(
            mEmailVerificationViewModel.getShowToastObservable()
                .subscribeExtension(onNext = {
                    showMessage(it)
                }, onError = {
                    onError(it)
                })
        )
    }

    private fun bindErrorObservable() {
        addDisposable(
            mEmailVerificationViewModel.getErrorViewObservable()
                .subscribeExtension(onNext = {
                    showError(it)
                }, onError = {
                    onError(it)
                })
        )
    }
}
