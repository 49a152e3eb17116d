package com.ixnonix.ihfeducation.ui.base

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixnonix.ihfeducation.data.models.LoadingModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Base of the screens' view models: progress, toast and error-view streams for the screen, the
 * saved state of its views, and the use cases whose calls are cancelled when it is cleared.
 *
 * @param handle the saved state of this view model
 * @param baseUseCase the use cases this view model calls
 */
abstract class BaseViewModel(
    handle: SavedStateHandle,
    vararg baseUseCase: IBaseUseCase
) : ViewModel() {

    private val mSavedStateHandle = handle
    private val mUseCases = baseUseCase

    // The last progress state is replayed, so a recreated view shows a load still running.
    private val mLoadingObservable = BehaviorSubject.create<LoadingModel>()
    private val mShowToastObservable = PublishSubject.create<Any>()
    private val mErrorViewObservable = BehaviorSubject.create<Boolean>()

    /**
     * Emits each progress change; the screen attaches its progress views and shows it.
     */
    val loadingObservable: Observable<LoadingModel>
        get() = mLoadingObservable.hide()

    /**
     * Emits the messages to show as toasts: a String, a string resource id or a StringModel.
     */
    val showToastObservable: Observable<Any>
        get() = mShowToastObservable.hide()

    /**
     * Emits whether the screen's error layout is shown.
     */
    val errorViewObservable: Observable<Boolean>
        get() = mErrorViewObservable.hide()

    /**
     * Getter forms of the streams above, as some screens call them.
     */
    @JvmName("loadingStream")
    fun getLoadingObservable() = loadingObservable

    @JvmName("showToastStream")
    fun getShowToastObservable() = showToastObservable

    @JvmName("errorViewStream")
    fun getErrorViewObservable() = errorViewObservable

    /**
     * Shows or hides the progress of [progressTypes].
     */
    protected fun showProgress(show: Boolean, progressTypes: ProgressTypes = ProgressTypes.MAIN_PROGRESS) {
        mLoadingObservable.onNext(LoadingModel(show, progressTypes))
    }

    /**
     * Shows [message] as a toast; null shows nothing.
     */
    protected fun showToastMessage(message: Any?) {
        message?.let { mShowToastObservable.onNext(it) }
    }

    /**
     * Shows or hides the screen's error layout.
     */
    protected fun shouldShowError(show: Boolean) {
        mErrorViewObservable.onNext(show)
    }

    /**
     * Keeps the state of each view (scroll position and the like) under the tag that
     * ViewStateHelper gave it; views without a tag are skipped.
     */
    fun saveStates(vararg views: View) {
        views.forEach { view ->
            val key = view.tag as? String ?: return@forEach
            val state = SparseArray<Parcelable>()
            view.saveHierarchyState(state)
            mSavedStateHandle.set(key, state)
        }
    }

    /**
     * Array form of [saveStates].
     */
    @JvmName("saveStatesOf")
    fun saveStates(views: Array<View>) = saveStates(*views)

    /**
     * Gives each view back the state saved for its tag, once: the state is dropped after it is
     * restored, so later updates of the same view keep their own position. Nothing is restored
     * once [lifecycleOwner] is destroyed.
     */
    fun restoreViewState(lifecycleOwner: LifecycleOwner, vararg views: View) {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        views.forEach { view ->
            val key = view.tag as? String ?: return@forEach
            mSavedStateHandle.remove<SparseArray<Parcelable>>(key)?.let { view.restoreHierarchyState(it) }
        }
    }

    /**
     * Array form of [restoreViewState].
     */
    @JvmName("restoreViewStateOf")
    fun restoreViewState(lifecycleOwner: LifecycleOwner, views: Array<View>) =
        restoreViewState(lifecycleOwner, *views)

    /**
     * Drops the screen's views held by the last progress state; called when the view is destroyed.
     */
    fun clear() {
        mLoadingObservable.value?.apply {
            loadingFullProgressView = null
            loadingProgressView = null
            pagingProgressView = null
            pullToRefreshProgressView = null
        }
    }

    override fun onCleared() {
        mUseCases.forEach { it.onCleared() }
        super.onCleared()
    }
}
