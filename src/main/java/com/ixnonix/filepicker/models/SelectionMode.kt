package com.ixnonix.filepicker.models

/**
 * Whether the picker returns one file or lets the user pick several.
 */
enum class SelectionMode {
    SINGLE,
    MULTIPLE
}
