/*
 * Lets a view model fetch the content-page URLs once and serve any one of them as a Status stream.
 * loadContentPages calls the use case, and mapContentPagesResponse stores each result in
 * mContentPagesStatus and publishes it on mContentPagesObservable. A failure is turned into an
 * Error status first. The four getters answer from the stored status when it is a success;
 * otherwise they subscribe to the subject merged with a fresh load. The implementer supplies the
 * subject, the status field, the use case and the progress display.
 */
package com.ixnonix.ihfeducation.ui.content_pages

import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.contentpages.ContentPagesResponse
import com.ixnonix.ihfeducation.domain.use_cases.content_pages.IContentPagesUseCase
import com.ixnonix.ihfeducation.utils.Utils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

interface IContentPages {
    /**
     * A BehaviorSubject replays its latest status to each new subscriber, so a getter that
     * subscribes after a load still gets that load's result.
     */
    var mContentPagesObservable: BehaviorSubject<Status<ContentPagesResponse>>
    var mContentPagesStatus: Status<ContentPagesResponse>?
    var contentPagesUseCase: IContentPagesUseCase

    fun showContentPagesProgress(
        showProgress: Boolean,
        progressTypes: ProgressTypes
    )

    fun getTermsAndConditions(): Observable<Status<String>> {
        return getContentPageUrl(0)
    }

    fun getPrivacyPolicy(): Observable<Status<String>> {
        return getContentPageUrl(1)
    }

    fun getHonorCode(): Observable<Status<String>> {
        return getContentPageUrl(2)
    }

    fun getAboutUs(): Observable<Status<String>> {
        return getContentPageUrl(3)
    }

    fun loadContentPages(): Completable {
        // Uses the same tag that is passed to getContentPages below.
        contentPagesUseCase.cancelAPI(
            "CONTENT_PAGES"
        )
        // The Completable always completes: a failure's Error is stored and published through the
        // subject like any other status.
        return contentPagesUseCase
            .getContentPages(
                "CONTENT_PAGES"
            )
            .doOnSubscribe { showContentPagesProgress(true, ProgressTypes.FULL_PROGRESS) }
            .map { mapContentPagesResponse(it) }
            .doOnSuccess { handleDoOnSuccess(ProgressTypes.FULL_PROGRESS) }
            .doOnError { handleDoOnError(ProgressTypes.FULL_PROGRESS) }
            .onErrorReturn { mapContentPagesResponse(handleOnErrorReturn(it, ProgressTypes.FULL_PROGRESS)) }
            .ignoreElement()
    }

    private fun getContentPageUrl(contentPage: Int): Observable<Status<String>> {
        // Only a stored Success skips the network; a null status or a stored Error starts a new
        // load.
        if (mContentPagesStatus?.isSuccess() == true) {
            return updateStatusForRequestURL(contentPage)
        }
        // The emitted status is ignored and the stored one is read instead. If an earlier load
        // failed, the subject first replays that Error, then emits the new result. The stream
        // stays open while the subject does.
        return getContentPages().flatMap {
            return@flatMap updateStatusForRequestURL(contentPage)
        }
    }

    private fun updateStatusForRequestURL(contentPage: Int): Observable<Status<String>> {
        val requestUrl = getUrl(contentPage)
        // A null or empty field, or an index outside 0 to 3, yields Error rather than Success with
        // an empty URL.
        return if (requestUrl.isNullOrEmpty())
            Observable.just(Status.Error(errorModel = ErrorModel.Error()))
        else Observable.just(Status.Success(data = requestUrl))
    }

    // 0: terms and conditions, 1: privacy policy, 2: honor code, 3: about us
    private fun getUrl(contentPage: Int): String? = when (contentPage) {
        3 -> mContentPagesStatus?.data?.aboutUsUrl
        2 -> mContentPagesStatus?.data?.honorCodeUrl
        1 -> mContentPagesStatus?.data?.privacyPolicyUrl
        0 -> mContentPagesStatus?.data?.termsAndConditionsUrl
        else -> ""
    }

    private fun getContentPages(): Observable<Status<ContentPagesResponse>> {
        // The Completable emits no items; merging only starts the load, whose status arrives
        // through the subject. The load never fails here, because onErrorReturn turns failures
        // into a status.
        return mContentPagesObservable.mergeWith(loadContentPages())
    }

    private fun handleDoOnSuccess(progressTypes: ProgressTypes) {
        showContentPagesProgress(false, progressTypes)
    }

    private fun handleDoOnError(progressTypes: ProgressTypes) {
        showContentPagesProgress(false, progressTypes)
    }

    private fun mapContentPagesResponse(contentPagesResponse: Status<ContentPagesResponse>) {
        val mappedContentPagesResponse: Status<ContentPagesResponse> =
            if (contentPagesResponse is Status.Success) onContentPagesResponseValid(
                contentPagesResponse
            ) else Status.CopyStatus(
                contentPagesResponse, null
            )
        // The status is stored before it is published, so subscribers that react by calling getUrl
        // read the new data.
        setContentPagesStatus(mappedContentPagesResponse)
        updateContentPagesStatus(mappedContentPagesResponse)
    }

    private fun onContentPagesResponseValid(contentPagesResponseSuccessStatus: Status<ContentPagesResponse>): Status<ContentPagesResponse> {
        return Status.Success(contentPagesResponseSuccessStatus.data)
    }

    /**
     * This publishes without storing. Call setContentPagesStatus as well if the getters should see
     * the value.
     */
    fun updateContentPagesStatus(contentPagesResponseStatus: Status<ContentPagesResponse>) {
        mContentPagesObservable.onNext(contentPagesResponseStatus)
    }

    fun setContentPagesStatus(contentPagesResponseStatus: Status<ContentPagesResponse>) {
        mContentPagesStatus = contentPagesResponseStatus
    }

    private fun handleOnErrorReturn(
        throwable: Throwable,
        progressTypes: ProgressTypes
    ): Status<ContentPagesResponse> {
        Utils.printStackTrace(throwable)
        // On failure, progress is hidden here as well as in doOnError.
        showContentPagesProgress(false, progressTypes)
        return Status.Error(errorModel = ErrorModel.Error())
    }
}
