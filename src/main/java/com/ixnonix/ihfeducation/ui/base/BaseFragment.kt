/*
 * A base for view-binding fragments that run RxJava work. onCreateView inflates the binding
 * through the subclass's inflater lambda, and onActivityCreated then calls the subclass hooks in a
 * fixed order: initViews, initViewModels, bindViewModels, onActivityReady, setListeners.
 * Subscriptions registered through addDisposable share one CompositeDisposable, which
 * onDestroyView clears together with the view model's state and the binding. Helpers show toasts
 * and progress views, handle an expired session, and swap child fragments through
 * childFragmentManager.
 */
package com.ixnonix.ihfeducation.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.loginresponse.LoginFrom
import com.ixnonix.ihfeducation.ui.main.MainActivity
import com.ixnonix.ihfeducation.utils.Constants
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.isNotNull
import com.ixnonix.ihfeducation.utils.uiutils.UIUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale

/**
 * used as base fragment
 * used by fragments that contains View Model
 * abstract initViewModels, onActivityReady, getBaseViewModel methods should be implemented in sub-class
 *
 * @param VB view binding;
 */

abstract class BaseFragment<VB : ViewBinding?> : Fragment(), IBaseFragment {

    // view binding instance.
    private var mViewBinding: ViewBinding? = null

    /**
     * The getter is an unchecked cast of mViewBinding. It holds a value only between onCreateView
     * and onDestroyView; outside that window it yields null, so a subclass touching binding there
     * fails where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    protected val binding: VB
        get() = mViewBinding as VB

    /**
     * This is set in onActivityCreated from the host activity. showMessage reads it, so calling
     * showMessage earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var mContext: Context

    /**
     * One container lives as long as the fragment. It is cleared rather than disposed, so it still
     * accepts disposables for the next view after onDestroyView.
     */
    private val mCompositeDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * The getter always returns this fragment; the setter ignores its argument.
     */
    override var fragment: Fragment
        get() = this
        set(_) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        mViewBinding = getBindingInflater().invoke(inflater, container, false)
        // requireNotNull throws IllegalArgumentException if the inflater lambda returned null,
        // which the nullable bound on VB allows.
        return requireNotNull(mViewBinding).root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // activity is null when the fragment is detached, and then mContext stays uninitialized.
        this.activity?.run { mContext = this }

