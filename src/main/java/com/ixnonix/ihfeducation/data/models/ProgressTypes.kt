/*
 * Four progress kinds declared as plain enum constants that carry no values.
 */
package com.ixnonix.ihfeducation.data.models

enum class ProgressTypes {FULL_PROGRESS, MAIN_PROGRESS, PAGING_PROGRESS, PULL_TO_REFRESH_PROGRESS}
