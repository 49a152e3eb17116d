/*
 * Shows the feedback types in a RecyclerView and returns the one the user picks to the screen that
 * opened it. The view model loads the list through the use case. The fragment subscribes and
 * appends the result to the adapter. A tap publishes the item as a fragment result and asks the
 * view model to mark it selected. When that updated list arrives, the adapter's contents are
 * replaced and the fragment navigates up. Subscriptions are passed to addDisposable, and the
 * adapter's row binding is released when the view is destroyed.
 */
package com.ixnonix.ihfeducation.ui.contact_us.feedback_type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.ixnonix.ihfeducation.data.models.contactUs.FeedBackItem
import com.ixnonix.ihfeducation.databinding.FragmentFeedbackTypeBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.ListItemClickListener
import com.ixnonix.ihfeducation.ui.contact_us.feedback_type.adapter.FeedbackListAdapter
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver

class FeedbackTypeFragment :
    BaseFragment<FragmentFeedbackTypeBinding>(),
    IErrorViews,
    ListItemClickListener<FeedBackItem> {
    /**
     * newInstance attaches an empty argument Bundle. Nothing in this class reads from it.
     */
    companion object {
        internal const val TAG = "FeedbackTypeFragment"
        internal fun newInstance(): FeedbackTypeFragment = FeedbackTypeFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Assigned in initFeedbackRecyclerView. The list callbacks and onDestroyView read it, and they
     * throw if they run before that assignment.
     */
    private lateinit var mFeedbackListAdapter: FeedbackListAdapter

    private lateinit var mFeedbackTypeViewModel: FeedbackTypeViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedbackTypeBinding =
        FragmentFeedbackTypeBinding::inflate

    /**
     * Returns the view model set in initViewModels, so it is valid only after that call.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return mFeedbackTypeViewModel
    }

    /**
     * Registers the save-state observer here. The saveState and setViewsTags callbacks it receives
     * currently have empty bodies.
     */
    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
    }

    override fun initViews() {
        initFeedbackRecyclerView()
    }

    override fun setListeners() {
        closeClickListener()
    }

    private fun closeClickListener() {
        binding.imgClose.setOnClickListener {
            navigateUp()
        }
    }

    override fun initViewModels(arguments: Bundle?) {
        initFeedbackTypeViewModel(arguments)
    }

    override fun bindViewModels() {
        bindFeedbackTypeListItems()
    }

    private fun initFeedbackRecyclerView() {

        // The fragment passes itself as the click listener, so row taps arrive in onItemClick.
        mFeedbackListAdapter = FeedbackListAdapter(requireActivity(),this)
        binding.rvFeedbackType.adapter = mFeedbackListAdapter
    }

    private fun initViewStateLifecycle() {
        val saveStateLifecycleObserver = SaveStateLifecycleObserver(
            ::saveState,
            ::setViewsTags
        )
        // The observer is attached to the view's lifecycle, not the fragment's, so it is added
        // again each time the view is created.
        viewLifecycleOwner.lifecycle.addObserver(saveStateLifecycleObserver)
    }

    private fun initFeedbackTypeViewModel(arguments: Bundle?) {
        // Using this fragment as the ViewModelStoreOwner returns the same view model instance
        // across recreations of this fragment. The factory receives the fragment as its owner.
        mFeedbackTypeViewModel = ViewModelProvider(
            this,
            FeedbackTypeViewModelFactory(
                context = mContext,
                owner = this
            )
        )[FeedbackTypeViewModel::class.java]
    }

    private fun bindFeedbackTypeListItems() {
        // The subscription is handed to the base class, which then holds it.
        addDisposable(
            mFeedbackTypeViewModel.getFeedbackTypesList()
                .subscribeExtension(
                    onSuccess = ::onGetFeedbackListItems,
                    onError = ::onError
                )
        )
    }

    private fun onGetFeedbackListItems(feedbackList: List<FeedBackItem>) {
        // addItems appends the loaded list to whatever the adapter already holds.
        mFeedbackListAdapter.addItems(feedbackList as ArrayList<FeedBackItem>)
    }

    override fun onItemClick(item: FeedBackItem, position: Int) {
        bindUpdateFilterListItems(item)
        // Listeners registered for this request key receive the clicked item under the key
        // feedback_type. bundleOf accepts the item only if FeedBackItem is a type a Bundle can
        // store.
        setFragmentResult("feed_back_request_key", bundleOf("feedback_type" to item))
    }

    private fun bindUpdateFilterListItems(item: FeedBackItem) {
        addDisposable(
            mFeedbackTypeViewModel.updateFeedbackTypesList(item)
                .subscribeExtension(
                    onSuccess = ::onGetFeedbackListItemsUpdated,
                    onError = ::onError
                )
        )
    }

    private fun onGetFeedbackListItemsUpdated(updatedFeedbackList: List<FeedBackItem>) {
        // The updated list, in which only the clicked id is selected, replaces the adapter's
        // contents before the fragment closes.
        mFeedbackListAdapter.replaceItems(updatedFeedbackList as ArrayList<FeedBackItem>)
        navigateUp()

    }

    override fun showError(shouldShow: Boolean) {

    }

    private fun saveState() {
    }

    private fun setViewsTags() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter drops its row binding reference after the base class has handled its own
        // teardown of the view.
        mFeedbackListAdapter.clearViewBinding()
    }
}
