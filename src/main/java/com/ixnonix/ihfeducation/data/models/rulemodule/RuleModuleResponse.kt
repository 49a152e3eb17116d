/*
 * Response with a nullable module count and nullable chapter details.
 */
package com.ixnonix.ihfeducation.data.models.rulemodule

import com.ixnonix.ihfeducation.data.models.rule.ChapterDetails

data class RuleModuleResponse(

    val totalModulesCount : Int?,
    val chapterDetails : ChapterDetails?
) {
    /**
     * A null count counts as 0, so 3 gives true, while 2 or null gives false.
     */
    fun shouldShowMoreModules() : Boolean{
        return (totalModulesCount ?: 0) > 2
    }
}
