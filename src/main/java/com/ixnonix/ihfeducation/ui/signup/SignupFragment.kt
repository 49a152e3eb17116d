/*
 * Drives a sign-up form: four text watchers push name, email and password values into
 * SignupViewModel as the user types, and a form-validation stream sends per-field errors back onto
 * the matching inputs. The create-account button subscribes to the view model's sign-up call, and
 * its result routes to email verification, persona selection, the main graph, the profile tab or
 * back to the register landing screen, partly through a second lookup of where login started. When
 * the navigation arguments mark a social-media registration, the password fields are hidden and
 * the name and email are prefilled. The view model must be created in initViewModels before any
 * listener or binding touches mSignupViewModel. Every subscription made here is passed to
 * addDisposable.
 */
package com.ixnonix.ihfeducation.ui.signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.RegistrationType
import com.ixnonix.ihfeducation.data.models.SignupViewData
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChoosePersonaData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EmailVerificationData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.SignupData
import com.ixnonix.ihfeducation.data.models.personas.ChoosePersonaDirections
import com.ixnonix.ihfeducation.data.models.social.LoginType
import com.ixnonix.ihfeducation.data.models.validations.RegistrationValidationTypes
import com.ixnonix.ihfeducation.databinding.FragmentSignupBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.Constants
import com.ixnonix.ihfeducation.utils.createIntentToBrowser
import com.ixnonix.ihfeducation.utils.hide
import com.ixnonix.ihfeducation.utils.show
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.uiutils.UIUtils
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver

