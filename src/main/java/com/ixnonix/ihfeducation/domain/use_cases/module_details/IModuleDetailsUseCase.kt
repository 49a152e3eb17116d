/*
 * Contract for fetching one module's details by id as a Single of Status, with a tag passed along
 * with the request.
 */
package com.ixnonix.ihfeducation.domain.use_cases.module_details

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.moduledetails.ModuleDetailsResponse
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

import io.reactivex.Single

interface IModuleDetailsUseCase : IBaseUseCase {
    fun getModuleDetails(id: Int, tag: String): Single<Status<ModuleDetailsResponse>>
}
