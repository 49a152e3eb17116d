/*
 * Creates the view holders for a list of Experiences; each holder gets a newly inflated row
 * binding plus the context and click listener given to the adapter.
 */
package com.ixnonix.ihfeducation.ui.experience.my_experience_info.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.databinding.ItemExperienceInfoBinding
import com.ixnonix.ihfeducation.ui.base.BaseAdapter

class MyExperienceInfoAdapter(
    private val mContext: Context,
    private val experienceItemClicksListener: ExperienceItemClicksListener
) : BaseAdapter<Experiences, MyExperienceInfoViewHolder>() {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): MyExperienceInfoViewHolder {
        // Passing false keeps the inflater from adding the row to viewGroup itself, while its
        // layout params still come from viewGroup.
        binding = ItemExperienceInfoBinding.inflate(
            LayoutInflater.from(mContext), viewGroup, false
        )
        // The field keeps only the latest inflated binding, so each holder gets its own reference
        // here.
        return MyExperienceInfoViewHolder(binding as ItemExperienceInfoBinding, mContext, experienceItemClicksListener)
    }

    /**
     * Holders keep their own binding, so rows already created still work after this.
     */
    override fun clearViewBinding() {
        binding = null
    }
}
