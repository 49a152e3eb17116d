/*
 * Reports the outcome of a request for each permission string: granted, denied, or denied with
 * never-ask-again set.
 */
package com.ixnonix.fileattachmentview.view.listeners

interface IRequestPermissions {
    fun onPermissionGranted(permission: String)
    fun onPermissionDenied(permission: String)
    fun onNeverAskAgainChecked(permission: String)
}
