/*
 * Holds minutes and hours as separate Ints, with minutes declared first, so positional
 * construction takes minutes before hours.
 */
package com.ixnonix.ihfeducation.data.models

data class TimeHoursMinutes(val minutes : Int,
                            val hours : Int)
