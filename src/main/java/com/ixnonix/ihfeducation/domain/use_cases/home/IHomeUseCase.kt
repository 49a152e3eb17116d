/*
 * Contract for fetching the home rules as a Single of Status, with the tag passed in by the
 * caller.
 */
package com.ixnonix.ihfeducation.domain.use_cases.home

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.homeruleresponse.HomeRuleResponse
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase
import io.reactivex.Single

interface IHomeUseCase: IBaseUseCase{

    fun getHomeRules(tag: String): Single<Status<HomeRuleResponse>>

}
