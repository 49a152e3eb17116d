package com.ixnonix.filepicker.models

/**
 * What went wrong while picking: no picker could be started, the picker returned no data, or the
 * returned file could not be read.
 */
enum class ErrorStatus {
    PICK_ERROR,
    DATA_ERROR,
    FILE_ERROR
}
