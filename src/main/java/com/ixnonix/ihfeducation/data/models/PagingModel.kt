package com.ixnonix.ihfeducation.data.models

import com.ixnonix.ihfeducation.utils.Constants

/**
 * The paging state of a list request: a zero-based page number and the page size.
 */
open class PagingModel {

    var pageIndex: Int = Constants.DefaultRequestConstants.DEFAULT_PAGE_INDEX

    var pageSize: Int = Constants.DefaultRequestConstants.DEFAULT_PAGE_SIZE

    /**
     * Moves on to the next page.
     */
    fun increasePageIndex() {
        pageIndex++
    }

    /**
     * Goes back to the first page.
     */
    fun resetPages() {
        pageIndex = Constants.DefaultRequestConstants.DEFAULT_PAGE_INDEX
    }
}
