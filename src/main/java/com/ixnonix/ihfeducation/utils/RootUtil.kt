/*
 * Decides once, when an instance is created, whether the device looks rooted by checking build
 * tags, file paths and a shell command, stopping at the first check that reports true. Each
 * check's strings are stored in BuildConfig and decoded with Crypto().decryptAsBase64 before use.
 */
package com.ixnonix.ihfeducation.utils

import android.os.Build
import com.ixnonix.ihfeducation.BuildConfig
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class RootUtil {

    /**
     * Rooted device flag
     */
    val isDeviceRooted: Boolean =
        checkRootMethod1() || checkRootMethod2() || checkRootMethod3()

    /**
     * Verify the build tags
     */
    private fun checkRootMethod1(): Boolean {
        val buildTags = Build.TAGS ?: return false
        return buildTags.contains(Crypto().decryptAsBase64(BuildConfig.test[0]))
    }


    /**
     * Verify the list of paths
     *
     * @return if any of list of file exists
     */
    private fun checkRootMethod2(): Boolean {
        BuildConfig.paths.forEach {
            // Any one existing path is enough to return true, and the remaining paths are not
            // checked.
            if (File(Crypto().decryptAsBase64(it)).exists()) {
                return true
            }
        }

        return false
    }

    /**
     * Check whether running the commands produces any output
     */
    private fun checkRootMethod3(): Boolean {
        var process: Process? = null
        return try {

            process = Runtime.getRuntime().exec(
                BuildConfig.commands.decrypt().toTypedArray()
            )

            // Only the first line of output is read, and any output at all counts as rooted; an
            // exec failure or any other Throwable returns false.
            BufferedReader(InputStreamReader(process!!.inputStream)).readLine() != null
        } catch (t: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    private fun Array<String>.decrypt(): ArrayList<String> {
        val output = arrayListOf<String>()
        forEach {
            output.add(
                Crypto().decryptAsBase64(it)
            )
        }
        return output
    }
}
