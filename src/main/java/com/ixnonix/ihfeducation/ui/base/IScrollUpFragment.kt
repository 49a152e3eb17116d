/*
 * Lets a fragment be asked to scroll its content back to the top.
 */
package com.ixnonix.ihfeducation.ui.base

interface IScrollUpFragment {
    fun scrollToTop()

}
