package com.ixnonix.ihfeducation.ui.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.OtpVerificationData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.SetPasswordData
import com.ixnonix.ihfeducation.data.models.validations.OtpValidationTypes
import com.ixnonix.ihfeducation.data.models.verification.VerificationFrom
import com.ixnonix.ihfeducation.data.models.verification.VerificationResponse
import com.ixnonix.ihfeducation.databinding.FragmentVerificationBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.utils.hideSoftKeyboard
import com.ixnonix.ihfeducation.utils.onTextChangeListener
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.custom_views.IhfInputField
import com.ixnonix.ihfeducation.utils.uiutils.UIUtils
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import io.reactivex.disposables.Disposable

class VerificationFragment : BaseFragment<FragmentVerificationBinding>(), IErrorViews {

    private lateinit var mVerificationViewModel: VerificationViewModel

    /*---Lifecycle---*/
    override fun getBaseViewModel(): BaseViewModel = mVerificationViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentVerificationBinding =
        FragmentVerificationBinding::inflate

    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    override fun setListeners() {
        setOtpTextChangeListener()
        setBackClickListener()
        setOnResendClickListener()
        setOnVerifyClickListener()
    }

    /**
     * Verifies the typed otp when the user clicks on the verify button.
     */
    private fun setOnVerifyClickListener() {
        binding.btnVerify.setOnClickListener {
            verifyOtp()
        }
    }

    /**
     * Resends the verification code when the user clicks on the resend button.
     */
    private fun setOnResendClickListener() {
        binding.txtResend.setOnClickListener {
            onResendClicked()
        }
    }

    private fun onResendClicked() {
        addDisposable(resendVerificationEmail())
    }

    /**
     * verify typed otp with backend.
     */
    private fun verifyOtp() {
        // The code is read from the field at click time rather than taken from the value stored by
        // setOtp.
        val otp = binding.tilOtp.getText()
        addDisposable(
            mVerificationViewModel.callOtpVerification(otp).subscribeExtension(
                onSuccess = ::onOtpResponseRetrieved,
                onError = ::onError
            )
        )
    }

    /**
     * called when verification result is back from backend.
     */
    private fun onOtpResponseRetrieved(verificationResponseStatus: Status<VerificationResponse>) {
        when (verificationResponseStatus.statusCode) {
            StatusCode.SUCCESS -> {
                onOtpRetrievedSuccessfully(verificationResponseStatus.data)
            }
            // All four failure codes show the error subtitle, which is null when errorModel is
            // null; any status code not listed here is ignored.
            StatusCode.SERVER_ERROR, StatusCode.ERROR, StatusCode.NO_NETWORK, StatusCode.NO_DATA -> {
                showMessage(verificationResponseStatus.errorModel?.errorSubTitle)
            }
            else -> {}
        }
    }

    /**
     * called when verification API call finishes successfully
     */
    private fun onOtpRetrievedSuccessfully(verificationResponse: VerificationResponse?) {
        // The server message is shown first; when the response or its verificationFrom is null,
        // nothing navigates and the screen stays.
        showMessage(verificationResponse?.serverMessage)
        // proceed navigation
        verificationResponse?.verificationFrom?.let { bindNavigateFromVerification(it) }
    }

    /**
     * bind proper data to navigate from verification to a destination fragment/activity
     */
    private fun bindNavigateFromVerification(verificationFrom: VerificationFrom) {
        // Only SIGN_UP returns to the previous screen; every other VerificationFrom value goes on
        // to the set-password screen.
        if (verificationFrom == VerificationFrom.SIGN_UP) {
            //if we got verificationFrom.Signup, then just navigate back
            navigateUp()
        } else {
            bindSetPasswordData()
        }
    }

    private fun bindSetPasswordData() {
        addDisposable(
            mVerificationViewModel.getSetPasswordData().subscribeExtension(
                onSuccess = ::onSetPasswordDataRetrieved,
                onError = ::onError
            )
        )
    }

    /**
     * Navigation happens on every emission of setPasswordData, not just the first.
     */
    private fun onSetPasswordDataRetrieved(setPasswordData: SetPasswordData) {
        navigateTo(
            VerificationFragmentDirections.actionVerificationToSetPassword(setPasswordData)
        )
    }

    /**
     * This fun will be called when the user clicks on Resend click to resend verification code.
     */
    private fun resendVerificationEmail(): Disposable =
        mVerificationViewModel.resendVerificationEmail().subscribeExtension(
            onSuccess = ::onVerificationResend,
            onError = ::onError
        )

    private fun onVerificationResend(status: Status<String>) {
        when (status.statusCode) {
            StatusCode.SUCCESS -> {
                onVerificationResendSuccessfully(status.data)
            }
            // Same handling as the verify result: failures show the error subtitle, and unlisted
            // codes are ignored.
            StatusCode.SERVER_ERROR, StatusCode.ERROR, StatusCode.NO_NETWORK, StatusCode.NO_DATA -> {
                showMessage(status.errorModel?.errorSubTitle)
            }
            else -> {}
        }
    }

    /**
     * called when resend API call happened successfully
     */
    private fun onVerificationResendSuccessfully(message: String?) {
        showMessage(message)
        resetInputField()
    }