        // initViewModels runs before bindViewModels and onActivityReady because both read the view
        // models it sets up. setListeners runs last, after the data is bound.
        initViews()
        initViewModels(arguments)
        bindViewModels()
        onActivityReady(savedInstanceState)
        setListeners()
    }


    /**
     * used to init views
     * never use findViewByID()
     */
    protected abstract fun initViews()


    protected abstract fun setListeners()


    /**
     * used to init lateinit viewModels and must initialize it before onActivityReady();
     */
    protected abstract fun initViewModels(arguments: Bundle?)


    /**
     * used to bind view model fields with the corresponding view logic
     */
    protected abstract fun bindViewModels()


    /**
     * onActivityCreated + view model are ready
     * here can access view model and its data
     */
    protected abstract fun onActivityReady(savedInstanceState: Bundle?)

    /**
     * inflater used to create the view binding instance
     */
    abstract fun getBindingInflater(): (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> VB

    /**
     * show/hide error
     */
    protected abstract fun showError(shouldShow: Boolean)

    /**
     * get base view model
     */
    abstract fun getBaseViewModel(): BaseViewModel?

    /**
     * show/hide progress
     *
     * @param loadingModel
     */
    protected open fun showProgress(loadingModel: LoadingModel) {
        // Each progress type toggles only its own view, and a null view in the model turns that
        // branch into a no-op. Hidden views use GONE, so they take no layout space;
        // pull-to-refresh instead sets isRefreshing.
        when (loadingModel.progressType) {
            ProgressTypes.FULL_PROGRESS -> {
                loadingModel.loadingFullProgressView?.visibility = if (loadingModel.shouldShow) View.VISIBLE else View.GONE
            }
            ProgressTypes.MAIN_PROGRESS -> {
                loadingModel.loadingProgressView?.visibility = if (loadingModel.shouldShow) View.VISIBLE else View.GONE
            }
            ProgressTypes.PAGING_PROGRESS -> {
                loadingModel.pagingProgressView?.visibility = if (loadingModel.shouldShow) View.VISIBLE else View.GONE
            }
            ProgressTypes.PULL_TO_REFRESH_PROGRESS -> {
                loadingModel.pullToRefreshProgressView?.isRefreshing = loadingModel.shouldShow
            }
        }
    }


    /**
     * show message as a toast
     */
    protected fun showMessage(message: Any?) {
        // A null message, an empty String, or a StringModel that fails isNotNull returns without a
        // toast. A type not matched below, such as a Long, also shows nothing.
        if (message == null) return
        if (message is String && message.isEmpty()) return
        if (message is StringModel && message.isNotNull().not()) return
        when (message) {
            is String -> {
                UIUtils.showToast(mContext, message)
            }
            is Int -> {
                // An Int is treated as a string resource id, so a raw number would throw
                // Resources.NotFoundException.
                UIUtils.showToast(mContext, getString(message))
            }
            is StringModel -> {
                // A StringModel is always resolved with Locale.ENGLISH, whatever the device locale
                // is.
                UIUtils.showToast(mContext, message.getString(mContext, Locale.ENGLISH))
            }
        }
    }


    /**
     * handle on UnAuthorized call.
     */
    protected fun onUnAuthorized(message: Any? = null){
        // With no message, the session_expired_message resource is shown before the deep link to
        // the "registerLanding" screen is opened.
        showMessage(message?:R.string.session_expired_message)
        navigateTo(Constants.Deeplink.buildScreenDeepLink("registerLanding", LoginFrom.UnAuthorized))
    }

    fun addDisposable(disposable: Disposable): Boolean {
        // This returns CompositeDisposable.add's result, which is false only once the container is
        // disposed; this class only ever clears it.
        return mCompositeDisposables.add(disposable)
    }

    private fun clearDisposables() {
        mCompositeDisposables.clear()
    }

    /**
     * replace with the fragment found by tag, if any.
     */
    protected fun replaceFragmentFromHistory(
        containerId: Int,
        tag: String,
        shouldAddToBackStack: Boolean = false,
        backStackTag: String? = null
    ): Boolean {
        // This returns false when no child fragment carries the tag. commitNow runs synchronously,
        // so the replace has finished by the time true is returned.
        childFragmentManager.findFragmentByTag(tag)?.let {
            childFragmentManager
                .beginTransaction()
                .apply {
                    if (shouldAddToBackStack) {
                        addToBackStack(backStackTag)
                    }
                }
                .replace(containerId, it, tag)
                .commitNow()
            return true
        }

        return false
    }

    /**
     * replace fragment.
     */
    protected fun replaceFragment(
        containerId: Int,
        fragment: Fragment,
        tag: String,
        shouldAddToBackStack: Boolean = false,
        backStackTag: String? = null
    ) {
        // commit is asynchronous, so the fragment is not yet in the container when this returns.
        childFragmentManager
            .beginTransaction()
            .apply {
                if (shouldAddToBackStack) {
                    addToBackStack(backStackTag)
                }
            }
            .replace(containerId, fragment, tag)
            .commit()
    }

    /**
     * add fragment.
     */
    protected fun addFragment(
        containerId: Int,
        fragment: Fragment,
        tag: String,
        shouldAddToBackStack: Boolean = false,
        backStackTag: String? = null
    ) {
        // add places the fragment on top of whatever is already in the container instead of
        // removing it.
        childFragmentManager
            .beginTransaction()
            .apply {
                if (shouldAddToBackStack) {
                    addToBackStack(backStackTag)
                }
            }
            .add(containerId, fragment, tag)
            .commit()
    }

    /**
     * use to remove fragment by tag.
     */
    protected fun removeFragmentByTag(fragmentTag: String) {
        // A transaction is always begun, but it is committed only when a fragment with the tag
        // exists.
        childFragmentManager.beginTransaction().apply {
            childFragmentManager.findFragmentByTag(fragmentTag)?.let {
                remove(it).commit()
            }
        }
    }


    private fun clearViewBinding() {
        mViewBinding = null
    }

    override fun onDestroyView() {
        // Cleanup runs in a try block so that an exception from the view model's clear cannot skip
        // super.onDestroyView. Progress is cleared first, then disposables, then the binding.
        try {
            clearViewProgress()
            clearDisposables()
            clearViewBinding()
        } catch (exception: Exception) {
            Utils.printStackTrace(exception)
        }
        super.onDestroyView()
    }

    private fun clearViewProgress() {
        // Both branches call clear(). A null view model matches neither branch and is skipped.
        when (val viewModel = getBaseViewModel()) {
            is BasePagingViewModel -> {
                viewModel.clear()
            }
            is BaseViewModel -> {
                viewModel.clear()
            }
        }
    }

    protected fun onError(exception: Throwable) {
        Utils.printStackTrace(exception)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is consumed and routed to navigateUp; every other item goes to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            navigateUp()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showBottomNavigationFromParent() {
        // If mContext is not a MainActivity, the cast throws ClassCastException, which is caught
        // and logged, so nothing changes on screen.
        try {
            (mContext as MainActivity).showBottomNavigation()
        } catch (exception: Exception) {
            Utils.printStackTrace(exception)
        }
    }

    fun hideBottomNavigationFromParent() {
        // The same cast and catch apply here: a host other than MainActivity leaves the bottom
        // navigation as it is.
        try {
            (mContext as MainActivity).hideBottomNavigation()
        } catch (exception: Exception) {
            Utils.printStackTrace(exception)
        }
    }
}
