/*
 * Request with the same shape as RuleChapterRequest: one Int id extending PagingModel.
 */
package com.ixnonix.ihfeducation.data.models.rulemodule

import com.ixnonix.ihfeducation.data.models.PagingModel

data class RuleModuleRequest(val id: Int) : PagingModel()
