/*
 * Keeps a paged list of experiences for one screen, fetching pages through the experience-info use
 * case and pushing them as Status values into a BehaviorSubject that the screen observes. Each
 * fetch is a Completable. It switches the loading and progress flags, maps the response on the
 * main thread into a stored whole-list status and an emitted page-only status, and turns failures
 * into error handling, so the Completable still completes. The stored status lets a returning
 * screen get the saved list re-emitted instead of reloading it. The PagingModel request's page
 * index advances after each successful page, and the refresh methods reset it.
 */
package com.ixnonix.ihfeducation.ui.experience.my_experience_info

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.experienceinfo.ExperiencesInfoResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience.IManageExperienceUseCase
import com.ixnonix.ihfeducation.domain.use_cases.experience.my_experience_info.IMyExperienceInfoUseCase
import com.ixnonix.ihfeducation.ui.base.BasePagingViewModel
import com.ixnonix.ihfeducation.ui.experience.IDeleteExperienceViewModel
import com.ixnonix.ihfeducation.utils.Utils
import com.ixnonix.ihfeducation.utils.isNotNull
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class MyExperienceInfoViewModel(private val mMyExperienceInfoUseCase: IMyExperienceInfoUseCase,
                                override var mManageExperienceUseCase: IManageExperienceUseCase,
                                handle: SavedStateHandle):
    BasePagingViewModel(handle, mMyExperienceInfoUseCase), IDeleteExperienceViewModel {
    /**
     * Paging request shared by every fetch. It is created lazily on the first fetch and advanced
     * after each successful page.
     */
    private var mExperienceInfoListRequest: PagingModel? = null
    /**
     * Last stored status; after a success it holds the whole accumulated list, not just the latest
     * page. Null means no result yet, which makes getExperienceInfoList start a load and
     * onExperienceInfoScroll do nothing.
     */
    private var mExperienceInfoListStatus: Status<Pair<Boolean, ArrayList<Experiences>>>? = null
    /**
     * Declared var because the unauthorized case swaps in a fresh subject, which has no previous
     * value to replay.
     */
    private var mExperienceInfoListObservable: BehaviorSubject<Status<Pair<Boolean, ArrayList<Experiences>>>> =
        BehaviorSubject.create()
    /**
     * First element of every emitted pair. It is set true by scrolling, edit navigation and
     * pull-to-refresh, and false only by refreshExperienceList.
     */
    private var isRestoreViewStateNeeded = true

    private val shouldClearExperienceInfoListObservable: PublishSubject<Boolean> =
        PublishSubject.create()

    fun getShouldClearExperienceInfoListObservable(): PublishSubject<Boolean> {
        return shouldClearExperienceInfoListObservable
    }

    /**
     * With no saved status, the subject is merged with a fresh fetch, so the fetch starts on
     * subscription and its pages arrive through the subject. A saved unauthorized status refetches
     * on a new subject. Any other saved status gets the current restore flag, is pushed into the
     * subject and returned without a fetch.
     */
    fun getExperienceInfoList(): Observable<Status<Pair<Boolean, ArrayList<Experiences>>>> {
        return when (mExperienceInfoListStatus) {
            null -> mExperienceInfoListObservable.mergeWith(callGetExperiencesInfoList())
            else -> {
                if (mExperienceInfoListStatus.isNotNull() && mExperienceInfoListStatus!!.isUnAuthorized()) {
                    handleSavedUnAuthorizedCase()
                } else {
                    // Re-emit the saved list instead of reloading it
                    updateStatusRestoreViewState()
                    // Pushed before anyone subscribes; the BehaviorSubject replays it to the later
                    // subscriber.
                    updateExperiencesInfoList(mExperienceInfoListStatus!!)
                    mExperienceInfoListObservable.hide()
                }

            }
        }
    }

    private fun handleSavedUnAuthorizedCase():Observable<Status<Pair<Boolean, ArrayList<Experiences>>>>{
        mExperienceInfoListObservable = BehaviorSubject.create()
        return mExperienceInfoListObservable.mergeWith(callGetExperiencesInfoList())
    }

    /**
     * Keeps the saved list but swaps in the current restore flag. For example, a saved (false,
     * items) becomes (true, items) after onNavigateToEdit.
     */
    private fun updateStatusRestoreViewState() {
        mExperienceInfoListStatus =
            Status.CopyStatus(
                mExperienceInfoListStatus!! , Pair(
                    isRestoreViewStateNeeded,
                    mExperienceInfoListStatus?.data?.second ?: arrayListOf()
                )
            )
    }

    fun onNavigateToEdit() {
        isRestoreViewStateNeeded = true
    }

    private fun updateExperiencesInfoList(experiencesInfoListStatus: Status<Pair<Boolean, ArrayList<Experiences>>>) {
        mExperienceInfoListObservable.onNext(experiencesInfoListStatus)
    }

    /**
     * Builds the request but does not start it. On subscription, loading and progress go on and
     * the error is hidden. The response is then mapped, and progress and loading go off. An error,
     * including one thrown while mapping, is logged and mapped as a generic error.
     */
    private fun callGetExperiencesInfoList(progressTypes: ProgressTypes = ProgressTypes.MAIN_PROGRESS,
                                       shouldClear: Boolean = false): Completable {
        if (mExperienceInfoListRequest == null) {
            initExperiencesInfoListRequest()
        }
        return mMyExperienceInfoUseCase.getExperienceInfoList(mExperienceInfoListRequest!!,
            "MY_EXPERIENCE_INFO").doOnSubscribe { onGetExperienceInfoListSubscribe(progressTypes) }
            // On the main thread, so the clear signal reaches the screen before the page it precedes.
            .observeOn(AndroidSchedulers.mainThread())
            .map { responseStatus ->
                mapExperiencesInfoListResponse(responseStatus, progressTypes, shouldClear)
            }.doOnError {
                onGetExperienceInfoListError(it, progressTypes)
            }.doOnSuccess { onGetExperienceInfoListSuccess(progressTypes) }
            .onErrorReturn { exception ->
                onGetExperiencesInfoListErrorReturn(exception, progressTypes)
            }.ignoreElement()
    }


    private fun onGetExperienceInfoListSubscribe(progressTypes: ProgressTypes) {
        setLoading(true)
        showProgress(true, progressTypes)
        shouldShowError(false)

    }

    private fun onGetExperienceInfoListSuccess(progressTypes: ProgressTypes) {
        showProgress(false, progressTypes)
        setLoading(false)
    }

    private fun onGetExperienceInfoListError(it: Throwable, progressTypes: ProgressTypes) {
        setLoading(false)
        showProgress(false, progressTypes)
        Utils.printStackTrace(it)
    }

    private fun onGetExperiencesInfoListErrorReturn(
        exception: Throwable,
        progressTypes: ProgressTypes) {
        Utils.printStackTrace(exception)
        showProgress(false, progressTypes)
        // This returns Unit, so after ignoreElement the Completable completes instead of failing.
        // Loading was already reset in doOnError. Handled as an error response is: the shown items stay.
        mapExperiencesInfoListResponse(Status.Error(errorModel = ErrorModel.Error()), progressTypes, false)
    }

    /**
     * A success stores the merged list and emits only the new page. A failure becomes a status
     * without data.
     */
    private fun mapExperiencesInfoListResponse(
        experiencesInfoListStatus: Status<ExperiencesInfoResponse>,
        progressTypes: ProgressTypes,
        shouldClear: Boolean
    ) {
        // Despite its name, this also holds the success status.
        val errorStatus: Status<Pair<Boolean, ArrayList<Experiences>>> = if (experiencesInfoListStatus is Status.Success) {
            onExperienceInfoListSuccess(experiencesInfoListStatus, shouldClear)
        } else {
            Status.CopyStatus(
                status = experiencesInfoListStatus, data = null)
        }
        when {
            errorStatus.isSuccess() -> updateExperiencesInfoList(errorStatus)
            // Show the error state only when nothing is listed yet, otherwise keep the list and notify
            isExperienceInfoListEmpty() || (shouldClear && errorStatus.isNoData()) -> {
                 setExperienceInfoStatus(errorStatus)
                 updateExperiencesInfoList(errorStatus)
            }
            else -> {
                // Otherwise the failure goes to the paging handler when it came from a scroll
                // fetch, and to a toast in every other case.
                when (progressTypes) {
                    ProgressTypes.PAGING_PROGRESS -> {
                            handleNoNetworkErrorForPaging(errorStatus)
                    }
                    else -> {
                        showToastMessage(errorStatus.errorModel?.errorSubTitle)
                    }
                }
            }
        }
    }

    private fun isExperienceInfoListEmpty(): Boolean {
        // True before any result, and after an error status was stored without data.
        return mExperienceInfoListStatus?.data == null || mExperienceInfoListStatus!!.data?.second?.isEmpty() == true
    }

    /**
     * Example: with 10 items stored, a 5-item page and totalCount 15, dataList reaches 15, the
     * page index advances and load-more turns off. The stored status holds all 15 items, the
     * returned one the 5 new ones.
     */
    private fun onExperienceInfoListSuccess(
        experienceInfoResponseStatus: Status<ExperiencesInfoResponse>,
        shouldClear: Boolean
    ): Status<Pair<Boolean, ArrayList<Experiences>>> {
        clearExperienceInfoData(shouldClear)
        val mExperiencesInfoResponse = experienceInfoResponseStatus.data
        val mTotalCount = experienceInfoResponseStatus.data?.totalCount
        // When a list is stored, new items are appended to that same list object, which is why a
        // clearing fetch empties it first.
        val dataList = mExperienceInfoListStatus?.data?.second ?: arrayListOf()
        // A response without a list throws here, and the fetch chain then handles it as an error.
        dataList.addAll(mExperiencesInfoResponse?.experiencesInfoList!!)
        increaseExperienceInfoPageIndex()
        if (mTotalCount != null && dataList.size >= mTotalCount) {
            setShouldLoadMore(false)
        }
        // The stored status keeps the whole list, the returned one only the new page
        setExperienceInfoStatus(
            Status.Success(
                data = Pair(isRestoreViewStateNeeded, dataList)))
        return Status.Success(
            data = Pair(isRestoreViewStateNeeded,
                mExperiencesInfoResponse.experiencesInfoList))
    }

    private fun clearExperienceInfoData(shouldClear: Boolean) {
        // Emitted on every successful page, true or false, before that page reaches the list
        // subject.
        shouldClearExperienceInfoListObservable.onNext(shouldClear)
        if (shouldClear) {
            mExperienceInfoListStatus?.data?.second?.clear()
        }
    }

    private fun initExperiencesInfoListRequest() {
        mExperienceInfoListRequest = PagingModel()
    }

    private fun increaseExperienceInfoPageIndex() {
        mExperienceInfoListRequest?.increasePageIndex()
    }

    private fun setExperienceInfoStatus(status: Status<Pair<Boolean, ArrayList<Experiences>>>) {
        mExperienceInfoListStatus = status
    }
    /**
     * Loads the next page only after a first result, while more pages are expected and no fetch is
     * running. Otherwise it completes at once.
     */
    fun onExperienceInfoScroll(): Completable {
        isRestoreViewStateNeeded = true
        return if (mExperienceInfoListStatus != null && shouldLoadMore && !isLoading()) {
            callGetExperiencesInfoList(ProgressTypes.PAGING_PROGRESS)
        } else Completable.complete()
    }
    /**
     * While a fetch is running, this only hides the pull-to-refresh progress.
     */
    fun refreshExperienceInfoList(): Completable{
        return if (!isLoading()) {
            setShouldLoadMore(true)
            // The helper gets the request and a lazy getter for the stored status. The block
            // resets paging and fetches from the first page, clearing the list on success.
            refreshKeepingPageIndexIfListKept(mExperienceInfoListRequest, { mExperienceInfoListStatus }) {
                resetExperienceInfoListPaging()
                isRestoreViewStateNeeded = true
                callGetExperiencesInfoList(
                    ProgressTypes.PULL_TO_REFRESH_PROGRESS, shouldClear = true)
            }
        } else {
            showProgress(false,
                ProgressTypes.PULL_TO_REFRESH_PROGRESS)
            Completable.complete()
        }
    }
    /**
     * A full-progress reload from the first page with the restore flag set to false. It is ignored
     * while a fetch is running.
     */
    fun refreshExperienceList(): Completable{
        return if (!isLoading()) {
            setShouldLoadMore(true)
            resetExperienceInfoListPaging()
            isRestoreViewStateNeeded = false
            callGetExperiencesInfoList(
                ProgressTypes.FULL_PROGRESS,
                shouldClear = true
            )

        } else {
            Completable.complete()
        }
    }

    private fun resetExperienceInfoListPaging() {
        mExperienceInfoListRequest?.resetPages()
    }

    /**
     * Retries with main progress and without clearing, from whatever page index the request
     * currently holds.
     */
    internal fun onRetryErrorBtnClick(): Completable {
        return callGetExperiencesInfoList()
    }

    /**
     * Delete progress goes through the same progress call as list loading.
     */
    override fun showDeleteExperienceProgress(
        showProgress: Boolean,
        progressTypes: ProgressTypes) {
        showProgress(showProgress, progressTypes)
    }

}
