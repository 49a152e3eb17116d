/*
 * Runs the registration landing screen, where the user can continue with Google, Facebook or
 * email, sign up, skip, or open the honor code, terms of service and privacy policy. Each click
 * asks RegisterLandingViewModel for an Rx stream, subscribes through subscribeExtension and keeps
 * the Disposable with addDisposable. Google and Facebook results both end in
 * onSignInWithSocialMediaRetrieved; on success the view model decides between the choose-persona
 * screen and main or back navigation. Going back posts a fragment result chosen by the LoginFrom
 * entry point. The Google launcher must be registered in onAttach, and the view model must exist
 * before any binding or click runs.
 */
package com.ixnonix.ihfeducation.ui.register_landing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.google.android.gms.common.api.Status as GmsStatus
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChoosePersonaData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.SignupData
import com.ixnonix.ihfeducation.data.models.personas.ChoosePersonaDirections
import com.ixnonix.ihfeducation.databinding.FragmentRegistrationLandingBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.Constants
import com.ixnonix.ihfeducation.utils.createIntentToBrowser
import com.ixnonix.ihfeducation.utils.setVisibilityState
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.social.SocialAuthContext
import com.ixnonix.ihfeducation.utils.social.facebook.FacebookInteraction
import com.ixnonix.ihfeducation.utils.social.facebook.FacebookSocialLogin
import com.ixnonix.ihfeducation.utils.social.facebook.FacebookStatus
import com.ixnonix.ihfeducation.utils.social.google.GoogleSocialLogin
import com.ixnonix.ihfeducation.utils.uiutils.UIUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Implements FacebookInteraction so FacebookSocialLogin can hand the Facebook outcome back through
 * handleFacebookStatus.
 */
