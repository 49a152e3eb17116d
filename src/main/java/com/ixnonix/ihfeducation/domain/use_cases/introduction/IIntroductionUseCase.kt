/*
 * Contract for the introduction use case; it adds nothing to IBaseUseCase.
 */
package com.ixnonix.ihfeducation.domain.use_cases.introduction

import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

interface IIntroductionUseCase: IBaseUseCase{

}
