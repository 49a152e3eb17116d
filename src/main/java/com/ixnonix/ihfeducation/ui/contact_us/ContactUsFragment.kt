/*
 * Shows a contact screen. ContactUsViewModel supplies phones, emails, faxes, postal addresses and
 * social links, which are bound into four list adapters, and a feedback form pushes its email and
 * message text to the view model as the user types. Every view-model stream is subscribed through
 * subscribeExtension, and its disposable is passed to addDisposable. Results arrive as Status
 * values whose statusCode decides whether data is bound, an error layout with or without retry is
 * shown, or a message is shown. Taps on list items and social icons ask the view model for an
 * Intent or link and launch it through Utils. The view model and adapters must exist before any
 * listener or subscription uses them.
 */
package com.ixnonix.ihfeducation.ui.contact_us

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.contactUs.ContactUsResponse
import com.ixnonix.ihfeducation.data.models.contactUs.FeedBackItem
import com.ixnonix.ihfeducation.data.models.contactUs.PostalAddress
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.models.validations.ContactUsValidationTypes
import com.ixnonix.ihfeducation.databinding.FragmentContactUsBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.ui.contact_us.adapter.addresses.AddressListAdapter
import com.ixnonix.ihfeducation.ui.contact_us.adapter.email.EmailListAdapter
import com.ixnonix.ihfeducation.ui.contact_us.adapter.fax.FaxListAdapter
import com.ixnonix.ihfeducation.ui.contact_us.adapter.phone.PhoneListAdapter
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.adjustPan
import com.ixnonix.ihfeducation.utils.afterTextChanged
import com.ixnonix.ihfeducation.utils.getString
import com.ixnonix.ihfeducation.utils.hide
import com.ixnonix.ihfeducation.utils.hideSoftKeyboard
import com.ixnonix.ihfeducation.utils.isNotNull
import com.ixnonix.ihfeducation.utils.setVisibilityState
import com.ixnonix.ihfeducation.utils.show
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import java.util.ArrayList
import java.util.Locale

/**
 * Implements IToolbar by exposing the binding's toolbar and IErrorViews through showError. The
 * lateinit fields are assigned in initViewModels and initViews, and reading one before then throws
 * UninitializedPropertyAccessException.
 */
class ContactUsFragment : BaseFragment<FragmentContactUsBinding>(), IToolbar, IErrorViews {
    /**
     * Obtained from ViewModelProvider with this fragment as owner, so it is scoped to the fragment
     * rather than to its view.
     */
    private lateinit var mContactUsViewModel: ContactUsViewModel
    private lateinit var mPhoneListAdapter: PhoneListAdapter
    private lateinit var mEmailAdapter: EmailListAdapter
    private lateinit var mAddressListAdapter: AddressListAdapter
    private lateinit var mFaxListAdapter: FaxListAdapter

    // The toolbar always comes from the binding, so assignments are ignored
    override var mToolbar: Toolbar
        get() = binding.toolbarView.toolbar
        set(value) {}

    /**
     * Returns the lateinit view model, so this is only valid once initViewModels has assigned it.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return mContactUsViewModel
    }

    /**
     * Returns a factory rather than a binding. The Boolean is the attach-to-parent flag and is
     * passed straight through to FragmentContactUsBinding.inflate.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentContactUsBinding {
        return { layoutInflater, viewGroup, b ->
            FragmentContactUsBinding.inflate(
                layoutInflater,
                viewGroup,
                b
            )
        }
    }

    /**
     * The fragment result listener is registered here, not with the view. A selection made on the
     * feedback-type screen is then delivered when this fragment is back in the STARTED state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        setFragmentFeedbackResult()
        adjustPan()
    }

    /**
     * viewLifecycleOwner is only available while the view exists, so the save-state observer can
     * only be attached after the view is created.
     */
    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    /**
     * The four adapters are created here. The bind*List methods and onDestroyView depend on them
     * already being assigned.
     */
    override fun initViews() {
        setToolbar(mContext, getString(R.string.contact_us), true, R.drawable.ic_back)
        initPhoneListRecyclerView()
        initEmailListRecyclerView()
        initFaxListRecyclerView()
        initAddressListRecyclerView()
    }

