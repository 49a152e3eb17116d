/*
 * Shows the menu screen: a list of MoreItem entries inside a scroll view, with a toolbar and
 * bottom navigation. The view model is made through MoreViewModelFactory. It supplies the list as
 * a Single that fills MoreAdapter, and a loading stream that drives this layout's full-screen
 * progress view. A tap reaches onItemClick, which routes by the item's MoreMenuId either to a
 * navigation action or to an About Us request, whose Status result opens a browser or shows an
 * error. Every subscription goes through addDisposable, and an observer on the view lifecycle
 * saves the scroll view's state.
 */
package com.ixnonix.ihfeducation.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.MoreData
import com.ixnonix.ihfeducation.data.models.MoreItem
import com.ixnonix.ihfeducation.data.models.MoreMenuId
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.databinding.FragmentMoreBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IScrollUpFragment
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.ui.more.adapter.MoreAdapter
import com.ixnonix.ihfeducation.utils.createIntentToBrowser
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import com.ixnonix.ihfeducation.utils.view_state.ViewStateHelper

class MoreFragment : BaseFragment<FragmentMoreBinding>(), IToolbar, ListItemClickListener<MoreItem>,
    IScrollUpFragment {


    private lateinit var mMoreAdapter: MoreAdapter
    /**
     * Set only in initMoreViewModel; because it is lateinit, reading it earlier, as
     * getBaseViewModel does, throws.
     */
    private lateinit var mMoreViewModel: MoreViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMoreBinding =
        { layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean ->
            FragmentMoreBinding.inflate(
                layoutInflater,
                viewGroup,
                attachToRoot
            )
        }
    /**
     * Read from the binding on every access; assignments are ignored, so the toolbar always comes
     * from the layout.
     */
    override var mToolbar: Toolbar?
        get() = binding.viewToolBar.toolbar
        set(value) {}

    override fun getBaseViewModel(): BaseViewModel {
        return mMoreViewModel
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // Creates the lateinit adapter that bindMoreList fills; a list delivered before this runs
        // would throw.
        initMoreListRecyclerView()
        initViewStateLifecycle()


    }

    override fun initViews() {
        setToolbar(mContext,getString(R.string.menu),false)
        showBottomNavigationFromParent()
    }

    private fun initMoreListRecyclerView(){
        mMoreAdapter = MoreAdapter(mContext,this)
        binding.rvMoreMenu.adapter = mMoreAdapter
    }

    override fun initViewModels(savedInstanceState: Bundle?) {

        initMoreViewModel()
    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindMoreData()

    }

    override fun setListeners() {
    }

    private fun bindLoadingObservable() {
        addDisposable(mMoreViewModel.loadingObservable.subscribeExtension(
            onNext = ::onLoadingObserverRetrieved,
            onError = { error -> onError(error) })
        )
    }

    /**
     * Attaches this layout's progress view to the model before showProgress, so showProgress
     * receives the view to use.
     */
    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        loadingModel.loadingFullProgressView = binding.viewProgressBar.rlProgressbar
        showProgress(loadingModel)
    }

    override fun showError(shouldShow: Boolean) {
    }

    /**
     * Hands the scroll view, the one tagged in setViewsTags, to the view model; the observer
     * decides when both are called.
     */
    internal fun saveState() {
        val list = arrayOf<View>(binding.scrlMore)
        mMoreViewModel.saveStates(list)
    }

    internal fun setViewsTags() {
        ViewStateHelper.setViewTag(binding.scrlMore, "SCROLL_VIEW_MORE")
    }

    /**
     * Registered on viewLifecycleOwner, so each observer is tied to one view instance rather than
     * to the fragment.
     */
    private fun initViewStateLifecycle() {
        val mSaveStateLifecycleObserver = SaveStateLifecycleObserver(
            ::saveState,
            ::setViewsTags
        )

        viewLifecycleOwner.lifecycle.addObserver(mSaveStateLifecycleObserver)
    }

    private fun initMoreViewModel(){
        // Scoped to this fragment, so the same MoreViewModel survives configuration changes; the
        // factory is used only when none exists yet.
        mMoreViewModel = ViewModelProvider(this, MoreViewModelFactory(mContext,this)).get(MoreViewModel::class.java)
    }

    private fun bindMoreData(){

        // A Single, so onSuccess gets the whole list once; errors go to the base onError.
        addDisposable(mMoreViewModel.getMoreData().subscribeExtension(
            onSuccess = ::onMoreDataRetrieved,
            onError = { error -> onError(error) })
        )
    }

    private fun onMoreDataRetrieved(moreData: MoreData){
        bindMoreList(moreData.moreItems)
    }

    private fun bindMoreList(moreItems: ArrayList<MoreItem>) {
       mMoreAdapter.addItems(moreItems)
    }


    override fun onItemClick(item: MoreItem, position: Int) {
        onMoreListClick(item.directionId)
    }

    /**
     * Only these four ids act, and any other MoreMenuId falls to the empty else branch. About Us
     * fetches a URL instead of navigating.
     */
    private fun onMoreListClick(direction: MoreMenuId) {

        when (direction) {
            MoreMenuId.INTRODUCTION -> navigateToIntroduction()
            MoreMenuId.ABOUT_US -> getAboutUs()
            MoreMenuId.CONTACT_US -> navigateToContactUs()
            MoreMenuId.QUICK_LINKS -> navigateToQuickLinks()

            else ->{}
        }

    }

    private fun navigateToIntroduction(){
        val directions = MoreFragmentDirections.actionMoreMenuToIntroduction()
        navigateTo(directions)
    }

    private fun navigateToQuickLinks(){
        val directions = MoreFragmentDirections.actionMoreMenuToQuickLinks()
        navigateTo(directions)
    }

    private fun navigateToContactUs(){
        val directions = MoreFragmentDirections.actionMoreMenuToContactUs()
        navigateTo(directions)
    }

    private fun getAboutUs() {

        // Each tap adds a new subscription, and onGetAboutUs runs for every Status the stream
        // emits.
        addDisposable(mMoreViewModel.getAboutUs().subscribeExtension(
            onNext = ::onGetAboutUs,
            onError = { error -> onError(error) })
        )

    }
    /**
     * On success the URL in data goes to the browser; on failure errorModel may be null, so
     * showMessage can receive null.
     */
    private fun onGetAboutUs(aboutUsUrlStatus:Status<String>){
        if(aboutUsUrlStatus.isSuccess){
            createIntentToBrowser(requireActivity(),aboutUsUrlStatus.data)
        }else{
            showMessage(aboutUsUrlStatus.errorModel?.errorSubTitle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so the adapter drops its view binding once the view is gone; the
        // adapter itself stays in the field.
        mMoreAdapter.clearViewBinding()
    }


    override fun scrollToTop() {
        // FOCUS_UP scrolls the ScrollView to its top edge, which is what IScrollUpFragment asks
        // for.
        binding.scrlMore.fullScroll(ScrollView.FOCUS_UP)
    }

}