class RegisterLandingFragment : BaseFragment<FragmentRegistrationLandingBinding>(),
    FacebookInteraction {

    /**
     * Registered in onAttach and later given to GoogleSocialLogin, so the Google sign-in intent's
     * result comes back to handleGoogleResultData.
     */
    private lateinit var onGoogleResult: ActivityResultLauncher<Intent>
    /**
     * Set in initViewModels; getBaseViewModel and every bind or click handler read it, so none of
     * them may run before initialisation.
     */
    private lateinit var mRegisterLandingViewModel: RegisterLandingViewModel

    /*To handle facebook callback*/
    private var callbackManager: CallbackManager? = null

    companion object {
        const val TAG = "RegisterLandingFragment"
        const val REGISTER_LANDING = "REGISTER_LANDING"
        const val IS_LOGIN_SUCCESS = "IS_LOGIN_SUCCESS"

        /**
         * Stores the entry point under the "LOGIN_FROM" key of the fragment arguments.
         */
        fun newInstance(loginFrom: LoginFrom): RegisterLandingFragment {
            val fragment = RegisterLandingFragment()
            val args = Bundle().apply {
                putSerializable("LOGIN_FROM", loginFrom)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initGoogleResultLauncher()
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegistrationLandingBinding {
        return FragmentRegistrationLandingBinding::inflate
    }

    /**
     * Returns the lateinit field, so calling this before initRegisterLandingViewModel throws
     * UninitializedPropertyAccessException.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return mRegisterLandingViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers a back callback tied to this fragment's lifecycle.
        onBackPressedDispatcher()

        // Listen for the login result.
        setFragmentRegisterLandingResult()
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
    }

    /**
     * registerForActivityResult has to be called before the fragment reaches STARTED, which is why
     * onAttach calls this rather than a click handler.
     */
    private fun initGoogleResultLauncher() {
        onGoogleResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult -> handleGoogleResultData(activityResult) }
    }

    private fun setFragmentRegisterLandingResult() {
        // The listener is added in onCreate, so it is in place before a screen opened from here
        // returns a result under REGISTER_LANDING.
        setFragmentResultListener(REGISTER_LANDING) { _, bundle ->
            getIsLoginSuccess(bundle)
        }
    }

    private fun getIsLoginSuccess(bundle: Bundle) {
        // getBoolean returns false when the key is absent, so a bundle without the flag does
        // nothing.
        val isLoginSuccess = bundle.getBoolean(IS_LOGIN_SUCCESS)

        if (isLoginSuccess) {
            navigateBackToPreviousScreen()
        }
    }

    private fun navigateBackToPreviousScreen() {
        // Looks up the entry point, then posts the matching fragment result and pops back in
        // onGetLoginFromToNavigateBack.
        addDisposable(getLoginFromToNavigateBack())
    }

    private fun setProfileFragmentResult() {
        setFragmentResult(
            "VIEW_PROFILE_REQUEST",
            bundleOf(
                "IS_PROFILE_NEED_TO_REFRESH" to true
            )
        )
    }

    private fun setHomeFragmentResult() {
        setFragmentResult(
            "HOME_REQUEST",
            bundleOf(
                "IS_HOME_NEED_TO_REFRESH" to true
            )
        )
    }

    private fun setUnAuthorizedFragmentResult() {
        setFragmentResult(
            "UNAUTHORIZED_RESULT",
            bundleOf(
                "IS_SCREEN_NEED_TO_REFRESH" to true
            )
        )
    }

    private fun handleGoogleResultData(activityResult: ActivityResult) {
        // Only RESULT_OK goes on to sign-in; any other code besides RESULT_CANCELED shows the
        // generic unexpected-error message.
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                handleSignInWithGoogle(activityResult.data)
            }

            Activity.RESULT_CANCELED -> {
                onGoogleResultCancelled(activityResult)
            }

            else -> showMessage(getString(R.string.unexpected_error))
        }
    }

    private fun onGoogleResultCancelled(activityResult: ActivityResult) {
        try {
            // If the extra is missing or is not a GmsStatus, the cast throws and the catch shows
            // the plain cancel message, as it does for any non-network status.
            val googleStatus =
                activityResult.data?.extras?.get("googleSignInStatus") as GmsStatus
            // 7 is the network error status code
            if (googleStatus.statusCode == 7) {
                showMessage(getString(R.string.no_internet_connection))
            } else {
                showMessage(getString(R.string.cancel))
            }
        } catch (e: Exception) {
            showMessage(getString(R.string.cancel))
        }
    }

    override fun initViews() {
        addSpannableToHonorCodeText()
        hideBottomNavigationFromParent()
    }

    private fun addSpannableToHonorCodeText() {
        val honorCode = getString(R.string.honor_code)
        // Colors the text view's own text from index 4 up to its current length; the end index
        // comes from the view rather than from honorCode, so the view must already hold its text.
        // For a 20-character text, characters 4 through 19 get bahamaBlue.
        with(UIUtils) { binding.viewTermsServicePrivacyPolicyHonorCode.txtHonorCode.colorSubText(
            honorCode,
            4,
            binding.viewTermsServicePrivacyPolicyHonorCode.txtHonorCode.text.length,
            R.color.bahamaBlue
        ) }
    }

    override fun setListeners() {
        setLoginWithGoogleClickListener()
        setLoginWithFacebookClickListener()
        setLoginWithEmailClickListener()
        setSignUpClickListener()
        setOnHonorCodeClickedListener()
        setOnTermsOfServiceClickedListener()
        setOnPrivacyAndPolicyClickedListener()
        setOnSkipClickListener()
        // Adds a second back callback after the one from onCreate; while both are enabled the
        // dispatcher calls this most recently added one.
        onBackPressListener()
    }

    private fun setOnSkipClickListener() {
        binding.txtSkip.setOnClickListener {
            onSkipClicked()
        }
    }

    private fun onSkipClicked() {
        // Skip goes straight to the main graph, regardless of the entry point.
        navigateTo(RegisterLandingFragmentDirections.actionRegisterLandingToMain())
    }

    private fun setLoginWithGoogleClickListener() {
        binding.cardContinueWithGoogle.setOnClickListener {
            onContinueWithGoogleClicked()
        }
    }

    private fun setLoginWithFacebookClickListener() {
        binding.cardContinueWithFacebook.setOnClickListener {
            onFacebookLogin()
        }
    }

    override fun initViewModels(arguments: Bundle?) {
        // navArgs reads the navigation arguments lazily, on first access inside
        // initRegisterLandingViewModel.
        val args: RegisterLandingFragmentArgs by navArgs()
        initRegisterLandingViewModel(args)
    }

    /**
     * Streams that can emit many times use onNext, while shouldShowSkip uses onSuccess and is
     * treated as a single result.
     */
    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindCompleteRegistration()
        bindShouldShowSkip()
    }

    private fun bindShouldShowSkip() {
        addDisposable(
            mRegisterLandingViewModel.shouldShowSkip().subscribeExtension(
                onSuccess = ::onShouldShowSkip,
                onError = ::onError
            )
        )
    }

    private fun onShouldShowSkip(shouldShow: Boolean) {
        binding.txtSkip.setVisibilityState(shouldShow)
    }

    private fun handleSignInWithGoogle(data: Intent?) {
        bindSignInWithGoogle(data)
    }

    override fun showError(shouldShow: Boolean) {
    }

    private fun initRegisterLandingViewModel(args: RegisterLandingFragmentArgs) {
        // The factory receives the context, the entry point from the nav args and this fragment.
        mRegisterLandingViewModel = ViewModelProvider(
            this,
            RegisterLandingViewModelFactory(mContext, args.loginFrom, this)
        ).get(RegisterLandingViewModel::class.java)
    }

    private fun bindLoadingObservable() {
        addDisposable(
            mRegisterLandingViewModel.loadingObservable.subscribeExtension(
                onNext = ::onLoadingObserverRetrieved,
                onError = ::onError
            )
        )
    }

    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        // Attaches this screen's own progress layout to the model before showProgress, so the base
        // class can show or hide that view.
        loadingModel.loadingFullProgressView = binding.viewProgressBar.rlProgressbar
        showProgress(loadingModel)
    }

    private fun bindSignInWithGoogle(data: Intent?) {
        addDisposable(
            mRegisterLandingViewModel.bindSignInWithGoogle(data).subscribeExtension(
                onSuccess = ::onSignInWithSocialMediaRetrieved,
                onError = ::onError
            )
        )
    }

    private fun onSignInWithSocialMediaRetrieved(loginResponseStatus: Status<LoginResponse>) {
        // On success the flow goes on to the persona check. The four failure codes show the error
        // model's subtitle, which may be null, and any other status is ignored.
        when (loginResponseStatus.statusCode) {
            StatusCode.SUCCESS -> onLoginSuccess(loginResponseStatus)

            StatusCode.NO_DATA, StatusCode.SERVER_ERROR, StatusCode.ERROR, StatusCode.NO_NETWORK ->
                showMessage(loginResponseStatus.errorModel?.errorSubTitle)

            else -> {}
        }
    }

    /**
     * Called only after a successful login; the view model returns whether a persona must be
     * chosen, together with the entry point.
     */
    private fun bindShouldNavigateToChoosePersona(status: Status<LoginResponse>) {
        addDisposable(
            mRegisterLandingViewModel.shouldNavigateToChoosePersona(status).subscribeExtension(
                onSuccess = ::onShouldNavigateToChoosePersonaRetrieved,
                onError = ::onError
            )
        )
    }

    private fun setProfileTabLoginResult() {
        setFragmentResult(
            "PROFILE_TAB_REQUEST",
            bundleOf(
                "IS_LOGGED_SUCCESSFULLY" to true
            )
        )
    }

    /**
     * The first value picks the choose-persona screen, and the second value, the entry point,
     * picks how that screen or the return is reached.
     */
    private fun onShouldNavigateToChoosePersonaRetrieved(pair: Pair<Boolean, LoginFrom>) {
        if (pair.first) {
            navigateToChoosePersona(pair.second)
        } else {
            navigateToMain(pair.second)
        }
    }


    private fun navigateToMain(loginFrom: LoginFrom) {
        // Coming from Splash there is no earlier screen to go back to, so the main graph opens.
        // Other entry points pop back and post their refresh result.
        if (loginFrom == LoginFrom.Splash) {
            navigateTo(RegisterLandingFragmentDirections.actionRegisterLandingToMain())
        } else {
            navigateBackToPreviousScreen()
        }
    }

    private fun navigateToChoosePersona(loginFrom: LoginFrom) {
        // Non-Splash entry points pass ChoosePersonaData with the GUEST direction, while Splash
        // uses the action's default arguments.
        if (loginFrom != LoginFrom.Splash) {
            navigateTo(
                RegisterLandingFragmentDirections.actionRegisterLandingToChoosePersona(
                    ChoosePersonaData(
                        choosePersonaDirection = ChoosePersonaDirections.GUEST
                    )
                )
            )
        } else {
            navigateTo(RegisterLandingFragmentDirections.actionRegisterLandingToChoosePersona())
        }
    }

    private fun onLoginSuccess(status: Status<LoginResponse>) {
        bindShouldNavigateToChoosePersona(status)
    }

    private fun bindCompleteRegistration() {
        addDisposable(
            mRegisterLandingViewModel.socialMediaMediaCompleteRegistrationSubject.subscribeExtension(
                onNext = ::onCompleteRegistrationSubjectFire,
                onError = ::onError
            )
        )
    }

    /**
     * Each emission opens sign-up with the given SignupData, the same destination the sign-up link
     * uses.
     */
    private fun onCompleteRegistrationSubjectFire(signupData: SignupData) {
        navigateTo(RegisterLandingFragmentDirections.actionRegisterLandingToSignup(signupData))
    }

    private fun bindToastObservable() {
        addDisposable(
            mRegisterLandingViewModel.showToastObservable.subscribeExtension(
                onNext = ::showMessage,
                onError = ::onError
            )
        )
    }

    private fun bindErrorObservable() {
        addDisposable(
            mRegisterLandingViewModel.errorViewObservable.subscribeExtension(
                onNext = ::showError,
                onError = ::onError
            )
        )
    }

    private fun onContinueWithGoogleClicked() {
        // The launcher must already be registered; the result returns through onGoogleResult to
        // handleGoogleResultData.
        val googleSocialLogin = GoogleSocialLogin(
            requireContext(),
            this,
            onGoogleResult
        )

        SocialAuthContext(googleSocialLogin).performSocialLogin()
    }

    private fun onFacebookLogin() {
        // A new CallbackManager is created on every click and replaces the previous one, so
        // onActivityResult forwards only to the latest.
        callbackManager = CallbackManager.Factory.create()
        SocialAuthContext(
            FacebookSocialLogin(
                mContext,
                this,
                callbackManager,
                this
            )
        ).performSocialLogin()
    }

    /**
     * The Facebook SDK returns its login result here; the CallbackManager passes it on to the
     * callback FacebookSocialLogin registered.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Before any Facebook click the manager is null and this forwarding does nothing.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun handleFacebookStatus(facebookStatus: FacebookStatus, token: AccessToken?) {
        // Facebook results go through the same handler as Google results, so success and error
        // handling are shared.
        addDisposable(
            mRegisterLandingViewModel.handleSignInWithFaceBook(
                facebookStatus,
                token,
                requireContext()
            ).subscribeExtension(
                onSuccess = ::onSignInWithSocialMediaRetrieved,
                onError = ::onError
            )
        )
    }

    private fun setLoginWithEmailClickListener() {
        binding.btnLoginWithEmail.setOnClickListener {
            // The email login screen receives the current entry point so it can act on where the
            // flow started.
            addDisposable(getLoginFrom(::onGetLoginFrom))
        }
    }

    private fun bindLoginFrom() {
        addDisposable(getLoginFrom(::onLoginFromRetrieved))
    }

    private fun onBackPressListener() {
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back from this callback reads the entry point and goes to onLoginFromRetrieved.
                bindLoginFrom()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun onLoginFromRetrieved(loginFrom: LoginFrom) {
        // GuestHome simply pops. Any other entry point opens the home deep link with popUpTo
        // homeFragment inclusive, so an existing home entry is removed from the back stack before
        // the new one is pushed.
        if (loginFrom == LoginFrom.GuestHome) {
            navigateUp()
        } else {
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.homeFragment, true).build()
            navigateTo(Constants.Deeplink.buildScreenDeepLink("home"), options = options)
        }
    }

    /**
     * Shared lookup of the entry point; the caller chooses what to do with it and must add the
     * returned Disposable itself.
     */
    private fun getLoginFrom(onNext: Consumer<LoginFrom>): Disposable {
        return mRegisterLandingViewModel.getLoginFrom().subscribeExtension(
            onSuccess = onNext,
            onError = ::onError
        )
    }

    private fun getLoginFromToNavigateBack(): Disposable {
        // Uses a separate view model call from getLoginFrom; its result is used only to pick which
        // refresh result to post before leaving.
        return mRegisterLandingViewModel.getLoginFromToNavigateBack().subscribeExtension(
            onSuccess = ::onGetLoginFromToNavigateBack,
            onError = ::onError
        )
    }

    private fun onGetLoginFrom(loginFrom: LoginFrom) {
        navigateTo(RegisterLandingFragmentDirections.actionRegisterLandingToLogin(loginFrom))
    }

    private fun onBackPressed() {
        addDisposable(
            mRegisterLandingViewModel.getDirection().subscribeExtension(
                onSuccess = ::onGetDirectionRetrieved,
                onError = ::onError
            )
        )
    }

    /*To navigate back to called from screen*/
    private fun onGetDirectionRetrieved(loginFrom: LoginFrom) {
        // These three entry points have a screen underneath to return to. Every other entry point
        // closes the whole activity.
        if (loginFrom == LoginFrom.GuestHome || loginFrom == LoginFrom.GlobalSearch
            || loginFrom == LoginFrom.ProfileTab
        ) {
            navigateUp()
        } else {
            //Close
            requireActivity().finish()
        }
    }

    private fun onGetLoginFromToNavigateBack(loginFrom: LoginFrom) {
        // The result is set before navigateUp so that the previous screen's listener, registered
        // under the same request key, receives it when it resumes. Entry points not listed return
        // with no result.
        when (loginFrom) {
            LoginFrom.GuestMore -> setProfileFragmentResult()
            LoginFrom.GuestHome -> setHomeFragmentResult()
            LoginFrom.UnAuthorized -> setUnAuthorizedFragmentResult()
            LoginFrom.ProfileTab -> setProfileTabLoginResult()
            else -> {}
        }

        navigateUp()
    }

    private fun setSignUpClickListener() {
        binding.txtSignUp.setOnClickListener {
            bindGetSignUpData()
        }
    }

    private fun bindGetSignUpData() {
        addDisposable(
            mRegisterLandingViewModel.getSignUpData().subscribeExtension(
                onSuccess = ::onSignUpDataRetrieved,
                onError = ::onError
            )
        )
    }

    private fun onSignUpDataRetrieved(signupData: SignupData) {
        navigateTo(RegisterLandingFragmentDirections.actionRegisterLandingToSignup(signupData))
    }

    private fun setOnHonorCodeClickedListener() {
        binding.viewTermsServicePrivacyPolicyHonorCode.txtHonorCode.setOnClickListener {
            addDisposable(
                mRegisterLandingViewModel.getHonorCode().subscribeExtension(
                    onNext = ::onContentPageRespond,
                    onError = ::onError
                )
            )
        }
    }

    private fun setOnTermsOfServiceClickedListener() {
        binding.viewTermsServicePrivacyPolicyHonorCode.txtTermsService.setOnClickListener {
            addDisposable(
                mRegisterLandingViewModel.getTermsAndConditions().subscribeExtension(
                    onNext = ::onContentPageRespond,
                    onError = ::onError
                )
            )
        }
    }

    private fun setOnPrivacyAndPolicyClickedListener() {
        binding.viewTermsServicePrivacyPolicyHonorCode.txtPrivacyPolicy.setOnClickListener {
            addDisposable(
                mRegisterLandingViewModel.getPrivacyPolicy().subscribeExtension(
                    onNext = ::onContentPageRespond,
                    onError = ::onError
                )
            )
        }
    }

    private fun onContentPageRespond(honorCode: Status<String>) {
        when (honorCode.statusCode) {
            // On success the returned text is passed on as the URL and may be null; errors are
            // shown the same way as in onSignInWithSocialMediaRetrieved.
            StatusCode.SUCCESS -> openWebViewWithUrl(honorCode.data)

            StatusCode.NO_DATA, StatusCode.SERVER_ERROR, StatusCode.ERROR, StatusCode.NO_NETWORK ->
                showMessage(honorCode.errorModel?.errorSubTitle)

            else -> {}
        }
    }

    private fun openWebViewWithUrl(url: String?) {
        requireActivity().createIntentToBrowser(url)
    }

    private fun onBackPressedDispatcher() {
        // The callback is tied to this fragment's lifecycle and is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }
}