    /**
     * Every listener set up here reaches mContactUsViewModel, either directly or on click, so the
     * view model must be initialised first.
     */
    override fun setListeners() {
        openFeedBackType()
        onFacebookClicked()
        onTwitterClicked()
        onYoutubeClicked()
        onInstagramClicked()
        addEmailTextWatcher()
        addMessageTextWatcher()
        onSendFeedbackClicked()
    }

    private fun onTwitterClicked() {
        binding.includeSocialMedia.imgTwitter.setOnClickListener {
            bindOpenTwitter()
        }
    }

    private fun onYoutubeClicked() {
        binding.includeSocialMedia.imgYoutube.setOnClickListener {
            bindOpenYoutube()
        }
    }

    private fun onInstagramClicked() {
        binding.includeSocialMedia.imgInstagram.setOnClickListener {
            bindOpenInstagram()
        }
    }


    /**
     * Hides the keyboard first, then reads all four form fields at the moment of the tap and sends
     * them.
     */
    private fun onSendFeedbackClicked() {
        binding.includeContactUsForm.btnSend.setOnClickListener {
            hideSoftKeyboard()
            bindCallSendFeedback()
        }
    }

    /**
     * Each change sends the whole current text, not a delta, so the view model always holds the
     * latest email.
     */
    private fun addEmailTextWatcher() {
        binding.includeContactUsForm.tilEdtEmail.afterTextChanged {
            mContactUsViewModel.setEmail(binding.includeContactUsForm.tilEdtEmail.text.toString())
        }
    }

    private fun addMessageTextWatcher() {
        binding.includeContactUsForm.tilEdtFeedback.afterTextChanged {
            mContactUsViewModel.setFeedbackMessage(
                binding.includeContactUsForm.tilEdtFeedback.text.toString())
        }
    }

    private fun onFacebookClicked() {
        binding.includeSocialMedia.imgFacebook.setOnClickListener {
            bindOpenFacebook()
        }
    }

    /**
     * Opens the picker screen. The chosen item returns through the result listener registered in
     * setFragmentFeedbackResult.
     */
    private fun openFeedBackType() {
        binding.includeContactUsForm.edtChooseFeedbackType.setOnClickListener {
            navigateTo(ContactUsFragmentDirections.actionContactUsToFeedbackType())
        }
    }

    override fun initViewModels(arguments: Bundle?) {
        initContactUsViewModel(arguments)
    }

