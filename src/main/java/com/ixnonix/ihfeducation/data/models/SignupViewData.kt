/*
 * Holds an optional message, a verify flag that defaults to false, and a nullable Status of
 * LoginResponse that stays mutable after construction.
 */
package com.ixnonix.ihfeducation.data.models

import com.ixnonix.ihfeducation.data.models.loginresponse.LoginResponse

data class SignupViewData(
    val message: String? = null ,
    val isNeedVerify: Boolean = false,
    var loginResponse : Status<LoginResponse>? = null
)
