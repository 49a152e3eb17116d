/*
 * Drives MyExperienceInfoViewModel with an in-memory paged list whose total the test can change
 * between calls. Titles are collected in shown, and shown is cleared whenever the clear observable
 * emits true, so the list mirrors what a screen would hold. Every call is followed by idle(),
 * because the results are delivered through the main looper.
 */
package com.ixnonix.ihfeducation.ui.experience.my_experience_info

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.ixnonix.ihfeducation.data.models.PagingModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.experienceinfo.ExperiencesInfoResponse
import com.ixnonix.ihfeducation.data.models.loginresponse.Experiences
import com.ixnonix.ihfeducation.domain.use_cases.experience.manage_experience.IManageExperienceUseCase
import com.ixnonix.ihfeducation.domain.use_cases.experience.my_experience_info.IMyExperienceInfoUseCase
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * What the experiences list adds to the paging rules: after an experience was added, edited or deleted it reloads
 * from its first page, in place of what it showed, and pages on to the new total.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyExperienceInfoViewModelTest {

    /** Pages of [total] experiences; notes each asked page. */
    private class ExperienceList(var total: Int) : IMyExperienceInfoUseCase {
        /**
         * The page index of every request, in the order asked, so repeats and skipped pages both
         * show.
         */
        val askedPages = mutableListOf<Int>()

        override fun getExperienceInfoList(pagingModel: PagingModel, tag: String): Single<Status<ExperiencesInfoResponse>> {
            askedPages.add(pagingModel.pageIndex)
            // With the page size of 10 that the counts below imply, a total of 11 gives items 1–10
            // for page 0 and item 11 alone for page 1. A page beyond the total is empty.
            val from = pagingModel.pageIndex * pagingModel.pageSize
            val page = (from until minOf(from + pagingModel.pageSize, total))
                .map { Experiences(it + 1, "Experience ${it + 1}", null, "2020-01-01") }
            return Single.just(Status.Success(ExperiencesInfoResponse(ArrayList(page), total)))
        }

        override fun cancelAPI(tagPrefix: String) {}
        override fun cancelAPIs() {}
        override fun onCleared() {}
    }

    @Test
    fun aChangeReloadsFromTheFirstPageAndPagesOnToTheNewTotal() {
        val experiences = ExperienceList(total = 10)
        // Every method of this proxy returns null. The view model's constructor only needs an
        // instance.
        val manage = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IManageExperienceUseCase::class.java)) { _, _, _ ->
            null
        } as IManageExperienceUseCase
        val viewModel = MyExperienceInfoViewModel(experiences, manage, SavedStateHandle())
        val shown = mutableListOf<String?>()
        // Subscribed before the list, so a reload empties shown before its first page is added.
        viewModel.getShouldClearExperienceInfoListObservable().subscribe { if (it) shown.clear() }
        viewModel.getExperienceInfoList().subscribe { status -> if (status.isSuccess) shown.addAll(status.data!!.second.map { it.title }) }
        idle()
        viewModel.onExperienceInfoScroll().subscribe()
        idle()
        // All 10 of 10 items are shown, so the scroll asks for no further page.
        assertEquals(listOf(0), experiences.askedPages)

        experiences.total = 11
        viewModel.refreshExperienceList().subscribe()
        idle()
        // The refresh replaced the list with page 0 (10 items); it did not append to it, which
        // would have made 20.
        assertEquals(10, shown.size)
        viewModel.onExperienceInfoScroll().subscribe()
        idle()
        // Page 0 is asked twice, once at the start and once for the refresh. Page 1 is asked only
        // because the new total of 11 leaves one item more.
        assertEquals(listOf(0, 0, 1), experiences.askedPages)
        assertEquals((1..11).map { "Experience $it" }, shown)
    }

    /**
     * Runs every task queued on the main looper, so results posted there reach the subscribers
     * before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
