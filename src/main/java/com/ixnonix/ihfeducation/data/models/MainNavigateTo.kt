/*
 * Lists the two screens the main flow can be sent to.
 */
package com.ixnonix.ihfeducation.data.models

enum class MainNavigateTo {
    Main, Login
}
