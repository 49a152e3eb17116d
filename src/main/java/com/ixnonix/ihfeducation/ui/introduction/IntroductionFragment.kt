/*
 * Shows the introduction screen with a titled toolbar and a back icon, and forwards its view
 * model's loading, toast and error streams to the base fragment's UI helpers. The view model comes
 * from IntroductionViewModelFactory through ViewModelProvider, and the fragment itself is passed
 * as the saved-state owner. Every subscription is handed to addDisposable, and a failure in any
 * stream goes to the shared onError. bindViewModels and getBaseViewModel both read the lateinit
 * view model, so initViewModels must run before either of them.
 */
package com.ixnonix.ihfeducation.ui.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.databinding.FragmentIntroductionBinding
import com.ixnonix.ihfeducation.ui.base.BaseFragment
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.base.IErrorViews
import com.ixnonix.ihfeducation.ui.base.IToolbar
import com.ixnonix.ihfeducation.utils.subscribeExtension
import com.ixnonix.ihfeducation.utils.view_state.SaveStateLifecycleObserver

class IntroductionFragment : BaseFragment<FragmentIntroductionBinding?>(), IToolbar, IErrorViews {

    /**
     * Reading this before initIntroductionViewModel has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mIntroductionViewModel: IntroductionViewModel

    // The toolbar always comes from the binding; assignments are ignored.
    override var mToolbar: Toolbar?
        get() = binding!!.toolbarView.toolbar
        set(mToolbar) {

        }

    /**
     * Returns a function that passes its three arguments unchanged to
     * FragmentIntroductionBinding.inflate.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentIntroductionBinding {
        return { inflater: LayoutInflater, viewGroup: ViewGroup?, shouldAttach: Boolean ->
            FragmentIntroductionBinding.inflate(
                inflater,
                viewGroup,
                shouldAttach
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts the fragment into options-menu callbacks, so menu item presses are delivered to it.
        setHasOptionsMenu(true)
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // The observer is attached to the view's lifecycle, so this must run while a view exists;
        // viewLifecycleOwner throws otherwise.
        initViewStateLifecycle()
    }

    override fun initViews() {
        // Needs mContext to be set; the !! throws if it is null.
        setToolbar(mContext!!, getString(R.string.introduction), false, R.drawable.ic_back)
    }

    override fun setListeners() {

    }

    override fun initViewModels(arguments: Bundle?) {
        initIntroductionViewModel(arguments)
    }

    override fun bindViewModels() {
        bindLoadingObservable()
        bindToastObservable()
        bindErrorObservable()
    }

    private fun initViewStateLifecycle() {
        val saveStateObserver =
            SaveStateLifecycleObserver(this::saveState, this::setViewsTags)

        // Using viewLifecycleOwner rather than the fragment ties the observer to each view
        // instance instead of the fragment's whole life.
        viewLifecycleOwner.lifecycle.addObserver(saveStateObserver)

    }

    fun saveState() {

    }

    fun setViewsTags() {

    }

    private fun initIntroductionViewModel(arguments: Bundle?) {
        // ViewModelProvider returns the instance already stored for this fragment when there is
        // one, and calls the factory only when there is not. The factory receives this fragment as
        // its SavedStateRegistryOwner, which lets the handle be restored from the fragment's saved
        // state.
        mIntroductionViewModel = ViewModelProvider(
            this,
            IntroductionViewModelFactory(mContext!!, this)
        ).get(
            IntroductionViewModel::class.java
        )
    }

    private fun bindLoadingObservable() {
        addDisposable(
            mIntroductionViewModel.loadingObservable
                .subscribeExtension(
                    onNext = this::onLoadingObserverRetrieved,
                    onError = { throwable: Throwable -> onError(throwable) })
        )
    }

    private fun onLoadingObserverRetrieved(loadingModel: LoadingModel) {
        showProgress(loadingModel)
    }

    private fun bindToastObservable() {
        addDisposable(
            mIntroductionViewModel.showToastObservable
                .subscribeExtension(
                    onNext = { stringModel: Any -> showMessage(stringModel) },
                    onError = { throwable: Throwable -> onError(throwable) })
        )
    }

    private fun bindErrorObservable() {
        addDisposable(
            mIntroductionViewModel.errorViewObservable
                .subscribeExtension(
                    onNext = this::showError,
                    onError = { throwable: Throwable -> onError(throwable) })
        )
    }

    override fun showError(shouldShowMessage: Boolean) {

    }

    override fun getBaseViewModel(): BaseViewModel {
        // Throws if called before initViewModels has assigned the view model.
        return mIntroductionViewModel
    }

    companion object {
        const val TAG = "IntroductionFragment"
        internal fun newInstance(): IntroductionFragment {
            val introductionFragment = IntroductionFragment()
            // An empty Bundle is attached so that arguments is non-null rather than absent.
            val args = Bundle()

            introductionFragment.arguments = args
            return introductionFragment
        }
    }

}
