package com.ixnonix.ihfeducation.utils.uiutils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells [mInteractions] when a list scrolled down to its last item, so the next page can be asked
 * for; the screen's view model decides whether one is due.
 */
class PagingScrollListener(
    private val mLayoutManager: LinearLayoutManager,
    private val mInteractions: PagingScrollListenerInteractions
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0 && mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.itemCount - 1) {
            mInteractions.onScroll()
        }
    }

    /**
     * Implemented by the screens of paged lists.
     */
    interface PagingScrollListenerInteractions {
        /**
         * The list reached its last item.
         */
        fun onScroll()
    }
}
