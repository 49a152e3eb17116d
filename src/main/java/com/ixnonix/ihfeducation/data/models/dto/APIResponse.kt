package com.ixnonix.ihfeducation.data.models.dto

import com.google.gson.annotations.SerializedName

/**
 * The envelope every endpoint answers with: `{"status": 1, "message": "...", "result": ...}`.
 * Open, so that [PagingApiResponse] can add its counts to it.
 */
open class APIResponse<T> {

    /**
     * 1 means success; any other value is a failure, e.g. -4 for an expired token.
     */
    @SerializedName("status")
    var status: Int? = null

    /**
     * The server's text for the user.
     */
    @SerializedName("message")
    var serverMessage: String? = null

    /**
     * The payload, null when the server sends none.
     */
    @SerializedName("result")
    var result: T? = null

    /**
     * The HTTP code, set only when the reply came through the error path; never read from JSON.
     */
    @Transient
    var httpCode: Int = -1

    /**
     * True when the server reported success.
     */
    val isSuccess: Boolean
        get() = status == 1
}
