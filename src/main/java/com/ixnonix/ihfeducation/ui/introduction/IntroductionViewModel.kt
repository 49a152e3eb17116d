/*
 * Adds nothing to BaseViewModel; it passes the use case and saved-state handle up and keeps the
 * use case as a private field.
 */
package com.ixnonix.ihfeducation.ui.introduction

import androidx.lifecycle.SavedStateHandle

import com.ixnonix.ihfeducation.domain.use_cases.introduction.IIntroductionUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel

class IntroductionViewModel(private val mIntroductionUseCase: IIntroductionUseCase, handle: SavedStateHandle) :
    BaseViewModel(handle, mIntroductionUseCase) {

}
