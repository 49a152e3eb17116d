/*
 * Lists gender keys, each paired with a type string.
 */
package com.ixnonix.ihfeducation.data.models.gender

enum class GenderKey(val type: String) {
   FEMALE("female"),
   MALE("male"),
   NOT_TO_SAY("")
}
