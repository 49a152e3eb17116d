/*
 * Four splash outcomes as plain constants; Kotlin allows the trailing comma after the last one.
 */
package com.ixnonix.ihfeducation.data.models

enum class SplashDirections {
    LOGIN, PERSONAS, HOME, NEED_TO_UPDATE,
}
