/*
 * Broadcasts refresh signals: refresh() publishes a Success holding a RefreshModel flagged true
 * with an optional payload, and reset() publishes Idle.
 */
package com.ixnonix.ihfeducation.ui.base.refresh

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.data.models.RefreshModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import io.reactivex.subjects.BehaviorSubject

class RefreshViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    /**
     * BehaviorSubject replays its latest value to each new subscriber, so a refresh stays visible
     * until reset() replaces it.
     */
    var refreshObservable: BehaviorSubject<Status<RefreshModel>> =
        BehaviorSubject.create<Status<RefreshModel>>()


    private fun setRefresh(status: Status<RefreshModel>) {
        refreshObservable.onNext(status)
    }

    fun reset() {
        setRefresh(Status.Idle());
    }

    fun refresh(data: Any? = null) {
        setRefresh(Status.Success(RefreshModel(true, data)))
    }
}