    /**
     * reset the value in the input field to empty and clear its error state.
     * */
    private fun resetInputField() {
        // Text and focus are dropped before the keyboard is hidden, then the error state is
        // cleared so an error from the old code does not stay on screen after a new code is sent.
        with(binding.tilOtp) {
            setText("")
            clearFocus()
        }
        hideSoftKeyboard()
        binding.tilOtp.onIHFInPutFieldError(false, null, context = requireContext())
    }

    /**
     * Tells the Activity to go back in screens
     */
    private fun setBackClickListener() {
        binding.imgBack.setOnClickListener {
            navigateUp()
        }
    }

    /**
     * This function listens to user typing in otp TIL.
     * */
    private fun setOtpTextChangeListener() {
        binding.tilOtp.onTextChangeListener { otpText ->
            if (!otpText.isNullOrEmpty()) {
                mVerificationViewModel.setOtp(otpText)
            }
        }
    }

    override fun initViewModels(arguments: Bundle?) {
        // The navArgs delegate reads the arguments lazily, on first access inside
        // initVerificationViewModel.
        val args: VerificationFragmentArgs by navArgs()
        initVerificationViewModel(args)
    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindOtpValidationObservable()
        bindVerificationFragmentData()
    }

    override fun initViews() {
    }

    private fun saveState() {
    }

    private fun setViewsTags() {
    }
    /*---Lifecycle---*/

    private fun initViewStateLifecycle() {
        // The observer is bound to the view lifecycle, so it follows the view being created and
        // destroyed rather than the fragment.
        viewLifecycleOwner.lifecycle.addObserver(SaveStateLifecycleObserver(::saveState, ::setViewsTags))
    }

    private fun initVerificationViewModel(enterOtpFragmentArgs: VerificationFragmentArgs) {
        // With this fragment as owner, the same view model is returned across configuration
        // changes, and the factory and its navigation arguments are used only when it is first
        // created.
        mVerificationViewModel = ViewModelProvider(
            this,
            VerificationViewModelFactory(mContext, this, enterOtpFragmentArgs.otpVerificationData)
        )[VerificationViewModel::class.java]
    }

    /**
     * subscribe to loading view model. so whenever viewModel set loading, fragment can reflect changes on the view
     */
    private fun bindLoadingObservable() {
        addDisposable(
            mVerificationViewModel.getLoadingObservable().subscribeExtension(
                onNext = ::onLoadingObserverRetrieved,
                onError = ::onError
            )
        )
    }

    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        // This layout's full-screen progress view is attached to every loading model before it is
        // shown.
        loadingModel.loadingFullProgressView = binding.viewFullProgress.rlProgressbar
        showProgress(loadingModel)
    }

    /**
     * subscribe to showToast view model. so whenever viewModel needs to show toast, fragment can reflect changes on the view
     */
    private fun bindToastObservable() {
        addDisposable(
            mVerificationViewModel.showToastObservable.subscribeExtension(
                onNext = ::showMessage,
                onError = ::onError
            )
        )
    }

    /**
     * subscribe to showErrorLayout view model. so whenever viewModel needs to show error or hide error layout, fragment can reflect changes on the view
     */
    private fun bindErrorObservable() {
        addDisposable(
            mVerificationViewModel.errorViewObservable.subscribeExtension(
                onNext = ::showError,
                onError = ::onError
            )
        )
    }

    /**
     * called when user enters invalid data of the fields in this fragment,
     * so error messages can be shown correctly
     */
    private fun bindOtpValidationObservable() {
        addDisposable(
            mVerificationViewModel.mOtpValidationObservable.subscribeExtension(
                onNext = ::onUserEnterInvalidData,
                onError = ::onError
            )
        )
    }

    /**
     * called when viewModel retrieves errors on data user entered
     */
    private fun onUserEnterInvalidData(loginValidations: ValidationModel<OtpValidationTypes>) {
        when (loginValidations.validationField) {
            // OTP is the only validated field on this screen.
            OtpValidationTypes.OTP -> {
                onErrorOnFormFieldHappens(
                    loginValidations,
                    binding.tilOtp
                )
            }
            else -> {}
        }
    }

    /**
     * called when onUserEnterInvalidData() finds any error on the entered data of this fragment.
     */
    private fun onErrorOnFormFieldHappens(loginValidations: ValidationModel<OtpValidationTypes>, ihfInputField: IhfInputField) {
        // shouldShow false hides the field error; the message is passed through unchanged.
        ihfInputField.onIHFInPutFieldError(loginValidations.shouldShow, loginValidations.errorMessage, context = requireContext())
    }

    private fun bindVerificationFragmentData() {
        addDisposable(
            mVerificationViewModel.getVerificationData().subscribeExtension(
                onSuccess = { onVerificationDataRetrieved(it!!) },
                onError = ::onError
            )
        )
    }

    private fun onVerificationDataRetrieved(verificationData: OtpVerificationData) {
        //Extract user's email to fill the verification text
        val stringToFormat = mContext.getString(R.string.verification_message, verificationData.email)
        // The colored span starts at index 27 and ends 27 characters past the email's length, so a
        // 10-character email colors indices 27 to 37 of the formatted message.
        with(UIUtils) { binding.txtVerificationMessage.colorSubText(stringToFormat, 27, verificationData.email?.length!! + 27, R.color.appBlue, null) }
    }

    override fun showError(shouldShow: Boolean) {
        //empty
    }
}
