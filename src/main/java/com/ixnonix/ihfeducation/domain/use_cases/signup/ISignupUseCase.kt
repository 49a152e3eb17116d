package com.ixnonix.ihfeducation.domain.use_cases.signup

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.ValidationModel
import com.ixnonix.ihfeducation.data.models.dto.RegisterRequest
import com.ixnonix.ihfeducation.data.models.validations.RegistrationValidationTypes
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

/**
 * Each validator returns a ValidationModel tagged with its RegistrationValidationTypes field, so
 * the caller can show the error on the right input. normalSignUp wraps the backend result in a
 * Status that carries a String message.
 */
interface ISignupUseCase : IBaseUseCase {

    /* This function will validate that the name field is not blank  */
    fun isValidName(name: String): ValidationModel<RegistrationValidationTypes>

    /* This function will validate field if isValidEmail in correct email format  */
    fun isValidEmail(email: String): ValidationModel<RegistrationValidationTypes>

    /* This function will validate field if isValidPassword in correct password format  */
    fun isValidPassword(password: String): ValidationModel<RegistrationValidationTypes>

    /* This function will validate field if isValidConfirmedPassword matches the password  */
    fun isValidConfirmedPassword(confirmPassword: String, password: String): ValidationModel<RegistrationValidationTypes>

    /* This function will perform normal sign up request with the backend */
    fun normalSignUp(registerRequest: RegisterRequest, tag: String): Single<Status<String>>

}
