/*
 * Drives a persona-picking screen: it loads personas page by page through the use case, keeps the
 * merged list in mPersonaListStatus and pushes results to the UI through mPersonaListObservable.
 * Selections are kept in mSelectedPersonaList, which starts from the navigation data, and they are
 * re-applied to every page that arrives. onNextButtonClicked checks the selection and sends the
 * chosen ids. Scroll and refresh loads are gated by the inherited isLoading and shouldLoadMore
 * flags, which the subscribe, success and error hooks keep up to date.
 */
package com.ixnonix.ihfeducation.ui.choose_persona

import androidx.lifecycle.SavedStateHandle

import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ChoosePersonaData
import com.ixnonix.ihfeducation.data.models.personas.ChoosePersonaDirections
import com.ixnonix.ihfeducation.data.models.personas.ManagePersonaRequest
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.domain.use_cases.choose_persona.IChoosePersonaUseCase
import com.ixnonix.ihfeducation.ui.base.BasePagingViewModel
import com.ixnonix.ihfeducation.utils.Utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ChoosePersonaViewModel(
    private val mChoosePersonaUseCase: IChoosePersonaUseCase,
    private val mChoosePersonasData: ChoosePersonaData?,
    handle: SavedStateHandle
) :
    BasePagingViewModel(handle, mChoosePersonaUseCase) {

    /**
     * Created on the first load, advanced after each successful page and reset by refresh.
     */
    private var mPagingModel: PagingModel? = null

    /* observables */
    private var mPersonaListObservable: BehaviorSubject<Status<ArrayList<PersonaItem>>> =
        BehaviorSubject.create()
    /**
     * The merged list across all pages; it stays null until the first response is handled, which
     * is how getPersonaList tells a first load from a later subscription.
     */
    private var mPersonaListStatus: Status<ArrayList<PersonaItem>>? = null

    private var mSelectedPersonaList: ArrayList<PersonaItem> = arrayListOf()

    /**
     * Emits each persona after its checked flag is toggled.
     */
    var mSelectedPersonaSubject: BehaviorSubject<PersonaItem> =
        BehaviorSubject.create()

    /**
     * Emits on every successful page; true only for pull-to-refresh, so the UI can drop the rows
     * it shows.
     */
    var shouldClearNewsObservable: PublishSubject<Boolean> = PublishSubject.create()

    init {
        // Seeded so that personas chosen earlier show as checked when their pages load.
        mSelectedPersonaList = mChoosePersonasData?.selectedPersonas ?: arrayListOf()
    }

    fun onNextButtonClicked(): Single<Status<String>> {
        var submitPersonasObservable: Single<Status<String>> = Single.just(Status.Idle())

        // An empty selection yields a validation error; a selection made before a successful load
        // stays Idle. For example, two personas chosen after a failed first load still give
        // Status.Idle.
        when {
            mSelectedPersonaList.isEmpty() -> {
                submitPersonasObservable = Single.just(
                    Status.Error(
                        errorModel = ErrorModel.Error(
                            errorSubTitle = StringModel(target = R.string.choose_persona_validation_message)
                        )
                    )
                )
            }
            mSelectedPersonaList.isNotEmpty() -> {
                if (mPersonaListStatus != null && mPersonaListStatus!!.isSuccess()) {
                    submitPersonasObservable = submitSelectedPersona()
                }
            }
        }
        return submitPersonasObservable
    }

    fun getDirection(): Single<ChoosePersonaDirections> {
        // Falls back to LOGIN when no navigation data was passed.
        var direction = mChoosePersonasData?.choosePersonaDirection ?: ChoosePersonaDirections.LOGIN

        return Single.just(direction)
    }

    private fun submitSelectedPersona(
        progressType: ProgressTypes = ProgressTypes.FULL_PROGRESS
    ): Single<Status<String>> {
        // doOnError runs before onErrorReturn, so progress is hidden and the error logged before
        // the failure becomes an Error status; the returned Single does not emit an error.
        return mChoosePersonaUseCase.managePersonas(
            "MANAGE_PERSONA",
            initSelectPersonaRequest()
        )
            .doOnSubscribe { onSubmitSelectPersonaSubscribe(progressType) }
            .doOnError { onSubmitSelectPersonaError(it, progressType) }
            .doOnSuccess { onSubmitSelectPersonaSuccess(progressType) }
            .onErrorReturn { onSignupErrorReturn(it, progressType) }
            .map { mapManagePersonaResponse(it) }
    }

    private fun mapManagePersonaResponse(
        it: Status<String?>
    ): Status<String> {
        return Status.CopyStatus(it, it.data)
    }

    /**
     * Ids are sent as strings, in the order they were selected.
     */
    private fun initSelectPersonaRequest(): ManagePersonaRequest {
        val personaIdsList = arrayListOf<String>()
        mSelectedPersonaList.forEach { personaItem ->
            personaIdsList.add(personaItem.persona_id.toString())
        }
        return ManagePersonaRequest(personaIdsList)
    }

    private fun onSubmitSelectPersonaSubscribe(progressType: ProgressTypes) {
        showProgress(true, progressType)
        shouldShowError(false)
    }

    private fun onSubmitSelectPersonaSuccess(progressType: ProgressTypes) {
        showProgress(false, progressType)
    }

    private fun onSubmitSelectPersonaError(
        throwable: Throwable,
        progressType: ProgressTypes
    ) {
        showProgress(false, progressType)
        Utils.printStackTrace(throwable)
    }

    private fun onSignupErrorReturn(
        throwable: Throwable,
        progressType: ProgressTypes
    ): Status<String?> {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        return Status.Error(errorModel = ErrorModel.Error())
    }

    fun onPersonaClicked(persona: PersonaItem) {
        // The list is updated with the new state before the flag flips, and the item itself is
        // mutated, so the same instance is added with isChecked true. For example, an unchecked
        // item is added, set to checked, then emitted.
        updateSelectedPersonaList(persona, !persona.isChecked)
        persona.isChecked = !persona.isChecked
        updatedSelectedPersonaSubject(persona)
    }

    private fun updatedSelectedPersonaSubject(personaItem: PersonaItem) {
        mSelectedPersonaSubject.onNext(personaItem)
    }

    private fun updateSelectedPersonaList(personaItem: PersonaItem, isChecked: Boolean) {
        if (!isChecked) {
            // Matched by persona_id rather than by identity, because selected items from
            // navigation data can be separate instances.
            mSelectedPersonaList.firstOrNull { t ->
                t.persona_id == personaItem.persona_id
            }?.let { mSelectedPersonaList.remove(it) }
        } else {
            mSelectedPersonaList.add(personaItem)
        }
    }

    fun getPersonaList(): Observable<Status<ArrayList<PersonaItem>>> {
        return if (mPersonaListStatus == null) {
            // The first subscriber gets the subject merged with the load, so it sees whatever the
            // load emits.
            mPersonaListObservable.mergeWith(getPersonaList(ProgressTypes.MAIN_PROGRESS))
        } else {
            // Later calls replay the cached status without loading again; hide keeps callers from
            // pushing into the subject.
            updatePersonaListSubject(mPersonaListStatus!!)
            mPersonaListObservable.hide()
        }
    }

    private fun updatePersonaListSubject(personaListStatus: Status<ArrayList<PersonaItem>>) {
        mPersonaListObservable.onNext(personaListStatus)
    }

    private fun getPersonaList(
        progressType: ProgressTypes,
        shouldClear: Boolean = false
    ): Completable {
        if (mPagingModel == null) {
            initPagingModel()
        }
        // map runs mapGetPersonaResponse for its side effects; errors from the call or from map
        // pass through doOnError and onErrorReturn, so the Completable always completes.
        return mChoosePersonaUseCase.getPersonaList("GET_PERSONA_LIST", mPagingModel!!)
            .doOnSubscribe { onGetPersonaSubscribe(progressType) }
            .map { mapGetPersonaResponse(it, progressType, shouldClear) }
            .doOnError { onGetPersonaError(it, progressType) }
            .doOnSuccess { onGetPersonaSuccess(progressType) }
            .onErrorReturn { onGetPersonaErrorReturn(it, progressType)}
            .ignoreElement()
    }

    private fun initPagingModel() {
        mPagingModel = PagingModel()
    }

    private fun increasePersonasListIndex() {
        mPagingModel?.increasePageIndex()
    }

    private fun resetPersonasListPageIndex() {
        mPagingModel?.resetPages()
    }

    private fun onGetPersonaSubscribe(progressType: ProgressTypes) {
        isLoading = true
        showProgress(true, progressType)
        shouldShowError(false)
    }

    private fun onGetPersonaError(
        throwable: Throwable,
        progressType: ProgressTypes
    ) {
        isLoading = false
        showProgress(false, progressType)
        Utils.printStackTrace(throwable)
    }

    private fun onGetPersonaErrorReturn(throwable: Throwable,
                                        progressType: ProgressTypes) {
        isLoading = false
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        // Handled as an error response is: the shown items stay.
        mapGetPersonaResponse(Status.Error(errorModel = ErrorModel.Error()), progressType, false)
    }

    private fun setPersonaListStatus(personaListStatus: Status<ArrayList<PersonaItem>>) {
        mPersonaListStatus = personaListStatus
    }

    private fun onGetPersonaSuccess(progressType: ProgressTypes) {
        isLoading = false
        showProgress(false, progressType)
    }

    private fun mapGetPersonaResponse(
        personaListResponseStatus: Status<ArrayList<PersonaItem>>,
        progressType: ProgressTypes,
        shouldClear: Boolean
    ) {
        // Success merges the page into the cached list; any other status is copied without data.
        val personaListStatus: Status<ArrayList<PersonaItem>> = if (personaListResponseStatus is Status.Success) {
            onGetPersonaValid(personaListResponseStatus, shouldClear)
        } else {
            Status.CopyStatus(personaListResponseStatus, null)
        }
        if (personaListStatus.isSuccess()) {
            // Emits only the current page, whose items mapSelectedPersonas has already updated in
            // place, not the merged list.
            updatePersonaListSubject(personaListResponseStatus)
        } else {
            // With nothing loaded yet, the failure is cached and emitted so the screen can show an
            // error state; otherwise the loaded rows stay and the error goes to the paging handler
            // or a toast.
            if (isFullPersonaListEmpty()) {
                setPersonaListStatus(personaListStatus)
                updatePersonaListSubject(personaListStatus)
            } else {
                if (progressType == ProgressTypes.PAGING_PROGRESS) {
                    handleNoNetworkErrorForPaging(personaListStatus)
                } else {
                    showToastMessage(personaListStatus.errorModel?.errorSubTitle)
                }
            }
        }
    }

    private fun clearPersonasData(shouldClear: Boolean) {
        // Emits before clearing, and clears the cached list in place.
        shouldClearNewsObservable.onNext(shouldClear)
        if (shouldClear) {
            mPersonaListStatus?.data?.clear()
        }
    }

    private fun isFullPersonaListEmpty(): Boolean {
        // True when there is no cached status, its data is null or the list is empty.
        return mPersonaListStatus?.data?.isNotEmpty() != true
    }

    private fun onGetPersonaValid(
        personaListStatus: Status<ArrayList<PersonaItem>>,
        shouldClear: Boolean
    ): Status<ArrayList<PersonaItem>> {
        clearPersonasData(shouldClear)
        val personasList = mapSelectedPersonas(personaListStatus.data!!)
        val totalCount = mChoosePersonaUseCase.getPersonasListTotalCount()
        // This is the cached list object itself, so addAll grows mPersonaListStatus directly; on
        // the first page a new list is created.
        val fullPersonaList = mPersonaListStatus?.data ?: arrayListOf()
        fullPersonaList.addAll(personasList)
        increasePersonasListIndex()
        totalCount?.let {
            // For example, with a total of 25 and 20 loaded, a page of 5 gives 25, which is at
            // least 25, so loading stops. A null total leaves the flag unchanged.
            if (fullPersonaList.size >= it) {
                shouldLoadMore = false
            }
        }
        setPersonaListStatus(Status.Success(fullPersonaList))
        return Status.Success(personaListStatus.data)
    }

    /**
     * Restores the checked flag on items that are already selected by mutating the page items;
     * each page item is compared with every selected item.
     */
    private fun mapSelectedPersonas(personasList: ArrayList<PersonaItem>): ArrayList<PersonaItem> {
        if (mSelectedPersonaList.isEmpty()) {
            return personasList
        } else {
            personasList.forEach {
                for (selectedPersonaListItem in mSelectedPersonaList) {
                    if (it.persona_id == selectedPersonaListItem.persona_id) {
                        it.isChecked = selectedPersonaListItem.isChecked
                    }
                }
            }
            return personasList
        }
    }


    /**
     * Retries with the main progress and no clearing; the page index did not move, because it only
     * advances on success.
     */
    internal fun onRetryErrorBtnClick(): Completable{
        return getPersonaList(ProgressTypes.MAIN_PROGRESS)
    }

    fun onPersonasListScroll(): Completable {
        // Loads the next page only after the first response is cached, while more items remain and
        // no load is running.
        return if (mPersonaListStatus != null && shouldLoadMore && !isLoading) {
            getPersonaList(ProgressTypes.PAGING_PROGRESS)
        } else {
            Completable.complete()
        }
    }

    fun refreshPersonsList(): Completable {
        // Refresh re-enables paging, restarts from the first page and clears the list on success;
        // during a load it only hides the refresh indicator.
        return if (!isLoading) {
            shouldLoadMore = true
            resetPersonasListPageIndex()
            getPersonaList(ProgressTypes.PULL_TO_REFRESH_PROGRESS, true)
        } else {
            showProgress(false, ProgressTypes.PULL_TO_REFRESH_PROGRESS)
            Completable.complete()
        }
    }
}
