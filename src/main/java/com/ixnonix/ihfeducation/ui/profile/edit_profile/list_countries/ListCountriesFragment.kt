package com.ixnonix.ihfeducation.ui.profile.edit_profile.list_countries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StatusCode
import com.ixnonix.ihfeducation.data.models.loginresponse.Country
import com.ixnonix.ihfeducation.databinding.FragmentListCountriesBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.ui.base.refresh.RefreshViewModel
import com.ixnonix.ihfeducation.ui.base.refresh.RefreshViewModelFactory
import com.ixnonix.ihfeducation.ui.profile.edit_profile.list_countries.adapter.CountriesAdapter
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.uiutils.RecyclerViewDividerItemDecoration
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import com.ixnonix.ihfeducation.utils.view_state.ViewStateHelper

class ListCountriesFragment : BaseFragment<FragmentListCountriesBinding>(), IErrorViews,
    ListItemClickListener<Country> {

    private lateinit var mCountriesAdapter: CountriesAdapter
    private lateinit var mRefreshCountryViewModel: RefreshViewModel
    private lateinit var mListCountriesViewModel: ListCountriesViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentListCountriesBinding =
        FragmentListCountriesBinding::inflate

    override fun getBaseViewModel(): BaseViewModel {
        return mListCountriesViewModel
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        initCountriesList()
        initViewStateLifecycle()
        // The shared refresh model can still hold state from an earlier visit, so it is reset each
        // time this screen becomes ready.
        mRefreshCountryViewModel.reset()
    }


    override fun setListeners() {
        setCountriesCloseClick()
    }

    override fun initViews() {

    }

    override fun initViewModels(arguments: Bundle?) {
        val args: ListCountriesFragmentArgs by navArgs()
        // The list model must be created first, because getBaseViewModel returns this lateinit
        // field and would throw if read before it is set.
        initListCountriesViewModel(arguments, args)
        initCountriesRefreshModel()

    }

    /**
     * Initialize the refresh view models
     */
    private fun initCountriesRefreshModel() {
        val refreshFactory =
            RefreshViewModelFactory(mContext, this)
        // The refresh model is scoped to edit_profile_graph, so one instance is shared by every
        // destination in that graph and outlives this fragment. The fragment-scoped list model
        // below does not.
        val viewModel: RefreshViewModel by navGraphViewModels(R.id.edit_profile_graph) { refreshFactory }
        mRefreshCountryViewModel = viewModel
    }


    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
        bindGetCountriesList()
    }

    override fun showError(shouldShow: Boolean) {
        val layoutError = binding.errorLayout.layoutError
        shouldShowErrorLayout(layoutError, shouldShow)
    }

    //region ViewState
    private fun saveState() {
        mListCountriesViewModel.saveStates(views = arrayOf(binding.rvCountries))
    }

    private fun setViewsTags() {
        // The tag is the key that saved view state is stored and restored under, so it must stay
        // the same across view recreation.
        ViewStateHelper.setViewTag(binding.rvCountries, "RECYCLER_VIEW_COUNTRIES")
    }

    private fun initViewStateLifecycle() {
        // The observer is attached to the view lifecycle, so it is registered again for each new
        // view and dropped with the old one.
        val lifecycle = SaveStateLifecycleObserver(this::saveState, this::setViewsTags)
        viewLifecycleOwner.lifecycle.addObserver(lifecycle)
    }

    //endregion

    /**
     * Receive argument from previous page and bind to the screen
     */
    private fun initListCountriesViewModel(arguments: Bundle?, args: ListCountriesFragmentArgs) {
        val countriesViewModelFactory =
            ListCountriesViewModelFactory(mContext, args.countriesListData!!, this)
        mListCountriesViewModel = ViewModelProvider(this, countriesViewModelFactory).get(
            ListCountriesViewModel::class.java
        )
    }


    /**
     * Bind loading observer to be able to detect any loading states
     */
    private fun bindLoadingObservable() {
        addDisposable(mListCountriesViewModel.loadingObservable.subscribeExtension(
            onNext = { onLoadingObserverRetrieved(it) },
            onError = { onError(it) }))
    }

    /**
     * Sets the circular loading indicator view
     * @param loadingModel the loading model
     */
    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        loadingModel.loadingProgressView = binding.viewProgress.progressbar
        showProgress(loadingModel)
    }


    /**
     * Binds to the toast observable, this could be triggered from ViewModel to display toast
     */
    private fun bindToastObservable() {
        addDisposable(
            mListCountriesViewModel.showToastObservable.subscribeExtension(
                onNext = { showMessage(it) },
                onError = { onError(it) })
        )
    }

    /**
     * Binds to the error observable, could be used to trigger show or hide error views
     */
    private fun bindErrorObservable() {
        addDisposable(
            mListCountriesViewModel.errorViewObservable.subscribeExtension(
                onNext = { showError(it) },
                onError = { onError(it) })
        )
    }

    /**
     * Initialize Country list recycler view
     */
    private fun initCountriesList() {
        mCountriesAdapter = CountriesAdapter(mContext, this)
        val layoutManager = LinearLayoutManager(
            mContext, RecyclerView.VERTICAL, false
        )
        val dividerItemDecoration = RecyclerViewDividerItemDecoration(
            mContext, R.drawable.bg_recycler_item_decoration
        )

        binding.rvCountries.layoutManager = layoutManager
        binding.rvCountries.adapter = mCountriesAdapter
        binding.rvCountries.addItemDecoration(dividerItemDecoration)
    }


    /**
     * Binds the observable that returns the list of the Country list, to bind the retrived list to the recycler view
     */
    private fun bindGetCountriesList() {
        addDisposable(
            mListCountriesViewModel.getCountriesList().subscribeExtension(
                onNext = { onCountriesListResponseRetrieved(it) },
                onError = { onError(it) })
        )
    }

    /**
     * Handles the retrieved Status from observable
     */
    private fun onCountriesListResponseRetrieved(countriesListStatus: Status<ArrayList<Country>>) {
        when (countriesListStatus.statusCode) {
            StatusCode.SUCCESS -> {
                // A successful status with null data is shown as an empty list.
                onCountriesListSuccess(countriesListStatus.data ?: arrayListOf())
            }
            StatusCode.NO_NETWORK, StatusCode.ERROR, StatusCode.SERVER_ERROR -> {
                onError(
                    mContext,
                    binding.errorLayout.layoutError,
                    countriesListStatus.errorModel!!,
                    binding.rvCountries,
                    { onRetryErrorClickListener() })
            }
            // NO_DATA shows the error layout without a retry action.
            StatusCode.NO_DATA -> {
                onError(
                    mContext,
                    binding.errorLayout.layoutError,
                    countriesListStatus.errorModel!!,
                    binding.rvCountries
                )
            }
            else ->{}
        }
    }

    /**
     * Inner function that will be called when user clicks retry button in the error views
     */
    private fun onRetryErrorClickListener() {
        // The retry stream is subscribed without handlers; any new list arrives through
        // countriesList.
        addDisposable(mListCountriesViewModel.onRetryErrorBtnClick().subscribeExtension())
    }

    /**
     * Rebinds recycler view with the retrieved list
     * @param countriesList list of the the retrieved items
     */
    private fun onCountriesListSuccess(countriesList: ArrayList<Country>) {
        mCountriesAdapter.addItems(countriesList)
        // State is restored after the items are added, so the saved scroll position applies to a
        // filled list.
        mListCountriesViewModel.restoreViewState(this, binding.rvCountries)
        onSuccess(binding.rvCountries, binding.errorLayout.layoutError)
    }

    /**
     * Received click action for a selected Country
     * @param item The clicked list item
     * @param position The clicked list item position
     */
    override fun onItemClick(item: Country, position: Int) {
        bindOnCountryClick(item)
    }

    /**
     * Binds to the selected Country item to get the clicked item of the Country and sets the fragment result listener
     * @param country The clicked Country item
     */
    private fun bindOnCountryClick(country: Country) {
        addDisposable(mListCountriesViewModel.onCountryClicked(country).subscribeExtension(
            onSuccess = { onCountryClickRetrieved(it) },
            onError = { onError(it) }))
    }

    /**
     * Handles retrieved the Country click action
     * @param countryStatus Retrieved item with Status
     */
    private fun onCountryClickRetrieved(countryStatus: Status<Country>) {
        // A result is always posted before leaving. A failed click posts a null country, so the
        // listener must handle a missing COUNTRY_DATA value.
        if (countryStatus.isSuccess) {
            setFragmentResult(countryStatus.data)
        } else {
            setFragmentResult(null)
        }
        // Navigation happens after the result is set, so the previous screen receives it when it
        // resumes.
        navigateUp()
    }

    /**
     * Updates the previous stack of the fragment with the country object
     * @param country The clicked country object
     */
    private fun setFragmentResult(country: Country?) {
        // These key strings must match the ones used by the previous screen's result listener and
        // bundle read.
        setFragmentResult(
            "COUNTRY_REQUEST_KEY",
            bundleOf("COUNTRY_DATA" to country)
        )
    }

    /**
     * Binds the click action on the close button that will close the page
     */
    private fun setCountriesCloseClick() {
        binding.imgCloseCountries.setOnClickListener { navigateUp() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter's reference to the binding is cleared after the view is destroyed, because
        // the adapter field outlives the view.
        mCountriesAdapter.clearViewBinding()
    }
}
