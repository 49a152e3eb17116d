/*
 * Callbacks a row of the experience list raises for edit, delete and whole-row taps, each passing
 * the row's item and layout position.
 */
package com.ixnonix.ihfeducation.ui.experience.my_experience_info.adapter

import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences

interface ExperienceItemClicksListener {

    fun onEditExperienceClick(experience: Experiences, layoutPosition: Int)

    fun onDeleteExperienceClick(experience: Experiences, layoutPosition: Int)

    fun onExperienceClick(experience: Experiences, layoutPosition: Int)
}
