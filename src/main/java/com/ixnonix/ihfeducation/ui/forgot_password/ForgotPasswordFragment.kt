/*
 * Runs the forgot-password screen. Typed email text goes to the view model, and the submit button
 * starts the reset request, whose status is either shown as a message or leads on to OTP
 * verification. initViewModels must run before anything touches mForgotPasswordViewModel, because
 * both getBaseViewModel and every binding read that field. bindViewModels subscribes to the view
 * model's loading, toast, error, form-validation and not-verified streams and adds each
 * subscription with addDisposable. A successful reset and a not-verified event both lead to
 * getOtpVerificationData, and its result is passed to the OTP verification destination.
 */
package com.ixnonix.ihfeducation.ui.forgot_password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EmailVerificationData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.OtpVerificationData
import com.ixnonix.ihfeducation.data.models.validations.RegistrationValidationTypes
import com.ixnonix.ihfeducation.databinding.FragmentForgotPasswordBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver

class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>() {

    /**
     * Assigned only in initForgotPasswordViewModel. Reading it earlier, from getBaseViewModel or
     * the text watcher, throws UninitializedPropertyAccessException.
     */
    private lateinit var mForgotPasswordViewModel: ForgotPasswordViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgotPasswordBinding =
        FragmentForgotPasswordBinding::inflate

    override fun getBaseViewModel(): BaseViewModel = mForgotPasswordViewModel

    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    override fun setListeners() {
        binding.tilEmail.addTextChangedListener(mEmailTextChangeListener)
        binding.btnSubmit.setOnClickListener { onSubmitResetPasswordFromClicked() }
        binding.imgBack.setOnClickListener { onBackClicked() }
    }


    /**
     * Created when the fragment is constructed, but it reads binding only inside its callbacks, so
     * it is safe to create before the view exists.
     */
    private val mEmailTextChangeListener: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // Edits are forwarded only while the field has focus, so text that changes without
            // user focus never reaches the view model.
            if (binding.tilEmail.hasFocus()) {
                mForgotPasswordViewModel.setEmail(binding.tilEmail.getText().trim().toString())
            }
        }
    }

    private fun onSubmitResetPasswordFromClicked() {
        // The request result goes to onResetPasswordDone, and a stream failure goes to onError.
        addDisposable(mForgotPasswordViewModel.onSubmitResetPasswordForm().subscribeExtension(onSuccess = this::onResetPasswordDone
        ) {
            onError(it)
        })
    }

    private fun onResetPasswordDone(resetPasswordStatus: Status<String>) {
        // On SUCCESS the message is shown and OTP data is requested. The four failure codes show
        // the error subtitle, which may be null when errorModel is absent. Any other code is
        // ignored.
        when (resetPasswordStatus.statusCode) {
            StatusCode.SUCCESS -> {
                showMessage(resetPasswordStatus.data)
                bindGetOtpVerificationData()
            }
            StatusCode.NO_DATA,
            StatusCode.SERVER_ERROR,
            StatusCode.ERROR,
            StatusCode.NO_NETWORK -> {
                showMessage(resetPasswordStatus.errorModel?.errorSubTitle)
            }
            else -> {
            }
        }
    }


    private fun onBackClicked() {
        navigateUp()
    }

    override fun initViews() {}

    override fun initViewModels(arguments: Bundle?) {
        initForgotPasswordViewModel(arguments)
    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindFormValidation()
        bindUserNotVerified()
    }

    private fun bindFormValidation() {
        addDisposable(
                mForgotPasswordViewModel.mFormValidationObservable.subscribeExtension(onNext = this::onFormError)
        )
    }

    private fun onFormError(validationModel: ValidationModel<RegistrationValidationTypes>) {
        // Only EMAIL validation is shown on this screen, and every other field type is dropped.
        when (validationModel.validationField) {
            RegistrationValidationTypes.EMAIL -> {
                onEmailError(validationModel)
            }
            else -> {
            }
        }
    }


    private fun onEmailError(validationModel: ValidationModel<RegistrationValidationTypes>) {
        // shouldShow decides whether the error message is displayed or cleared on the input field.
        binding.tilEmail.onIHFInPutFieldError(validationModel.shouldShow, validationModel.errorMessage, mContext)
    }

    fun saveState() {

    }

    fun setViewsTags() {

    }

    override fun showError(shouldShow: Boolean) {

    }

    private fun initViewStateLifecycle() {
        // Because it is attached to viewLifecycleOwner, the observer follows the view's lifecycle,
        // which ends on each view teardown, not the fragment's.
        val observer = SaveStateLifecycleObserver(this::saveState, this::setViewsTags)
        viewLifecycleOwner.lifecycle.addObserver(observer)
    }

    private fun initForgotPasswordViewModel(arguments: Bundle?) {
        // The view model is scoped to this fragment, so it is reused across configuration changes.
        // The factory receives the context and the fragment itself.
        mForgotPasswordViewModel = ViewModelProvider(this, ForgotPasswordViewModelFactory(mContext, this))
                .get(ForgotPasswordViewModel::class.java)
    }

    private fun bindLoadingObservable() {
        addDisposable(mForgotPasswordViewModel.loadingObservable.subscribeExtension(onNext = this::onLoadingObserverRetrieved
        ) {
            onError(it)
        })
    }

    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        // This screen's progress overlay is attached to the model before the base fragment's
        // showProgress runs.
        loadingModel.loadingFullProgressView = binding.viewProgressBar.rlProgressbar
        super.showProgress(loadingModel)
    }

    private fun bindToastObservable() {
        addDisposable(mForgotPasswordViewModel.showToastObservable.subscribeExtension(onNext = {
            showMessage(it)
        }) {
            onError(it)
        })
    }



    private fun bindErrorObservable() {
        addDisposable(mForgotPasswordViewModel.errorViewObservable.subscribeExtension(onNext = this::showError
        ) {
            onError(it)
        })
    }

    private fun bindUserNotVerified() {
        addDisposable(mForgotPasswordViewModel.mUserNotVerifiedObservable.subscribeExtension(onNext = this::onUserNotVerified
        ) {
            onError(it)
        })
    }



    /**
     * Each call opens a new subscription. This runs once per successful reset or not-verified
     * event, and on success navigates away.
     */
    private fun bindGetOtpVerificationData() {
        addDisposable(mForgotPasswordViewModel.getOtpVerificationData().subscribeExtension(onSuccess = this::onOtpVerificationDataRetrieved
        ) {
            onError(it)
        })
    }


    /*Respond to view model functions starts*/

    private fun onOtpVerificationDataRetrieved(otpVerificationData: OtpVerificationData) {
        navigateTo(ForgotPasswordFragmentDirections.actionForgotPasswordToOtpVerify(otpVerificationData))
    }



    /**
     * A not-verified user is routed to OTP verification the same way as a successful reset.
     */
    private fun onUserNotVerified(emailVerificationData: EmailVerificationData) {
        bindGetOtpVerificationData()
    }


    /*Respond to view model functions ends*/

    companion object {
        const val TAG: String = "ForgotPasswordFragment"

        /**
         * The arguments bundle is empty, and initViewModels receives it as its arguments.
         */
        internal fun newInstance(): ForgotPasswordFragment {

            val args = Bundle()

            val fragment = ForgotPasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
