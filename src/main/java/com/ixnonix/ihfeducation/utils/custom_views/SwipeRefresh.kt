/*
 * A SwipeRefreshLayout that sets its spinner color to the app's colorAccent on creation; the
 * one-argument constructor delegates to the two-argument one, so both paths apply the color.
 */
package com.ixnonix.ihfeducation.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixnonix.ihfeducation.R

class SwipeRefresh : SwipeRefreshLayout {

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        this.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorAccent))
    }
}
