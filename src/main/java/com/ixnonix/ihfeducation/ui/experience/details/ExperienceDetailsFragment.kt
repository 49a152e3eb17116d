/*
 * Shows one experience's title, description and date range, and lets the user edit or delete it.
 * The experience arrives as a navigation argument and is handed to ExperienceDetailsViewModel
 * through its factory. It is read back through getExperienceDetails to fill the views, and again
 * on each edit or delete tap to get the current value before navigating or asking for
 * confirmation. An edited experience comes back as a fragment result under
 * EXPERIENCES_DETAILS_REQUEST; it is stored in the view model, rebound, and passed on under
 * MANAGE_EXPERIENCE_REQUEST. A confirmed delete goes through deleteSelectedExperience and, on
 * success, sends that same result and navigates up.
 */
package com.ixnonix.ihfeducation.ui.experience.details

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ManageExperienceData
import com.ixnonix.ihfeducation.databinding.FragmentExperienceDetailsBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.ui.base.refresh.RefreshViewModel
import com.ixnonix.ihfeducation.ui.base.refresh.RefreshViewModelFactory
import com.ixnonix.ihfeducation.utils.DateTimeHelper
import com.ixnonix.ihfeducation.utils.alternate
import com.ixnonix.ihfeducation.utils.hide
import com.ixnonix.ihfeducation.utils.show
import com.ixnonix.ihfeducation.utils.subscribeExtension
import io.reactivex.android.schedulers.AndroidSchedulers
import com.ixnonix.ihfeducation.utils.uiutils.UIUtils

/**
 * Implements IToolbar so that bindToolbarTitle can call setToolbar on the toolbar that mToolbar
 * exposes from the included toolbar layout.
 */
