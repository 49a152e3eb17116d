/*
 * Loads a rule section's chapters page by page for the screen, keeps the accumulated list and
 * pushes results to the view through a replaying subject. getRuleChapters starts the first fetch,
 * and scroll, pull-to-refresh and retry all go through callGetRuleChapters. That pipeline switches
 * loading and progress on and off through the paging base class, then passes each outcome to
 * mapRuleChaptersListResponse. The mapper appends successful pages, advances the shared request's
 * page index and stops paging at the total count. A failure becomes either a stored error status
 * for the error view or a toast or paging message.
 */
package com.ixnonix.ihfeducation.ui.rule_chapter

import androidx.lifecycle.SavedStateHandle

import com.google.gson.Gson
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RuleChaptersData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RuleModuleData
import com.ixnonix.ihfeducation.data.models.rule.ItemRule
import com.ixnonix.ihfeducation.data.models.rulechapters.RuleChapterRequest
import com.ixnonix.ihfeducation.data.models.rulechapters.RuleChaptersResponse
import com.ixnonix.ihfeducation.domain.use_cases.rule_chapter.IRuleChapterUseCase
import com.ixnonix.ihfeducation.ui.base.BasePagingViewModel
import com.ixnonix.ihfeducation.utils.Utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Section data arrives either directly or as a JSON deep-link string; when the string is
 * non-empty, init decodes it and it replaces the passed data.
 */