    /**
     * Six subscriptions, each kept through addDisposable.
     */
    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindCallGetContactInfo()
        bindFeedbackErrorValidationObservable()
        bindGetUserData()
    }

    private fun bindGetUserData() {
        addDisposable(
            mContactUsViewModel.getUserData().subscribeExtension(
                onSuccess = ::onUserDataRetrieved,
                onError = {
                    onError(it)
                })
        )
    }

    /**
     * Fills the form only when the status is a success and carries a user. Each field is skipped
     * on its own if its value is null. Example: a user with a name but a null email sets only the
     * name field.
     */
    private fun onUserDataRetrieved(userStatus: Status<User?>) {
        if (userStatus.isSuccess() && userStatus.data.isNotNull()) {
            bindUserName(userStatus.data!!.fullName)
            bindUserEmail(userStatus.data!!.email)
        }
    }

    /**
     * If the email text watcher is already attached, this setText also reaches setEmail through
     * it.
     */
    private fun bindUserEmail(email: String?) {
        email?.let {
            binding.includeContactUsForm.tilEdtEmail.setText(it)
        }
    }

    private fun bindUserName(fullName: String?) {
        fullName?.let {
            binding.includeContactUsForm.tilEdName.setText(it)
        }
    }

    /**
     * The name and title fields have no text watcher, so their values reach the view model only
     * through this call.
     */
    private fun bindCallSendFeedback() {
        addDisposable(
            mContactUsViewModel.sendFeedback(
                userEmail = binding.includeContactUsForm.tilEdtEmail.text.toString(),
                userName = binding.includeContactUsForm.tilEdName.text.toString(),
                feedbackTitle = binding.includeContactUsForm.tilEdtFeedbackTitle.text.toString(),
                feedbackMessage = binding.includeContactUsForm.tilEdtFeedback.text.toString()
            ).subscribeExtension(
                onSuccess = ::onSendFeedbackResponse,
                onError = {
                    onError(it)
                })
        )
    }

    /**
     * For the four failure codes, shows the error subtitle localised with the device locale, but
     * only when it is non-empty. Example: NO_NETWORK with an empty subtitle shows nothing. Any
     * other status code is ignored.
     */
    private fun onSendFeedbackResponse(status: Status<StringModel>) {
        when (status.statusCode) {
            StatusCode.SUCCESS -> onFeedbackSendSuccess(status)
            StatusCode.SERVER_ERROR, StatusCode.ERROR, StatusCode.NO_NETWORK, StatusCode.NO_DATA -> {
                status.errorModel?.errorSubTitle?.getString(
                    requireContext(),
                    Locale.getDefault()
                )
                    ?.let {
                        if (it.isNotEmpty()) {
                            showMessage(it)
                        }
                    }
            }
            else -> {}
        }
    }

    /**
     * Shows the returned message and then leaves the screen.
     */
    private fun onFeedbackSendSuccess(status: Status<StringModel>) {
        showMessage(status.data)
        navigateUp()
    }

    /**
     * Subscribed with onNext, so each emission of this stream, not just the first, is routed to
     * onContactUsInfoRetrieved.
     */
    private fun bindCallGetContactInfo() {
        addDisposable(
            mContactUsViewModel.getContactUsInfo().subscribeExtension(
                onNext = ::onContactUsInfoRetrieved,
                onError = {
                    onError(it)
                })
        )
    }

    /**
     * The form and social icons are shown for every status. This undoes the hiding done by
     * onRetryErrorBtnClick.
     */
    private fun onContactUsInfoRetrieved(status: Status<ContactUsResponse>) {
        showHideContactUsFormAndSocialMedia(true)
        when (status.statusCode) {
            // Success assumes the response data is non-null.
            StatusCode.SUCCESS -> onGetContactUsSuccess(status.data!!)

            // Server, generic and network errors show the error layout with a retry callback wired
            // to onRetryErrorBtnClick.
            StatusCode.SERVER_ERROR, StatusCode.ERROR, StatusCode.NO_NETWORK -> {
                binding.clViewHolder.show()
                onError(
                    mContext,
                    binding.errorLayout.layoutError,
                    status.errorModel!!, binding.includeContactUsData.clContactUs, {
                        onRetryErrorBtnClick()
                    }
                )
            }

            // NO_DATA shows the same error layout, but without a retry callback.
            StatusCode.NO_DATA -> {
                binding.clViewHolder.show()
                onError(
                    mContext,
                    binding.errorLayout.layoutError,
                    status.errorModel!!, binding.includeContactUsData.clContactUs
                )
            }
            else -> {}
        }
    }

    /**
     * Fills all lists and the Instagram icon first, then reveals linContactUsInfo, and then passes
     * the view holder and error layout to onSuccess.
     */
    private fun onGetContactUsSuccess(contactUsInfo: ContactUsResponse) {
        bindPhoneList(contactUsInfo.phones)
        bindEmailsList(contactUsInfo.emails)
        bindFaxList(contactUsInfo.faxes)
        bindInstagramItem(contactUsInfo.instagramPageUrl)
        bindAddressesList(contactUsInfo.postalAddresses)
        binding.linContactUsInfo.show()
        onSuccess(binding.clViewHolder, binding.errorLayout.layoutError)
    }

    /**
     * The Instagram icon is shown only when a non-empty page URL exists. Example: null or an empty
     * string hides it.
     */
    private fun bindInstagramItem(instagramPageUrl: String?) {
        binding.includeSocialMedia.imgInstagram.setVisibilityState(!instagramPageUrl.isNullOrEmpty())
    }

    /**
     * A null or empty list returns early, so addItems is never called with nothing to add. The
     * same guard is repeated in the three lists below.
     */
    private fun bindAddressesList(postalAddresses: ArrayList<PostalAddress>?) {
        if (postalAddresses.isNullOrEmpty()) {
            return
        }

        mAddressListAdapter.addItems(postalAddresses)
    }

    private fun bindFaxList(faxes: ArrayList<String>?) {
        if (faxes.isNullOrEmpty()) {
            return
        }
        mFaxListAdapter.addItems(faxes)
    }

    private fun bindEmailsList(emails: ArrayList<String>?) {
        if (emails.isNullOrEmpty()) {
            return
        }
        mEmailAdapter.addItems(emails)
    }

    private fun bindPhoneList(phones: ArrayList<String>?) {
        if (phones.isNullOrEmpty()) {
            return
        }
        mPhoneListAdapter.addItems(phones)
    }

    /**
     * Hides the form and social icons while retrying; they reappear when onContactUsInfoRetrieved
     * handles the next emission. This subscription passes no callbacks.
     */
    private fun onRetryErrorBtnClick() {
        showHideContactUsFormAndSocialMedia(false)
        addDisposable(mContactUsViewModel.onRetryErrorBtnClick().subscribeExtension())
    }

    /**
     * true shows both the form and the social-media block, and false hides both together.
     */
    private fun showHideContactUsFormAndSocialMedia(show: Boolean) {
        if (show) {
            binding.includeContactUsForm.lnrContactUsForm.show()
            binding.includeSocialMedia.clSocialMedia.show()
        } else {
            binding.includeContactUsForm.lnrContactUsForm.hide()
            binding.includeSocialMedia.clSocialMedia.hide()
        }
    }

    /**
     * Driven by errorViewObservable in bindErrorObservable.
     */
    override fun showError(shouldShow: Boolean) {
        shouldShowErrorLayout(binding.errorLayout.layoutError, shouldShow)
    }

    /**
     * Passes saveState and setViewsTags as callbacks to an observer tied to the view's lifecycle,
     * so it is attached again for each new view.
     */
    private fun initViewStateLifecycle() {
        SaveStateLifecycleObserver(::saveState, ::setViewsTags).apply {
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    private fun initContactUsViewModel(arguments: Bundle?) {
        mContactUsViewModel =
            ViewModelProvider(this, ContactUsViewModelFactory(mContext, this)).get(
                ContactUsViewModel::class.java
            )
    }

    private fun bindLoadingObservable() {
        addDisposable(
            mContactUsViewModel.loadingObservable.subscribeExtension(
                onNext = ::onLoadingObserverRetrieved,
                onError = {
                    onError(it)
                })
        )
    }

    /**
     * Attaches this screen's full-screen and inline progress views to the model before
     * showProgress, so showProgress gets the views it acts on.
     */
    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        loadingModel.apply {
            loadingFullProgressView = binding.viewFullProgress.rlProgressbar
            loadingProgressView = binding.viewProgress.progressbar
        }
        showProgress(loadingModel)
    }

    private fun bindToastObservable() {
        addDisposable(mContactUsViewModel.showToastObservable.subscribeExtension(
            onNext = {
                showMessage(it)
            },
            onError = {
                onError(it)
            }))
    }

    private fun bindErrorObservable() {
        addDisposable(mContactUsViewModel.errorViewObservable.subscribeExtension(
            onNext = {
                showError(it)
            },
            onError = {
                onError(it)
            }))
    }

    /**
     * A tap on a phone number goes to bindOpenCall with that number.
     */
    private fun initPhoneListRecyclerView() {
        mPhoneListAdapter = PhoneListAdapter(mContext, onPhoneItemClicked())
        binding.includeContactUsData.rvPhoneNumbers.adapter = mPhoneListAdapter
    }

    private fun onPhoneItemClicked(): ListItemClickListener<String> {
        return ListItemClickListener { item, _ ->
            bindOpenCall(item)
        }
    }

    private fun initEmailListRecyclerView() {
        mEmailAdapter = EmailListAdapter(mContext, onEmailItemClicked())
        binding.includeContactUsData.rvEmails.adapter = mEmailAdapter
    }

    private fun onEmailItemClicked(): ListItemClickListener<String> {
        return ListItemClickListener { item, _ ->
            bindOpenEmail(item)
        }
    }

    /**
     * The fax adapter gets no click listener, so fax entries cannot be tapped.
     */
    private fun initFaxListRecyclerView() {
        mFaxListAdapter = FaxListAdapter(mContext)
        binding.includeContactUsData.rvFax.adapter = mFaxListAdapter
    }

    /**
     * A tap on an address passes the whole PostalAddress to bindOpenAddress.
     */
    private fun initAddressListRecyclerView() {
        mAddressListAdapter = AddressListAdapter(mContext, onAddressItemClicked())
        binding.includeContactUsData.rvAddress.adapter = mAddressListAdapter
    }

    private fun onAddressItemClicked(): ListItemClickListener<PostalAddress> {
        return ListItemClickListener { item, _ ->
            bindOpenAddress(item)
        }
    }

    /**
     * Asks the view model for an email Intent for the tapped address, and onGetEmailIntent
     * launches it.
     */
    private fun bindOpenEmail(email: String) {
        addDisposable(mContactUsViewModel.getOpenEmailIntent(email).subscribeExtension(
            onSuccess = ::onGetEmailIntent,
            onError = {
                onError(it)
            })
        )
    }

    private fun bindOpenCall(phone: String) {
        addDisposable(mContactUsViewModel.getOpenCallIntent(phone).subscribeExtension(
            onSuccess = ::onGetPhoneIntent,
            onError = {
                onError(it)
            })
        )
    }

    /**
     * All four social handlers share onGetLinkToOpen and differ only in which view-model call
     * supplies the link.
     */
    private fun bindOpenFacebook() {
        addDisposable(mContactUsViewModel.getOpenFacebook().subscribeExtension(
            onSuccess = ::onGetLinkToOpen,
            onError = {
                onError(it)
            })
        )
    }

    private fun bindOpenTwitter() {
        addDisposable(mContactUsViewModel.getOpenTwitter().subscribeExtension(
            onSuccess = ::onGetLinkToOpen,
            onError = {
                onError(it)
            })
        )
    }

    private fun bindOpenYoutube() {
        addDisposable(mContactUsViewModel.getOpenYoutube().subscribeExtension(
            onSuccess = ::onGetLinkToOpen,
            onError = {
                onError(it)
            })
        )
    }

    private fun bindOpenInstagram() {
        addDisposable(mContactUsViewModel.getOpenInstagram().subscribeExtension(
            onSuccess = ::onGetLinkToOpen,
            onError = {
                onError(it)
            })
        )
    }

    /**
     * Success assumes a non-null link and opens it in a browser through Utils. Any other code
     * shows the error subtitle.
     */
    private fun onGetLinkToOpen(status: Status<String?>) {
        when (status.statusCode) {
            StatusCode.SUCCESS -> {
                Utils.openBrowser(status.data!!, requireActivity())
            }

            else -> {
                showMessage(status.errorModel?.errorSubTitle!!)
            }
        }
    }

    /**
     * Utils.sendMail returning false means the intent was not handled, and the user then sees
     * no_app_to_handle.
     */
    private fun onGetEmailIntent(status: Status<Intent?>) {
        when (status.statusCode) {
            StatusCode.SUCCESS -> {
                if (!Utils.sendMail(
                        requireActivity(),
                        status.data!!
                    )
                ) {
                    showMessage(R.string.no_app_to_handle)
                }
            }

            else -> {
                showMessage(status.errorModel?.errorSubTitle!!)
            }
        }
    }

    /**
     * Same pattern as the email handler, but it launches through Utils.openIntent.
     */
    private fun onGetPhoneIntent(status: Status<Intent?>) {
        when (status.statusCode) {
            StatusCode.SUCCESS -> {
                if (!Utils.openIntent(status.data!!, requireActivity())) {
                    showMessage(R.string.no_app_to_handle)
                }
            }

            else -> {
                showMessage(status.errorModel?.errorSubTitle!!)
            }
        }
    }

    private fun bindFeedbackErrorValidationObservable() {
        addDisposable(
            mContactUsViewModel.mFormValidationObservable.subscribeExtension(
                onNext = ::onUserEnterInvalidData,
                onError = {
                    onError(it)
                })
        )
    }

    /**
     * Maps each validation field to its text input layout so Utils.onFieldError can mark it. Any
     * other validation type is ignored, and the name field has no case here.
     */
    private fun onUserEnterInvalidData(contactUsValidation: ValidationModel<ContactUsValidationTypes>) {
        when (contactUsValidation.validationField) {
            ContactUsValidationTypes.EMAIL -> {
                Utils.onFieldError(
                    contactUsValidation,
                    binding.includeContactUsForm.tilEmail
                )
            }

            ContactUsValidationTypes.FEEDBACK_TYPE -> {
                Utils.onFieldError(
                    contactUsValidation,
                    binding.includeContactUsForm.tilChooseFeedbackType
                )
            }

            ContactUsValidationTypes.FEEDBACK_MESSAGE -> {
                Utils.onFieldError(
                    contactUsValidation,
                    binding.includeContactUsForm.tilFeedback
                )
            }

            else -> {}
        }
    }

    /**
     * The request key and bundle key must match the ones the feedback-type screen uses when it
     * sets its result. A bundle without the parcelable is ignored.
     */
    private fun setFragmentFeedbackResult() {
        setFragmentResultListener("feed_back_request_key") { _, bundle ->
            bundle.getParcelable<FeedBackItem>("feedback_type")?.let {
                onGetSelectedFeedback(it)
            }
        }
    }

    /**
     * The title is rendered with Locale.ENGLISH whatever the device locale, while error subtitles
     * use Locale.getDefault(). Only the id is passed to the view model.
     */
    private fun onGetSelectedFeedback(result: FeedBackItem) {
        binding.includeContactUsForm.edtChooseFeedbackType.setText(
            result.title.getString(
                mContext, Locale.ENGLISH
            )
        )
        mContactUsViewModel.setFeedbackType(result.id)
    }

    private fun bindOpenAddress(postalAddress: PostalAddress) {
        addDisposable(
            mContactUsViewModel.getOpenMapIntent(postalAddress).subscribeExtension(
                onSuccess = ::onGetMapIntent,
                onError = {
                    onError(it)
                })
        )
    }

    /**
     * Unlike the phone and email handlers, a success with null data does nothing rather than
     * throwing.
     */
    private fun onGetMapIntent(addressStatus: Status<Intent?>) {
        if (addressStatus.isSuccess()) {
            addressStatus.data?.let {
                if (!Utils.openIntent(it, requireActivity())) {
                    showMessage(getString(R.string.no_app_to_handle))
                }
            }
        } else {
            showMessage(addressStatus.errorModel?.errorSubTitle)
        }
    }

    private fun saveState() {

    }

    private fun setViewsTags() {

    }

    /**
     * The adapters outlive the view because they are fields of the fragment, so each one has its
     * view binding cleared when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mAddressListAdapter.clearViewBinding()
        mFaxListAdapter.clearViewBinding()
        mPhoneListAdapter.clearViewBinding()
        mEmailAdapter.clearViewBinding()
    }

    /**
     * TAG is a constant name for this fragment, and newInstance creates it with an empty argument
     * bundle.
     */
    companion object {
        const val TAG = "ContactUsFragment"

        internal fun newInstance() = ContactUsFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
