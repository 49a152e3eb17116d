/*
 * Drives RuleChapterViewModel with an in-memory use case that first returns any queued statuses,
 * then computed pages of a fixed total, and records every page asked. No looper is idled, so each
 * assertion directly follows the call it checks. The first test covers paging up to the total and
 * the restart after a refresh; the second covers a NoData or Error first page and a failed next
 * page.
 */
package com.ixnonix.ihfeducation.ui.rule_chapter

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.ixnonix.ihfeducation.data.models.ErrorModel
import com.ixnonix.ihfeducation.data.models.Status
import com.ixnonix.ihfeducation.data.models.StringModel
import com.ixnonix.ihfeducation.data.models.navigation_component_dto.RuleChaptersData
import com.ixnonix.ihfeducation.data.models.rule.ItemRule
import com.ixnonix.ihfeducation.data.models.rulechapters.RuleChapterRequest
import com.ixnonix.ihfeducation.data.models.rulechapters.RuleChaptersResponse
import com.ixnonix.ihfeducation.domain.use_cases.rule_chapter.IRuleChapterUseCase
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The paging rules of BasePagingViewModel and PagingModel as RuleChapterViewModel applies them, and the empty and
 * error states of its list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RuleChapterViewModelTest {

    /** Answers with the statuses queued in [answers] first, else with pages of [total] chapters; notes each asked page. */
    private class Chapters(private val total: Int) : IRuleChapterUseCase {
        val askedPages = mutableListOf<Int>()
        val answers = ArrayDeque<Status<RuleChaptersResponse>>()

        override fun getRuleChapters(ruleChapterRequest: RuleChapterRequest, tag: String): Single<Status<RuleChaptersResponse>> {
            askedPages.add(ruleChapterRequest.pageIndex)
            // A queued status is used once, in queue order. The page is still recorded as asked.
            answers.removeFirstOrNull()?.let { return Single.just(it) }
            val from = ruleChapterRequest.pageIndex * ruleChapterRequest.pageSize
            // With a total of 12 and the page size of 10 that the counts imply, page 0 holds rules
            // 1–10 and page 1 holds rules 11–12.
            val page = (from until minOf(from + ruleChapterRequest.pageSize, total)).map { ItemRule(it + 1, "Rule ${it + 1}") }
            return Single.just(Status.Success(RuleChaptersResponse(total, ArrayList(page))))
        }

        override fun cancelAPI(tagPrefix: String) {}
        override fun cancelAPIs() {}
        override fun onCleared() {}
    }

    private fun viewModel(chapters: Chapters) =
        RuleChapterViewModel(chapters, RuleChaptersData("Rules", "Section", 1), null, Gson(), SavedStateHandle())

    @Test
    fun nextPageIsAskedOnlyUntilTheTotalAndRefreshStartsOver() {
        val chapters = Chapters(total = 12)
        val viewModel = viewModel(chapters)
        val shown = mutableListOf<ItemRule>()
        // Subscribed before the list, so a refresh clears shown before page 0 is added again.
        viewModel.mClearRuleChapterItems.subscribe { if (it) shown.clear() }
        viewModel.getRuleChapters().subscribe { shown.addAll(it.data!!) }
        // The first page arrives on subscription, without a scroll.
        assertEquals(10, shown.size)

        viewModel.onRuleChaptersListScroll().subscribe()
        assertEquals(12, shown.size)
        viewModel.onRuleChaptersListScroll().subscribe()
        // The second scroll, with 12 of 12 shown, asked for nothing.
        assertEquals(listOf(0, 1), chapters.askedPages)

        viewModel.refreshRuleChaptersList().subscribe()
        // After the refresh only page 0 is shown.
        assertEquals(10, shown.size)
        viewModel.onRuleChaptersListScroll().subscribe()
        assertEquals(listOf(0, 1, 0, 1), chapters.askedPages)
        // Ids 1–12 in order, with none repeated across the refresh.
        assertEquals((1..12).toList(), shown.map { it.id })
    }

    @Test
    fun anEmptyOrFailedFirstPageShowsItsStateAndAFailedNextPageKeepsTheList() {
        val statuses = mutableListOf<Status<ArrayList<ItemRule>>>()
        // A NoData first page emits a single NoData status.
        viewModel(Chapters(0).apply { answers.add(Status.NoData(errorModel = ErrorModel.NoDataError())) })
            .getRuleChapters().subscribe { statuses.add(it) }
        assertTrue(statuses.single().isNoData)

        val chapters = Chapters(12).apply { answers.add(Status.Error(errorModel = ErrorModel.Error())) }
        val viewModel = viewModel(chapters)
        statuses.clear()
        viewModel.getRuleChapters().subscribe { statuses.add(it) }
        assertTrue(statuses.single().isError)
        viewModel.refreshRuleChaptersList().subscribe()
        // The queue is empty by now, so the refresh gets the computed page 0.
        assertEquals(10, statuses.last().data!!.size)

        // A next page that fails leaves the list as it is, says why, and is asked again on the next scroll.
        val toasts = mutableListOf<Any>()
        viewModel.showToastObservable.subscribe { toasts.add(it) }
        // Queues a network failure for the next page.
        chapters.answers.add(Status.NoNetwork(errorModel = ErrorModel.NoNetworkError()))
        viewModel.onRuleChaptersListScroll().subscribe()
        // A failed next page adds nothing to the list stream, and the failure goes to the toast
        // instead.
        assertEquals(2, statuses.size)
        val message = (toasts.single() as StringModel).getString(RuntimeEnvironment.getApplication(), Locale.ENGLISH)
        assertEquals(RuntimeEnvironment.getApplication().getString(com.ixnonix.ihfeducation.R.string.no_internet_connection), message)
        viewModel.onRuleChaptersListScroll().subscribe()
        // Page 0 was asked for the failed start and again for the refresh. Page 1 was asked for
        // the failed scroll and again for the retry, so a failure does not advance the page.
        assertEquals(listOf(0, 0, 1, 1), chapters.askedPages)
        // Each emission carries only the new page's items: the retry emits rules 11–12, not all
        // 12.
        assertEquals(2, statuses.last().data!!.size)
    }
}
