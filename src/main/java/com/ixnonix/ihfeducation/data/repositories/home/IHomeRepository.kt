/*
 * Declares the home-screen contract: a single call that takes a request tag and yields the home
 * rules as a Single of Status-wrapped APIResponse.
 */
package com.ixnonix.ihfeducation.data.repositories.home

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.homeruleresponse.HomeRuleResponse
import com.ixnonix.ihfeducation.ui.base.IBaseRepository
import io.reactivex.Single

interface IHomeRepository : IBaseRepository {
    fun getHomeRules(tag: String): Single<Status<APIResponse<HomeRuleResponse>>>
}
