package com.ixnonix.ihfeducation.ui.base

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Implemented by screens that carry their own toolbar; it becomes the activity's action bar, so
 * the options menu and the up button (android.R.id.home) go through it.
 */
interface IToolbar {

    /**
     * The screen's toolbar, read from its current view.
     */
    val mToolbar: Toolbar?

    /**
     * Makes [mToolbar] the action bar of the hosting activity.
     *
     * @param showTitle whether the action bar shows [title]
     * @param navigationIcon the up button's icon; without one there is no up button
     */
    fun setToolbar(
        context: Context,
        title: String?,
        showTitle: Boolean = true,
        @DrawableRes navigationIcon: Int? = null
    ) {
        val activity = context as AppCompatActivity
        activity.setSupportActionBar(mToolbar)
        activity.supportActionBar?.apply {
            setDisplayShowTitleEnabled(showTitle)
            this.title = title
            setDisplayHomeAsUpEnabled(navigationIcon != null)
            navigationIcon?.let { setHomeAsUpIndicator(it) }
        }
    }

    /**
     * Replaces the toolbar's title.
     */
    fun setToolbarTitle(title: String?) {
        mToolbar?.title = title
    }

    /**
     * Replaces the icon of the toolbar's overflow menu.
     */
    fun changeOptionsMenuIcon(icon: Drawable) {
        mToolbar?.overflowIcon = icon
    }
}
