/*
 * Shows a two-column grid of personas to pick from and sends the choice to the view model when the
 * next button is pressed. Then it returns the user to whichever screen opened it. The view model
 * owns all data. The fragment subscribes to its streams (loading, toast, error view, persona list,
 * selection, clear signal) in bindViewModels and renders them. Clicks, scrolls, refreshes and
 * retries go back as view-model calls, and each resulting subscription is added to the
 * disposables. The direction from getDirection is read twice: at bind time to set up the button
 * and bottom navigation, and again after a successful submit to pick the navigation target.
 */
package com.ixnonix.ihfeducation.ui.choose_persona

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.personas.ChoosePersonaDirections
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.databinding.FragmentChoosePersonaBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.ui.choose_persona.adapter.ChoosePersonaAdapter
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.uiutils.PagingScrollListener
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The fragment passes itself as the adapter's click listener, as the paging listener's callback
 * target and as an argument to the view model factory, so those collaborators call back into the
 * overrides below.
 */
class ChoosePersonaFragment : BaseFragment<FragmentChoosePersonaBinding>(),
    IToolbar, ListItemClickListener<PersonaItem>,
    PagingScrollListener.PagingScrollListenerInteractions, IErrorViews {

    // This screen has no toolbar of its own
    override var mToolbar: Toolbar?
        get() = null
        set(value) {}

    /**
     * Assigned in initChoosePersonaViewModel. getBaseViewModel and every bind method throw if they
     * run before initViewModels.
     */
    private lateinit var mChoosePersonaViewModel: ChoosePersonaViewModel
    /**
     * The adapter and layout manager are created in initChoosePersonaRecyclerView. setListeners
     * reads the layout manager, so initViews must have run first or the lateinit access throws.
     */
    private lateinit var mChoosePersonaAdapter: ChoosePersonaAdapter
    private lateinit var mChoosePersonaLayoutManager: GridLayoutManager

    override fun getBaseViewModel(): BaseViewModel = mChoosePersonaViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChoosePersonaBinding =
        FragmentChoosePersonaBinding::inflate

    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    override fun initViews() {
        initChoosePersonaRecyclerView()
    }

    override fun setListeners() {
        //Click Listeners
        binding.btnNext.setOnClickListener {
            onNextButtonClicked()
        }

        // The paging listener watches the grid's layout manager and calls onScroll on this
        // fragment, which asks the view model for more personas.
        binding.rvChoosePersona.addOnScrollListener(
            PagingScrollListener(
                mChoosePersonaLayoutManager,
                this
            )
        )

        binding.swipeRefresh.setOnRefreshListener(this::onRefresh)
    }

    /**
     * This is the only place the adapter is emptied. List emissions are passed to addItems, so a
     * true value here is what lets a refreshed list replace the old items.
     */
    private fun bindClearPersonasObservable() {
        addDisposable(
            mChoosePersonaViewModel.shouldClearNewsObservable
                .subscribeExtension(
                    onNext = this::onClearPersonasRetrieved,
                    onError = { onError(it) })
        )
    }

    private fun onClearPersonasRetrieved(clearData: Boolean) {
        if (clearData) {
            mChoosePersonaAdapter.clearItems()
        }
    }

    /**
     * Pull-to-refresh only triggers the view model. New data and the clear signal arrive through
     * the streams bound in bindViewModels.
     */
    private fun onRefresh() {
        addDisposable(mChoosePersonaViewModel.refreshPersonsList().subscribeExtension())
    }

    private fun onNextButtonClicked() {
        addDisposable(
            mChoosePersonaViewModel.onNextButtonClicked().subscribeExtension(
                onSuccess = this::onNextButtonSubmitted,
                onError = { onError(it) })
        )
    }

    /**
     * On SUCCESS the data string is shown as a message, then the direction is fetched fresh and
     * used to navigate away. Every failure code shows the error subtitle, or null if errorModel is
     * absent, and the user stays here. Any other code is ignored.
     */
    private fun onNextButtonSubmitted(status: Status<String>) {
        when (status.statusCode) {

            StatusCode.SUCCESS -> {
                showMessage(status.data)
                bindIsFromProfile(::onGetDirectionRetrieved)
            }
            StatusCode.NO_DATA -> {
                showMessage(status.errorModel?.errorSubTitle)
            }
            StatusCode.SERVER_ERROR -> {
                showMessage(status.errorModel?.errorSubTitle)
            }
            StatusCode.ERROR -> {
                showMessage(status.errorModel?.errorSubTitle)
            }
            StatusCode.NO_NETWORK -> {
                showMessage(status.errorModel?.errorSubTitle)
            }
            else -> {}
        }
    }

    /**
     * This takes the consumer as a parameter, so the same direction source drives both the initial
     * button and navigation setup and the post-submit navigation.
     */
    private fun bindIsFromProfile(onSuccessConsumer: ((ChoosePersonaDirections) -> Unit)) {
        addDisposable(
            mChoosePersonaViewModel.getDirection().subscribeExtension(
                onSuccess = onSuccessConsumer,
                onError = { onError(it) })
        )
    }

    /**
     * PROFILE pops one screen with a refresh result. PROFILE_TAB pops two screens. GUEST pops back
     * to login. Any other direction goes to the main graph instead of popping.
     */
    private fun onGetDirectionRetrieved(choosePersonaDirection: ChoosePersonaDirections) {
        when (choosePersonaDirection) {
            ChoosePersonaDirections.PROFILE -> {
                navigateBackToProfile()
            }
            ChoosePersonaDirections.PROFILE_TAB -> {
                navigateBackToRegisterLanding()
            }
            ChoosePersonaDirections.GUEST -> {
                navigateBackToLogin()
            }
            else -> {
                navigateToHome()
            }
        }
    }

    /**
     * Only the PROFILE direction relabels the button to the save string and keeps the parent's
     * bottom navigation visible. Every other direction hides it.
     */
    private fun checkToShowBottomNavigation(choosePersonaDirection: ChoosePersonaDirections) {
        when (choosePersonaDirection) {
            ChoosePersonaDirections.PROFILE -> {
                binding.btnNext.text = getString(R.string.save)
                showBottomNavigationFromParent()
            }
            else -> {
                hideBottomNavigationFromParent()
            }
        }
    }

    /**
     * The request key and bundle key must match what the receiving screen listens for, or the
     * success flag is silently lost.
     */
    private fun navigateBackToLogin() {
        val bundle = bundleOf("IS_CHOOSE_PERSONA_SUCCESS" to true)
        setFragmentResult("LOGIN_FROM_GUEST", bundle)
        navigateUp()
    }

    private fun navigateBackToProfile() {
        val bundle = bundleOf("IS_PROFILE_NEED_TO_REFRESH" to true)
        setFragmentResult("VIEW_PROFILE_REQUEST", bundle)
        navigateUp()
    }

    /**
     * This pops two destinations rather than one. The result is set before the pops so it is
     * already pending when the REGISTER_LANDING listener resumes.
     */
    private fun navigateBackToRegisterLanding() {
        val bundle = bundleOf("IS_LOGIN_SUCCESS" to true)
        setFragmentResult("REGISTER_LANDING", bundle)
        navigateUp()
        navigateUp()
    }

    private fun navigateToHome() {
        val action = ChoosePersonaFragmentDirections.actionChoosePersonaToMainGraph()
        navigateTo(action)
    }


    override fun initViewModels(arguments: Bundle?) {
        // navArgs is a lazy delegate, so the arguments are parsed only when
        // initChoosePersonaViewModel reads choosePersonaData.
        val args by navArgs<ChoosePersonaFragmentArgs>()

        initChoosePersonaViewModel(arguments, args)
    }

    /**
     * Loading, toast and error streams are bound before the data streams, so progress and error
     * views are wired before the first list emission arrives.
     */
    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindGetPersonaList()
        bindOnSelectedPersona()
        bindClearPersonasObservable()
        bindIsFromProfile(::checkToShowBottomNavigation)
    }

    private fun bindOnSelectedPersona() {
        addDisposable(
            mChoosePersonaViewModel.mSelectedPersonaSubject.subscribeExtension(
                onNext = this::onSelectedPersonaRetrieved,
                onError = { onError(it) })
        )
    }

    /**
     * The selected persona is re-emitted by the view model after onPersonaClicked. Passing it to
     * updateItem redraws that cell in its new state.
     */
    private fun onSelectedPersonaRetrieved(persona: PersonaItem) {
        mChoosePersonaAdapter.updateItem(persona)

    }

    private fun bindGetPersonaList() {
        addDisposable(
            mChoosePersonaViewModel.getPersonaList().subscribeExtension(
                onNext = this::onPersonaListRetrieved,
                onError = { onError(it) })
        )
    }

    /**
     * NO_DATA shows the error layout without a retry action. SERVER_ERROR, ERROR and NO_NETWORK
     * attach a retry that calls onRetryErrorBtnClick. Each path dereferences errorModel with !!,
     * so a failure status without one throws.
     */
    private fun onPersonaListRetrieved(personaStatus: Status<ArrayList<PersonaItem>>) {
        when (personaStatus.statusCode) {

            StatusCode.SUCCESS -> {
                onPersonaListSuccess(personaStatus)
            }
            StatusCode.NO_DATA -> {
                onError(
                    mContext,
                    binding.errorLayout.layoutError,
                    personaStatus.errorModel!!,
                    binding.clMainContainer
                )
            }
            StatusCode.SERVER_ERROR -> {
                onError(
                    mContext,
                    binding.errorLayout.layoutError,
                    personaStatus.errorModel!!,
                    binding.clMainContainer
                ) {
                    this.onRetryErrorBtnClick()
                }
            }
            StatusCode.ERROR -> {
                onError(
                    mContext,
                    binding.errorLayout.layoutError,
                    personaStatus.errorModel!!,
                    binding.clMainContainer
                ) {
                    this.onRetryErrorBtnClick()
                }
            }
            StatusCode.NO_NETWORK -> {
                onError(
                    mContext,
                    binding.errorLayout.layoutError,
                    personaStatus.errorModel!!,
                    binding.clMainContainer
                ) {
                    this.onRetryErrorBtnClick()
                }
            }
            else -> {}
        }
    }

    /**
     * Retry only asks the view model to reload. The outcome comes back through the persona list
     * stream.
     */
    private fun onRetryErrorBtnClick(){
        addDisposable(
            mChoosePersonaViewModel.onRetryErrorBtnClick().subscribeExtension()
        )
    }

    /**
     * onSuccess switches from the error layout back to the main container before the items are
     * added. The !! throws if a SUCCESS status carries no data.
     */
    private fun onPersonaListSuccess(personaStatus: Status<ArrayList<PersonaItem>>) {
        onSuccess(binding.clMainContainer, binding.errorLayout.layoutError)
        updatePersonaList(personaStatus.data!!)
    }

    private fun updatePersonaList(personaList: ArrayList<PersonaItem>) {
        mChoosePersonaAdapter.addItems(personaList)
    }

    /**
     * This is driven by errorViewObservable, so the view model can hide or show the error layout
     * independently of list statuses.
     */
    override fun showError(showError: Boolean) {
        shouldShowErrorLayout(binding.errorLayout.layoutError, showError)
    }

    /**
     * The observer is tied to the view lifecycle, not the fragment's, so it is dropped when the
     * view is destroyed. Both callbacks here are empty.
     */
    private fun initViewStateLifecycle() {
        val lifecycleObserver = SaveStateLifecycleObserver(::saveState, ::setViewsTags)
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private fun saveState() {
    }

    private fun setViewsTags() {
    }

    /**
     * ViewModelProvider scoped to this fragment reuses an existing view model across configuration
     * changes. In that case the factory, and the nav args it carries, are only used on first
     * creation.
     */
    private fun initChoosePersonaViewModel(arguments: Bundle?, args: ChoosePersonaFragmentArgs) {
        val factory = ChoosePersonaViewModelFactory(
            mContext,
            args.choosePersonaData, this
        )
        mChoosePersonaViewModel =
            ViewModelProvider(this, factory).get(ChoosePersonaViewModel::class.java)
    }

    /**
     * Work is subscribed on the computation scheduler but observed on the main thread, because the
     * handler touches views.
     */
    private fun bindLoadingObservable() {
        mChoosePersonaViewModel.loadingObservable
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onLoadingObserverRetrieved
            ) { throwable -> onError(throwable) }.also { addDisposable(it) }
    }

    /**
     * Each emission gets this screen's progress views attached before showProgress runs, so the
     * base class knows which paging, inline, full-screen or pull-to-refresh indicator to toggle.
     */
    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        loadingModel.apply {
            pagingProgressView = binding.progressViewPaging.progressbarPaging
            loadingProgressView = binding.viewProgress.progressbar
            loadingFullProgressView = binding.viewFullProgress.rlProgressbar
            pullToRefreshProgressView = binding.swipeRefresh
        }
        showProgress(loadingModel)
    }

    private fun bindToastObservable() {
        mChoosePersonaViewModel.showToastObservable
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ message: Any? -> showMessage(message) }
            ) { throwable: Throwable -> onError(throwable) }.also { addDisposable(it) }
    }


    private fun initChoosePersonaRecyclerView() {

        mChoosePersonaAdapter = ChoosePersonaAdapter(mContext, this)
        // SPAN_COUNT of 2 lays the personas out in two columns.
        mChoosePersonaLayoutManager = GridLayoutManager(mContext, SPAN_COUNT)
        binding.rvChoosePersona.layoutManager = mChoosePersonaLayoutManager
        binding.rvChoosePersona.adapter = mChoosePersonaAdapter

    }

    /**
     * The click position is not used. The view model decides selection from the item alone.
     */
    override fun onItemClick(item: PersonaItem, position: Int) {
        mChoosePersonaViewModel.onPersonaClicked(item)
    }

    private fun bindErrorObservable() {
        mChoosePersonaViewModel.errorViewObservable
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showError
            ) { throwable -> onError(throwable) }.also { addDisposable(it) }
    }

    override fun onScroll() {
        addDisposable(mChoosePersonaViewModel.onPersonasListScroll().subscribeExtension())
    }

    /**
     * The adapter is held by a field that outlives the view, so its view binding is released after
     * the base teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mChoosePersonaAdapter.clearViewBinding()
    }

    companion object {
        const val TAG = "ChoosePersonaFragment"
        const val SPAN_COUNT = 2

        /**
         * This creates the fragment with an empty argument bundle.
         */
        internal fun newInstance(): ChoosePersonaFragment {
            val args = Bundle()
            val fragment = ChoosePersonaFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
