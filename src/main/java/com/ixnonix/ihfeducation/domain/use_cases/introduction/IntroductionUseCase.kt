/*
 * Introduction use case that only passes its injected IntroductionRepository to BaseUseCase and
 * adds no behaviour of its own.
 */
package com.ixnonix.ihfeducation.domain.use_cases.introduction

import com.ixnonix.ihfeducation.data.repositories.introduction.IntroductionRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase
import javax.inject.Inject

class IntroductionUseCase @Inject constructor(
    private val mIntroductionRepository: IntroductionRepository
): BaseUseCase(mIntroductionRepository), IIntroductionUseCase{
}
