package com.ixnonix.ihfeducation

/**
 * The build settings the code reads. The build's own root-check strings (encrypted build tags, su
 * paths and commands) are not part of the source, so these stand-ins hide nothing: test holds a
 * single NUL, which no build tag contains, and paths and commands are empty.
 */
object BuildConfig {

    @JvmField
    val test: Array<String> = arrayOf("\u0000")

    @JvmField
    val paths: Array<String> = arrayOf()

    @JvmField
    val commands: Array<String> = arrayOf()
}
