/*
 * Backs the rule-module screen. It first settles the screen's RuleModuleData: a JSON deep-link
 * string wins when present, otherwise the passed object is used. It then loads that chapter's
 * modules page by page through the use case. Every load goes through callGetRuleModuleList, whose
 * hooks switch the base class's loading and progress state and push the resulting Status into a
 * BehaviorSubject that the view reads through getRuleModuleList. Scroll, refresh and retry all
 * reuse one request object, whose page index moves forward on each success and resets on refresh.
 * The same data also builds the navigation payloads for module details and the full module list.
 */
package com.ixnonix.ihfeducation.ui.rule_module

import androidx.lifecycle.SavedStateHandle

import com.google.gson.Gson
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChapterModulesData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RuleModuleData
import com.ixnonix.ihfeducation.data.models.rule.ItemModule
import com.ixnonix.ihfeducation.data.models.rulemodule.RuleModuleRequest
import com.ixnonix.ihfeducation.data.models.rulemodule.RuleModuleResponse
import com.ixnonix.ihfeducation.domain.use_cases.rule_module.IRuleModuleUseCase
import com.ixnonix.ihfeducation.ui.base.BasePagingViewModel
import com.ixnonix.ihfeducation.utils.Utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class RuleModuleViewModel(
        private val mRuleModuleUseCase: IRuleModuleUseCase,
        private var mRuleModuleData: RuleModuleData?,
        private val mRuleModuleDeepLinkDataString: String?,
        private val mGson: Gson,
        handle: SavedStateHandle
) : BasePagingViewModel(handle, mRuleModuleUseCase) {

    private var mRuleModuleListRequest: RuleModuleRequest? = null
    private var mRuleModuleListStatus: Status<RuleModuleResponse>? = null
    /**
     * Replays the latest list status to each new subscriber, so a view that subscribes again sees
     * the current result at once.
     */
    private val mRuleModuleListObservable = BehaviorSubject.create<Status<RuleModuleResponse>>()

    /**
     * Emits true just before a refreshed first page is delivered, so the view can drop the items
     * it appended earlier.
     */
    val mClearRuleModuleListItems = PublishSubject.create<Boolean>()

    init {
        initRuleModuleData()
    }

    private fun initRuleModuleData() {
        // A non-empty deep-link string replaces whatever RuleModuleData was passed in.
        if (!mRuleModuleDeepLinkDataString.isNullOrEmpty()) {
            mRuleModuleData = mGson.fromJson(mRuleModuleDeepLinkDataString, RuleModuleData::class.java)
        }
    }

    private fun getChapterId(): Int? = mRuleModuleData?.chapterId

    fun getRuleModuleData(): Single<RuleModuleData> = Single.just(mRuleModuleData)

    fun getRuleModuleList(): Observable<Status<RuleModuleResponse>> {
        // On the first call the subject is merged with the request Completable, so the subscriber
        // gets the status the request pushes. Once a status is cached, it is re-emitted and no
        // request is made.
        return if (mRuleModuleListStatus == null) {
            mRuleModuleListObservable.mergeWith(callGetRuleModuleList())
        } else {
            updateRuleModuleList(mRuleModuleListStatus!!)
            mRuleModuleListObservable.hide()
        }
    }

    private fun updateRuleModuleList(status: Status<RuleModuleResponse>) = mRuleModuleListObservable.onNext(status)

    /**
     * Defaults give the first-load behaviour: main progress indicator and no clearing of existing
     * items.
     */
    private fun callGetRuleModuleList(progressType: ProgressTypes = ProgressTypes.MAIN_PROGRESS, shouldClear: Boolean = false): Completable {
        // The request is built once and then reused, so its page index carries over between calls.
        if (mRuleModuleListRequest == null) {
            initRuleModuleListRequest()
        }
        return mRuleModuleUseCase.getRuleModules(mRuleModuleListRequest!!, "RULE_MODULES_TAG")
                .doOnSubscribe { onGetRuleModuleListSubscribe(progressType) }
                .map {
                    // The clear signal is sent inside map, before the new status is pushed, so the
                    // view empties its list and then receives the fresh first page.
                    if (shouldClear) mClearRuleModuleListItems.onNext(true)
                    mapRuleModuleListResponse(it)
                }
                .doOnError { onGetRuleModuleListError(it, progressType) }
                .doOnSuccess { onGetRuleModuleListSuccess(progressType) }
                .onErrorReturn { it.onRuleModuleListErrorReturn(progressType) }
                .ignoreElement()
    }

    private fun onGetRuleModuleListSubscribe(progressType: ProgressTypes) {
        setLoading(true)
        showProgress(true, progressType)
        shouldShowError(false)
    }

    private fun onGetRuleModuleListSuccess(progressType: ProgressTypes) {
        showProgress(false, progressType)
        setLoading(false)
    }

    private fun onGetRuleModuleListError(throwable: Throwable, progressType: ProgressTypes) {
        setLoading(false)
        showProgress(false, progressType)
        Utils.printStackTrace(throwable)
    }

    private fun Throwable.onRuleModuleListErrorReturn(progressType: ProgressTypes) {
        Utils.printStackTrace(this)

        showProgress(false, progressType)

        setRuleModuleListStatus(Status.Error(errorModel = ErrorModel.Error()))
        updateRuleModuleList(mRuleModuleListStatus!!)
    }

    private fun mapRuleModuleListResponse(ruleModuleListResponseStatus: Status<RuleModuleResponse>) {

        // Only a success advances the page, so a failed page is requested again with the same
        // index on retry or scroll.
        if (ruleModuleListResponseStatus is Status.Success) increaseRuleModuleListPageRequest()
        setRuleModuleListStatus(ruleModuleListResponseStatus)
        updateRuleModuleList(ruleModuleListResponseStatus)
    }

    private fun initRuleModuleListRequest() {

        val chapterId = getChapterId()
        // Needs a chapter id. If RuleModuleData or its chapterId is null, the !! throws here.
        mRuleModuleListRequest = RuleModuleRequest(chapterId!!)
    }

    private fun increaseRuleModuleListPageRequest() {
        mRuleModuleListRequest?.increasePageIndex()
    }

    private fun setRuleModuleListStatus(status: Status<RuleModuleResponse>) {
        mRuleModuleListStatus = status
    }

    fun onRuleModuleListScroll(): Completable {
        // More pages are fetched only after a first result exists, while the base class says more
        // can load and no request is running.
        return if (mRuleModuleListStatus != null && getShouldLoadMore() && !isLoading()) {
            callGetRuleModuleList(progressType = ProgressTypes.PAGING_PROGRESS)
        } else {
            Completable.complete()
        }
    }

    fun refreshRuleModuleList(): Completable {
        // While a load is in flight, a pull-to-refresh only hides its indicator and starts
        // nothing.
        return if (!isLoading()) {
            setShouldLoadMore(true)
            resetRuleModuleListPageIndex()
            callGetRuleModuleList(ProgressTypes.PULL_TO_REFRESH_PROGRESS, shouldClear = true)
        } else {
            showProgress(false, ProgressTypes.PULL_TO_REFRESH_PROGRESS)
            Completable.complete()
        }
    }

    fun getRuleModuleDetailsData(itemModule: ItemModule): Single<Status<ModuleDetailsData>> {
        val id = itemModule.id
        // An item without an id yields an Error status instead of navigation data.
        return if (id == null){
            Single.just(Status.Error(errorModel = ErrorModel.Error()))
        } else {
            val moduleDetailsData = ModuleDetailsData(
                    moduleId = id,
                    parentId = mRuleModuleData?.chapterId,
                    parentTypeId = 2,
                    ruleTitle = mRuleModuleData?.ruleTitle,
                    moduleTitle = itemModule.title,
                    parentTitle = mRuleModuleData?.chapterTitle
            )
            Single.just(Status.Success(moduleDetailsData))
        }
    }

    private fun resetRuleModuleListPageIndex() {
        mRuleModuleListRequest?.resetPages()
    }

    /**
     * Retry repeats the request with main progress and without clearing, keeping the current page
     * index.
     */
    internal fun onRetryErrorBtnClick() = callGetRuleModuleList()

    fun onViewAllModulesClicked(): Single<Status<ChapterModulesData>> {
        val chapterID = mRuleModuleData?.chapterId
        // Without a chapter id, the all-modules action returns an Error status.
        return if (chapterID != null) {
            Single.just(
                    Status.Success(
                            ChapterModulesData(
                                    chapterId = chapterID,
                                    chapterTitle = mRuleModuleData?.chapterTitle,
                                    ruleTitle = mRuleModuleData?.ruleTitle
                            )
                    )
            )
        } else {
            Single.just(Status.Error(errorModel = ErrorModel.Error()))
        }
    }
}
