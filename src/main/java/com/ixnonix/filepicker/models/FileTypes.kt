package com.ixnonix.filepicker.models

/**
 * Where a file comes from: picked as a document, picked from the gallery, or taken with the camera.
 */
enum class FileTypes {
    DOCUMENTS,
    GALLERY,
    CAMERA
}
