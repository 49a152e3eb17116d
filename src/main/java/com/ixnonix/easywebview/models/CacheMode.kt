/*
 * Pairs cache modes with integer codes; fromInt returns the matching entry or throws
 * NoSuchElementException.
 */
package com.ixnonix.easywebview.models

enum class CacheMode(val value: Int) {
    LOAD_DEFAULT(-1),
    LOAD_CACHE_ELSE_NETWORK(1),
    LOAD_NO_CACHE(2),
    LOAD_CACHE_ONLY(3);

    companion object {
        fun fromInt(value: Int) = values().first { it.value == value }

    }
}
