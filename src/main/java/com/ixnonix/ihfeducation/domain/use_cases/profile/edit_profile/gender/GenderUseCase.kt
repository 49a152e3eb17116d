/*
 * Returns the gender list straight from GenderRepository without mapping, and the same repository
 * is also handed to BaseUseCase. The list comes back synchronously and is not wrapped in Status.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.gender

import com.ixnonix.ihfeducation.data.models.gender.Gender
import com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.gender.GenderRepository
import com.ixnonix.ihfeducation.ui.base.BaseUseCase

import javax.inject.Inject

class GenderUseCase @Inject constructor(
    private val mGenderRepository: GenderRepository
) : BaseUseCase(mGenderRepository), IGenderUseCase {

    override fun getGendersList(): ArrayList<Gender> {
        return mGenderRepository.getGendersList()
    }

}
