/*
 * Pairs a refresh flag with an untyped, nullable payload that callers must cast before use.
 */
package com.ixnonix.ihfeducation.data.models

data class RefreshModel(
    val refresh: Boolean,
    val data: Any?
)
