package com.ixnonix.ihfeducation

import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * Test helper: runs the backend stand-in `stubs/server.py` on a free loopback port and points the
 * app's API base URL setting (the system property [BASE_URL_PROPERTY]) at it until [stop].
 * One-time codes go to [outbox], a temporary file, and the server's log lines are echoed to the
 * test's output.
 */
class StubServer private constructor(
    private val mProcess: Process,
    private val mTempDir: File,
    private val mPreviousBaseUrl: String?,
    /** The server's base URL, e.g. `http://127.0.0.1:8123/`. */
    val url: String
) {
    /** The file the server appends its one-time codes to, one `OTP for <email>: <code>` a line. */
    val outbox: File = File(mTempDir, "outbox.log")

    /** One API call (`api/v1/<path>`): a POST of [json] when given, else a GET; [token] goes in its header. */
    fun call(path: String, json: String? = null, token: String? = null): JSONObject {
        val connection = URL("${url}api/v1/$path").openConnection() as HttpURLConnection
        token?.let { connection.setRequestProperty("token", it) }
        if (json != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
    }

    /**
     * Stops the server and gives the base URL setting back its earlier value.
     */
    fun stop() {
        mProcess.destroy()
        if (!mProcess.waitFor(STOP_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            mProcess.destroyForcibly().waitFor()
        }
        if (mPreviousBaseUrl == null) {
            System.clearProperty(BASE_URL_PROPERTY)
        } else {
            System.setProperty(BASE_URL_PROPERTY, mPreviousBaseUrl)
        }
        mTempDir.deleteRecursively()
    }

    companion object {
        /** The app's setting for the API's base URL (read by RetrofitModule). */
        const val BASE_URL_PROPERTY = "ihf.api.base.url"

        private const val READY_PREFIX = "STUB READY "
        private const val START_TIMEOUT_SECONDS = 30L
        private const val STOP_TIMEOUT_SECONDS = 5L

        /**
         * Starts the server with any further settings of its own ([extraArguments], e.g.
         * `--fixed-otp 1234`) and waits until it listens.
         */
        fun start(vararg extraArguments: String): StubServer {
            val root = findProjectRoot()
            val tempDir = Files.createTempDirectory("ihf-stub").toFile()
            val command = listOf(
                "python3", "stubs/server.py", "--port", "0",
                "--outbox", File(tempDir, "outbox.log").path,
                "--feedback-file", File(tempDir, "feedback.log").path
            ) + extraArguments
            val process = ProcessBuilder(command).directory(root).redirectErrorStream(true).start()
            val ready = CompletableFuture<String>()
            Thread {
                process.inputStream.bufferedReader().forEachLine { line ->
                    if (!ready.isDone && line.startsWith(READY_PREFIX)) {
                        ready.complete(line.removePrefix(READY_PREFIX).trim())
                    } else {
                        println("[stub] $line")
                    }
                }
                ready.completeExceptionally(IllegalStateException("stubs/server.py ended before it was ready"))
            }.apply { isDaemon = true }.start()
            val url = try {
                ready.get(START_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            } catch (e: Exception) {
                process.destroyForcibly()
                tempDir.deleteRecursively()
                throw IllegalStateException("stubs/server.py did not start", e)
            }
            val previousBaseUrl = System.getProperty(BASE_URL_PROPERTY)
            System.setProperty(BASE_URL_PROPERTY, url)
            return StubServer(process, tempDir, previousBaseUrl, url)
        }

        /** The project's root: the working directory or the nearest parent holding stubs/server.py. */
        private fun findProjectRoot(): File {
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null && !File(dir, "stubs/server.py").isFile) {
                dir = dir.parentFile
            }
            return dir ?: throw IllegalStateException("stubs/server.py not found above ${System.getProperty("user.dir")}")
        }
    }
}
