/*
 * Response pairing a total count with a list of ItemRule chapter entries.
 */
package com.ixnonix.ihfeducation.data.models.rulechapters

import com.ixnonix.ihfeducation.data.models.rule.ItemRule

data class RuleChaptersResponse(
    val totalCount : Int,
    val ruleChapters : ArrayList<ItemRule>
)
