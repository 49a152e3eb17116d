package com.ixnonix.filepicker.models

import androidx.annotation.StringRes

/**
 * A picking failure: its status and a string resource that describes it.
 */
data class ErrorModel(
    val errorStatus: ErrorStatus,
    @StringRes val errorMessage: Int
)
