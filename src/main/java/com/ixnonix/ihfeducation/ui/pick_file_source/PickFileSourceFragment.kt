/*
 * Shows a bottom sheet where the user picks between taking a photo and uploading a file, then
 * hands that choice back. A view model built from the navigation arguments supplies the title
 * texts, toast messages, a navigation graph id and a source entry. A successful graph status is
 * used to obtain a RefreshViewModel shared within that graph. Each tap fetches the source entry
 * again and routes the action either into a fragment result or into the refresh model, then
 * navigates up.
 */
package com.ixnonix.ihfeducation.ui.pick_file_source

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.databinding.FragmentPickFileSourceBinding
import com.ixnonix.ihfeducation.ui.base.BaseBottomSheetFragment
import com.ixnonix.ihfeducation.ui.base.refresh.RefreshViewModel
import com.ixnonix.ihfeducation.ui.base.refresh.RefreshViewModelFactory
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver
import java.util.Locale

class PickFileSourceFragment :
    BaseBottomSheetFragment<FragmentPickFileSourceBinding>() {

    private lateinit var mPickFileSourceViewModel: PickFileSourceViewModel
    /**
     * Null until getNavigationGraph emits a successful status with a non-null graph id; while it
     * is null, reset and refresh calls on it do nothing.
     */
    private var mRefreshViewModel: RefreshViewModel? = null

    companion object {
        internal fun newInstance(): PickFileSourceFragment {
            return PickFileSourceFragment()
        }
    }

    override val disableCollapsing: Boolean
        get() = true

    override fun getStyleResId(): Int? {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun getBindingInflater(): (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentPickFileSourceBinding =
        FragmentPickFileSourceBinding::inflate

    override fun onActivityReady(savedInstanceState: Bundle?) {
        initViewStateLifecycle()
        // Only has an effect if the refresh model has already been obtained; otherwise the safe
        // call skips it.
        resetRefreshModel()
    }

    private fun resetRefreshModel() {
        mRefreshViewModel?.reset()
    }

    override fun initViews() {

    }

    override fun showError(shouldShow: Boolean) {

    }

    override fun setListeners() {
        onCaptureImageClickListener()
        onUploadProfilePictureClickListener()
        onCloseDialogClickListener()
    }

    private fun onCloseDialogClickListener() {
        binding.imgCloseDialog.setOnClickListener {
            dismiss()
        }
    }

    override fun initViewModels(arguments: Bundle?) {
        // The navArgs delegate reads the fragment's arguments lazily, so the args are parsed only
        // when the factory below reads them.
        val args: PickFileSourceFragmentArgs by navArgs()
        // Only the parsed args are passed on to the factory; the raw arguments bundle is not used
        // there.
        initChangeProfilePictureViewModel(arguments, args)
    }

    override fun bindViewModels() {
        bindToastObservable()
        bindGetNavigationGraph()
        bindTitle()
    }

    private fun bindTitle() {
        addDisposable(
            mPickFileSourceViewModel.getTitle().subscribeExtension(
                onSuccess = {
                    binding.txtTitle.text = it.title.getString(mContext, Locale.getDefault())
                    binding.txtUploadPhoto.text =
                        it.uploadFile.getString(mContext, Locale.getDefault())
                },
                onError = { onError(it) }
            )
        )
    }

    private fun initViewStateLifecycle() {
        val observer = SaveStateLifecycleObserver(::saveState, ::setViewsTags)
        viewLifecycleOwner.lifecycle.addObserver(observer)
    }

    private fun saveState() {

    }

    private fun setViewsTags() {

    }

    private fun initChangeProfilePictureViewModel(
        arguments: Bundle?,
        args: PickFileSourceFragmentArgs
    ) {
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives, and the factory runs only when none exists yet.
        mPickFileSourceViewModel = ViewModelProvider(
            this,
            PickFileSourceViewModelFactory(
                context = mContext,
                mPickFileSourceData = args.pickFileSourceData,
                mPickFileSourceDataJsonString = args.pickFileSourceDataJsonString,
                owner = this
            )
        )[PickFileSourceViewModel::class.java]
    }

    private fun bindToastObservable() {
        addDisposable(
            mPickFileSourceViewModel.showToastObservable.subscribeExtension(
                onNext = ::showMessage,
                onError = { onError(it) }
            )
        )
    }

    private fun bindGetNavigationGraph() {
        addDisposable(
            mPickFileSourceViewModel.getNavigationGraph().subscribeExtension(
                onSuccess = ::onNavigationGraphRetrieved,
                onError = { onError(it) }
            )
        )
    }

    private fun onNavigationGraphRetrieved(graphStatus: Status<Int>) {
        // A failed status is ignored, which leaves mRefreshViewModel null, so a later refresh is
        // skipped and only navigateUp runs.
        if (graphStatus.isSuccess) {
            initRefreshViewModel(graphStatus.data)
        }
    }

    private fun initRefreshViewModel(graph: Int?) {
        graph?.let {
            val factory = RefreshViewModelFactory(mContext, this)
            // The model is scoped to the back stack entry of the given graph, so other fragments
            // in that graph share the instance that receives refresh(action); reading value
            // creates it immediately.
            mRefreshViewModel = navGraphViewModels<RefreshViewModel>(it) { factory }.value
        }
    }

    private fun onUploadProfilePictureClickListener() {
        binding.txtUploadPhoto.setOnClickListener {
            // Action code 0 stands for uploading; taking a photo sends 1.
            bindGetPickFileSourceEntry(0)
        }

    }

    private fun onCaptureImageClickListener() {
        binding.txtTakePhoto.setOnClickListener {
            bindGetPickFileSourceEntry(1)
        }
    }

    private fun bindGetPickFileSourceEntry(action: Int) {
        // Every tap subscribes again, and addDisposable keeps each subscription, so the entry is
        // re-read on every click.
        addDisposable(
            mPickFileSourceViewModel.getPickFileSourceEntry()
                .subscribeExtension(
                    onSuccess = {
                        onPickFileSourceEntryRetrieved(it, action)
                    },
                    onError = { onError(it) }
                )
        )
    }

    // Entry 0 hands the action back as a fragment result; any other entry refreshes the shared graph model.
    private fun onPickFileSourceEntryRetrieved(sourceEntry: Int?, action: Int) {
        // A null entry falls into the else branch, as does any non-zero value.
        when (sourceEntry) {
            0 -> {
                updateProfilePictureAction(action)
            }
            else -> {
                pickTestFileSource(action)
            }
        }
    }

    private fun updateProfilePictureAction(action: Int) {
        // The receiving fragment must listen on this exact key and read this exact bundle key. For
        // example, tapping upload with entry 0 delivers UPDATE_PROFILE_IMAGE_DATA = 0.
        setFragmentResult(
            "UPDATE_PROFILE_IMAGE_KEY",
            bundleOf("UPDATE_PROFILE_IMAGE_DATA" to action)
        )
        // The result is set before leaving, so the listener receives it once its lifecycle reaches
        // the started state.
        navigateUp()
    }

    private fun pickTestFileSource(action: Int) {
        mRefreshViewModel?.refresh(action)
        navigateUp()
    }

}
