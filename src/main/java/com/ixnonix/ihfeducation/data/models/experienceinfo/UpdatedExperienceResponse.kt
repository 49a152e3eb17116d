package com.ixnonix.ihfeducation.data.models.experienceinfo

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences

/**
 * The outcome of saving an experience: the server's message, the experience as saved, and the
 * screen to go back to.
 */
data class UpdatedExperienceResponse(
    val message: String?,
    val experienceStatus: Status<Experiences>,
    val direction: Int
)
