package com.ixnonix.ihfeducation.retrofit

interface APICallable<T> {
    /**
     * Returns the call's result for the given timestampedTag.
     */
    fun call(timestampedTag: String): T
}
