package com.ixnonix.ihfeducation.utils.view_state

import android.view.View

/**
 * Names the views whose state a view model saves and restores (BaseViewModel.saveStates and
 * restoreViewState keep each state under its view's tag).
 */
object ViewStateHelper {

    /**
     * Tags [view] with [keyWord]; the key must be unique on its screen.
     */
    fun setViewTag(view: View, keyWord: String) {
        view.tag = keyWord
    }
}
