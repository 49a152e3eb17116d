package com.ixnonix.ihfeducation.utils.view_state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.reflect.KFunction

/**
 * Both functions must take no parameters, because the casts to () -> Unit throw ClassCastException
 * otherwise.
 */
class SaveStateLifecycleObserver(
    private val saveState: KFunction<Unit>, // Save the state of the views if needed
    private val setViewsTags: KFunction<Unit>, // Add tags to the views that need to save their value between config changes
) : LifecycleObserver {

    //save the instance state of the view
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        (saveState as () -> Unit).invoke()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onActivityCreated() {// Add tags to the views that needs to save their value between config changes
        (setViewsTags as () -> Unit).invoke()
    }
}
