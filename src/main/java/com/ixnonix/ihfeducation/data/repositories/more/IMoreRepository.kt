/*
 * Declares a repository contract that adds one call returning a list of MoreItem to the base
 * contract.
 */
package com.ixnonix.ihfeducation.data.repositories.more

import com.ixnonix.ihfeducation.data.models.MoreItem
import com.ixnonix.ihfeducation.ui.base.IBaseRepository

interface IMoreRepository : IBaseRepository {

    fun getMoreList(): ArrayList<MoreItem>
}
