/*
 * Contract for a use case that returns the list of More items synchronously.
 */
package com.ixnonix.ihfeducation.domain.use_cases.more

import com.ixnonix.ihfeducation.data.models.MoreItem
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

interface IMoreUseCase : IBaseUseCase {

    fun getMoreList(): ArrayList<MoreItem>

}
