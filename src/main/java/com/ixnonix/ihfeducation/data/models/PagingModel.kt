package com.ixnonix.ihfeducation.data.models

/**
 * The paging state of a list request: a zero-based page number and the page size.
 */
open class PagingModel {

    var pageIndex: Int = 0

    var pageSize: Int = 10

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
        pageIndex = 0
    }
}
