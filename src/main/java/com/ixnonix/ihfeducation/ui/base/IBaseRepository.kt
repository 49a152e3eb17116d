package com.ixnonix.ihfeducation.ui.base

/**
 * Cancel API call by using API's tag.
 */
interface IBaseRepository {
    /**
     * Each call cancels only the requests matching the given tag prefix.
     */
    fun cancelAPI(tagPrefix: String)
    /**
     * Takes no tag, so it is not limited to one request.
     */
    fun cancelAPIs()
}
