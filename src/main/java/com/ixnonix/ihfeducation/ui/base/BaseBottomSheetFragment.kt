/*
 * Base class for bottom sheet dialog fragments: it inflates a subclass-supplied view binding, runs
 * the subclass setup hooks in a fixed order once the host activity exists, and offers helpers for
 * progress views, toasts, Rx subscriptions and child fragment transactions. The binding and the
 * subscriptions share a lifetime that ends in onDestroyView, where subscriptions are cleared and
 * the binding is dropped. When a subclass sets disableCollapsing, the sheet is pushed back to
 * expanded each time it collapses.
 */
package com.ixnonix.ihfeducation.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.isNotNull
import com.ixnonix.ihfeducation.utils.uiutils.UIUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale

abstract class BaseBottomSheetFragment<VB : ViewBinding> : BottomSheetDialogFragment(), IBaseFragment {
    /**
     * Set in onCreateView and nulled in onDestroyView, so the binding getter below is only usable
     * between those two calls.
     */
    private var mViewBinding: VB? = null
    private val mCompositeDisposables = CompositeDisposable()
    private var mBehavior: BottomSheetBehavior<View>? = null
    protected lateinit var mContext: Context

    protected val binding get() = mViewBinding as VB

    /**
     * Always returns this instance, and the setter ignores any assigned value.
     */
    override var fragment: Fragment
        get() = this
        set(_) {}


    /**
     * Called twice per dialog: once in onCreateView with the real container, and once in
     * onCreateDialog with a null parent.
     */
    abstract fun getBindingInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> VB

    protected abstract fun initViews()
    protected abstract fun initViewModels(arguments: Bundle?)
    protected abstract fun bindViewModels()
    protected abstract fun onActivityReady(savedInstanceState: Bundle?)
    protected abstract fun setListeners()
    /**
     * Returning null keeps the default bottom sheet dialog style.
     */
    @StyleRes
    protected abstract fun getStyleResId(): Int?
    protected abstract val disableCollapsing: Boolean
    protected abstract fun showError(show: Boolean)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it runs
        // here rather than in onCreateDialog.
        getStyleResId()?.let { styleResId ->
            setStyle(DialogFragment.STYLE_NORMAL, styleResId)
        }
    }




    protected fun onUnAuthorized() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false so the fragment framework, not the inflater, adds the root view.
        mViewBinding = getBindingInflater().invoke(
            inflater, container, false
        )
        return requireNotNull(mViewBinding).root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // This is a separate inflation, never stored in mViewBinding; it exists only so the sheet
        // container can be found through its parent.
        val view = getBindingInflater().invoke(
            LayoutInflater.from(context), null, false
        ).root
        dialog.setContentView(view)
        // disableCollapsing comes from the subclass; when false, no callback is registered and the
        // sheet keeps its default states.
        if (disableCollapsing) {
            // Re-expand the sheet whenever it collapses
            val parent = view.parent as View
            mBehavior = BottomSheetBehavior.from(parent)
            if (mBehavior != null) {
                mBehavior!!.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // For example, dragging the sheet down to its peek height reports
                        // STATE_COLLAPSED and is immediately undone; hidden and dragging states
                        // are left alone.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            if (mBehavior != null) {
                                mBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mContext is only set when an activity is attached; showMessage reads it and fails if it
        // was never set.
        activity?.let {
            mContext = it
        }
        // Hooks run in this order each time the activity is created: views, view models from the
        // arguments, bindings, the ready hook, then listeners.
        initViews()
        initViewModels(arguments)
        bindViewModels()
        onActivityReady(savedInstanceState)
        setListeners()
    }


    protected fun onError(exception: Throwable) {
        Utils.printStackTrace(exception)
    }

    /**
     * Each progress type toggles only its own view, and null views are skipped. For example,
     * MAIN_PROGRESS with shouldShow false sets loadingProgressView to GONE. Any other type changes
     * nothing.
     */
    protected open fun showProgress(progressModel: LoadingModel) {
        when (progressModel.progressType) {
            ProgressTypes.MAIN_PROGRESS -> {
                progressModel.loadingProgressView?.visibility =
                    if (progressModel.shouldShow) View.VISIBLE else View.GONE
            }
            ProgressTypes.PAGING_PROGRESS -> {
                progressModel.pagingProgressView?.visibility =
                    if (progressModel.shouldShow) View.VISIBLE else View.GONE
            }
            ProgressTypes.PULL_TO_REFRESH_PROGRESS -> {
                progressModel.pullToRefreshProgressView?.isRefreshing = progressModel.shouldShow
            }
            else -> {
            }
        }
    }

    /**
     * Empty strings are skipped, an Int is read as a string resource id, a StringModel is resolved
     * in the English locale, and null or other types show nothing.
     */
    protected fun showMessage(message: Any?) {
        when {
            message is String -> {
                if (message.isNotEmpty())
                    UIUtils.showToast(mContext, message)
            }
            message is Int -> {
                UIUtils.showToast(mContext, getString(message))
            }
            message is StringModel -> {
                if (message.isNotNull())
                    UIUtils.showToast(mContext, message.getString(mContext, Locale.ENGLISH))
            }
        }
    }

    /**
     * Returns false when the container has already been disposed. Because clearDisposables uses
     * clear rather than dispose, the container stays usable after the view is recreated.
     */
    fun addDisposable(disposable: Disposable): Boolean =
        mCompositeDisposables.add(disposable)

    private fun clearDisposables() {
        mCompositeDisposables.clear()
    }

    protected fun replaceFragmentFromHistory(
        @IdRes containerViewId: Int,
        fragmentTag: String,
        addToBackStack: Boolean = false,
        backStackTag: String? = null
    ): Boolean {
        // Reuses a child already registered under this tag; if there is none, nothing is committed
        // and the result is false.
        val fragment = childFragmentManager.findFragmentByTag(fragmentTag)
            ?: return false
        val transaction = this.childFragmentManager.beginTransaction()
        if (addToBackStack)
            transaction.addToBackStack(backStackTag)
        // commitNow applies the replacement synchronously, unlike the plain commit used by the
        // other helpers.
        transaction
            .replace(containerViewId, fragment, fragmentTag)
            .commitNow()
        return true
    }

    protected fun replaceFragment(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        fragmentTag: String,
        addToBackStack: Boolean = false,
        backStackTag: String? = null
    ) {
        val transaction = this.childFragmentManager.beginTransaction()
        if (addToBackStack)
            transaction.addToBackStack(backStackTag)
        transaction
            .replace(containerViewId, fragment, fragmentTag)
            .commit()
    }

    protected fun addFragment(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        fragmentTag: String,
        addToBackStack: Boolean = false,
        backStackTag: String? = null
    ) {
        val transaction = this.childFragmentManager.beginTransaction()
        if (addToBackStack)
            transaction.addToBackStack(backStackTag)
        transaction
            .add(containerViewId, fragment, fragmentTag)
            .commit()
    }

    /**
     * If no child has the tag, the transaction is started but never committed.
     */
    protected fun removeFragmentByTag(fragmentTag: String) {
        val fragmentTransaction = this.childFragmentManager.beginTransaction()
        val fragment = this.childFragmentManager.findFragmentByTag(fragmentTag)
        fragment?.run {
            fragmentTransaction
                .remove(this)
                .commit()
        }
    }

    private fun clearViewBinding() {
        mViewBinding = null
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the binding is dropped, so no callback can reach views
        // that are being torn down.
        clearDisposables()
        clearViewBinding()
        super.onDestroyView()
    }
}
