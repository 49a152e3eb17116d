/*
 * Checks the activities view model's paging with an in-memory use case that slices a numbered list
 * into pages and records each page index it is asked for. A proxy that answers null to every call
 * fills the manage use-case dependency. The test collects titles from getActivitiesList and clears
 * them whenever mShouldClearActivities emits true. After each call it runs idle on the main
 * Looper, so queued work finishes before the asserts.
 */
package com.ixnonix.ihfeducation.ui.activities.activities_listing

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.activities.ActivitiesListingResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Activity
import com.ixnonix.ihfeducation.domain.use_cases.activities.activities_listing.IActivitiesListingUseCase
import com.ixnonix.ihfeducation.domain.use_cases.activities.manage_activities.IManageActivitiesUseCase
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * What the activities list adds to the paging rules: after an activity was added, edited or deleted it reloads from
 * its first page, in place of what it showed, and pages on to the new total.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivitiesListingViewModelTest {

    /** Pages of [total] activities; notes each asked page. */
    private class Activities(var total: Int) : IActivitiesListingUseCase {
        /**
         * Page indexes in the order asked, which lets the test see whether a page was requested
         * again.
         */
        val askedPages = mutableListOf<Int>()

        override fun getActivitiesList(pagingModel: PagingModel, tag: String): Single<Status<ActivitiesListingResponse>> {
            askedPages.add(pagingModel.pageIndex)
            // Pages are zero-based: with a page size of 10 and total 11, page 0 yields Activity 1
            // to 10 and page 1 yields only Activity 11.
            val from = pagingModel.pageIndex * pagingModel.pageSize
            // minOf caps the last page at total, so a page past the end comes back empty rather
            // than failing.
            val page = (from until minOf(from + pagingModel.pageSize, total)).map { Activity("Activity ${it + 1}", it + 1) }
            return Single.just(Status.Success(ActivitiesListingResponse(ArrayList(page), total)))
        }

        override fun cancelAPI(tagPrefix: String) {}
        override fun cancelAPIs() {}
        override fun onCleared() {}
    }

    @Test
    fun aChangeReloadsFromTheFirstPageAndPagesOnToTheNewTotal() {
        val activities = Activities(total = 10)
        // Needed only to build the view model; any call on this proxy returns null.
        val manage = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IManageActivitiesUseCase::class.java)) { _, _, _ ->
            null
        } as IManageActivitiesUseCase
        val viewModel = ActivitiesListingViewModel(activities, manage, SavedStateHandle())
        val shown = mutableListOf<String?>()
        viewModel.mShouldClearActivities.subscribe { if (it) shown.clear() }
        // Titles are appended page by page, so the list mirrors what a screen would hold after
        // each load.
        viewModel.getActivitiesList().subscribe { status -> if (status.isSuccess) shown.addAll(status.data!!.second.map { it.title }) }
        idle()
        viewModel.onActivitiesListScroll().subscribe()
        idle()
        // With all 10 already shown, scrolling asks for no second page.
        assertEquals(listOf(0), activities.askedPages)

        // Raising total models an activity being added on the server.
        activities.total = 11
        viewModel.updateActivitiesList().subscribe()
        idle()
        // 10 titles, not 20: the reload replaced the list, which needs the clear signal to arrive
        // before the new page.
        assertEquals(10, shown.size)
        viewModel.onActivitiesListScroll().subscribe()
        idle()
        // 0 from the first load, 0 again from the reload, then 1 because 11 no longer fits on one
        // page.
        assertEquals(listOf(0, 0, 1), activities.askedPages)
        assertEquals((1..11).map { "Activity $it" }, shown)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