class ExperienceDetailsFragment : BaseFragment<FragmentExperienceDetailsBinding>(),
    IToolbar {

    // Companion object
    companion object {
        /**
         * Request key for results this fragment listens to; a sender must put a Parcelable
         * Experiences under UPDATED_EXPERIENCE in the bundle, otherwise the result is ignored.
         */
        const val EXPERIENCES_DETAILS_REQUEST = "EXPERIENCES_DETAILS_REQUEST"
        const val UPDATED_EXPERIENCE = "UPDATED_EXPERIENCE"
    }

    // Variables
    private lateinit var mExperienceDetailsViewModel: ExperienceDetailsViewModel
    /**
     * Created in initRefreshModel and scoped to the manage experience navigation graph, so every
     * destination in that graph that asks for it gets the same instance.
     */
    private lateinit var mRefreshViewModel: RefreshViewModel

    override fun getBindingInflater(): (
            LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentExperienceDetailsBinding {
        return FragmentExperienceDetailsBinding::inflate
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {}

    override fun getBaseViewModel(): BaseViewModel {
        return mExperienceDetailsViewModel
    }

    override val mToolbar: Toolbar?
        get() = binding.toolbarView.toolbar

    override fun showError(shouldShow: Boolean) {
    }

    override fun initViewModels(arguments: Bundle?) {
        // A missing experienceDetailsData argument makes initExperienceDetailsViewModel throw a
        // NullPointerException because of its non-null assertion.
        initExperienceDetailsViewModel(navArgs<ExperienceDetailsFragmentArgs>().value)
        initRefreshModel()
    }

    override fun initViews() {}

    override fun setListeners() {
        onEditExperienceClickListener()
        onDeleteExperienceClickListener()
    }

    override fun bindViewModels() {
        // The toast and loading streams are subscribed after the details, and all three
        // subscriptions are registered through addDisposable.
        bindExperienceDetails()
        bindToastObservable()
        bindLoadingObservable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registered in onCreate rather than with the view, so the listener is already in place
        // when a result is sent back from a screen above this one on the back stack.
        listForFragmentResults()
    }

    /**
     * Listen for results sent back to this fragment when returning from the back stack.
     *
     * @see [EXPERIENCES_DETAILS_REQUEST]
     */
    private fun listForFragmentResults() {
        // Listen for experience details request
        setFragmentResultListener(EXPERIENCES_DETAILS_REQUEST) { requestKey, bundle ->
            bundle.getParcelable<Experiences>(UPDATED_EXPERIENCE)?.let { experience ->
                updateExperiencesList()
                // The list screen is notified first, and only then are this screen's own views
                // refreshed with the returned experience.
                updateExperienceDetails(experience)
            }
        }
    }

    /**
     * Notifies the manage experience screen that its experiences list has to be refreshed.
     */
    private fun updateExperiencesList() {
        setFragmentResult("MANAGE_EXPERIENCE_REQUEST", bundleOf("IS_EXPERIENCE_UPDATED" to true))
    }

    /**
     * A function used to update the experience details shown in this fragment.
     *
     * @param updatedExperience the updated value of experience details received as a fragment result.
     * @see [UPDATED_EXPERIENCE].
     */
    private fun updateExperienceDetails(updatedExperience: Experiences) {
        // update experience details only if the view model is already initialized.
        if (::mExperienceDetailsViewModel.isInitialized) {
            // The guard only skips the store; the rebind below still reads
            // mExperienceDetailsViewModel.
            mExperienceDetailsViewModel.setExperience(updatedExperience)
        }

        // Rebinding starts a new subscription to getExperienceDetails, which adds another
        // disposable instead of replacing the first one.
        bindExperienceDetails()
    }

    private fun initExperienceDetailsViewModel(arguments: ExperienceDetailsFragmentArgs) {
        // Initialize experience details view model factory
        val experienceDetailsViewModelFactory = ExperienceDetailsViewModelFactory(

            arguments.experienceDetailsData!!,
            mContext,
            this
        )
        // Initialize experience details view model
        mExperienceDetailsViewModel = ViewModelProvider(
            this,
            experienceDetailsViewModelFactory
        )[ExperienceDetailsViewModel::class.java]
    }

    private fun bindToastObservable() {
        // Each emitted toast message is shown through showMessage, and stream errors go to
        // onError.
        addDisposable(mExperienceDetailsViewModel.getShowToastObservable().subscribeExtension(
            onNext = {
                showMessage(it)
            },
            onError = {
                onError(it)
            }
        ))
    }

    // Bind experience details from view model
    private fun bindExperienceDetails() {
        addDisposable(
            mExperienceDetailsViewModel
                .getExperienceDetails()
                .subscribeExtension(
                    // On the main thread, so the details rebound after an edit arrive after the ones bound with the view.
                    subscribeOn = AndroidSchedulers.mainThread(),
                    onSuccess = {
                        onExperienceDetailsDataRetrieved(it)
                    },
                    onError = {
                        onError(it)
                    }
                )
        )
    }

    // Bind loading as Observable from view model
    private fun bindLoadingObservable() {
        addDisposable(mExperienceDetailsViewModel
            .getLoadingObservable()
            .subscribeExtension(
                onNext = {
                    onLoadingObserverRetrieved(it)
                },
                onError = {
                    onError(it)
                }
            )
        )
    }

    // Loading observer data retrieved; bind loading using BaseFragment's showProgress method
    private fun onLoadingObserverRetrieved(it: LoadingModel) {
        // The loading model is given the full-screen progress layout before showProgress uses it.
        it.setLoadingFullProgressView(binding.viewFullProgress.rlProgressbar)
        showProgress(it)
    }

    // Experience details data retrieved and bind it
    private fun onExperienceDetailsDataRetrieved(it: Experiences) {
        bindToolbarTitle(it.title)
        bindExperienceTitle(it.title)
        bindExperienceDescription(it.description)
        // For example, dateFrom "2020-03-05" and dateTo "2021-01-10" become "05 Mar 2020" and "10
        // Jan 2021", and both are filled into the start_end_date string.
        bindExperienceDate(it.dateFrom, it.dateTo)
    }

    //region Delete Experience

    // Delete experience click listener
    private fun onDeleteExperienceClickListener() {
        // Each tap starts a new subscription, so the dialog always shows the view model's current
        // experience rather than the one bound when the screen opened.
        binding.imgDeleteExperience
            .setOnClickListener {
                bindDeleteExperience()
            }
    }

    // Bind delete experience data
    private fun bindDeleteExperience() {
        // Takes no arguments and only fetches the experience for the dialog; the overload that
        // takes an Experiences runs the actual delete.
        addDisposable(
            mExperienceDetailsViewModel
                .getExperienceDetails()
                .subscribeExtension(
                    onSuccess = {
                        onDeleteExperienceRetrieved(it)
                    },
                    onError = {
                        onError(it)
                    }
                )
        )
    }

    // Delete experience data retrieved and bind it
    private fun onDeleteExperienceRetrieved(it: Experiences) {
        showDeleteExperienceDialog(it)
    }

    //endregion

    //region Edit Experience

    // Edit experience click listener
    private fun onEditExperienceClickListener() {
        binding.imgEditExperience
            .setOnClickListener {
                // The experience is fetched again on each tap so that an edit made earlier on this
                // screen is the one passed on.
                bindEditExperience()
            }
    }

    // Bind edit experience data
    private fun bindEditExperience() {
        addDisposable(
            mExperienceDetailsViewModel
                .getExperienceDetails()
                .subscribeExtension(
                    onSuccess = {
                        onEditExperienceRetrieved(it)
                    },
                    onError = {
                        onError(it)
                    }
                )
        )
    }

    // Edit experience data retrieved and navigate to manage experience fragment using its directions
    private fun onEditExperienceRetrieved(it: Experiences) {
        // The manage experience screen receives its title from here, so the same destination can
        // be used for editing.
        val title = getString(R.string.edit_experience)
        // The current experience, the title and direction 1 are wrapped in ManageExperienceData
        // and passed as the navigation argument.
        navigateTo(
            ExperienceDetailsFragmentDirections
                .actionExperienceDetailsToManageExperience(
                    ManageExperienceData(
                        experience = it,
                        title = title,
                        direction = 1
                    )
                )
        )
    }

    //endregion

    //region Other Bindings
    // Bind experience dates
    private fun bindExperienceDate(dateFrom: String?, dateTo: String?) {
        // Format from date and to date
        val fromDate = DateTimeHelper.formatDate(
            dateFrom!!,
            "yyyy-MM-dd",
            "dd MMM yyyy"
        )
        // Unlike dateFrom, a null dateTo is passed on without an assertion.
        val toDate = DateTimeHelper.formatDate(
            dateTo,
            "yyyy-MM-dd",
            "dd MMM yyyy"
        )
        // mContext supplies the start_end_date string, with the from date as its first format
        // argument and the to date as its second.
        binding.txtExperienceDate.text = mContext
            .getString(
                R.string.start_end_date,
                fromDate,
                toDate
            )
    }

    // Bind experience title
    private fun bindExperienceTitle(title: String?) {
        binding.txtExperienceTitle
            .text = title.alternate()
    }

    // Bind experience description
    private fun bindExperienceDescription(description: String?) {
        // Both null and an empty string hide the view, while a whitespace-only description such as
        // " " is still shown.
        if (description.isNullOrEmpty().not()) {
            // Show experience description
            binding.txtExperienceDescription.show()
            // Set experience description
            binding.txtExperienceDescription.text = description
        } else {
            // Hide experience description
            binding.txtExperienceDescription.hide()
        }
    }

    // Bind toolbar title by using its helper function from IToolbar
    private fun bindToolbarTitle(title: String?) {
        // Set toolbar title
        setToolbar(
            mContext,
            title,
            false,
            R.drawable.ic_back
        )
    }

    // Show experience delete dialog
    private fun showDeleteExperienceDialog(selectedExperience: Experiences) {
        // Yes runs the delete for the experience fetched when the dialog opened, and No only
        // dismisses the dialog.
        UIUtils.showBasicDialog(mContext,
            getString(R.string.delete_experience),
            getString(R.string.delete_dialog_message, getString(R.string.experience)),
            getString(R.string.yes),
            getString(R.string.no),
            DialogInterface.OnClickListener { dialog, which ->
               bindDeleteExperience(selectedExperience)
            },
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
            })
    }

    /**
     * Converts the experience into its delete request with deleteExperienceRequest and hands the
     * returned status to onDeleteExperienceResponseStatus.
     */
    private fun bindDeleteExperience(selectedExperience: Experiences) {
        addDisposable(
            mExperienceDetailsViewModel.deleteSelectedExperience(mExperienceInfo = selectedExperience.deleteExperienceRequest())
                .subscribeExtension(
                    onSuccess = {
                        onDeleteExperienceResponseStatus(it)
                    },
                    onError = {
                        onError(it)
                    }
                )
        )
    }

    private fun onDeleteExperienceResponseStatus(deleteExperienceResponseStatus: Status<String>) {
        // Only SUCCESS leads to navigation. NO_NETWORK, ERROR, SERVER_ERROR and NO_DATA show the
        // error model's subtitle, which is null when errorModel is null, and any other code is
        // ignored.
        when (deleteExperienceResponseStatus.statusCode) {
            StatusCode.SUCCESS -> {
                onExperienceDeleteSuccess(deleteExperienceResponseStatus.data)
            }
            StatusCode.NO_NETWORK,
            StatusCode.ERROR,
            StatusCode.SERVER_ERROR,
            StatusCode.NO_DATA -> {
                showMessage(deleteExperienceResponseStatus.errorModel?.errorSubTitle)
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * On success, data carries the message that is shown to the user.
     */
    private fun onExperienceDeleteSuccess(data: String?) {
        showMessage(data)
        // Uses the same key and flag as updateExperiencesList, so the manage experience screen
        // reloads its list after a delete just as it does after an edit.
        setFragmentResult("MANAGE_EXPERIENCE_REQUEST", bundleOf("IS_EXPERIENCE_UPDATED" to true))
        // The result is set before navigating up, so it is already waiting when the previous
        // screen becomes active again.
        navigateUp()
    }

    //endregion

    private fun initRefreshModel() {
        val refreshViewModelFactory = RefreshViewModelFactory(mContext, this)
        // Reading value creates the shared view model at this point, using the factory built just
        // above.
        mRefreshViewModel = navGraphViewModels<RefreshViewModel>(R.id.manage_experience_graph) {
            refreshViewModelFactory
        }.value
    }
}
