/*
 * Dagger subcomponent whose only job is to fill the injected fields of a
 * ManageActivitiesViewModelFactory; get an instance through Factory.create().
 */
package com.ixnonix.ihfeducation.ui.activities.manage_activities

import dagger.Subcomponent

@Subcomponent
interface ManageActivitiesComponent {
    fun inject(mManageActivitiesViewModelFactory: ManageActivitiesViewModelFactory)

    @Subcomponent.Factory
    interface Factory {
        fun create(): ManageActivitiesComponent
    }
}
