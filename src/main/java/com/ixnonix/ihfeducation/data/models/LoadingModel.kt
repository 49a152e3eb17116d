package com.ixnonix.ihfeducation.data.models

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Which progress indicator to show or hide, and the screen's views for each kind; the screen
 * attaches its views before it shows the model.
 */
class LoadingModel(
    var shouldShow: Boolean = false,
    var progressType: ProgressTypes = ProgressTypes.MAIN_PROGRESS
) {
    var loadingFullProgressView: View? = null

    var loadingProgressView: View? = null

    var pagingProgressView: View? = null

    var pullToRefreshProgressView: SwipeRefreshLayout? = null

    /**
     * Setter forms of the views above, as some screens call them.
     */
    @JvmName("attachLoadingFullProgressView")
    fun setLoadingFullProgressView(view: View?) {
        loadingFullProgressView = view
    }

    @JvmName("attachLoadingProgressView")
    fun setLoadingProgressView(view: View?) {
        loadingProgressView = view
    }

    @JvmName("attachPagingProgressView")
    fun setPagingProgressView(view: View?) {
        pagingProgressView = view
    }

    @JvmName("attachPullToRefreshProgressView")
    fun setPullToRefreshProgressView(view: SwipeRefreshLayout?) {
        pullToRefreshProgressView = view
    }
}
