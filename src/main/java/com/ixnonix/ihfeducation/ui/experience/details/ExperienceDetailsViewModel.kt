package com.ixnonix.ihfeducation.ui.experience.details

import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.data.models.ProgressTypes
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.experienceinfo.ExperienceInfo
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.ExperienceDetailsData
import com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience.IManageExperienceUseCase
import com.ixnonix.ihfeducation.ui.base.BaseViewModel
import com.ixnonix.ihfeducation.ui.experience.IDeleteExperienceViewModel
import io.reactivex.Single

/**
 * Sub BaseViewModel class for handling the experience details data
 * this class contain logic of the view model
 *
 * @param mExperienceDetailsData object contains the experience details data from navigation component
 */
class ExperienceDetailsViewModel(
    private val mIManageExperienceUseCase: IManageExperienceUseCase,
    private val mExperienceDetailsData: ExperienceDetailsData,
    handle: SavedStateHandle
) : BaseViewModel(handle), IDeleteExperienceViewModel {

    /**
     * Starts from the navigation data; setExperience replaces it, and getExperienceDetails reads
     * the current value on each call.
     */
    private var mExperiences: Experiences? = mExperienceDetailsData.experiences

    /**
     * function to get the details of data [Experiences] to be displayed
     * @return Single of Experiences
     */
    fun getExperienceDetails(): Single<Experiences> {
        // Single.just does not accept null, so mExperiences has to be non-null when this is
        // called.
        return Single.just(mExperiences)
    }

    fun setExperience(experience: Experiences?) {
        mExperiences = experience
    }

    /**
     * Satisfies the overridden use case property with the same instance passed to the constructor.
     */
    override var mManageExperienceUseCase = mIManageExperienceUseCase

    /**
     * Forwards both arguments to showProgress unchanged.
     */
    override fun showDeleteExperienceProgress(showProgress: Boolean, progressTypes: ProgressTypes) {
        showProgress(showProgress, progressTypes)
    }
}
