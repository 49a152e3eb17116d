package com.ixnonix.ihfeducation.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import com.ixnonix.ihfeducation.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/**
 * The app's host: starts the app under Robolectric the way a person would (the launcher activity that the manifest names,
 * inside the application it names, on a release device, with the stubs/ server running and the API's base URL pointed at
 * it) and drives it with steps read from the file named by the system property `host.steps`, one a line:
 * `tap <id name or text>`, `type <id name> <text>`, `back`, `wait [seconds]`, `screen`, `shot <file.png>`, `pick <path>`.
 * It is the host's part and adds nothing to the app. Started by `bash start.sh` (README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class AppHost {

    private lateinit var mActivity: Activity
    private var mController: ActivityController<Activity>? = null
    private var mLastToast: CharSequence? = null

    @Test
    fun run() {
        ShadowBuild.setTags("release-keys")
        val server = StubServer.start()
        try {
            val context = RuntimeEnvironment.getApplication()
            launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
            settle(1.0)
            File(System.getProperty("host.steps")!!).bufferedReader().useLines { lines ->
                lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { step(it) }
            }
            println("== screen after the last step")
            printScreen()
        } finally {
            server.stop()
        }
    }

    /** Creates the app's activity that [intent] names, as the system would, and finishes the one it replaces. */
    private fun launch(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        mController?.let { old -> if (old.get().isFinishing) old.pause().stop().destroy() }
        mController = Robolectric.buildActivity(activityClass, intent).setup()
        mActivity = mController!!.get()
    }

    private fun step(line: String) {
        println("> $line")
        val command = line.substringBefore(' ')
        val argument = line.substringAfter(' ', "").trim()
        when (command) {
            "tap" -> tap(argument)
            "type" -> {
                val view = findView(argument.substringBefore(' '))
                val field = (view as? EditText) ?: descendants(view!!).filterIsInstance<EditText>().first()
                field.requestFocus()
                field.setText(argument.substringAfter(' ', ""))
            }
            "back" -> back()
            "wait" -> settle(argument.toDoubleOrNull() ?: 2.0)
            "screen" -> printScreen()
            "shot" -> shot(File(argument))
            "pick" -> pick(File(argument))
            else -> println("unknown step: $line")
        }
        settle(0.3)
        reportStarted()
    }

    /** Runs the main looper and lets background work post back, for about [seconds]. */
    private fun settle(seconds: Double) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The visible windows, bottom first: the activity, then dialogs, bottom sheets and menus. */
    private fun windows(): List<View> {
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

    /** Finds a visible view by id name or text, in the topmost window that has one. */
    private fun findView(target: String): View? {
        for (window in windows().reversed()) {
            val views = descendants(window).filter { it.isShown }.toList()
            views.firstOrNull { idName(it) == target }?.let { return it }
            views.firstOrNull { textOf(it)?.trim().equals(target, ignoreCase = true) }?.let { return it }
        }
        return null
    }

    private fun tap(target: String) {
        var view = findView(target)
        while (view != null && !view.isClickable && view.parent is View) view = view.parent as View
        if (view != null && view.isClickable) {
            view.performClick()
            return
        }
        val menu = shadowOf(mActivity).optionsMenu
        val item = menu?.let { m -> (0 until m.size()).map { m.getItem(it) }.firstOrNull {
            it.title?.toString().equals(target, ignoreCase = true) ||
                runCatching { mActivity.resources.getResourceEntryName(it.itemId) }.getOrNull() == target
        } }
        if (item != null) mActivity.onOptionsItemSelected(item) else println("nothing to tap: $target")
    }

    private fun back() {
        val top = windows().lastOrNull()
        if (top != null && top != mActivity.window.decorView) {
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        } else {
            mActivity.onBackPressed()
        }
    }

    private fun printScreen() {
        windows().forEachIndexed { index, window ->
            println(if (index == 0) "-- window: ${window.javaClass.simpleName}" else "-- window on top: ${window.javaClass.simpleName}")
            descendants(window).filter { it.isShown }.forEach { view ->
                val id = idName(view)
                val text = textOf(view)
                if (id != null || !text.isNullOrEmpty()) {
                    println("  ${id ?: "-"}  ${view.javaClass.simpleName}${text?.let { "  \"${it.replace("\n", " ")}\"" } ?: ""}")
                }
            }
        }
        if (mActivity.isFinishing) println("-- the activity has finished")
    }

    private fun reportStarted() {
        val toast = ShadowToast.getTextOfLatestToast()
        if (toast != null && toast != mLastToast) {
            println("  toast: \"$toast\"")
            mLastToast = toast
        }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (started != null) {
            println("  started: $started")
            if (started.component?.packageName == mActivity.packageName) launch(started)
        }
    }

    private fun shot(file: File) {
        val root = windows().first()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        windows().forEach { it.draw(canvas) }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  wrote ${file.path}")
    }

    /** Answers the activity that the app started for a result (file chooser, camera) with [file]. */
    private fun pick(file: File) {
        val request = shadowOf(mActivity).getNextStartedActivityForResult()
        if (request == null) {
            println("no activity is waiting for a result")
            return
        }
        val output = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        val data = if (output != null) {
            mActivity.contentResolver.openOutputStream(output)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
            Intent()
        } else {
            Intent().setData(Uri.fromFile(file.absoluteFile))
        }
        shadowOf(mActivity).receiveResult(request.intent, Activity.RESULT_OK, data)
    }
}