class RuleChapterViewModel(
    private val mRuleChapterUseCase: IRuleChapterUseCase,
    private var mRuleChaptersData: RuleChaptersData? = null,
    private val mRuleChaptersDeepLinKDataString: String? = null,
    private val mGson: Gson,
    handle: SavedStateHandle
) : BasePagingViewModel(handle, mRuleChapterUseCase) {


    /**
     * Built on the first fetch from the section id, it carries the page index, which advances
     * after each successful page and resets on refresh.
     */
    private var mRuleChapterRequest: RuleChapterRequest? = null
    /**
     * Holds the full accumulated list and stays null until a page succeeds or an error is kept for
     * the error view; scrolling loads more only once it is non-null.
     */
    private var mRuleChaptersListStatus: Status<ArrayList<ItemRule>>? = null
    /**
     * Replays the latest status to each new subscriber, so a re-subscribing view gets data without
     * a new fetch.
     */
    private val mRuleChapterListObservable: BehaviorSubject<Status<ArrayList<ItemRule>>> = BehaviorSubject.create()
    /**
     * Emits on every successful page whether the view should drop its items before adding the new
     * ones, which is true only for a refresh.
     */
    val mClearRuleChapterItems: PublishSubject<Boolean> = PublishSubject.create()


    init {
        initRuleChaptersData()
    }

    private fun initRuleChaptersData() {
        if (!mRuleChaptersDeepLinKDataString.isNullOrEmpty()) {
            mRuleChaptersData =
                mGson.fromJson(mRuleChaptersDeepLinKDataString, RuleChaptersData::class.java)
        }
    }

    private fun getRuleSectionId(): Int? {
        return mRuleChaptersData?.id
    }

    fun getRuleChaptersData(): Single<RuleChaptersData> {
        return Single.just(mRuleChaptersData)
    }


    fun getRuleChapters(): Observable<Status<ArrayList<ItemRule>>> {
        // With no stored status, subscribing also runs the first fetch; its results arrive through
        // the subject, and the merged Completable adds no items of its own.
        return if (mRuleChaptersListStatus == null) {
            return mRuleChapterListObservable.mergeWith(callGetRuleChapters())
        } else {
            // Here the whole accumulated list is re-emitted, whereas a fetched page emits only its
            // new items.
            updateRuleChaptersList(mRuleChaptersListStatus!!)
            mRuleChapterListObservable.hide()
        }
    }

    private fun updateRuleChaptersList(ruleModuleListStatus: Status<ArrayList<ItemRule>>) {
        mRuleChapterListObservable.onNext(ruleModuleListStatus)
    }


    private fun callGetRuleChapters(
        progressType: ProgressTypes = ProgressTypes.MAIN_PROGRESS,
        shouldClear: Boolean = false
    ): Completable {
        if (mRuleChapterRequest == null) {
            initRuleChaptersRequest()
        }

        // doOnError runs before onErrorReturn, so a thrown error first turns loading and progress
        // off and is then mapped like a generic error response; map and the fallback produce no
        // value, so only completion reaches the caller.
        return mRuleChapterUseCase.getRuleChapters(mRuleChapterRequest!!, "RULES_CHAPTERS_LISTING_TAG")
            .doOnSubscribe { onGetRuleChaptersListSubscribe(progressType) }
            .map { ruleChaptersResponseStatus ->
                mapRuleChaptersListResponse(
                    ruleChaptersResponseStatus,
                    progressType,
                    shouldClear
                )
            }
            .doOnError { throwable -> onGetRuleChaptersListError(throwable, progressType) }
            .doOnSuccess { onGetRuleChaptersListSuccess(progressType) }
            .onErrorReturn { throwable -> onRuleChaptersListErrorReturn(throwable, progressType) }
            .ignoreElement()
    }


    private fun onGetRuleChaptersListSubscribe(progressType: ProgressTypes) {
        // The loading flag gates scroll paging and refresh, so it is set as soon as the request is
        // subscribed.
        setLoading(true)
        showProgress(true, progressType)
        shouldShowError(false)
    }

    private fun onGetRuleChaptersListSuccess(progressType: ProgressTypes) {
        showProgress(false, progressType)
        setLoading(false)
    }

    private fun onGetRuleChaptersListError(throwable: Throwable, progressType: ProgressTypes) {
        setLoading(false)
        showProgress(false, progressType)
        Utils.printStackTrace(throwable)
    }

    private fun onRuleChaptersListErrorReturn(
        throwable: Throwable,
        progressType: ProgressTypes
    ) {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        // The stored list is replaced only when nothing has been loaded yet, as for an error response.
        mapRuleChaptersListResponse(Status.Error(errorModel = ErrorModel.Error()), progressType, false)
    }

    private fun mapRuleChaptersListResponse(
        ruleChaptersResponseStatus: Status<RuleChaptersResponse>,
        progressType: ProgressTypes,
        shouldClear: Boolean
    ) {

        // Success appends to the stored list; any other status is copied into the list type with
        // null data.
        val updatedRuleChaptersListData = if (ruleChaptersResponseStatus is Status.Success)
            onRuleChaptersListValid(ruleChaptersResponseStatus, shouldClear)
        else
            Status.CopyStatus<RuleChaptersResponse, ArrayList<ItemRule>>(ruleChaptersResponseStatus, null)


        if (!ruleChaptersResponseStatus.isSuccess()) {
            // check if show error view or show toast message
            if (isRuleChaptersListEmpty() || (shouldClear && updatedRuleChaptersListData.isNoData())) {
                setRuleChaptersListStatus(updatedRuleChaptersListData)
                updateRuleChaptersList(updatedRuleChaptersListData)
            } else {

                when (progressType) {
                    ProgressTypes.PAGING_PROGRESS -> handleNoNetworkErrorForPaging(updatedRuleChaptersListData)
                    else -> showToastMessage(updatedRuleChaptersListData.errorModel?.errorSubTitle)
                }
            }
        } else {
            // Success emits only the page just received, not the accumulated list.
            updateRuleChaptersList(updatedRuleChaptersListData)
        }
    }

    private fun isRuleChaptersListEmpty(): Boolean {
        // A missing status, or an error status with null data, counts as empty.
        return mRuleChaptersListStatus?.data?.isEmpty() ?: true
    }

    private fun onRuleChaptersListValid(
        ruleChaptersListResponse: Status<RuleChaptersResponse>,
        shouldClear: Boolean
    ): Status<ArrayList<ItemRule>> {
        // Clearing happens before appending, so a refresh replaces the old items with the first
        // page.
        clearRuleChaptersData(shouldClear)

        val newRuleChaptersList = ruleChaptersListResponse.data?.ruleChapters
        val totalResultCount = ruleChaptersListResponse.data?.totalCount

        // New items are appended into the stored ArrayList itself, and the response's ruleChapters
        // must be non-null.
        val ruleChaptersListData: ArrayList<ItemRule> = mRuleChaptersListStatus?.data ?: arrayListOf()
        ruleChaptersListData.addAll(newRuleChaptersList!!)

        increaseRuleChaptersListPageRequest()

        if (totalResultCount != null) {
            // Example: with totalCount 25 and pages of 10, paging stops after the third page, when
            // the list holds 25 items.
            if (ruleChaptersListData.size >= totalResultCount) {
                setShouldLoadMore(false)
            }
        }

        setRuleChaptersListStatus(Status.Success(ruleChaptersListData))

        return Status.Success(newRuleChaptersList)
    }

    private fun clearRuleChaptersData(shouldClear: Boolean) {
        mClearRuleChapterItems.onNext(shouldClear)
        if (shouldClear) {
            // Clears in place; an error status with null data leaves nothing to clear.
            mRuleChaptersListStatus?.data?.clear()
        }
    }

    private fun initRuleChaptersRequest() {
        // The section id is forced non-null, so section data with an id must exist by the first
        // fetch.
        mRuleChapterRequest = RuleChapterRequest(getRuleSectionId()!!)
    }

    private fun increaseRuleChaptersListPageRequest() {
        mRuleChapterRequest?.increasePageIndex()
    }

    private fun setRuleChaptersListStatus(ruleModuleStatus: Status<ArrayList<ItemRule>>) {
        this.mRuleChaptersListStatus = ruleModuleStatus
    }


    fun onRuleChaptersListScroll(): Completable {
        // Loads the next page only when a status exists, paging is still allowed and no request is
        // running.
        return if (mRuleChaptersListStatus != null && getShouldLoadMore() && !isLoading()) {
            callGetRuleChapters(ProgressTypes.PAGING_PROGRESS, false)
        } else Completable.complete()

    }

    fun refreshRuleChaptersList(): Completable {
        return if (!isLoading()) {
            // Paging is re-enabled before the base helper decides whether to run the page reset
            // and a clearing fetch.
            setShouldLoadMore(true)
            refreshKeepingPageIndexIfListKept(mRuleChapterRequest, { mRuleChaptersListStatus }) {
                resetRuleChaptersPageIndex()
                callGetRuleChapters(ProgressTypes.PULL_TO_REFRESH_PROGRESS, true)
            }
        } else {
            // A refresh during a running request only hides the pull-to-refresh spinner.
            showProgress(false, ProgressTypes.PULL_TO_REFRESH_PROGRESS)
            Completable.complete()
        }
    }

    private fun resetRuleChaptersPageIndex() {
        mRuleChapterRequest?.resetPages()
    }

    internal fun onRetryErrorBtnClick(): Completable {
        // Retry uses main progress, keeps the stored items and continues from the current page
        // index.
        return callGetRuleChapters()
    }

    fun onDownloadRuleChapterClicked(downloadUrl: String?): Single<Status<String>> {

       // A null or empty link gives an error carrying the download-link-not-available string;
       // otherwise the link is passed through unchanged.
       return if (downloadUrl.isNullOrEmpty()){
           Single.just(Status.Error(errorModel = ErrorModel.Error(message = StringModel(R.string.download_link_not_available))))
        }else {
           Single.just(Status.Success(data = downloadUrl))
       }

    }

    fun onRuleChapterClicked(itemRule: ItemRule): Single<Status<RuleModuleData>> {
        val ruleId = itemRule.id
        val ruleChapterName = mRuleChaptersData?.ruleName
        val ruleSectionName = itemRule.title
        // The section's rule name and the item's title become the rule and chapter titles; only a
        // null item id fails, with a generic error.
        return if (ruleId == null){
            Single.just(Status.Error(errorModel = ErrorModel.Error()))
        } else{
            Single.just(Status.Success(RuleModuleData(chapterId = ruleId, ruleTitle = ruleChapterName, chapterTitle = ruleSectionName)))
        }

    }


}
