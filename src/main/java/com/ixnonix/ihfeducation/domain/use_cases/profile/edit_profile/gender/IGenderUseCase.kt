/*
 * Contract for getting the gender list synchronously as an ArrayList, without Status wrapping.
 */
package com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.gender

import com.ixnonix.ihfeducation.data.models.gender.Gender
import com.ixnonix.ihfeducation.ui.base.IBaseUseCase

interface IGenderUseCase : IBaseUseCase {

    fun getGendersList(): ArrayList<Gender>

}
