package com.ixnonix.ihfeducation.host

import com.ixnonix.ihfeducation.AppDriver
import com.ixnonix.ihfeducation.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The app's host: starts the app under Robolectric the way a person would (the launcher activity that the manifest names,
 * inside the application it names, on a release device, with the stubs/ server running and the API's base URL pointed at
 * it) and drives it with steps read from the file named by the system property `host.steps`, one a line:
 * `tap <id name or text>`, `type <id name> <text>`, `back`, `wait [seconds]`, `screen`, `shot <file.png>`, `pick <path>`,
 * `allow` (the permission request), `restart`.
 * It is the host's part and adds nothing to the app. Started by `bash start.sh` (README); not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class AppHost {

    private val mApp = AppDriver()
    private val mOkHttpLogger = Logger.getLogger("okhttp3.OkHttpClient")
    private var mToasts = 0
    private var mIntents = 0

    @Test
    fun run() {
        mOkHttpLogger.level = Level.WARNING
        val server = StubServer.start()
        try {
            mApp.start()
            File(System.getProperty("host.steps")!!).bufferedReader().useLines { lines ->
                lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { step(it) }
            }
            println("== screen after the last step")
            print(mApp.screen())
        } finally {
            server.stop()
        }
    }

    private fun step(line: String) {
        println("> $line")
        val argument = line.substringAfter(' ', "").trim()
        try {
            when (line.substringBefore(' ')) {
                "tap" -> mApp.tap(argument)
                "type" -> mApp.type(argument.substringBefore(' '), argument.substringAfter(' ', ""))
                "back" -> mApp.back()
                "wait" -> mApp.settle(argument.toDoubleOrNull() ?: 2.0)
                "screen" -> print(mApp.screen())
                "shot" -> mApp.shot(File(argument)).also { println("  wrote $argument") }
                "pick" -> mApp.pick(File(argument))
                "allow" -> mApp.allow()
                "restart" -> mApp.restart()
                else -> println("  unknown step")
            }
        } catch (e: AssertionError) {
            println("  ${e.message}")
        }
        mApp.toasts.drop(mToasts).forEach { println("  toast: \"$it\"") }
        mToasts = mApp.toasts.size
        mApp.startedIntents.drop(mIntents).forEach { println("  started: $it") }
        mIntents = mApp.startedIntents.size
    }
}
