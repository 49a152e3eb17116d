/*
 * Hands the More list straight from MoreRepository to callers, with no mapping or status handling.
 * The same repository is also passed to BaseUseCase.
 */
package com.ixnonix.ihfeducation.domain.use_cases.more

import com.ixnonix.ihfeducation.data.models.MoreItem
import com.ixnonix.ihfeducation.data.repositories.more.MoreRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import javax.inject.Inject

class MoreUseCase @Inject constructor(
    private val mMoreRepository: MoreRepository
) : BaseUseCase(mMoreRepository), IMoreUseCase {

    override fun getMoreList(): ArrayList<MoreItem> {
        return mMoreRepository.getMoreList()
    }

}
