/*
 * Callback contract through which a permission request reports whether it was granted, denied or
 * blocked.
 */
package com.ixnonix.easywebview.utils

interface IRequestPermissions{
     fun onPermissionGranted(permissions: Array<String>)
     fun onPermissionDenied(permission: String)
     fun onNeverAskAgainChecked(permission: String)
}
