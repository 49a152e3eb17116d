/*
 * Pairs an answer with its question id, which Gson writes as question_id and answer.
 */
package com.ixnonix.ihfeducation.data.models.dto

import com.google.gson.annotations.SerializedName

data class AnswerItem (
    @SerializedName("question_id")
    val questionId: Int? = null,
    @SerializedName("answer")
    val answer: String? = null
)
