/*
 * Supplies the gender choices for the edit-profile gender screen, with the gender passed in
 * through GenderData marked as selected. getGendersList builds the whole list at once and wraps it
 * in a Single that has already completed.
 */
package com.ixnonix.ihfeducation.ui.profile.edit_profile.gender

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.data.models.gender.Gender
import com.ixnonix.ihfeducation.data.models.gender.GenderKey
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.GenderData
import com.ixnonix.ihfeducation.domain.use_cases.profile.edit_profile.gender.IGenderUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import io.reactivex.Single

class GenderViewModel(
    private val mGenderUseCase: IGenderUseCase, private val mGenderData: GenderData?,
    handle: SavedStateHandle
) : BaseViewModel(handle,mGenderUseCase ) {


    /**
     * This is null when the screen was opened without GenderData.
     */
    private fun getSelectedGender(): GenderKey? {
        return mGenderData?.gender
    }

    fun getGendersList(): Single<ArrayList<Gender>> {
        // Single.just takes a value that is already built, so the list is computed when this
        // method is called, not when the Single is subscribed to.
        return Single.just(updateGenderWithSelectedGender(getSelectedGender()))
    }

    // Copies the genders list, marking the one matching the given key as selected
    private fun updateGenderWithSelectedGender(genderKey: GenderKey?): ArrayList<Gender> {
        val gendersList = mGenderUseCase.getGendersList()
        // Each item is rebuilt with its own flag. For example, keys A and B with selected key B
        // give A unselected and B selected.
        return gendersList.map {
            val genderSelectedKey = it.genderKey == genderKey
            Gender(
                gender = it.gender, genderKey = it.genderKey, isSelected = genderSelectedKey
            )
        } as ArrayList<Gender>

    }


}
