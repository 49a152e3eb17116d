/*
 * Resolves which module to show, preferring a non-empty JSON deep-link string over the passed-in
 * data, then loads that module's details through the use case. The latest status is cached and
 * pushed into a BehaviorSubject that the screen observes. The first call to getModuleDetails
 * starts a load, and later calls replay the cached status without loading again. Progress and
 * error visibility go through the base class's showProgress and shouldShowError. The current data
 * is also reshaped into navigation data for a tapped item module and for related modules.
 */
package com.ixnonix.ihfeducation.ui.module_details

import androidx.lifecycle.SavedStateHandle

import com.google.gson.Gson
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.moduledetails.ModuleDetailsResponse
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ModuleDetailsData
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RelatedModulesData
import com.ixnonix.ihfeducation.data.models.rule.ItemModule
import com.ixnonix.ihfeducation.domain.use_cases.module_details.IModuleDetailsUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.Utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class ModuleDetailsViewModel constructor(
    private val mModuleDetailsUseCase: IModuleDetailsUseCase,
    private var moduleDetailsData: ModuleDetailsData?,
    private val mModuleDetailsDeepLinkDataString: String?,
    private val mGson: Gson,
    handle: SavedStateHandle
) : BaseViewModel(handle, mModuleDetailsUseCase) {
    /**
     * Replays the most recent status to each new subscriber, so a re-subscribing screen gets the
     * last result at once.
     */
    lateinit var mModuleDetailsObservable: BehaviorSubject<Status<ModuleDetailsResponse>>
    /**
     * The last status from a finished load, which may be an error. Null means no load has
     * finished, and getModuleDetails uses that to choose between loading and replaying.
     */
    private var mModuleDetailsStatus: Status<ModuleDetailsResponse>? = null

    init {
        mModuleDetailsObservable = BehaviorSubject.create()
        initModuleDetailsData()
    }

    private fun initModuleDetailsData() {
        // When the deep-link string is present it replaces the constructor data, and a malformed
        // string makes Gson throw during construction.
        if (!mModuleDetailsDeepLinkDataString.isNullOrEmpty()) {
            moduleDetailsData = mGson.fromJson(
                mModuleDetailsDeepLinkDataString,
                ModuleDetailsData::class.java
            )
        }
    }

    /**
     * Null when no data was resolved. Loading dereferences it with !!, so a load without a module
     * id throws.
     */
    private val moduleId: Int?
        get() = moduleDetailsData?.moduleId

    /*
    *====================================================================
    *                        Get Module Details Data
    *====================================================================
    */
    fun getModuleDetailsData(): Single<ModuleDetailsData> =
        Single.just(moduleDetailsData)

    /*
    *====================================================================
    *                        Get Module Details
    *====================================================================
    */
    fun getModuleDetails(): Observable<Status<ModuleDetailsResponse>> {
        // On the first call the subject is merged with the load Completable, so subscribing starts
        // the request and the subscriber receives whatever status mapModuleDetailsResponse or the
        // error path pushes into the subject. Once a status is cached, including an Error, it is
        // re-emitted and no request is made. A new load then comes only from onRetryErrorBtnClick.
        return if (mModuleDetailsStatus == null) {
            mModuleDetailsObservable
                .mergeWith(getModuleDetails(ProgressTypes.MAIN_PROGRESS))
        } else {
            updateModuleDetailsObservable(mModuleDetailsStatus!!)
            // hide() keeps callers from casting the result back to a subject and emitting into it.
            mModuleDetailsObservable.hide()
        }
    }

    private fun updateModuleDetailsObservable(moduleDetailsStatus: Status<ModuleDetailsResponse>) {
        mModuleDetailsObservable.onNext(moduleDetailsStatus)
    }

    /**
     * Progress shows on subscribe, a success status is cached and emitted in map, and on failure
     * progress is hidden and an Error status is emitted by onErrorReturn. Because errors are
     * swallowed and ignoreElement drops the value, the Completable only completes and never
     * signals the failure itself.
     */
    private fun getModuleDetails(progressType: ProgressTypes): Completable =
        mModuleDetailsUseCase.getModuleDetails(moduleId!!, "MODULE_DETAILS_TAG")
            .doOnSubscribe { onGetModuleDetailsSubscribe(progressType) }
            .map(::mapModuleDetailsResponse)
            .doOnError { onGetModuleDetailsError(it, progressType) }
            .doOnSuccess { onGetModuleDetailsSuccess(progressType) }
            .onErrorReturn { onModuleDetailsErrorReturn(it, progressType) }
            .ignoreElement()

    private fun onGetModuleDetailsSubscribe(progressType: ProgressTypes) {
        showProgress(true, progressType)
        // Clears any error view shown by an earlier failed attempt, so a retry starts from a clean
        // screen.
        shouldShowError(false)
    }

    private fun onGetModuleDetailsSuccess(progressType: ProgressTypes) =
        showProgress(false, progressType)

    private fun onGetModuleDetailsError(throwable: Throwable, progressType: ProgressTypes) {
        showProgress(false, progressType)
        Utils.printStackTrace(throwable)
    }

    private fun onModuleDetailsErrorReturn(
        throwable: Throwable,
        progressType: ProgressTypes
    ) {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        // An error replaces the cached status, so later getModuleDetails calls replay this Error
        // rather than an older success.
        mModuleDetailsStatus = Status.Error(errorModel = ErrorModel.Error())
        updateModuleDetailsObservable(mModuleDetailsStatus!!)
    }

    /**
     * Runs as the map step, so the status is cached before it is emitted.
     */
    private fun mapModuleDetailsResponse(moduleDetailsStatus: Status<ModuleDetailsResponse>) {
        mModuleDetailsStatus = moduleDetailsStatus
        updateModuleDetailsObservable(moduleDetailsStatus)
    }

    /**
     * When the "RetryErrorBtn" has been clicked in case of error, try to get the Module details again
     */
    internal fun onRetryErrorBtnClick(): Completable =
        getModuleDetails(ProgressTypes.MAIN_PROGRESS)

    /*
   *====================================================================
   *          Module details data for an item module
   *====================================================================
   */
    // get module details data
    fun getModuleDetailsData(itemModule: ItemModule): Single<Status<ModuleDetailsData?>> {
        // Takes the id and title from the tapped item and copies the parent and rule fields from
        // the current data. For example, item id 7 with current parentId 3 gives moduleId 7 and
        // parentId 3. An item with a null id yields an Error status instead.
        return itemModule.id?.let { moduleId ->
            val result = ModuleDetailsData(
                moduleId = moduleId,
                parentId = moduleDetailsData?.parentId,
                parentTypeId = moduleDetailsData?.parentTypeId,
                ruleTitle = moduleDetailsData?.ruleTitle,
                moduleTitle = itemModule.title,
                parentTitle = moduleDetailsData?.parentTitle
            )
            // The cast widens Success to Status<ModuleDetailsData?> so both branches of the elvis
            // have the same type.
            Single.just(Status.Success(result) as Status<ModuleDetailsData?>)
        } ?: Single.just(Status.Error<ModuleDetailsData?>(
            errorModel = ErrorModel.Error()
        ))
    }

    /*
   *====================================================================
   *                   Related modules data
   *====================================================================
   */
    fun getRelatedModuleData(): Single<RelatedModulesData> =
        Single.just(
            RelatedModulesData(
                moduleId = moduleDetailsData?.moduleId,
                parentId = moduleDetailsData?.parentId,
                parentTypeId = moduleDetailsData?.parentTypeId,
                ruleTitle = moduleDetailsData?.ruleTitle,
                moduleTitle = moduleDetailsData?.moduleTitle,
                parentTitle = title
            )
        )

    // The parent title is only used when the parent type id is 2
    private val title: String?
        get() = if (moduleDetailsData?.parentTypeId == 2
        ) moduleDetailsData?.parentTitle else ""
}
