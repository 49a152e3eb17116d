package com.ixnonix.ihfeducation.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixnonix.ihfeducation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Each checked-in ViewBinding class inflates its layout: a view it binds that the layout lacks fails the inflate. The two
 * layouts that host the navigation (the activity's and the main screen's) need the running app and open in every job test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val bindings = javaClass.classLoader!!.getResources("com/ixnonix/ihfeducation/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.distinct()
        assertEquals(79, bindings.size)
        val failures = (bindings - setOf("ActivityMainBinding", "FragmentMainBinding")).mapNotNull { name ->
            val inflate = Class.forName("${javaClass.`package`!!.name}.$name")
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            try {
                inflate.invoke(null, inflater, FrameLayout(inflater.context), false)
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
