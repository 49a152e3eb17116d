/*
 * Defines the persona use case: a paged list fetch, a later read of the total count from that
 * fetch, and a manage call that yields the server message, with each network result wrapped in
 * Status inside a Single.
 */
package com.ixnonix.ihfeducation.domain.use_cases.choose_persona

import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.personas.ManagePersonaRequest
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IChoosePersonaUseCase : IBaseUseCase {

    /**
     * homePersona defaults to null, so callers can leave it out.
     */
    fun getPersonaList(
        tag: String,
        pagingModel: PagingModel?,
        homePersona: Int? = null,
    ): Single<Status<ArrayList<PersonaItem>>>

    /**
     * Meant to be read after getPersonaList emits. It returns null until a non-empty page has been
     * mapped.
     */
    fun getPersonasListTotalCount(): Int?

    fun managePersonas(
        tag: String,
        managePersonaRequest: ManagePersonaRequest,
    ): Single<Status<String?>>


}
