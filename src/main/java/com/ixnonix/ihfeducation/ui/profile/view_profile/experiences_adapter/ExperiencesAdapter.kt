/*
 * Builds rows for a list of Experiences. Each new row inflates an ItemExperienceBinding, keeps it
 * in the inherited binding field and hands it to an ExperiencesViewHolder, which fills in the
 * title and the dates.
 */
package com.ixnonix.ihfeducation.ui.profile.view_profile.experiences_adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.databinding.ItemExperienceBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter

class ExperiencesAdapter(private val mContext: Context) :
    BaseAdapter<Experiences, ExperiencesViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, windowType: Int): ExperiencesViewHolder {
        binding = ItemExperienceBinding.inflate(LayoutInflater.from(mContext), viewGroup, false)
        // The inherited field is read back with a cast to the concrete binding type the holder
        // needs; it was assigned that type just above.
        return ExperiencesViewHolder(binding as ItemExperienceBinding, mContext)
    }

    override fun clearViewBinding() {
        binding = null
    }

}
