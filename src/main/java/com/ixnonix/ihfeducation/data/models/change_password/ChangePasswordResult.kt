/*
 * Pairs a Status of StringModel with a login flag that stays false unless the caller sets it.
 */
package com.ixnonix.ihfeducation.data.models.change_password

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel

data class ChangePasswordResult(
    val changePasswordStatus: Status<StringModel>,
    val loggedInSuccessfully: Boolean = false,
)
