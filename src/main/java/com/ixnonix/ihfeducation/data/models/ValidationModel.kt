/*
 * Carries one field's validation result: a show flag, an error string resource, the field and
 * extra arguments.
 */
package com.ixnonix.ihfeducation.data.models

import androidx.annotation.StringRes

class ValidationModel<T>(
    var shouldShow: Boolean = false,
    @StringRes var errorMessage: Int? = 0,
    var validationField: T? = null,
    vararg var args: Any
)
