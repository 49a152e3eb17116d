/*
 * Four menu entries, each given an Int that is a constructor parameter only and is not kept as a
 * property.
 */
package com.ixnonix.ihfeducation.data.models

enum class MoreMenuId(id: Int) {
    INTRODUCTION(0),
    ABOUT_US(1),
    CONTACT_US(2),
    QUICK_LINKS(3)
}
