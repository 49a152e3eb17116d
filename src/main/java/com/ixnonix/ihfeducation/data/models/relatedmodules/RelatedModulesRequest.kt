package com.ixnonix.ihfeducation.data.models.relatedmodules

import com.ixnonix.ihfeducation.data.models.PagingModel

/**
 * Asks for the modules related to moduleId under the parent of the given id and type.
 */
data class RelatedModulesRequest(
    val id: Int,
    val type: Int,
    val moduleId: Int
) : PagingModel()
