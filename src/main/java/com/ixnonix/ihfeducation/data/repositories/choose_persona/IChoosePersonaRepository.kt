/*
 * Declares the persona contract that ChoosePersonaRepository implements: a paged persona listing
 * and a persona update, each returning a Single of Status.
 */
package com.ixnonix.ihfeducation.data.repositories.choose_persona

import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.dto.PagingApiResponse
import com.ixnonix.ihfeducation.data.models.personas.ManagePersonaRequest
import com.ixnonix.ihfeducation.data.models.personas.PersonaItem
import com.ixnonix.ihfeducation.ui.base.IBaseRepository
import io.reactivex.Single

interface IChoosePersonaRepository : IBaseRepository {
    /**
     * Both pagingModel and homePersona are nullable and are passed unchanged to the remote listing
     * call.
     */
    fun getPersonDataList(
        tag: String,
        pagingModel: PagingModel?,
        homePersona: Int?
    ): Single<Status<PagingApiResponse<ArrayList<PersonaItem>>>>

    fun managePersona(tag: String, managePersonaRequest: ManagePersonaRequest): Single<Status<APIResponse<String>>>
}
