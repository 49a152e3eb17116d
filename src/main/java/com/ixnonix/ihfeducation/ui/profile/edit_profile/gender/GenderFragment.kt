/*
 * Shows a list of genders loaded by GenderViewModel and hands the tapped one back to the previous
 * screen as a fragment result. The view model is built from the genderData navigation argument.
 * Its list result, toast stream and error stream are subscribed, and each disposable is passed to
 * addDisposable. A row tap posts the chosen gender and navigates up, while the close image only
 * navigates up. A RefreshViewModel shared across the edit profile graph is reset when the activity
 * is ready.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile.gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.gender.Gender
import com.ixnonix.ihfeducation.databinding.FragmentGenderBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.ui.base.refresh.RefreshViewModel
import com.ixnonix.ihfeducation.ui.base.refresh.RefreshViewModelFactory
import com.ixnonix.ihfeducation.ui.profile.edit_profile.gender.adapter.GenderAdapter
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.uiutils.RecyclerViewDividerItemDecoration
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver

class GenderFragment : BaseFragment<FragmentGenderBinding>(),
    ListItemClickListener<Gender> {
    /**
     * Lateinit: set in initViewModels, so getBaseViewModel and the bind methods throw if they run
     * before it.
     */
    private lateinit var mGenderViewModel: GenderViewModel
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentGenderBinding =
        FragmentGenderBinding::inflate
    override fun getBaseViewModel(): BaseViewModel = mGenderViewModel

    private lateinit var mGenderAdapter: GenderAdapter

    private lateinit var mRefreshGenderViewModel: RefreshViewModel


    /**
     * Resets the graph-scoped refresh view model, so initRefreshGenderViewModel must already have
     * run.
     */
    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
        mRefreshGenderViewModel.reset()
    }

    override fun initViews() {
        initGenderList()
    }

    override fun setListeners() {
        setGenderCloseClick()
    }

    override fun initViewModels(arguments: Bundle?) {
        val args: GenderFragmentArgs by navArgs()
        initGenderViewModel(arguments, args)
        initRefreshGenderViewModel()
    }

    override fun bindViewModels() {
        bindToastObservable()
        bindErrorObservable()
        bindGenderData()
    }

    private fun initGenderList() {
        // The fragment itself is the click listener, so row taps arrive in onItemClick.
        mGenderAdapter = GenderAdapter(mContext, this)
        val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.rvGender.layoutManager = linearLayoutManager
        val dividerItemDecoration =
            RecyclerViewDividerItemDecoration(mContext, R.drawable.bg_recycler_item_decoration)
        binding.rvGender.addItemDecoration(dividerItemDecoration)
        binding.rvGender.adapter = mGenderAdapter
    }

    private fun initViewStateLifecycle() {
        // Hands saveState and setViewsTags to the observer as callbacks, tied to the view
        // lifecycle rather than the fragment's own.
        val observer = SaveStateLifecycleObserver(::saveState, ::setViewsTags)
        viewLifecycleOwner.lifecycle.addObserver(observer)
    }

    internal fun saveState() {

    }

    internal fun setViewsTags() {

    }


    private fun initGenderViewModel(arguments: Bundle?, args: GenderFragmentArgs) {
        // ViewModelProvider reuses an existing GenderViewModel, so the factory is only used on
        // first creation; the !! on genderData throws if the navigation argument is null.
        mGenderViewModel = ViewModelProvider(
            this,
            GenderViewModelFactory(mContext, args.genderData!!, this)
        ).get(GenderViewModel::class.java)
    }

    private fun initRefreshGenderViewModel() {
        // The factory is used only if the graph's store has no RefreshViewModel yet, and .value
        // creates or fetches it immediately.
        val viewModelFactory =
            this.run {
                RefreshViewModelFactory(
                    mContext,
                    this
                )
            }
        // Scoped to the edit profile graph so it is shared across its screens
        mRefreshGenderViewModel =
            this.navGraphViewModels<RefreshViewModel>(R.id.edit_profile_graph) { viewModelFactory }.value
    }

    private fun bindToastObservable() {
        // Toasts are shown as messages, and stream errors are routed to onError.
        mGenderViewModel.showToastObservable.subscribeExtension(
            onNext = {
                showMessage(it)
            },
            onError = {
                onError(it)
            }
        ).also { addDisposable(it) }
    }

    private fun bindErrorObservable() {
        mGenderViewModel.errorViewObservable.subscribeExtension(
            onNext = ::showError,
            onError = {
                onError(it)
            }
        ).also { addDisposable(it) }
    }

    private fun bindGenderData() {
        // The loaded genders are appended to the adapter through bindGenderList.
        mGenderViewModel.getGendersList().subscribeExtension(
            onSuccess = ::bindGenderList,
            onError = { onError(it) }
        ).also { addDisposable(it) }
    }

    override fun showError(shouldShow: Boolean) {

    }

    private fun bindGenderList(genderData: ArrayList<Gender>) {
        mGenderAdapter.addItems(genderData)
    }


    /**
     * Position is ignored; only the Gender item is forwarded.
     */
    override fun onItemClick(item: Gender, position: Int) {
        onGenderClick(item)
    }

    private fun setGenderCloseClick() {
        binding.imgCloseGender.setOnClickListener {
            // Closing navigates up without posting any fragment result.
            this.navigateUp()
        }
    }

    private fun onGenderClick(gender: Gender) {
        // The result is posted before navigating up. The listener must use GENDER_REQUEST_KEY and
        // read GENDER_DATA, and bundleOf throws unless Gender can be stored in a Bundle.
        setFragmentResult("GENDER_REQUEST_KEY", bundleOf("GENDER_DATA" to gender))
        this.navigateUp()
    }
}
