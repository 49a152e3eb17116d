package com.ixnonix.ihfeducation

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import stubs.social.SocialSignInStub
import java.io.File
import java.io.FileOutputStream

/**
 * Test helper, shared by the host (host/AppHost) and the job tests: starts the app as a launcher would (the launcher
 * activity that the manifest names, inside the application it names, on a release device) and drives it as a person
 * would: taps, typing, back, waiting, reading the screen, answering a picker.
 */
class AppDriver(private val hasDialerAndMap: Boolean = true) {

    /** The app's current activity. */
    lateinit var activity: Activity
        private set
    private var mController: ActivityController<Activity>? = null

    /** Intents the app started for other apps (browser, mail, dial), oldest first. */
    val startedIntents = mutableListOf<Intent>()

    /** Toasts shown so far, oldest first. */
    val toasts = mutableListOf<String>()

    /** Starts the app from its launcher intent. */
    fun start(): AppDriver {
        ShadowBuild.setTags("release-keys")
        val context = RuntimeEnvironment.getApplication()
        // A fresh device: FileProvider keeps its roots in a static cache, which would still hold an earlier run's folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The system creates the content providers that the manifest declares (Picasso's, for one) before the app runs.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
            .providers?.forEach { provider ->
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
            }
        // Like a phone, the device has a dialer and a map app (its browser and mail chooser are Robolectric's own).
        if (hasDialerAndMap) listOf(Intent.ACTION_DIAL to "tel", Intent.ACTION_VIEW to "geo").forEach { (action, scheme) ->
            val component = ComponentName("org.example.$scheme", "org.example.$scheme.Main")
            shadowOf(context.packageManager).addActivityIfNotPresent(component)
            shadowOf(context.packageManager).addIntentFilterForActivity(component, IntentFilter(action).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme(scheme)
            })
        }
        launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        return this
    }

    /** Closes the app and starts it again from its launcher intent, as a person reopening it would; the device's data stays. */
    fun restart(): AppDriver {
        activity.finish()
        launch(activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!)
        return this
    }

    /** Creates the app's activity that [intent] names, as the system would, and finishes the one it replaces. */
    private fun launch(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        mController?.let { old -> if (old.get().isFinishing) old.pause().stop().destroy() }
        mController = Robolectric.buildActivity(activityClass, intent).setup()
        activity = mController!!.get()
    }

    /** Runs the main looper and lets background work (the server's answers) post back, for about [seconds]. */
    fun settle(seconds: Double = 2.0): AppDriver {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            collect()
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        collect()
        return this
    }

    /** Notes new toasts and started intents; an intent for one of the app's own activities starts it. */
    private fun collect() {
        ShadowToast.getTextOfLatestToast()?.toString()?.let { text ->
            if (ShadowToast.shownToastCount() > toasts.size) toasts.add(text)
        }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
        if (SocialSignInStub.answer(activity, started)) return
        if (started.component?.packageName == activity.packageName) launch(started) else startedIntents.add(started)
    }

    /** The visible windows, bottom first: the activity, then dialogs, bottom sheets and menus. */
    fun windows(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
    }

    private fun descendants(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child.visibility == View.VISIBLE) yieldAll(descendants(child))
            }
        }
    }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun textOf(view: View): String? = when (view) {
        is EditText -> view.text?.toString()?.ifEmpty { view.hint?.let { "($it)" } }
        is TextView -> view.text?.toString()
        else -> null
    }

    /**
     * A visible view by id name or text, in the topmost window that has one; `parent/child` (id names or texts) looks
     * for the child inside that parent, for views that share an id (e.g. `viewActivitiesSection/txtSectionEdit`).
     */
    fun find(target: String): View? {
        if ('/' in target) {
            find(target.substringBefore('/'))?.let { findIn(listOf(it), target.substringAfter('/')) }?.let { return it }
        }
        return findIn(windows().reversed(), target)
    }

    private fun findIn(roots: List<View>, target: String): View? {
        for (window in roots) {
            val views = descendants(window).filter { it.isShown }.toList()
            views.firstOrNull { idName(it) == target }?.let { return it }
            views.firstOrNull { textOf(it)?.trim().equals(target, ignoreCase = true) }?.let { return it }
        }
        return null
    }

    /** Clicks the view with that id name or text (or its clickable parent), else the options-menu item of that title. */
    fun tap(target: String): AppDriver {
        var view = find(target)
        while (view != null && !view.isClickable && view.parent is View) view = view.parent as View
        if (view != null && view.isClickable) {
            view.performClick()
        } else {
            val menu = shadowOf(activity).optionsMenu
            val item = menu?.let { m -> (0 until m.size()).map { m.getItem(it) } }?.firstOrNull {
                it.title?.toString().equals(target, ignoreCase = true) ||
                    runCatching { activity.resources.getResourceEntryName(it.itemId) }.getOrNull() == target
            } ?: throw AssertionError("nothing to tap: $target")
            activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
        }
        return settle(0.3)
    }

    /** Puts [text] into the field with that id name (or the first text field inside it). */
    fun type(target: String, text: String): AppDriver {
        val view = find(target) ?: throw AssertionError("no field: $target")
        val field = (view as? EditText) ?: descendants(view).filterIsInstance<EditText>().first()
        field.requestFocus()
        field.setText(text)
        return settle(0.1)
    }

    /** Presses back on the topmost window. */
    fun back(): AppDriver {
        val top = windows().lastOrNull()
        if (top != null && top != activity.window.decorView) {
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        } else {
            activity.onBackPressed()
        }
        return settle(0.3)
    }

    /** The innermost resumed fragment: the screen the app shows. */
    fun currentScreen(): String? {
        var fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments ?: return null
        var current: Fragment? = null
        while (true) {
            current = fragments.lastOrNull { it.isResumed && it.isVisible } ?: return current?.javaClass?.simpleName
            fragments = current.childFragmentManager.fragments
        }
    }

    /** What the screen shows: each visible view's id name, class and text, one a line, window by window. */
    fun screen(): String = buildString {
        appendLine("-- screen: ${currentScreen()}")
        windows().forEachIndexed { index, window ->
            appendLine(if (index == 0) "-- window: ${window.javaClass.simpleName}" else "-- window on top: ${window.javaClass.simpleName}")
            descendants(window).filter { it.isShown }.forEach { view ->
                val id = idName(view)
                val text = textOf(view)
                if (id != null || !text.isNullOrEmpty()) {
                    appendLine("  ${id ?: "-"}  ${view.javaClass.simpleName}${text?.let { "  \"${it.replace("\n", " ")}\"" } ?: ""}")
                }
            }
        }
        if (activity.isFinishing) appendLine("-- the activity has finished")
    }

    /** The visible text of the view with that id name, or null when it isn't shown. */
    fun textOf(target: String): String? = find(target)?.let { textOf(it) }

    /** Saves a picture of the screen as PNG. */
    fun shot(file: File) {
        val root = windows().first()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        windows().forEach { it.draw(canvas) }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Answers the activity that the app started for a result (file chooser, camera) with [file]. */
    fun pick(file: File): AppDriver {
        val request = shadowOf(activity).getNextStartedActivityForResult()
            ?: throw AssertionError("no activity is waiting for a result")
        val output = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        val data = if (output != null) {
            activity.contentResolver.openOutputStream(output)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
            Intent()
        } else {
            Intent().setData(Uri.fromFile(file.absoluteFile))
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        return settle(0.5)
    }

    private var mAnsweredPermissions: Any? = null

    /** Answers the permission request the app made (the system's dialog) as a person who allows it. */
    fun allow(): AppDriver {
        val request = shadowOf(activity).lastRequestedPermission
        if (request == null || request === mAnsweredPermissions) throw AssertionError("no permission request is waiting")
        mAnsweredPermissions = request
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        return settle(0.5)
    }
}
