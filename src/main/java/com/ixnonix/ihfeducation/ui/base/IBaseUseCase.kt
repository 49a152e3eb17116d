package com.ixnonix.ihfeducation.ui.base

/**
 * Cancel API call by using API's tag.
 */
interface IBaseUseCase{
    fun cancelAPI(tagPrefix: String)
    fun cancelAPIs()
    /**
     * Release work held by the use case when its owner is done.
     */
    fun onCleared()
}
