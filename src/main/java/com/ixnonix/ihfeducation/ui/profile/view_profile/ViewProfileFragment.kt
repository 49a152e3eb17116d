/*
 * Shows the signed-in user's profile screen and routes its menu actions. The ViewModel's user
 * stream fills the header, basic fields and three lists (experiences, activities, interests), and
 * each list shows its own error view on NO_DATA. Logout, edit profile and edit interests each call
 * a one-shot ViewModel request and then navigate or show a message. Another screen can post a
 * fragment result under VIEW_PROFILE_REQUEST to ask for a refresh or to pass a newly picked
 * picture. The scroll position is saved and restored through the ViewModel by a lifecycle
 * observer.
 */
package com.ixnonix.ihfeducation.ui.profile.view_profile

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnonix.filepicker.models.FileData
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.gender.GenderKey
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.data.models.loginresponse.Country
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.data.models.loginresponse.User
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChoosePersonaData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.EditProfileData
import com.ixnonix.ihfeducation.data.models.personas.ChoosePersonaDirections
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.databinding.FragmentViewProfileBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.ui.profile.view_profile.activities_adapter.ActivitiesAdapter
import com.ixnonix.ihfeducation.ui.profile.view_profile.experiences_adapter.ExperiencesAdapter
import com.ixnonix.ihfeducation.ui.profile.view_profile.interests_adapter.InterestsAdapter
import com.ixnonix.ihfeducation.utils.DateTimeHelper
import com.ixnonix.ihfeducation.utils.IhfUtils
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.loadImageFromUrl
import com.ixnonix.ihfeducation.utils.show
import com.ixnonix.ihfeducation.utils.social.SocialAuthContext
import com.ixnonix.ihfeducation.utils.social.google.GoogleSocialLogin
import com.ixnonix.ihfeducation.utils.social.google.GoogleSocialLogout
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.uiutils.RecyclerViewDividerItemDecoration
import com.ixnonix.ihfeducation.utils.uiutils.UIUtils
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import com.ixnonix.ihfeducation.utils.view_state.ViewStateHelper
import com.ixnonix.ihfeducation.utils.Constants

/**
 * Fragment for the profile screen; it also implements the toolbar and error-view contracts that
 * its base classes use.
 */
