/*
 * Request data holding one Int id on top of whatever PagingModel supplies.
 */
package com.ixnonix.ihfeducation.data.models.rulechapters

import com.ixnonix.ihfeducation.data.models.PagingModel

data class RuleChapterRequest(val id: Int) : PagingModel()
