/*
 * Fills one experience row and routes its taps. bind writes the title and the date text, then
 * attaches three click listeners, for the edit icon, the delete icon and the whole row, each
 * forwarding the bound item to the listener. Listeners are replaced on every bind, so a recycled
 * holder reports its newest item, not an earlier one.
 */
package com.ixnonix.ihfeducation.ui.experience.my_experience_info.adapter

import android.content.Context
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.databinding.ItemExperienceInfoBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.utils.alternate

class MyExperienceInfoViewHolder(
    private val binding: ItemExperienceInfoBinding,
    private val mContext: Context,
    private val experienceItemClicksListener: ExperienceItemClicksListener,
) : BaseViewHolder<Experiences>(binding) {

    override fun bind(item: Experiences) {
        bindExperiencesTitle(item.title)
        bindExperienceDate(item.formatDateFrom(), item.formatDateTo())
        onExperienceEditClicked(item)
        onExperienceDeleteClicked(item)
        onExperienceClicked(item)
    }

    private fun bindExperiencesTitle(title: String?) {
        binding.txtExperienceTitle.text = title?.alternate()
    }

    private fun bindExperienceDate(startDate: String?, endDate: String?) {
        // With a null or empty end date only the start date shows; with both dates set, they fill
        // the experience_start_end_date format string.
        if (endDate.isNullOrEmpty()) {
            binding.txtExperienceDate.text = startDate
        } else {
            binding.txtExperienceDate.text = mContext.getString(R.string.experience_start_end_date, startDate, endDate)
        }
    }

    private fun onExperienceEditClicked(experienceItem: Experiences) {
        binding.imgEdit.setOnClickListener {
            // layoutPosition is read when the tap happens, not at bind time.
            experienceItemClicksListener.onEditExperienceClick(experienceItem, layoutPosition)
        }
    }

    private fun onExperienceDeleteClicked(experienceItem: Experiences) {
        binding.imgDelete.setOnClickListener {
            experienceItemClicksListener.onDeleteExperienceClick(experienceItem, layoutPosition)
        }
    }

    private fun onExperienceClicked(experienceItem: Experiences) {
        itemView.setOnClickListener {
            experienceItemClicksListener.onExperienceClick(experienceItem, layoutPosition)
        }
    }
}
