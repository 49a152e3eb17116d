/*
 * Declares a repository contract adding one call that returns a list of Gender.
 */
package com.ixnonix.ihfeducation.data.repositories.profile.edit_profile.gender

import com.ixnonix.ihfeducation.data.models.gender.Gender
import com.ixnonix.ihfeducation.ui.base.IBaseRepository

interface IGenderRepository : IBaseRepository {

    fun getGendersList(): ArrayList<Gender>

}
