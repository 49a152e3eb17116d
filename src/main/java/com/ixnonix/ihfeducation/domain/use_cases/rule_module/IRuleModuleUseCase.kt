package com.ixnonix.ihfeducation.domain.use_cases.rule_module

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.rulemodule.RuleModuleRequest
import com.ixnonix.ihfeducation.data.models.rulemodule.RuleModuleResponse
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IRuleModuleUseCase : IBaseUseCase {

    /**
     * The implementation passes tag to cancelAPI first and then on to the repository request, so
     * tag keys the call.
     */
    fun getRuleModules(ruleModuleRequest: RuleModuleRequest, tag: String): Single<Status<RuleModuleResponse>>
}
