/*
 * Fills one experience row. bind writes the title, passed through alternate(), then builds a date
 * range by reformatting dateFrom and dateTo from yyyy-MM-dd to dd MMM yyyy and placing both into
 * the start_end_date string.
 */
package com.ixnonix.ihfeducation.ui.profile.view_profile.experiences_adapter

import android.content.Context
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.databinding.ItemExperienceBinding
import com.ixnonix.ihfeducation.ui.base.BaseViewHolder
import com.ixnonix.ihfeducation.utils.DateTimeHelper
import com.ixnonix.ihfeducation.utils.alternate

class ExperiencesViewHolder(
    private val binding: ItemExperienceBinding,
    private val mContext: Context
) : BaseViewHolder<Experiences>(binding) {


    override fun bind(item: Experiences) {
        item.run {
            bindExperienceTitle(this.title)
            bindExperienceDate(this.dateFrom, this.dateTo)
        }
    }

    private fun bindExperienceTitle(title: String?) {
        binding.txtExperiencesTitle.text = title?.alternate()
    }

    /**
     * dateFrom must be non-null, or the !! throws NullPointerException during bind; dateTo is
     * passed on as it is, possibly null. Under these patterns 2021-03-05 becomes 05 Mar 2021, with
     * the month name depending on locale.
     */
    private fun bindExperienceDate(startDate: String?, endDate: String?) {
        val sDate = DateTimeHelper.formatDate(
            startDate!!,
            "yyyy-MM-dd",
            "dd MMM yyyy"
        )
        val eDate = DateTimeHelper.formatDate(
            endDate,
            "yyyy-MM-dd",
            "dd MMM yyyy"
        )
        // start_end_date takes the start date as its first format argument and the end date as its
        // second.
        binding.txtExperienceDate.text = mContext.getString(R.string.start_end_date, sDate, eDate)
    }

}
