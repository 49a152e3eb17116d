package com.ixnonix.ihfeducation.data.models.relatedmodules

import com.ixnonix.ihfeducation.data.models.rule.ItemModule

/**
 * One page of related modules and the total count of the whole list.
 */
class RelatedModulesResponse(totalNumber: Int, list: ArrayList<ItemModule>) {

    val totalCount: Int = totalNumber

    val relatedModules: ArrayList<ItemModule> = list
}
