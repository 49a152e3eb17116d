/*
 * Loads the country list through the use case, marks the country held in the navigation data as
 * selected, and serves the result to the screen as a status stream. Every load runs through
 * callGetCountriesList, and its outcome ends in both the cached mCountriesListStatus and the
 * BehaviorSubject. getCountriesList starts a load only while nothing is cached; afterwards it
 * returns the subject, which replays the latest status.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile.list_countries

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.loginresponse.Country
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.CountriesListData
import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.list_countries.IListCountriesUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.utils.Utils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class ListCountriesViewModel(
    private val mListCountriesUseCase: IListCountriesUseCase,
    private val mCountriesListData: CountriesListData,
    handle: SavedStateHandle
) : BaseViewModel(handle, mListCountriesUseCase) {

    /**
     * Null means no load has finished yet, which is what makes getCountriesList start a request.
     */
    private var mCountriesListStatus: Status<ArrayList<Country>>? = null
    private val mCountriesListObservable: BehaviorSubject<Status<ArrayList<Country>>> =
        BehaviorSubject.create()

    private val country: Country?
        get() = mCountriesListData.country

    fun getCountriesList(): Observable<Status<ArrayList<Country>>> {
        return if (mCountriesListStatus == null) {
            // Merging makes the subscription also start the load; the Completable carries no
            // items, so every status reaches the subscriber through the subject.
            mCountriesListObservable.mergeWith(
                callGetCountriesList()
            )
        } else {
            // Re-storing the cached status leaves it unchanged; hide stops callers from pushing
            // into the subject.
            setCountriesListStatus(mCountriesListStatus!!)
            mCountriesListObservable.hide()
        }
    }

    private fun callGetCountriesList(progressType: ProgressTypes = ProgressTypes.MAIN_PROGRESS): Completable {
        return mListCountriesUseCase.getCountriesList(
            "COUNTRIES_TAG"
        )
            .doOnSubscribe { onGetCountriesListSubscribe(progressType) }
            .map { countriesListStatus ->
                mapCountriesListResponse(countriesListStatus as Status<ArrayList<Country>>)
            }
            .doOnError { throwable ->
                onCountriesListError(throwable, progressType)
            }
            .doOnSuccess {
                onGetCountriesListSuccess(progressType)
            }
            .onErrorReturn { throwable ->
                onCountriesListErrorReturn(
                    throwable,
                    progressType
                )
            }
            .ignoreElement()
    }

    private fun mapCountriesListResponse(countriesListStatus: Status<ArrayList<Country>>) {
        // Non-success statuses are rebuilt through Status.CopyStatus with null as the second
        // argument; either way the subject is fed before the cache is set.
        val status: Status<ArrayList<Country>> = if (countriesListStatus is Status.Success) {
            onCountriesListResponseSuccess(countriesListStatus)
        } else {
            Status.CopyStatus(
                countriesListStatus,
                null
            )
        }
        updateCountriesListStatus(status)
        setCountriesListStatus(status)
    }

    private fun onCountriesListResponseSuccess(countriesListStatus: Status<ArrayList<Country>>) =
        Status.Success(
            country?.let { selectedCountry ->
                // Check the selected Country
                ArrayList(
                    countriesListStatus.data!!.map {
                        Country(
                            it.id,
                            it.name, it == selectedCountry
                        )
                    }
                )
            }
                ?: countriesListStatus.data ?: ArrayList()
        )

    private fun updateCountriesListStatus(status: Status<ArrayList<Country>>) {
        mCountriesListObservable.onNext(status)
    }

    private fun onGetCountriesListSubscribe(progressType: ProgressTypes) {
        showProgress(true, progressType)
        shouldShowError(false)
    }

    private fun onGetCountriesListSuccess(progressType: ProgressTypes) {
        showProgress(false, progressType)
    }

    private fun onCountriesListError(throwable: Throwable, progressType: ProgressTypes) {
        showProgress(false, progressType)
        Utils.printStackTrace(throwable)
    }

    private fun onCountriesListErrorReturn(
        throwable: Throwable,
        progressType: ProgressTypes
    ) {
        Utils.printStackTrace(throwable)
        showProgress(false, progressType)
        // The cache must be set first because the next call reads it with !!.
        setCountriesListStatus(
            Status.Error(
                error = ErrorModel.Error()
            )
        )
        updateCountriesListStatus(mCountriesListStatus!!)
    }

    /**
     * Nothing runs until the caller subscribes; results arrive through the subject already
     * returned by getCountriesList.
     */
    internal fun onRetryErrorBtnClick(): Completable {
        return callGetCountriesList()
    }

    private fun setCountriesListStatus(status: Status<ArrayList<Country>>) {
        mCountriesListStatus = status
    }

    fun onCountryClicked(selectedCountry: Country): Single<Status<Country>> {
        val currentCountry = mCountriesListData.country
        // With held id 5, clicking id 5 gives NoData and clicking id 7 gives Success carrying the
        // clicked country.
        return if (currentCountry?.id == selectedCountry.id) {
            // If the clicked item is the same as the currently selected country, report no change
            Single.just(Status.NoData())
        } else {
            Single.just(Status.Success(selectedCountry))
        }
    }
}
