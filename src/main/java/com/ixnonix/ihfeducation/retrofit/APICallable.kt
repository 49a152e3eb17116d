package com.ixnonix.ihfeducation.retrofit

interface APICallable<T> {
    /**
     * Returns the call's result for the given timestampedTag, or null when there is none.
     */
    fun call(timestampedTag: String): T?
}
