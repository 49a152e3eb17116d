package com.ixnonix.ihfeducation.data.models

enum class CourseStatus(val status: String) {
    UN_COMPLETED("UnCompleted"),
    COMPLETED("Completed"),
    IN_PROGRESS("InProgress");

    companion object {
        /**
         * Returns the course status whose [status] value matches, or null if none does.
         */
        fun getCourseStatus(status: String?): CourseStatus? {
            // Comparison is exact and case-sensitive, so "completed" or a null input yields null.
            values().forEach {
                if (it.status == status) {
                    return it
                }
            }

            return null
        }
    }
}
