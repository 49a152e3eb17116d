/*
 * Holds the login state for the profile tab container. It offers a subject that callers push login
 * results into, and a check that wraps the user use case's logged-in answer in a Single.
 */
package com.ixnonix.ihfeducation.ui.profile_tab_container

import androidx.lifecycle.SavedStateHandle

import com.ixnonix.ihfeducation.domain.use_cases.profile_tab_container.IProfileTabContainerUseCase
import com.ixnonix.ihfeducation.domain.use_cases.user.IUserUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class ProfileTabContainerViewModel internal constructor(
    private val mProfileTabContainerUseCase: IProfileTabContainerUseCase,
    private val mUserUseCase: IUserUseCase,
    handle: SavedStateHandle
) : BaseViewModel(handle, mProfileTabContainerUseCase) {

    val loginResultObservable = PublishSubject.create<Boolean>()

    /**
     * The use case is asked when this method is called, not on subscription, so resubscribing to
     * the same Single repeats that answer.
     */
    fun isUserLoggedIn() = Single.just(mUserUseCase.isUserLoggedIn())

}
