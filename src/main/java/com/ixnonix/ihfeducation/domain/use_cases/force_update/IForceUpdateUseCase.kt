/*
 * Declares a check that emits true when the platform's minimum version requires an app update.
 */
package com.ixnonix.ihfeducation.domain.use_cases.force_update

import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IForceUpdateUseCase : IBaseUseCase {

    fun shouldForceUpdate(platform: String, tag: String)
            : Single<Boolean>
}
