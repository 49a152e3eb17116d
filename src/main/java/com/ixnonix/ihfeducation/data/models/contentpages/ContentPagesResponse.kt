/*
 * Gson fills these four nullable URL strings from snake_case JSON keys, and any key missing from
 * the response leaves its property null.
 */
package com.ixnonix.ihfeducation.data.models.contentpages

import com.google.gson.annotations.SerializedName

data class ContentPagesResponse (
    @SerializedName("about_us_url")
    val aboutUsUrl: String? = null,
    @SerializedName("honor_code_url")
    val honorCodeUrl: String? = null,
    @SerializedName("privacy_policy_url")
    val privacyPolicyUrl: String? = null,
    @SerializedName("terms_and_conditions_url")
    val termsAndConditionsUrl: String? = null
)
