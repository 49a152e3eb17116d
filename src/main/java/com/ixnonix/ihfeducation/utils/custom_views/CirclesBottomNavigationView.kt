package com.ixnonix.ihfeducation.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The app's bottom bar: a material BottomNavigationView whose menu items are the ids of the tab
 * graphs. It is shown and hidden with the View helpers show() and hide().
 */
class CirclesBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.bottomNavigationStyle
) : BottomNavigationView(context, attrs, defStyleAttr)
