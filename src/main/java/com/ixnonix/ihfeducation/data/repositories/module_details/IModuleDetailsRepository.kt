/*
 * Declares the module-details contract: fetch one module by its integer id, with a request tag, as
 * a Single of Status-wrapped APIResponse.
 */
package com.ixnonix.ihfeducation.data.repositories.module_details

import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.dto.APIResponse
import com.ixnonix.ihfeducation.data.models.moduledetails.ModuleDetailsResponse
import com.ixnonix.ihfeducation.ui.base.IBaseRepository
import io.reactivex.Single

interface IModuleDetailsRepository : IBaseRepository {
  fun getModuleDetails(id : Int,tag: String): Single<Status<APIResponse<ModuleDetailsResponse>>>
}
