/*
 * Runs the change-password screen. Three password fields push their trimmed text into
 * ChangePasswordViewModel as the user types, and the confirm button sends the change request and
 * handles the result by status code. Validation errors and loading states come back from the view
 * model as streams, which drive per-field error display and a full-screen progress view. Two
 * fragment result listeners, registered in onCreate, react to a later successful re-login and to
 * re-authorization, the second by repeating the request. mChangePasswordViewModel is lateinit and
 * is set only in initViewModels, so the watchers and subscriptions below fail if they run before
 * that.
 */
package com.ixnonix.ihfeducation.ui.change_password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.change_password.ChangePasswordResult
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import com.ixnonix.ihfeducation.data.models.validations.ChangePasswordValidationTypes
import com.ixnonix.ihfeducation.databinding.FragmentChangePasswordBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.utils.Constants
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver

class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding>(), IToolbar {

    /**
     * The getter reads the toolbar from the current binding each time; the setter discards any
     * assigned value, so mToolbar cannot be replaced from outside.
     */
    override var mToolbar: Toolbar?
        get() = binding.toolbarView.toolbar

        set(value) {}


    /**
     * Returns the lateinit view model, so calling it before initViewModels throws
     * UninitializedPropertyAccessException.
     */
    override fun getBaseViewModel() = mChangePasswordViewModel

