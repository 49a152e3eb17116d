/*
 * Runs an email and password login screen and sends the user on once login succeeds. Text watchers
 * pass each edit to LoginViewModel. The fragment subscribes to the view model's loading, toast,
 * error-view and field-validation streams and draws each on the screen. The login button calls the
 * view model's login request, and a successful Status leads to a second view model call. That call
 * picks either the choose-persona screen or a destination based on the LoginFrom origin. Earlier
 * screens learn the outcome through fragment result keys, and any code that touches
 * mLoginViewModel depends on initViewModels having run first.
 */
package com.ixnonix.ihfeducation.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChoosePersonaData
import com.ixnonix.ihfeducation.data.models.personas.ChoosePersonaDirections
import com.ixnonix.ihfeducation.data.models.validations.LoginValidationTypes
import com.ixnonix.ihfeducation.databinding.FragmentLoginBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.utils.Constants
import com.ixnonix.ihfeducation.utils.hideSoftKeyboard
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.custom_views.IhfInputField
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver

class LoginFragment : BaseFragment<FragmentLoginBinding>(), IErrorViews {

    /**
     * Created only in initLoginViewModel, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLoginViewModel: LoginViewModel
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding =
        FragmentLoginBinding::inflate

    /**
     * Returns the lateinit view model, so the base class must not call this before initViewModels
     * has assigned it.
     */
    override fun getBaseViewModel(): BaseViewModel = mLoginViewModel

    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as the lifecycle owner, so the callback is
        // active only while the fragment is at least STARTED.
        onBackPressedDispatcher()
        setChoosePersonaResult()
    }

    private fun setChoosePersonaResult() {
        // The Fragment Result API delivers the result under LOGIN_FROM_GUEST once this fragment is
        // STARTED again, such as after returning from choose persona.
        setFragmentResultListener(LOGIN_FROM_GUEST) { _, bundle ->
            this.getIsFromChoosePersonaSuccess(bundle)
        }
    }

    private fun getIsFromChoosePersonaSuccess(result: Bundle) {
        // getBoolean gives false when the key is absent, so a bundle without the flag causes no
        // navigation.
        val isChoosePersonaSuccess = result.getBoolean(IS_CHOOSE_PERSONA_SUCCESS)
        if(isChoosePersonaSuccess) {
            navigateBackToRegisterLanding()
        }
    }

    private fun navigateBackToRegisterLanding() {
        // Sets the result before navigateUp so the register landing screen can read
        // IS_LOGIN_SUCCESS when it becomes STARTED again.
        setFragmentResult(
            "REGISTER_LANDING",
            bundleOf("IS_LOGIN_SUCCESS" to true)
        )
        navigateUp()
    }

    private fun navigateBackToChangePassword() {
        setFragmentResult(
            "CHANGE_PASSWORD",
            bundleOf("IS_CHANGE_PASSWORD_SUCCESS" to true)
        )
        navigateUp()
    }

    override fun initViews() {
        hideBottomNavigationFromParent()
        setPasswordFieldsInputType()
    }

    private fun setPasswordFieldsInputType() {
        binding.tilPassword.applyPasswordInputTypeToField()
    }

    override fun setListeners() {
        setOnLoginClickListener()
        onBackClicked()
        addWatcherForEmail()
        addWatcherForPassword()
        onForgotPasswordClickedListener()
    }

    private fun addWatcherForEmail() {
        binding.tilEmail.addTextChangedListener(emailWatcherListener)
    }

    private fun addWatcherForPassword() {
        binding.tilPassword.addTextChangedListener(passwordWatcherListener)
    }

    private val emailWatcherListener = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, beginIndex: Int, endIndex: Int, sequenceLength: Int) {}

        override fun onTextChanged(editedText: CharSequence?, beginIndex: Int, removedCount: Int, addedCount: Int) {}

        override fun afterTextChanged(editedText: Editable?) {
            // Only edits made while the field has focus are forwarded, so text set while another
            // view holds focus is not validated.
            if (binding.tilEmail.hasFocus() ) {
                // The email is trimmed before validation, while the password watcher below passes
                // the raw field text.
                mLoginViewModel.setEmail(binding.tilEmail.getText().trim().toString())
            }
        }
    }

    private val passwordWatcherListener = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, beginIndex: Int, endIndex: Int, sequenceLength: Int) {}

        override fun onTextChanged(editedText: CharSequence?, beginIndex: Int, removedCount: Int, addedCount: Int) {}

        override fun afterTextChanged(editedText: Editable?) {
            if (binding.tilPassword.hasFocus()) {
                mLoginViewModel.setPassword(binding.tilPassword.getText())
            }
        }
    }

    override fun initViewModels(arguments: Bundle?) {
        // loginFrom comes from the navigation arguments and decides the back behaviour and the
        // destination after login.
        val navigationArgs : LoginFragmentArgs = navArgs<LoginFragmentArgs>().value
        initLoginViewModel(arguments, navigationArgs)
    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindUserErrorValidationObservable()
    }

    override fun showError(shouldShow: Boolean) {
        val rlError = binding.errorLayout.root
        shouldShowErrorLayout(
            rlError,
            shouldShow
        )
    }

    private fun initViewStateLifecycle() {
        val lifecycleObserver = SaveStateLifecycleObserver(
            this::saveState,
            this::setViewsTags
        )
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private fun saveState() {
    }

    private fun setViewsTags() {
    }

    private fun initLoginViewModel(arguments: Bundle?, navigationArgs: LoginFragmentArgs) {
        // The provider is scoped to this fragment, so the factory runs only when no LoginViewModel
        // exists yet and later calls return the same instance.
        mLoginViewModel = ViewModelProvider(
            this,
            LoginViewModelFactory(
                mContext,
                navigationArgs.loginFrom,
                this
            )
        )[LoginViewModel::class.java]
    }

    private fun bindLoadingObservable() {
        addDisposable(
            mLoginViewModel.loadingObservable.subscribeExtension(
                onNext = this::onLoadingObserverRetrieved,
                onError = ::onError
            )
        )
    }

    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        // Attaches this screen's full-screen progress view to the model so showProgress knows
        // which view to toggle.
        loadingModel.loadingFullProgressView = binding.viewFullProgress.rlProgressbar
        showProgress(loadingModel)
    }

    private fun bindToastObservable() {
        addDisposable(
            mLoginViewModel.showToastObservable.subscribeExtension(
                onNext = ::showMessage,
                onError = ::onError
            )
        )
    }

    private fun bindErrorObservable() {
        addDisposable(
            mLoginViewModel.errorViewObservable.subscribeExtension(
                onNext = this::showError,
                onError = ::onError
            )
        )
    }

    private fun bindUserErrorValidationObservable() {
        addDisposable(
            mLoginViewModel.mFormValidationObservable.subscribeExtension(
                onNext = this::onUserEnterInvalidData,
                onError = ::onError
            )
        )
    }

    private fun onUserEnterInvalidData(loginValidations: ValidationModel<LoginValidationTypes>) {
        // Each validation event is routed to the input field it names, and the shouldShow flag and
        // message are shown there; any other validation type is ignored.
        when(loginValidations.validationField) {
            LoginValidationTypes.EMAIL -> onErrorOnFormFieldHappens(
                loginValidationModel = loginValidations,
                ihfInputField = binding.tilEmail
            )
            LoginValidationTypes.PASSWORD -> {
                onErrorOnFormFieldHappens(
                    loginValidationModel = loginValidations,
                    ihfInputField = binding.tilPassword
                )
            }
            else -> {
            }
        }
    }

    private fun onErrorOnFormFieldHappens(loginValidationModel: ValidationModel<LoginValidationTypes>, ihfInputField: IhfInputField) {
        ihfInputField.onIHFInPutFieldError(
            shouldShow = loginValidationModel.shouldShow,
            errorMessage = loginValidationModel.errorMessage,
            context = requireContext()
        )
    }

    /**
     * Sends the current trimmed text of both fields, so login uses what is on screen even if a
     * watcher skipped an edit.
     */
    private fun callLogin() {
        addDisposable(
            mLoginViewModel.callLogin(
                email = binding.tilEmail.getText().trim().toString(),
                password = binding.tilPassword.getText().trim().toString()
            ).subscribeExtension(
                onSuccess = ::onLoginResponse,
                onError = ::onError
            )
        )
    }

    private fun onLoginResponse(loginStatus: Status<LoginResponse>) {
        // SUCCESS moves on to the navigation decision, the four failure codes show the error
        // subtitle (null when errorModel is null), and any other code is ignored.
        when (loginStatus.statusCode) {
            StatusCode.SUCCESS -> onUserLoggedInSuccessfully(status = loginStatus)
            StatusCode.SERVER_ERROR, StatusCode.ERROR, StatusCode.NO_NETWORK, StatusCode.NO_DATA -> {
                val errorModel: ErrorModel? = loginStatus.errorModel
                showMessage(errorModel?.errorSubTitle)
            }
            else -> {
            }
        }
    }

    private fun onUserLoggedInSuccessfully(status: Status<LoginResponse>) {
        bindShouldNavigateToChoosePersona(status)
    }

    /**
     * The view model turns the successful Status into a pair: whether choose persona is needed,
     * and the origin to route by.
     */
    private fun bindShouldNavigateToChoosePersona(status: Status<LoginResponse>) {
        addDisposable(
            mLoginViewModel.shouldNavigateToChoosePersona(status).subscribeExtension(
                onSuccess = ::onShouldNavigateToChoosePersonaRetrieved,
                onError = ::onError
            )
        )
    }

    private fun onShouldNavigateToChoosePersonaRetrieved(pair: Pair<Boolean, LoginFrom?>) {
        // For example, (true, Splash) opens choose persona with default arguments, while (false,
        // ProfileTab) deep-links to the profile tab container.
        if(pair.first) {
            navigateToChoosePersona(pair.second)
        } else {
            navigateToMain(pair.second)
        }
    }

    private fun navigateToChoosePersona(loginFrom: LoginFrom?) {
        // Any origin other than Splash, null included, passes ChoosePersonaData with the GUEST
        // direction, and Splash uses the action's defaults.
        if(loginFrom != LoginFrom.Splash){
            navigateTo(
                LoginFragmentDirections.actionLoginToChoosePersona(
                    ChoosePersonaData(choosePersonaDirection=ChoosePersonaDirections.GUEST)
                )
            )
        }else{
            navigateTo(
                LoginFragmentDirections.actionLoginToChoosePersona()
            )
        }

    }

    private fun navigateToMain(loginFrom: LoginFrom?) {
        // A null origin, or one not listed here, falls through to the register landing result
        // together with navigateUp.
        when(loginFrom) {
            LoginFrom.Splash -> navigateTo(
                LoginFragmentDirections.actionLoginToMain()
            )
            LoginFrom.ChangePassword -> navigateBackToChangePassword()
            LoginFrom.ProfileTab -> navigateToProfileTabContainer()
            else -> {
                navigateBackToRegisterLanding()
            }
        }
    }

    private fun navigateToProfileTabContainer() {
        // Goes by deep link to the profileTabContainer screen rather than by a directions action.
        navigateTo(Constants.Deeplink.buildScreenDeepLink("profileTabContainer"))
    }

    private fun setOnLoginClickListener() {
        binding.btnLoginWithEmail.setOnClickListener {
            // The keyboard is hidden before the request so it does not cover the progress view or
            // any message.
            hideSoftKeyboard()
            callLogin()
        }
    }

    private fun onBackClicked() {
        binding.imgBack.setOnClickListener {
            // When the screen was opened from change password, the back icon finishes the hosting
            // activity instead of popping the back stack.
            if (mLoginViewModel.loginFrom == LoginFrom.ChangePassword) {
                requireActivity().finish()
            } else {
                navigateUp()
            }
        }
    }

    private fun onForgotPasswordClickedListener() {
        binding.txtForgotPassword.setOnClickListener {
            navigateTo(
                LoginFragmentDirections.actionLoginToForgotPassword()
            )
        }    }
    private fun onBackPressed() {
        // System back asks the view model for the origin and waits for the reply, then applies the
        // same rule as the back icon.
        addDisposable(
            mLoginViewModel.getDirection().subscribeExtension(
                onSuccess = ::onGetDirectionRetrieved,
                onError = ::onError
            )
        )
    }

    private fun onGetDirectionRetrieved(loginFrom: LoginFrom?) {
        if (loginFrom == LoginFrom.ChangePassword) {
            requireActivity().finish()
        } else {
            navigateUp()
        }
    }

    private fun onBackPressedDispatcher() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        )
    }



    companion object {
        /**
         * Result key the choose-persona screen must use so this fragment's listener receives its
         * success flag.
         */
        const val LOGIN_FROM_GUEST = "LOGIN_FROM_GUEST"
        const val IS_CHOOSE_PERSONA_SUCCESS = "IS_CHOOSE_PERSONA_SUCCESS"
    }
}
