/*
 * Supplies the menu screen's item list from IMoreUseCase, wrapped in a Single for the fragment. It
 * also fulfils IContentPages with the content pages use case, a BehaviorSubject of their Status
 * and a nullable last status. Progress for content pages is passed to the base showProgress.
 */
package com.ixnonix.ihfeducation.ui.more

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.data.models.MoreData
import com.ixnonix.ihfeducation.data.models.MoreItem
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.contentpages.ContentPagesResponse
import com.ixnonix.ihfeducation.domain.use_cases.content_pages.IContentPagesUseCase
import com.ixnonix.ihfeducation.domain.use_cases.more.IMoreUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.content_pages.IContentPages
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class MoreViewModel(

    private val mMoreUseCase: IMoreUseCase,
    private val mContentPagesUseCase: IContentPagesUseCase,
    handle: SavedStateHandle
) : BaseViewModel(handle,mMoreUseCase),IContentPages {


    override var contentPagesUseCase: IContentPagesUseCase
            = mContentPagesUseCase
    /**
     * A BehaviorSubject replays its latest Status to each new subscriber, so a view that
     * subscribes late still gets the last result.
     */
    override var mContentPagesObservable: BehaviorSubject<Status<ContentPagesResponse>> =
        BehaviorSubject.create()

    override var mContentPagesStatus: Status<ContentPagesResponse>? = null

    override fun showContentPagesProgress(showProgress: Boolean,progressTypes:ProgressTypes) {
        showProgress(showProgress,progressTypes)
    }

    private fun getMoreList():ArrayList<MoreItem> {

        return mMoreUseCase.getMoreList()
    }

    /**
     * getMoreList runs when this method is called, not on subscription, because Single.just takes
     * a value that is already built.
     */
    fun getMoreData():Single<MoreData>{
        return  Single.just(
                    MoreData(getMoreList())
                )
        }

}