class ViewProfileFragment : BaseFragment<FragmentViewProfileBinding>(),
    IToolbar, IErrorViews {

    /**
     * Created in initViewProfileViewModel; every bind and click path reads it, so none of them may
     * run before that call.
     */
    private lateinit var mViewProfileViewModel: ViewProfileViewModel

    /**
     * The three adapters are created in onActivityReady and survive as fields until onDestroyView
     * clears their bindings.
     */
    private lateinit var mExperiencesAdapter: ExperiencesAdapter
    private lateinit var mActivitiesAdapter: ActivitiesAdapter
    private lateinit var mInterestsAdapter: InterestsAdapter

    /**
     * One divider instance shared by the experiences and activities lists; it must exist before
     * either list is set up.
     */
    private lateinit var recyclerItemDecoration: RecyclerViewDividerItemDecoration

    /**
     * Set only in onCreateOptionsMenu; bindIsSocialMedia reads it, so the menu must already be
     * created when a successful profile arrives.
     */
    private lateinit var mMenu: Menu

    /** The Google strategy needs a launcher; logging out starts no sign-in with it. */
    private val mGoogleSignInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Supplies the base class with the generated binding's inflate function as a lambda.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentViewProfileBinding =
        { layoutInflater, viewGroup, attachToParent ->
            FragmentViewProfileBinding.inflate(
                layoutInflater,
                viewGroup,
                attachToParent
            )
        }
    /**
     * Reads the lateinit ViewModel field, so it throws if the base calls it before initViewModels
     * has run.
     */
    override fun getBaseViewModel(): BaseViewModel = mViewProfileViewModel

    /**
     * The getter returns the included toolbar view; the setter ignores its argument and only sets
     * that toolbar's background to the whiteSmoke color.
     */
    override var mToolbar: Toolbar?
        get() = binding.toolbarView.toolbar
        set(value) =
            binding.toolbarView.toolbar.setBackgroundColor(
                ResourcesCompat.getColor(
                    mContext.resources,
                    R.color.whiteSmoke,
                    null
                )
            )

    /**
     * Options-menu support and the result listener are set in onCreate rather than with the view,
     * so they are tied to the fragment's own lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is not called, mMenu stays unset and the profile
        // menu never appears.
        setHasOptionsMenu(true)
        listenForViewProfileResult()
    }

    /**
     * The divider must be built first: the experiences and activities setups both pass
     * recyclerItemDecoration, which would still be uninitialized otherwise.
     */
    override fun onActivityReady(savedInstanceState: Bundle?) {
        initRecyclerItemDecoration()
        initExperiencesList()
        initActivitiesList()
        initInterestsList()
        initViewStateLifecycle()
    }

    /**
     * Listens for results under VIEW_PROFILE_REQUEST; the keys read from the result bundle are the
     * companion constants, so any sender must use the same names.
     */
    private fun listenForViewProfileResult() {
        setFragmentResultListener(VIEW_PROFILE_REQUEST) { _, result ->
            getIsFromProfile(result)
        }
    }

    /**
     * Handles both parts of the result on their own: a refresh when the flag is true (a missing
     * key reads as false), and a picture handed to the ViewModel when one is present.
     */
    private fun getIsFromProfile(result: Bundle) {
        if (result.getBoolean(IS_PROFILE_NEED_TO_REFRESH)) {
            onRefreshProfile()
        }
        // API 33 added the typed getParcelable overload; older releases use the deprecated untyped
        // call and a safe cast, so a value of another type becomes null and is skipped.
        val profilePic = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getParcelable(PROFILE_PIC, FileData::class.java)
        } else {
            @Suppress("DEPRECATION")
            result.getParcelable(PROFILE_PIC) as? FileData
        }
        profilePic?.let {
            mViewProfileViewModel.setProfilePic(it)
        }
    }

    /**
     * Fills the static section labels that the shared item layouts cannot hold; the values
     * themselves come later from onUserProfileDataSuccess.
     */
    override fun initViews() {
        showBottomNavigationFromParent()
        initToolbar()
        bindBirthDateSectionTitle()
        bindGenderSectionTitle()
        bindCountrySectionTitle()
        bindExperiencesSectionTitle()
        bindActivitiesSectionTitle()
        bindInterestsSectionTitle()
        bindMobileNumberSectionTitle()
    }

    /**
     * Sets the title with no back arrow, then swaps the overflow icon; the !! requires
     * ic_options_menu to resolve to a drawable.
     */
    private fun initToolbar() {
        setToolbar(
            mContext, getString(R.string.my_profile), false
        )

        changeOptionsMenuIcon(
            ResourcesCompat.getDrawable(
                mContext.resources,
                R.drawable.ic_options_menu,
                null
            )!!
        )
    }

    /**
     * Keeps a reference to the inflated menu so that bindIsSocialMedia can later hide the
     * change-password item.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.profile_menu, menu)

        mMenu = menu
    }

    /**
     * The three profile actions consume the click by returning true; any other id is passed to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.changePassword -> {
                navigateToChangePassword()
                true
            }
            R.id.editProfile -> {
                bindOnEditProfileClick()
                true
            }
            R.id.logout -> {
                onLogoutClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Opens a confirm dialog with isCancelable set to false, so it is closed through its buttons,
     * which run mPositiveListener or mNegativeListener.
     */
    private fun onLogoutClicked() {
        UIUtils.showBasicDialog(
            context = mContext,
            title = getString(R.string.logout),
            message = getString(R.string.areYouSureToLogout),
            positiveButton = getString(R.string.logout),
            negativeButton = getString(R.string.cancel),
            positiveClickListener = mPositiveListener,
            negativeClickListener = mNegativeListener,
            isCancelable = false
        )
    }

    /**
     * Starts the logout request and hides the bottom navigation while it runs; the failure
     * branches of onLogoutActionRetrieved show it again.
     */
    private val mPositiveListener = DialogInterface.OnClickListener { dialog, which ->
        bindOnLogoutClicked()
        hideBottomNavigationFromParent()
        dialog.dismiss()
    }

    /**
     * Cancelling only makes sure the bottom navigation is visible again and closes the dialog.
     */
    private val mNegativeListener = DialogInterface.OnClickListener { dialog, which ->
        showBottomNavigationFromParent()
        dialog.dismiss()
    }

    /**
     * The logout result is handled with onSuccess, so the request yields one value; the base
     * tracks the disposable.
     */
    private fun bindOnLogoutClicked() {
        addDisposable(
            mViewProfileViewModel.logout().subscribeExtension(
                onSuccess = ::onLogoutActionRetrieved,
                onError = ::onError
            )
        )
    }

    /**
     * A SUCCESS status must carry message data because of the !!; failure statuses restore the
     * bottom navigation and show the error subtitle, which may be null. Any other status code is
     * ignored.
     */
    private fun onLogoutActionRetrieved(logoutStatus: Status<String>) {

        when (logoutStatus.statusCode) {

            StatusCode.SUCCESS ->
                onLogoutSuccess(logoutStatus.data!!)

            // The same handling is kept in two branches; NOT_AUTHORIZED does not call
            // onUnAuthorized here, unlike the profile load.
            StatusCode.ERROR, StatusCode.SERVER_ERROR, StatusCode.NO_NETWORK, StatusCode.NO_DATA -> {
                showBottomNavigationFromParent()
                showMessage(logoutStatus.errorModel?.errorSubTitle)
            }

            StatusCode.NOT_AUTHORIZED -> {
                showBottomNavigationFromParent()
                showMessage(logoutStatus.errorModel?.errorSubTitle)
            }

            else -> {
            }
        }
    }

    /**
     * Shows the server message first, then signs out of Google through the social strategy, then
     * runs the app-level logout on the activity.
     */
    private fun onLogoutSuccess(message: String) {
        showMessage(message)
        SocialAuthContext(GoogleSocialLogin(requireContext(), this, mGoogleSignInLauncher), GoogleSocialLogout(requireContext())).performLogout()
        IhfUtils.logout(requireActivity())
    }

    /**
     * The ViewModel builds the edit-profile data; navigation happens only when that single result
     * succeeds.
     */
    private fun bindOnEditProfileClick() {
        addDisposable(
            mViewProfileViewModel.onNavigateToEditProfileClick().subscribeExtension(
                onSuccess = ::onEditProfileDataRetrieved,
                onError = ::onError
            )
        )
    }

    /**
     * Only SUCCESS navigates and only ERROR shows a message; any other status code leaves the
     * screen as it is.
     */
    private fun onEditProfileDataRetrieved(editProfileDataStatus: Status<EditProfileData>) {

        when (editProfileDataStatus.statusCode) {

            StatusCode.SUCCESS ->
                navigateToEditProfile(editProfileDataStatus.data)

            StatusCode.ERROR ->
                showMessage(editProfileDataStatus.errorModel?.errorSubTitle)

            else -> {
            }
        }
    }

    /**
     * Passes the data on even when it is null, since the generated action accepts a nullable
     * argument.
     */
    private fun navigateToEditProfile(editProfileData: EditProfileData?) {
        val directions =
            ViewProfileFragmentDirections.actionViewProfileToEditProfile(editProfileData)
        navigateTo(directions)
    }

    private fun navigateToChangePassword() {
        val directions = ViewProfileFragmentDirections.actionViewProfileToChangePassword()
        navigateTo(directions)
    }

    /**
     * Binds the three section "edit" labels: experiences and activities navigate at once, while
     * interests first loads the checked personas.
     */
    override fun setListeners() {
        setEditPersonaClickListener()
        setViewAllActivitiesClick()
        setExperienceEditClickListener()
    }

    /**
     * Built once per view; the decoration draws bg_recycler_item_decoration between items.
     */
    private fun initRecyclerItemDecoration() {
        recyclerItemDecoration = RecyclerViewDividerItemDecoration(
            mContext,
            R.drawable.bg_recycler_item_decoration
        )
    }

    /**
     * Vertical list with dividers, shown inside the experiences section's shared layout.
     */
    private fun initExperiencesList() {
        mExperiencesAdapter = ExperiencesAdapter(mContext)
        val experiencesLayoutManager = LinearLayoutManager(
            mContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.viewExperienceSection.rvProfileSection.layoutManager = experiencesLayoutManager
        binding.viewExperienceSection.rvProfileSection.adapter = mExperiencesAdapter
        binding.viewExperienceSection.rvProfileSection.addItemDecoration(recyclerItemDecoration)
    }

    /**
     * Horizontal list; unlike the other two lists it gets no divider decoration.
     */
    private fun initInterestsList() {
        mInterestsAdapter = InterestsAdapter(mContext)
        val interestsLayoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.viewInterestsSection.rvProfileSection.layoutManager = interestsLayoutManager
        binding.viewInterestsSection.rvProfileSection.adapter = mInterestsAdapter
    }

    /**
     * Vertical list that reuses the same divider instance as the experiences list.
     */
    private fun initActivitiesList() {
        mActivitiesAdapter = ActivitiesAdapter(mContext)
        val activitiesLayoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.viewActivitiesSection.rvProfileSection.layoutManager = activitiesLayoutManager
        binding.viewActivitiesSection.rvProfileSection.adapter = mActivitiesAdapter
        binding.viewActivitiesSection.rvProfileSection.addItemDecoration(
            recyclerItemDecoration
        )
    }

    /**
     * The arguments bundle is passed through but the ViewModel is built only from the context and
     * this fragment.
     */
    override fun initViewModels(arguments: Bundle?) {
        initViewProfileViewModel(arguments)
    }

    /**
     * Subscribes to the ViewModel streams; every subscription is handed to addDisposable so the
     * base can dispose of it.
     */
    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindGetUserProfile()
        bindShouldClearAdapters()
    }

    /**
     * The error layout passed here is the full-screen one, as opposed to the per-section error
     * views.
     */
    override fun showError(shouldShow: Boolean) {
        shouldShowErrorLayout(binding.errorLayout.layoutError, shouldShow)
    }

    /**
     * Called by the lifecycle observer; only the scroll view's state is saved into the ViewModel.
     */
    private fun saveState() {
        val viewsStates = arrayOf(
            binding.scrlViewProfile
        )

        mViewProfileViewModel.saveStates(*viewsStates)
    }

    /**
     * The tag "SCROLL_VIEW_PROFILE" names the scroll view for saved state, so saving and restoring
     * must use the same view.
     */
    private fun setViewsTags() {
        ViewStateHelper.setViewTag(binding.scrlViewProfile, keyWord = "SCROLL_VIEW_PROFILE")
    }

    /**
     * Bound to the view lifecycle, so a new observer is added for each view that is created.
     */
    private fun initViewStateLifecycle() {
        val lifecycleObserver = SaveStateLifecycleObserver(::saveState, ::setViewsTags)
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Scoped to this fragment through the factory, so the ViewModel and its saved picture and view
     * state outlive a rebuilt view.
     */
    private fun initViewProfileViewModel(arguments: Bundle?) {
        mViewProfileViewModel = ViewModelProvider(
            this,
            ViewProfileViewModelFactory(
                mContext,
                this
            )
        ).get(ViewProfileViewModel::class.java)
    }

    /**
     * The loading stream emits many times, so onNext is used rather than a single-result handler.
     */
    private fun bindLoadingObservable() {
        addDisposable(
            mViewProfileViewModel.loadingObservable.subscribeExtension(
                onNext = ::onLoadingObserverRetrieved,
                onError = ::onError
            )
        )
    }

    /**
     * Points the model at this screen's full-screen and inline progress views before the base's
     * showProgress reads them.
     */
    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        loadingModel.loadingFullProgressView =
            binding.viewFullProgress.rlProgressbar
        loadingModel.loadingProgressView =
            binding.viewProgress.progressbar
        showProgress(loadingModel)
    }

    private fun bindToastObservable() {
        addDisposable(
            mViewProfileViewModel.showToastObservable.subscribeExtension(
                onNext = ::showMessage,
                onError = ::onError
            )
        )
    }

    private fun bindErrorObservable() {
        addDisposable(
            mViewProfileViewModel.errorViewObservable.subscribeExtension(
                onNext = ::showError,
                onError = ::onError
            )
        )
    }

    /**
     * The birth date, gender, country and mobile rows share one item layout, so each label is set
     * from code.
     */
    private fun bindBirthDateSectionTitle() {
        binding.viewBirthDate.txtBasicInfoName.text =
            getString(R.string.birthdate)
    }

    private fun bindGenderSectionTitle() {
        binding.viewGender.txtBasicInfoName.text = getString(R.string.gender)
    }

    private fun bindCountrySectionTitle() {
        binding.viewCountry.txtBasicInfoName.text = getString(R.string.country)
    }

    private fun bindExperiencesSectionTitle() {
        binding.viewExperienceSection.txtSectionTitle.text =
            getString(R.string.my_experiences)
    }

    private fun bindActivitiesSectionTitle() {
        binding.viewActivitiesSection.txtSectionTitle.text =
            getString(R.string.my_activities)
    }

    /**
     * The interests section also sets its edit label here, while the other two sections set theirs
     * only on NO_DATA.
     */
    private fun bindInterestsSectionTitle() {
        binding.viewInterestsSection.txtSectionTitle.text =
            getString(R.string.my_interests)

        binding.viewInterestsSection.txtSectionEdit.text =
            getString(R.string.edit)
    }

    private fun bindMobileNumberSectionTitle() {
        binding.viewMobileNumber.txtBasicInfoName.text =
            getString(R.string.mobile_number)
    }

    /**
     * A true value empties all three lists; false leaves them as they are.
     */
    private fun bindShouldClearAdapters() {
        addDisposable(
            mViewProfileViewModel.shouldClearAdapters.subscribeExtension(
                onNext = ::onShouldClearAdaptersRetrieved,
                onError = ::onError
            )
        )
    }

    private fun onShouldClearAdaptersRetrieved(shouldClear: Boolean) {
        if (shouldClear) {
            mActivitiesAdapter.clearItems()
            mExperiencesAdapter.clearItems()
            mInterestsAdapter.clearItems()
        }
    }

    /**
     * A stream rather than a single result: each emission rebinds the whole screen, so a refresh
     * or retry repaints without a new subscription.
     */
    private fun bindGetUserProfile() {
        addDisposable(
            mViewProfileViewModel.getUserProfile().subscribeExtension(
                onNext = ::onUserProfileDataRetrieved,
                onError = ::onError
            )
        )
    }

    /**
     * SUCCESS needs non-null data; the four failure codes need a non-null errorModel and replace
     * clViewProfile with the full error layout plus a retry; NOT_AUTHORIZED goes to the base
     * handler; other codes are ignored.
     */
    private fun onUserProfileDataRetrieved(userProfile: Status<User>) {

        when (userProfile.statusCode) {

            StatusCode.SUCCESS ->
                onUserProfileDataSuccess(userProfile.data!!)

            StatusCode.ERROR, StatusCode.SERVER_ERROR, StatusCode.NO_NETWORK, StatusCode.NO_DATA ->
                onError(
                    context = mContext,
                    errorView = binding.errorLayout.layoutError,
                    errorModel = userProfile.errorModel!!,
                    viewToHide = binding.clViewProfile,
                    onRetryClick = { onRetryClick() }
                )

            StatusCode.NOT_AUTHORIZED ->
                onUnAuthorized()

            else -> {
            }
        }
    }

    /**
     * No callbacks are passed; only the disposable is tracked here.
     */
    private fun onRetryClick() {
        addDisposable(mViewProfileViewModel.onRetryErrorBtnClick().subscribeExtension())
    }

    /**
     * The three nested statuses must be non-null because of the !!. The view state is restored
     * only after every section is bound, and onSuccess then shows clViewProfile and hides the
     * error layout.
     */
    private fun onUserProfileDataSuccess(userProfile: User) {
        bindUserImage(userProfile.profilePicture, userProfile.gender)
        bindUsername(userProfile.fullName)
        bindUserEmail(userProfile.email)
        bindUserGender(userProfile.gender)
        bindUserCountry(userProfile.country)
        bindUserBirthDate(userProfile.dateOfBirth)
        bindUserExperiencesList(userProfile.experiencesStatus!!)
        bindUserActivitiesList(userProfile.activitiesStatus!!)
        bindPhoneNumber(userProfile.phoneNumber)
        bindInterestsList(userProfile.personasStatus!!)
        bindMobileNumber(userProfile.phoneNumber)
        // Social accounts have no password to change, so that menu item is hidden for them and
        // shown otherwise.
        bindIsSocialMedia(userProfile.isSocialAccount)

        mViewProfileViewModel.restoreViewState(
            lifecycleOwner = this,
            binding.scrlViewProfile
        )
        onSuccess(binding.clViewProfile, binding.errorLayout.layoutError)
    }

    /**
     * Reads mMenu, so it needs onCreateOptionsMenu to have run first.
     */
    private fun bindIsSocialMedia(isSocial: Boolean) {
        mMenu.findItem(R.id.changePassword).isVisible = !isSocial
    }

    /**
     * Writes to the same text view as bindPhoneNumber, with the same value from the caller.
     */
    private fun bindMobileNumber(mobileNumber: String?) {
        binding.viewMobileNumber.txtBasicInfoValue.text = mobileNumber.alternate()
    }

    private fun bindPhoneNumber(phoneNumber: String?) {
        binding.viewMobileNumber.txtBasicInfoValue.text = phoneNumber.alternate()
    }

    /**
     * SUCCESS fills the list; NO_DATA needs a non-null errorModel and shows the section's own
     * error view in place of the list. Any other code leaves the section as it was.
     */
    private fun bindInterestsList(personasStatus: Status<ArrayList<PersonaItem>>) {
        when (personasStatus.statusCode) {

            StatusCode.SUCCESS -> bindInterestsListSuccess(personasStatus.data)

            StatusCode.NO_DATA -> {
                binding.viewInterestsSection.txtSectionEdit.text =
                    getString(R.string.edit)

                onError(
                    context = mContext,
                    errorView = binding.viewInterestsSection.viewSectionError.layoutError,
                    errorModel = personasStatus.errorModel!!,
                    viewToHide = binding.viewInterestsSection.rvProfileSection
                )
            }
            else -> {
            }
        }
    }

    /**
     * Unlike the other two sections, success here also makes the section container visible. Like
     * them, it toggles the section error view.
     */
    private fun bindInterestsListSuccess(personas: ArrayList<PersonaItem>?) {
        // The !! means SUCCESS must carry a list; an empty list is allowed and simply shows no
        // items.
        mInterestsAdapter.replaceItems(personas!!)
        binding.viewInterestsSection.clViewProfileSection.show()
        onSuccess(
            binding.viewInterestsSection.rvProfileSection,
            binding.viewInterestsSection.viewSectionError.layoutError
        )
    }

    /**
     * Same pattern as the interests section, but no section container is shown here.
     */
    private fun bindUserExperiencesList(experiencesStatus: Status<ArrayList<Experiences>>) {
        when (experiencesStatus.statusCode) {

            StatusCode.SUCCESS -> bindExperiencesList(experiencesStatus.data)

            StatusCode.NO_DATA -> {
                binding.viewExperienceSection.txtSectionEdit.text =
                    getString(R.string.edit)
                onError(
                    context = mContext,
                    errorView = binding.viewExperienceSection.viewSectionError.layoutError,
                    errorModel = experiencesStatus.errorModel!!,
                    viewToHide = binding.viewExperienceSection.rvProfileSection
                )
            }

            else -> {
            }
        }
    }

    private fun bindExperiencesList(experiences: ArrayList<Experiences>?) {
        mExperiencesAdapter.replaceItems(experiences!!)
        onSuccess(
            binding.viewExperienceSection.rvProfileSection,
            binding.viewExperienceSection.viewSectionError.layoutError
        )
    }

    /**
     * Same pattern again, for the activities section.
     */
    private fun bindUserActivitiesList(
        activitiesStatus: Status<ArrayList<Activity>>
    ) {
        when (activitiesStatus.statusCode) {

            StatusCode.SUCCESS -> bindActivitiesList(activitiesStatus.data)

            StatusCode.NO_DATA -> {
                binding.viewActivitiesSection.txtSectionEdit.text =
                    getString(R.string.edit)
                onError(
                    context = mContext,
                    errorView = binding.viewActivitiesSection.viewSectionError.layoutError,
                    errorModel = activitiesStatus.errorModel!!,
                    viewToHide = binding.viewActivitiesSection.rvProfileSection
                )
            }

            else -> {
            }
        }
    }

    private fun bindActivitiesList(activities: ArrayList<Activity>?) {
        mActivitiesAdapter.replaceItems(activities!!)
        onSuccess(
            binding.viewActivitiesSection.rvProfileSection,
            binding.viewActivitiesSection.viewSectionError.layoutError
        )
    }

    /**
     * isMale is true when gender is null or matches the MALE constant's name ignoring case: null
     * or "male" picks the male icon, "Female" the female one.
     */
    private fun bindUserImage(imgUrl: String?, gender: String?) {

        val profilePic = mViewProfileViewModel.mProfilePic
        val isMale = gender == null || gender.equals(GenderKey.MALE.name, true)

        // With no local pic the gender icon is the placeholder, and the stroke is added only once
        // the URL image loads.
        if (profilePic == null) {
            if (isMale)
                binding.viewUserHeader.imgUserPicture.loadImageFromUrl(url = imgUrl,
                    placeHolder = R.drawable.ic_male,
                    onSuccessAction = {
                        onProfileImageLoadedSuccessfully()
                    })
            else
                binding.viewUserHeader.imgUserPicture.loadImageFromUrl(
                    url = imgUrl,
                    placeHolder = R.drawable.ic_female,
                    onSuccessAction = {
                        onProfileImageLoadedSuccessfully()
                    })

        } else {
            // A freshly picked local pic gets the stroke at once; its thumbnail is the placeholder
            // while the URL loads, and the gender icon shows if that load fails.
            onProfileImageLoadedSuccessfully()
            // The !! below requires getThumbnail to return a drawable for these THUMBNAIL_WIDTH by
            // THUMBNAIL_HEIGHT bounds.
            val thumbnail = profilePic.getThumbnail(mContext, Size(Constants.ProfilePhotoConstants.THUMBNAIL_WIDTH, Constants.ProfilePhotoConstants.THUMBNAIL_HEIGHT))

            if (isMale)
                binding.viewUserHeader.imgUserPicture.loadImageFromUrl(
                    url = imgUrl,
                    placeHolder = thumbnail!!,
                    errorIcon = R.drawable.ic_male
                )
            else
                binding.viewUserHeader.imgUserPicture.loadImageFromUrl(
                    url = imgUrl,
                    placeHolder = thumbnail!!,
                    errorIcon = R.drawable.ic_female
                )

        }
    }

    /**
     * Adds a border of R.dimen.dimen_1 width in the brown color around the picture; it is never
     * removed in this class.
     */
    private fun onProfileImageLoadedSuccessfully() {
        val imgUserPicture = binding.viewUserHeader.imgUserPicture

        imgUserPicture.strokeWidth = imgUserPicture.resources.getDimension(R.dimen.dimen_1)
        imgUserPicture.strokeColor = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                mContext.resources,
                R.color.brown,
                null
            )
        )
    }

    private fun bindUsername(fullName: String?) {
        binding.viewUserHeader.txtFullName.text = fullName.alternate()
    }

    private fun bindUserEmail(email: String?) {
        binding.viewUserHeader.txtUserMail.text = email.alternate()
    }

    /**
     * The patterns turn an input such as 1990-04-07 into the form 07 Apr 1990.
     */
    private fun bindUserBirthDate(birthDate: String?) {
        binding.viewBirthDate.txtBasicInfoValue.text = DateTimeHelper.formatDate(
            dateString = birthDate,
            inputPattern = "yyyy-MM-dd",
            outPutPattern = "dd MMM yyyy"
        ).alternate()
    }

    private fun bindUserGender(gender: String?) {
        binding.viewGender.txtBasicInfoValue.text = gender.alternate()
    }

    /**
     * A missing country shows "-"; a present one shows its name through alternate().
     */
    private fun bindUserCountry(country: Country?) {
        if (country != null) {
            binding.viewCountry.txtBasicInfoValue.text = country.name.alternate()
        } else {
            binding.viewCountry.txtBasicInfoValue.text = "-"
        }
    }

    private fun setExperienceEditClickListener() {
        binding.viewExperienceSection.txtSectionEdit.setOnClickListener {
            navigateTo(ViewProfileFragmentDirections.actionViewProfileToManageExperience())
        }
    }

    private fun setViewAllActivitiesClick() {
        binding.viewActivitiesSection.txtSectionEdit.setOnClickListener {
            navigateTo(ViewProfileFragmentDirections.actionViewProfileToManageActivities())
        }
    }

    private fun setEditPersonaClickListener() {
        binding.viewInterestsSection.txtSectionEdit.setOnClickListener {
            onEditPersonaClick()
        }
    }

    /**
     * The persona list is loaded before navigating, so the choose screen can start from the user's
     * current choices.
     */
    private fun onEditPersonaClick() {
        addDisposable(
            mViewProfileViewModel.onEditPersonaClick().subscribeExtension(
                onSuccess = ::onCheckedPersonaRetrieved,
                onError = ::onError
            )
        )
    }

    /**
     * Only success navigates, with no message on failure; null data becomes an empty list, and
     * PROFILE marks where the choose screen was opened from.
     */
    private fun onCheckedPersonaRetrieved(checkedPersona: Status<ArrayList<PersonaItem>>) {
        if (checkedPersona.isSuccess) {
            val directions =
                ViewProfileFragmentDirections.actionViewProfileToChoosePersona(
                    choosePersonaData = ChoosePersonaData(
                        checkedPersona.data ?: arrayListOf(),
                        ChoosePersonaDirections.PROFILE
                    )
                )
            navigateTo(directions)
        }
    }

    /**
     * Runs when a fragment result sets the refresh flag; no callbacks are passed, so the outcome
     * is not handled here.
     */
    private fun onRefreshProfile() {
        addDisposable(mViewProfileViewModel.onRefreshProfile().subscribeExtension())
    }

    /**
     * The adapters are fields that outlive the view, so their bindings are cleared before the base
     * tears down the view.
     */
    override fun onDestroyView() {
        mExperiencesAdapter.clearViewBinding()
        mActivitiesAdapter.clearViewBinding()
        mInterestsAdapter.clearViewBinding()
        super.onDestroyView()
    }

    companion object {
        /**
         * The arguments bundle is empty; initViewModels receives it but does not read it.
         */
        internal fun newInstance(): ViewProfileFragment {
            val args = Bundle()
            val fragment = ViewProfileFragment()
            fragment.arguments = args
            return fragment
        }

        const val TAG = "ViewProfileFragment"
        /**
         * Request key that other screens use when posting a result back to this fragment.
         */
        const val VIEW_PROFILE_REQUEST = "VIEW_PROFILE_REQUEST"
        /**
         * Result key for a parcelable FileData picture.
         */
        const val PROFILE_PIC = "PROFILE_PIC"
        /**
         * Result key for a boolean; true makes getIsFromProfile request a profile refresh.
         */
        const val IS_PROFILE_NEED_TO_REFRESH = "IS_PROFILE_NEED_TO_REFRESH"
    }
}
