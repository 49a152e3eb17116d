package com.ixnonix.ihfeducation.data.models.experienceinfo

import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences

/**
 * One page of the user's experiences and the total count of the whole list.
 */
data class ExperiencesInfoResponse(
    val experiencesInfoList: ArrayList<Experiences>,
    val totalCount: Int?
)