/**
 * Use the [SignupFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SignupFragment : BaseFragment<FragmentSignupBinding>() {

    /**
     * Assigned only in initSignupViewModel; reading it earlier, from a watcher or a bind call,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mSignupViewModel: SignupViewModel

    /**
     * The focus check means only user edits reach the view model, not text set while the field is
     * unfocused; unlike name and email, the password is passed without trimming, so leading and
     * trailing spaces count.
     */
    private val mPasswordTextChangeListener =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.tilPassword.hasFocus()) {
                    mSignupViewModel.setPassword(binding.tilPassword.getText())
                }
            }
        }

    /**
     * Same focus gate as the password watcher, and the value is likewise passed untrimmed, so both
     * password fields reach the view model in the same raw form.
     */
    private val mConfirmTextChangeListener =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.tilConfirmPassword.hasFocus()) {
                    mSignupViewModel.setConfirmPassword(
                        binding.tilConfirmPassword.getText()
                    )
                }
            }
        }

    /**
     * The name is trimmed before it is sent, so "  Ann " arrives as "Ann"; the prefill done by
     * bindUserName does not pass through here unless that field happens to hold focus.
     */
    private val mNameTextChangeListener =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.tilName.hasFocus()) {
                    mSignupViewModel.setName(binding.tilName.getText().trim().toString())
                }
            }
        }

    /**
     * The email is trimmed like the name; navigateToEmailVerification trims the field text again
     * when it reads it.
     */
    private val mEmailTextChangeListener =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.tilEmail.hasFocus()) {
                    mSignupViewModel.setEmail(binding.tilEmail.getText().trim().toString())
                }
            }
        }

    override fun getBindingInflater(): (
            LayoutInflater,
            ViewGroup?,
            Boolean,
        ) -> FragmentSignupBinding = FragmentSignupBinding::inflate

    /**
     * Returns the lateinit view model, so it is only valid once initViewModels has run.
     */
    override fun getBaseViewModel(): BaseViewModel = mSignupViewModel

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // Uses viewLifecycleOwner, which requires the fragment's view to exist when this runs.
        initViewStateLifecycle()
    }

    override fun initViews() {
        // Runs before any data binding, so the honor-code coloring applies even when the social
        // prefill later changes other texts.
        addSpannableToHonorCodeText()
        setPasswordFieldsInputType()
    }

    /**
     * Receives each value of errorViewObservable from bindErrorObservable and leaves the screen
     * unchanged.
     */
    override fun showError(shouldShow: Boolean) {
    }

    private fun setPasswordFieldsInputType() {
        binding.tilPassword.applyPasswordInputTypeToField()
        binding.tilConfirmPassword.applyPasswordInputTypeToField()
    }

    private fun addSpannableToHonorCodeText() {
        val htmlText = getString(R.string.honor_code)
        // Colors from index 4 up to the current length of the TextView text, not of htmlText; for
        // a 30-character text, characters 4 through 29 take bahamaBlue.
        with(UIUtils) { binding.viewTermsServicePrivacyPolicyHonorCode.txtHonorCode.colorSubText(
            htmlText,
            4,
            binding.viewTermsServicePrivacyPolicyHonorCode.txtHonorCode.text.length,
            R.color.bahamaBlue,
            null,
        ) }
    }

    /**
     * Each text watcher is added once here; calling this again on the same views would add a
     * second copy of each watcher and forward every edit twice.
     */
    override fun setListeners() {
        binding.imgBack.setOnClickListener { onBackClicked() }
        binding.tilName.addTextChangedListener(mNameTextChangeListener)
        binding.tilEmail.addTextChangedListener(mEmailTextChangeListener)
        binding.tilPassword.addTextChangedListener(mPasswordTextChangeListener)
        binding.tilConfirmPassword.addTextChangedListener(mConfirmTextChangeListener)
        binding.btnCreateAccount.setOnClickListener { onCreateAccountClicked() }
        binding.viewTermsServicePrivacyPolicyHonorCode.txtPrivacyPolicy.setOnClickListener { onPrivacyPolicyClicked() }
        binding.viewTermsServicePrivacyPolicyHonorCode.txtTermsService.setOnClickListener { onTermsAndConditionsClicked() }
        binding.viewTermsServicePrivacyPolicyHonorCode.txtHonorCode.setOnClickListener { onHonerCodeClicked() }
    }

    /**
     * Each tap adds a new subscription; a successful result goes through onContentPageRespond,
     * which treats the returned string as a URL to open.
     */
    private fun onPrivacyPolicyClicked() {
        addDisposable(
            mSignupViewModel.getPrivacyPolicy().subscribeExtension(
                onNext = ::onContentPageRespond,
                onError = {
                    onError(it)
                },
            ),
        )
    }

    /**
     * Same flow as the privacy policy, only the view model source differs.
     */
    private fun onTermsAndConditionsClicked() {
        addDisposable(
            mSignupViewModel.getTermsAndConditions().subscribeExtension(
                onNext = ::onContentPageRespond,
                onError = {
                    onError(it)
                },
            ),
        )
    }

    /**
     * Same flow as the privacy policy, fed by the honor-code request.
     */
    private fun onHonerCodeClicked() {
        addDisposable(
            mSignupViewModel.getHonorCode().subscribeExtension(
                onNext = ::onContentPageRespond,
                onError = {
                    onError(it)
                },
            ),
        )
    }

    private fun onBackClicked() {
        navigateUp()
    }

    private fun onCreateAccountClicked() {
       // The result is handled through onSuccess, so each tap yields one Status; repeated taps
       // start parallel requests, each with its own disposable.
       addDisposable(mSignupViewModel.onCreateAccountClicked()
            .subscribeExtension(
          onSuccess = ::onAccountCreated,
                onError = {
                    onError(it)
                }
            )
        )
    }

    /**
     * A successful sign-up with no login response goes straight to the main graph. With a login
     * response, a user whose personas are null or empty is sent to persona selection, and any
     * other user goes on through the login origin lookup. A sign-up whose login gave no session
     * opens the email verification.
     */
    private fun onAccountCreated(signUpStatus: Status<SignupViewData>) {
        // isNeedVerify is tested first, so a response that both needs verification and carries a
        // loginResponse still goes to email verification; null data fails both tests and lands on
        // navigateToMain(Splash).
        when (signUpStatus.statusCode) {
            StatusCode.SUCCESS -> {
                if (signUpStatus.data?.isNeedVerify == true) {
                    navigateToEmailVerification(signUpStatus.data?.message)
                } else if (signUpStatus.data?.loginResponse != null) {
                    // The safe-call chain gives null if data, user or personas is missing, so
                    // isNullOrEmpty is true in each of those cases and the user is treated as
                    // having no personas.
                    bindGetLoginFrom(signUpStatus.data?.loginResponse?.data?.user?.personas.isNullOrEmpty())
                } else {
                    navigateToMain(LoginFrom.Splash)
                } }
            // Error codes show the subtitle from errorModel; any other status code is ignored with
            // no navigation.
            StatusCode.NO_DATA, StatusCode.SERVER_ERROR, StatusCode.ERROR, StatusCode.NO_NETWORK -> {
                showMessage(signUpStatus.errorModel?.errorSubTitle)
            }
            else -> {}
        }


    }

    /**
     * The account was created but gave no session yet: the screen asks to verify the email.
     */
    private fun navigateToEmailVerification(message: String?) {
        // The email comes from the input field at this moment, trimmed, rather than from the
        // sign-up response; the server message is wrapped in StringModel.
        navigateTo(
            SignupFragmentDirections.actionSingupToEmailVerification(
                EmailVerificationData(binding.tilEmail.getText().trim().toString(), StringModel(message))
            )
        )
    }

    /**
     * The persona flag is captured here and handed to the callback, because the login-origin
     * result carries only a LoginFrom.
     */
    private fun bindGetLoginFrom(isHasNoPersonas: Boolean) {
        addDisposable(
            mSignupViewModel.getLoginFrom().subscribeExtension(
            onSuccess = {onLoginFromRetrievedSuccessfully(isHasNoPersonas,it)},
            onError = {onError(it)}
        ))
    }

    private fun onLoginFromRetrievedSuccessfully(
        isHasNoPersonas: Boolean,
        loginFromStatus: Status<LoginFrom>
    ) {
        // Logs both the persona flag and the full status under a fixed tag.
        Log.d("printHasNoPersona", "$isHasNoPersonas $loginFromStatus")
        // A failed origin lookup falls back to the main graph whatever the persona flag says.
        if (loginFromStatus.isSuccess()) {
            if (isHasNoPersonas) {
                navigateToChoosePersona(loginFromStatus.data)
            } else {
                navigateToMain(loginFromStatus.data)
            }
        } else navigateToMain(LoginFrom.Splash)
    }

    private fun navigateToChoosePersona(loginFrom: LoginFrom?) {
        // Any origin other than Splash, including null, opens persona selection aimed at
        // PROFILE_TAB; Splash uses the action's default arguments.
        if (loginFrom != LoginFrom.Splash) {
            navigateTo(
                SignupFragmentDirections.actionSignupToChoosePersona(
                    ChoosePersonaData(choosePersonaDirection = ChoosePersonaDirections.PROFILE_TAB)
                )
            )
        } else navigateTo(SignupFragmentDirections.actionSignupToChoosePersona())
    }

    private fun navigateToMain(loginFrom: LoginFrom?) {
        // A null origin takes the else branch, so it returns to the register landing screen with a
        // success result.
        when (loginFrom) {
            LoginFrom.Splash -> {
                navigateTo(SignupFragmentDirections.actionSingupToMainGraph())
            }

            LoginFrom.ProfileTab -> {
                navigateToProfileTabContainer()
            }
            else -> {
                navigateBackToRegisterLanding()
            }
        }
    }

    private fun navigateBackToRegisterLanding() {
        // The result is set before navigateUp so it is already pending when the listener on the
        // register landing screen becomes active.
        setFragmentResult(
            "REGISTER_LANDING",
            bundleOf("IS_LOGIN_SUCCESS" to true)
        )
        navigateUp()
    }

    private fun navigateToProfileTabContainer() {
        // Navigates by deep link instead of a generated action.
        navigateTo(Constants.Deeplink.buildScreenDeepLink("profileTabContainer"))
    }

    override fun initViewModels(arguments: Bundle?) {
        initSignupViewModel(arguments)
    }

    override fun bindViewModels() {
        // Each bind adds one subscription to the view model, so all of them need initViewModels to
        // have run first.
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindSignupDataType()
        bindFormValidation()
    }

    private fun bindSignupDataType() {
        addDisposable(mSignupViewModel.getSignUpData().subscribeExtension(
            onSuccess = ::onSignupDataRetrieved,
            onError = {onError(it)}
        ))
    }

    private fun onSignupDataRetrieved(signupData: SignupData) {
        // Only social-media registration changes the layout; any other type leaves the default
        // form untouched.
        if (signupData.registrationType == RegistrationType.SOCIAL_MEDIA_REGISTRATION) {
            hidePasswordFields()
            // bindUserName runs before the provider text so that setEnterValidMail can see a
            // prefilled name.
            bindUserName(signupData.userName)
            bindEmail(signupData.email)
            bindCompleteSocialRegistrationTextVisibility(signupData.provider)
        }
    }

    private fun bindEmail(email: String?) {
        // A null or empty email leaves the field as it is; otherwise it is filled and
        // disableIhfInputFiled(false) is applied to it.
        if (!email.isNullOrEmpty()) {
            binding.tilEmail.setText(email)
            binding.tilEmail.disableIhfInputFiled(false)
        }
    }

    private fun bindCompleteSocialRegistrationTextVisibility(provider: String?) {
        if (!provider.isNullOrEmpty()) {
            binding.txtCreateAccount.hide()
            binding.txtLoginType.show()
            binding.txtEnterValidEmail.show()
            // The provider is compared with the string form of each LoginType.loginType; an
            // unmatched provider restores the default header and hides the valid-email hint with
            // hide(true).
            when (provider) {
                LoginType.Facebook.loginType.toString() -> binding.txtLoginType.text = getString(R.string.login_with_facebook)
                LoginType.Google.loginType.toString() -> binding.txtLoginType.text = getString(R.string.login_with_google)
                else -> {
                    binding.txtCreateAccount.show()
                    binding.txtLoginType.hide()
                    binding.txtEnterValidEmail.hide(true)
                }
            }
            // Runs for every non-empty provider, including an unmatched one, where the hint text
            // is set while the hint stays hidden.
            setEnterValidMail()
        }
    }

    private fun setEnterValidMail() {
        // A non-empty name, usually from the social prefill, swaps the hint text to the
        // add-valid-mail string; with an empty name the hint keeps its layout text.
        if (binding.tilName.getText().length > 0) {
            binding.txtEnterValidEmail.text = getString(R.string.add_valid_mail)
        }
    }

    private fun bindUserName(userName: String?) {
        if (!userName.isNullOrEmpty()) {
            binding.tilName.setText(userName)
            binding.tilName.disableIhfInputFiled(false)
        }
    }

    private fun hidePasswordFields() {
        binding.tilPassword.setIhfInputFiledVisibility(false)
        binding.tilConfirmPassword.setIhfInputFiledVisibility(false)
        // Removes the spacer too, so no gap is left where the hidden password fields were.
        binding.space.visibility = View.GONE
    }

    private fun bindFormValidation() {
       addDisposable(
           mSignupViewModel.mFormValidationObservable.subscribeExtension(
               onNext = ::onFormError
           )
       )
    }

    private fun onFormError(validationModel: ValidationModel<RegistrationValidationTypes>) {
        // Each validation event updates only the one input it names; unknown field types are
        // ignored.
        when (validationModel.validationField) {
            RegistrationValidationTypes.USER_NAME -> {
                onNameError(validationModel)
            }

            RegistrationValidationTypes.EMAIL -> {
                onEmailError(validationModel)
            }

            RegistrationValidationTypes.PASSWORD -> {
                onPasswordError(validationModel)
            }

            RegistrationValidationTypes.CONFIRM_PASSWORD -> {
                onConfirmPasswordError(validationModel)
            }

            else -> {}
        }
    }

    private fun onNameError(validationModel: ValidationModel<RegistrationValidationTypes>) {
        // shouldShow decides whether the message is shown or cleared, so the same call both sets
        // and removes the error.
        binding.tilName.onIHFInPutFieldError(
            validationModel.shouldShow,
            validationModel.errorMessage,
            mContext,
        )
    }

    private fun onEmailError(validationModel: ValidationModel<RegistrationValidationTypes>) {
        binding.tilEmail.onIHFInPutFieldError(
            validationModel.shouldShow,
            validationModel.errorMessage,
            mContext,
        )
    }

    private fun onPasswordError(validationModel: ValidationModel<RegistrationValidationTypes>) {
        binding.tilPassword.onIHFInPutFieldError(
            validationModel.shouldShow,
            validationModel.errorMessage,
            mContext,
        )
    }

    private fun onConfirmPasswordError(validationModel: ValidationModel<RegistrationValidationTypes>) {
        binding.tilConfirmPassword.onIHFInPutFieldError(
            validationModel.shouldShow,
            validationModel.errorMessage,
            mContext,
        )
    }

    private fun initViewStateLifecycle() {
        // The save and tag callbacks have empty bodies, so the observer is attached but restores
        // nothing.
        val saveStateLifeCycle =
            SaveStateLifecycleObserver(this::saveState, this::setViewsTags)
        // Bound to the view lifecycle, so the observer ends with the view rather than with the
        // fragment.
        viewLifecycleOwner.lifecycle.addObserver(saveStateLifeCycle)
    }

    private fun saveState() {
    }

    private fun setViewsTags() {
    }

    private fun initSignupViewModel(arguments: Bundle?) {
        // The navArgs delegate reads the fragment's arguments; args.signupData is handed to the
        // factory, which is where the registration type and prefill data come from.
        val args: SignupFragmentArgs by navArgs()
        // Scoped to this fragment, so ViewModelProvider returns the same instance across
        // configuration changes instead of calling the factory again.
        mSignupViewModel = ViewModelProvider(
            this,
            SignupViewModelFactory(mContext, this, args.signupData),
        )[SignupViewModel::class.java]
    }

    private fun bindLoadingObservable() {
        addDisposable(mSignupViewModel.loadingObservable.subscribeExtension(
            onNext = ::onLoadingObserverRetrieved,
            onError = {onError(it)}
        ))

    }

    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        // The incoming LoadingModel is modified to point at this screen's full-screen progress
        // view before showProgress uses it.
        loadingModel.loadingFullProgressView = binding.viewProgressBar.rlProgressbar
        showProgress(loadingModel)
    }

    private fun bindToastObservable() {
        addDisposable(
            mSignupViewModel.getShowToastObservable().subscribeExtension(
                onNext = {showMessage(it)},
                onError = {onError(it)}
            )
        )
    }

    private fun bindErrorObservable() {
       addDisposable(mSignupViewModel.errorViewObservable.subscribeExtension(
                onNext = ::showError,
                onError = {onError(it)}
           ))
    }

    private fun onContentPageRespond(honorCode: Status<String>) {
        // On SUCCESS, data is passed on as the URL even if it is null; error codes show the
        // subtitle, and other codes do nothing.
        when (honorCode.statusCode) {
            StatusCode.SUCCESS -> {
                openWebViewWithUrl(honorCode.data)
            }
            StatusCode.NO_DATA, StatusCode.SERVER_ERROR, StatusCode.ERROR, StatusCode.NO_NETWORK -> {
                showMessage(honorCode.errorModel?.errorSubTitle)
            }
            else -> {}
        }
    }

    private fun openWebViewWithUrl(url: String?) {
        // requireActivity throws if the fragment is detached when a response arrives.
        val mActivity = requireActivity()
        mActivity.createIntentToBrowser(url)
    }


    companion object {
        /**
         * TAG holds the class name as a string.
         */
        const val TAG = "SignupFragment"

        /**
         * Builds the fragment with no arguments, so navArgs has no signupData to read.
         */
        internal fun newInstance(): SignupFragment = SignupFragment()
    }
}
