package com.ixnonix.ihfeducation.data.remote

/**
 * The request headers a remote call sends, by name.
 */
typealias HeadersMap = Map<String, String>
