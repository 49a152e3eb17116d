/*
 * Runs the set-password screen, where the user types a new password and its confirmation. The view
 * model is built from the navigation argument's setPasswordData, and each non-empty keystroke is
 * pushed into it. The confirm button subscribes to the view model's set-password stream. Success
 * shows the returned message and pops back three destinations; error statuses show the error
 * subtitle. Loading, toast, field-validation and error-view streams are subscribed through
 * addDisposable, and validation results are routed to the matching input field.
 */
package com.ixnonix.ihfeducation.ui.set_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.validations.SetPasswordValidationTypes
import com.ixnonix.ihfeducation.databinding.FragmentSetPasswordBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.utils.onTextChangeListener
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.custom_views.IhfInputField
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver

class SetPasswordFragment : BaseFragment<FragmentSetPasswordBinding>(), IErrorViews {

    /**
     * Assigned only in initSetPasswordViewModel, so any read before initViewModels runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSetPasswordViewModel: SetPasswordViewModel

    /**
     * Read lazily; only setPasswordData is used, and it is passed to the view model factory.
     */
    private val args: SetPasswordFragmentArgs by navArgs()

    /**
     * Reads the lateinit field, so the base class must not call this before initViewModels.
     */
    override fun getBaseViewModel(): BaseViewModel = mSetPasswordViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSetPasswordBinding =
        FragmentSetPasswordBinding::inflate

    /**
     * Registers the lifecycle observer; both callbacks it receives, saveState and setViewsTags,
     * are empty here.
     */
    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    override fun initViews() {
        setPasswordFieldsInputType()
    }

    private fun setPasswordFieldsInputType() {
        binding.tilNewPassword.applyPasswordInputTypeToField()
        binding.tilConfirmPassword.applyPasswordInputTypeToField()
    }

    override fun setListeners() {
        setNewPasswordTextChangeListener()
        setConfirmNewPasswordTextChangeListener()
        setConfirmSetPasswordListener()
        setOnBackClickListener()
    }

    private fun setOnBackClickListener() {
        binding.imgBack.setOnClickListener { navigateUp() }
    }

    private fun setConfirmSetPasswordListener() {
        binding.btnConfirm.setOnClickListener {
            bindSetPassword()
        }
    }


    // set password
    private fun bindSetPassword() {
        // Both texts are read from the fields at click time, not taken from the values the text
        // listeners stored.
        val newPassword = binding.tilNewPassword.getText()
        val confirmNewPassword = binding.tilConfirmPassword.getText()
        // Every click subscribes again and registers one more disposable.
        addDisposable(
            mSetPasswordViewModel.applySetPassword(
                newPassword,
                confirmNewPassword
            ).subscribeExtension(onSuccess = {
                onSetPasswordResponseRetrieved(it)
            }, onError = {
                onError(it)
            })
        )
    }

    private fun onSetPasswordResponseRetrieved(setPasswordResponseStatus: Status<StringModel>) {

        // Any other status code falls into the empty else branch and changes nothing on screen.
        when (setPasswordResponseStatus.statusCode) {
            StatusCode.SUCCESS -> {
                setPasswordResponseStatus(setPasswordResponseStatus.data)
            }
            StatusCode.SERVER_ERROR, StatusCode.ERROR, StatusCode.NO_NETWORK, StatusCode.NO_DATA -> {
                // If errorModel is null, null is passed to showMessage.
                showMessage(setPasswordResponseStatus.errorModel?.errorSubTitle)
            }
            else -> {}
        }
    }

    private fun setPasswordResponseStatus(setPasswordResponse: StringModel?) {
        // A SUCCESS status with null data shows nothing and keeps the user on this screen.
        setPasswordResponse?.let {
            showMessage(setPasswordResponse)
            // The three navigateUp calls pop three destinations in a row, leaving this screen and
            // the two before it.
            navigateUp()
            navigateUp()
            navigateUp()
        }
    }

