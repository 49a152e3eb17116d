/*
 * Callbacks that rows use to report taps. Edit and delete receive the Activity and its position,
 * and a row tap receives the Activity and the row binding.
 */
package com.ixnonix.ihfeducation.ui.activities.activities_listing.adapter

import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.databinding.ItemActivitiesListBinding

interface ActivityItemClicksListener {
    fun onEditActivityClick(activity: Activity, layoutPosition: Int)

    fun onDeleteActivityClick(activity: Activity, layoutPosition: Int)

    fun onActivityClick(activity: Activity, activityItem: ItemActivitiesListBinding)
}