    /**
     * Forwards only while the field has focus, so text that changes while the field is unfocused
     * never reaches the view model; surrounding spaces are trimmed, so "  abc " is sent as "abc".
     */
    private val mNewPasswordTextChangeListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (binding.tilNewPassword.hasFocus())
                mChangePasswordViewModel.setNewPassword(password = binding.tilNewPassword.getText().trim().toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }
    /**
     * Same focus check and trimming as the new-password watcher, but it feeds setOldPassword.
     */
    private val mOldPasswordTextChangeListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (binding.tilOldPassword.hasFocus())
                mChangePasswordViewModel.setOldPassword(password = binding.tilOldPassword.getText().trim().toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }
    /**
     * Same focus check and trimming, but it feeds setConfirmPassword, so the view model receives
     * all three values separately.
     */
    private val mConfirmPasswordTextChangeListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (binding.tilConfirmNewPassword.hasFocus())
                mChangePasswordViewModel.setConfirmPassword(password = binding.tilConfirmNewPassword.getText().trim().toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    private lateinit var mChangePasswordViewModel: ChangePasswordViewModel

    companion object {
        /**
         * Attaches an empty arguments Bundle, because the screen reads no arguments.
         */
        internal fun newInstance(): ChangePasswordFragment {
            val args = Bundle()
            val fragment = ChangePasswordFragment()
            fragment.arguments = args
            return fragment
        }

        const val TAG = "ChangePasswordFragment"
        /**
         * Request key for the fragment result handled in setFragmentLoginResult.
         */
        const val CHANGE_PASSWORD = "CHANGE_PASSWORD"
        /**
         * Boolean key read from that result; a missing key reads as false.
         */
        const val IS_CHANGE_PASSWORD_SUCCESS = "IS_CHANGE_PASSWORD_SUCCESS"
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangePasswordBinding {
        return FragmentChangePasswordBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Result listeners are registered here in onCreate rather than with the view, so they stay
        // tied to the fragment's lifecycle.
        setHasOptionsMenu(true)
        setFragmentLoginResult()
        setUnAuthorizedResult()
    }

    override fun initViews() {
        showBottomNavigationFromParent()
        // Applies the password input type to all three fields.
        binding.tilOldPassword.applyPasswordInputTypeToField()
        binding.tilNewPassword.applyPasswordInputTypeToField()
        binding.tilConfirmNewPassword.applyPasswordInputTypeToField()
        setToolbar(
            context = mContext,
            title = getString(R.string.change_password),
            showTitle = true,
            navigationIcon = R.drawable.ic_back
        )
    }

    /**
     * All three watchers and the confirm click are attached here; the watchers only act on focused
     * fields.
     */
    override fun setListeners() {
        binding.tilNewPassword.addTextChangedListener(mNewPasswordTextChangeListener)
        binding.tilConfirmNewPassword.addTextChangedListener(mConfirmPasswordTextChangeListener)
        binding.tilOldPassword.addTextChangedListener(mOldPasswordTextChangeListener)
        binding.btnConfirm.setOnClickListener {
            onConfirmClicked()
        }
    }

    private fun setFragmentLoginResult() {
        // When a CHANGE_PASSWORD result arrives, it is checked for a success flag.
        setFragmentResultListener(CHANGE_PASSWORD) { _: String, result: Bundle ->
            getIsLoginSuccess(result = result)
        }
    }

    private fun getIsLoginSuccess(result: Bundle) {
        // Only a true flag counts; the success path then runs with no message, so showMessage
        // receives null.
        if (result.getBoolean(IS_CHANGE_PASSWORD_SUCCESS))
            onChangePasswordSuccessAndLoginSuccess()
    }

    private fun onConfirmClicked() {
        // Each click starts a new request. A success goes to onChangePasswordRetrieved and a
        // stream error goes to onError, and the subscription is registered with addDisposable.
        mChangePasswordViewModel.changePassword().subscribeExtension(
            onSuccess = ::onChangePasswordRetrieved
        ) {
            onError(it)
        }.also {
            addDisposable(it)
        }
    }

    private fun onChangePasswordRetrieved(response: ChangePasswordResult) {
        // The status code picks the branch: SUCCESS continues, the four failure codes show the
        // error subtitle (which may be null), NOT_AUTHORIZED hands off to onUnAuthorized, and any
        // other code is ignored.
        when (response.changePasswordStatus.statusCode) {

            StatusCode.SUCCESS -> {
                onChangePasswordSuccess(response)
            }

            StatusCode.NO_DATA, StatusCode.ERROR, StatusCode.SERVER_ERROR, StatusCode.NO_NETWORK -> {
                showMessage(message = response.changePasswordStatus.errorModel?.errorSubTitle)
            }

            StatusCode.NOT_AUTHORIZED -> {
                onUnAuthorized()
            }
            else -> {}
        }
    }

    private fun onChangePasswordSuccess(response: ChangePasswordResult) {
        if (response.loggedInSuccessfully)
            // On this path data must be a StringModel, otherwise the cast throws
            // ClassCastException.
            onChangePasswordSuccessAndLoginSuccess(message = response.changePasswordStatus.data as StringModel)
        else
            onChangePasswordSuccessAndLoginFail()
    }

    /**
     * The message defaults to null for the fragment-result path, which carries no text.
     */
    private fun onChangePasswordSuccessAndLoginSuccess(message: StringModel? = null) {
        showMessage(message = message)
        navigateUp()

    }

    /**
     * The password was changed but the follow-up login failed. The stored user data is cleared
     * before the deep link opens the login screen, tagged with LoginFrom.ChangePassword.
     */
    private fun onChangePasswordSuccessAndLoginFail() {
        showMessage(getString(R.string.login_failed))
        mChangePasswordViewModel.clearUserData()
        navigateTo(
            Constants.Deeplink.buildScreenDeepLink(
                screen = "login", data = LoginFrom.ChangePassword
            )
        )
    }

    override fun initViewModels(savedInstance: Bundle?) {
        initChangePasswordViewModel(savedInstance)
    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindFormValidation()
    }

    private fun bindFormValidation() {

        // Each emission names one field and whether its error should be shown.
        mChangePasswordViewModel.mFormValidationObservable.subscribeExtension(
            onNext = ::onFormError
        ) {
            onError(it)
        }.also {
            addDisposable(it)
        }

    }

    private fun onFormError(validationModel: ValidationModel<ChangePasswordValidationTypes>) {
        // Each validation type is routed to its own field; any other type is ignored.
        when (validationModel.validationField) {

            ChangePasswordValidationTypes.OLD_PASSWORD -> {
                onOldPasswordError(validationModel)
            }

            ChangePasswordValidationTypes.NEW_PASSWORD -> {
                onNewPasswordError(validationModel)
            }

            ChangePasswordValidationTypes.CONFIRM_PASSWORD -> {
                onConfirmPasswordError(validationModel)
            }
            else -> {}
        }
    }

    private fun onNewPasswordError(validationModel: ValidationModel<ChangePasswordValidationTypes>) {
        // shouldShow decides whether errorMessage is shown or cleared on the new-password field.
        binding.tilNewPassword.onIHFInPutFieldError(
            shouldShow = validationModel.shouldShow,
            errorMessage = validationModel.errorMessage,
            context = mContext
        )
    }

    private fun onOldPasswordError(validationModel: ValidationModel<ChangePasswordValidationTypes>) {
        // Same show-or-clear handling, applied to the old-password field.
        binding.tilOldPassword.onIHFInPutFieldError(
            shouldShow = validationModel.shouldShow,
            errorMessage = validationModel.errorMessage,
            context = mContext
        )
    }

    private fun onConfirmPasswordError(validationModel: ValidationModel<ChangePasswordValidationTypes>) {
        // Same show-or-clear handling, applied to the confirm field.
        binding.tilConfirmNewPassword.onIHFInPutFieldError(
            shouldShow = validationModel.shouldShow,
            errorMessage = validationModel.errorMessage,
            context = mContext
        )
    }

    override fun onActivityReady(savedInstance: Bundle?) {
        initViewStateLifecycle()
    }

    override fun showError(shouldShow: Boolean) {
    }

    private fun initViewStateLifecycle() {
        // Passes saveState and setViewsTags to the observer as callbacks.
        val observer = SaveStateLifecycleObserver(
            saveState = ::saveState, setViewsTags = ::setViewsTags
        )

        // The observer is added to the view lifecycle rather than the fragment's, so it follows
        // each view creation.
        viewLifecycleOwner.lifecycle.addObserver(observer)
    }

    // ----- Saving state and setting view's tag -----
    fun saveState() {
    }

    fun setViewsTags() {
    }


    private fun initChangePasswordViewModel(savedInstance: Bundle?) {
        // The ViewModelProvider is scoped to this fragment, so the same view model instance is
        // returned while the fragment's store exists; the factory receives the context and the
        // fragment itself.
        mChangePasswordViewModel = ViewModelProvider(
            this, ChangePasswordViewModelFactory(
                mContext,
                this@ChangePasswordFragment
            )
        ).get(ChangePasswordViewModel::class.java)
    }

    private fun bindLoadingObservable() {
        // Each LoadingModel emission updates the progress display; a stream error goes to onError.
        mChangePasswordViewModel.loadingObservable.subscribeExtension(
            onNext = {
                onLoadingObserverRetrieved(it)
            }
        ) {
            onError(it)
        }.also {
            addDisposable(it)
        }

    }


    private fun onLoadingObserverRetrieved(loading: LoadingModel) {
        // The full-screen progress view is attached before showing.
        loading?.loadingFullProgressView = binding.viewProgress.rlProgressbar
        // showProgress receives the model after its full-screen view has been set.
        showProgress(loadingModel = loading)
    }

    private fun setUnAuthorizedResult() {
        // The request key and the flag key below are plain string literals, so they must match
        // whatever sends this result.
        setFragmentResultListener("UNAUTHORIZED_RESULT") { _: String, result: Bundle ->
            getIsFragmentNeedToRefresh(result)
        }
    }

    // Repeats the password change once the user has re-authorized
    private fun getIsFragmentNeedToRefresh(result: Bundle) {
        // A missing flag reads as false, so the request is repeated only on an explicit true.
        if (result.getBoolean("IS_SCREEN_NEED_TO_REFRESH"))
            onConfirmClicked()
    }


}