    private fun setNewPasswordTextChangeListener() {
        binding.tilNewPassword.onTextChangeListener {
            // Clearing a field is never forwarded. For example, typing "a" and then deleting it
            // leaves "a" stored in the view model.
            if (!it.isNullOrEmpty()) {
                mSetPasswordViewModel.setPassword(it)
            }
        }
    }

    private fun setConfirmNewPasswordTextChangeListener() {
        binding.tilConfirmPassword.onTextChangeListener {
            if (!it.isNullOrEmpty()) {
                mSetPasswordViewModel.setConfirmPassword(it)
            }
        }
    }

    override fun initViewModels(arguments: Bundle?) {
        // The arguments Bundle is ignored; the typed navArgs supply the data instead.
        initSetPasswordViewModel(args)
    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindFieldErrorObservable()
    }

    fun saveState() {
    }

    fun setViewsTags() {
    }

    private fun initViewStateLifecycle() {
        viewLifecycleOwner.lifecycle.addObserver(
            SaveStateLifecycleObserver(::saveState, ::setViewsTags)
        )
    }

    private fun initSetPasswordViewModel(args: SetPasswordFragmentArgs) {
        // The factory receives the context, this fragment and setPasswordData. ViewModelProvider
        // returns the same instance for this fragment across recreation rather than calling the
        // factory again.
        mSetPasswordViewModel = ViewModelProvider(
            this, SetPasswordViewModelFactory(
                mContext,
                this,
                args.setPasswordData
            )
        )
            .get(SetPasswordViewModel::class.java)
    }

    //region bind view model observers
    private fun bindLoadingObservable() {
        addDisposable(mSetPasswordViewModel.loadingObservable.subscribeExtension(onNext = {
            onLoadingObserverRetrieved(it)
        }, onError = {
            onError(it)
        }))
    }

    /**
     * This layout's progress views are attached to the model before showProgress, so the base
     * class knows which views to toggle.
     */
    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        loadingModel.apply {
            loadingProgressView = binding.viewProgress.progressbar
            loadingFullProgressView = binding.viewFullProgress.rlProgressbar

        }
        showProgress(loadingModel)
    }

    private fun bindToastObservable() {
        addDisposable(mSetPasswordViewModel.showToastObservable.subscribeExtension(onNext = {
            showMessage(it)
        }, onError = {
            onError(it)
        }))
    }

    //endregion

    //region error handling

    override fun showError(shouldShow: Boolean) {
    }

    private fun bindFieldErrorObservable() {
        addDisposable(mSetPasswordViewModel.mFormValidationObservable.subscribeExtension(onNext = {
            onEnterInvalidData(it)
        }, onError = {
            onError(it)
        }))
    }

    private fun onEnterInvalidData(setPasswordValidationTypes: ValidationModel<SetPasswordValidationTypes>) {
        // Only PASSWORD and CONFIRM_PASSWORD map to fields; any other validation type is ignored.
        when (setPasswordValidationTypes.validationField) {
            SetPasswordValidationTypes.PASSWORD -> {
                onErrorOnFormFieldHappens(
                    setPasswordValidationTypes,
                    binding.tilNewPassword
                )
            }
            SetPasswordValidationTypes.CONFIRM_PASSWORD -> {
                onErrorOnFormFieldHappens(
                    setPasswordValidationTypes,
                    binding.tilConfirmPassword
                )

            }
            else -> {}
        }
    }

    private fun onErrorOnFormFieldHappens(
        loginValidations: ValidationModel<SetPasswordValidationTypes>,
        ihfInputField: IhfInputField
    ) {
        // shouldShow and errorMessage are passed unchanged, so the same path both shows and clears
        // a field's error.
        ihfInputField.onIHFInPutFieldError(
            loginValidations.shouldShow,
            loginValidations.errorMessage,
            requireContext()
        )
    }

    /**
     * showError is empty in this class, so error-view events currently have no visible effect.
     */
    private fun bindErrorObservable() {
        addDisposable(mSetPasswordViewModel.errorViewObservable.subscribeExtension(onNext = {
            showError(it)
        }, onError = {
            onError(it)
        }))
    }

//endregion

}
