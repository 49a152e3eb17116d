/*
 * Four result entry kinds declared as plain constants that carry no values.
 */
package com.ixnonix.ihfeducation.data.models

enum class TestResultEntry{
    TEST_SUBMISSION , MY_TESTS , PROFILE_TEST_RETAKE, COURSE_TESTS
}
