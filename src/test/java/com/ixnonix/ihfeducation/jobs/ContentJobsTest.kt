package com.ixnonix.ihfeducation.jobs

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixnonix.ihfeducation.AppDriver
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.StubServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The content jobs (interests, home, a section's chapters, a chapter's modules, module details, quick links),
 * each run from the app's start against the stubs/ server, on a phone-sized screen so that long lists scroll.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ContentJobsTest {

    private lateinit var mServer: StubServer

    @Before
    fun startServer() {
        mServer = StubServer.start()
    }

    @After
    fun stopServer() {
        mServer.stop()
    }

    /** None chosen gives the form's message; the choice (from the second page) reaches the server and shows checked in the profile's edit. */
    @Test
    fun interestsChosenAfterSignUpAreSavedAndShownCheckedWhenEdited() {
        val app = AppDriver().start().settle(3.0).tap("Sign up").settle(1.0)
            .type("tilName", "Jane Doe").type("tilEmail", EMAIL)
            .type("tilPassword", PASSWORD).type("tilConfirmPassword", PASSWORD)
            .tap("btnCreateAccount").settle(4.0)
        assertEquals("ChoosePersonaFragment", app.currentScreen())
        app.tap("btnNext").settle(1.0)
        assertEquals("Please choose at least one interest.", app.toasts.last())
        assertEquals("ChoosePersonaFragment", app.currentScreen())

        scrollToEnd(app, "rvChoosePersona")
        assertEquals(12, itemCount(app, "rvChoosePersona"))
        app.tap("Fan").tap("btnNext").settle(3.0)
        assertEquals("HomeFragment", app.currentScreen())
        val saved = logIn().getJSONObject("result").getJSONObject("user").getJSONArray("personas")
        assertEquals(1, saved.length())
        assertEquals(12, saved.getJSONObject(0).getInt("persona_id"))

        app.tap("imgUserAvatar").settle(3.0).tap("viewInterestsSection/txtSectionEdit").settle(3.0)
        assertEquals("ChoosePersonaFragment", app.currentScreen())
        assertEquals("Save", app.textOf("btnNext"))
        scrollToEnd(app, "rvChoosePersona")
        assertTrue(isChecked(app, "Fan"))
        assertFalse(isChecked(app, "Wheelchair handball"))
    }

    /** The server's latest sections and chapters, pull to refresh, a chapter opens its modules, the guest avatar the registration landing. */
    @Test
    fun homeShowsLatestSectionsAndTheGuestAvatarOpensRegistration() {
        val app = guestHome()
        assertEquals("The rules of the game", app.textOf("txtSectionTitle"))
        assertEquals("Rule 12: The goalkeeper throw", app.textOf("txtTitle"))
        assertEquals(2, itemCount(app, "rvLatestSections"))

        pullToRefresh(app)
        assertEquals(2, itemCount(app, "rvLatestSections"))
        assertFalse((app.find("swipeRefresh") as SwipeRefreshLayout).isRefreshing)

        app.tap("Rule 12: The goalkeeper throw").settle(3.0)
        assertEquals("RuleModuleFragment", app.currentScreen())
        assertEquals("Rule 12: The goalkeeper throw", app.textOf("txtChapterTitle"))
        app.back().tap("imgGuestAvatar").settle(2.0)
        assertEquals("RegisterLandingFragment", app.currentScreen())
    }

    /** "View all" pages the section's chapters as you scroll; the download icon opens the file or says none; a chapter opens its modules. */
    @Test
    fun sectionChaptersPageAsYouScrollAndOpenTheirFileOrModules() {
        val app = guestHome().tap("txtSectionViewAll").settle(3.0)
        assertEquals("RuleChapterFragment", app.currentScreen())
        assertEquals("The rules of the game", app.textOf("txtSectionTitle"))
        assertEquals(10, itemCount(app, "rvRuleChapter"))
        scrollToEnd(app, "rvRuleChapter")
        assertEquals(12, itemCount(app, "rvRuleChapter"))

        scrollToTop(app, "rvRuleChapter")
        app.tap("imgDownload")
        assertEquals("${mServer.url}files/rule-1.pdf", app.startedIntents.last().dataString)
        // Rule 3 has no file: its icon is hidden, and its handler says so.
        val noFile = (app.find("Rule 3: The ball")!!.parent as View).findViewById<View>(R.id.imgDownload)
        assertEquals(View.GONE, noFile.visibility)
        noFile.performClick()
        app.settle(0.5)
        assertEquals("This chapter has no download link.", app.toasts.last())

        app.tap("Rule 1: The playing court").settle(3.0)
        assertEquals("RuleModuleFragment", app.currentScreen())
        assertEquals("Rule 1: The playing court", app.textOf("txtChapterTitle"))
    }

    /** A chapter's description and two modules; "View all" pages them all, pull to refresh starts over; a module opens its details. */
    @Test
    fun chapterModulesPreviewAndAllModulesPaged() {
        val app = guestHome().tap("txtSectionViewAll").settle(3.0).tap("Rule 1: The playing court").settle(3.0)
        assertEquals("How the court is marked out, the goals and the areas around them.", app.textOf("txtDescriptionValue"))
        assertEquals(2, itemCount(app, "rvRuleModule"))

        app.tap("txtViewAllModules").settle(3.0)
        assertEquals("ChapterModulesFragment", app.currentScreen())
        assertEquals(10, itemCount(app, "rvChapterModules"))
        scrollToEnd(app, "rvChapterModules")
        assertEquals(12, itemCount(app, "rvChapterModules"))
        pullToRefresh(app)
        assertEquals(10, itemCount(app, "rvChapterModules"))

        scrollToTop(app, "rvChapterModules")
        app.tap("Court size").settle(3.0)
        assertEquals("ModuleDetailsFragment", app.currentScreen())
        assertEquals("Court size", app.textOf("txtModuleTitle"))
    }

    /** Title, description, the video in the web view (its listeners called), related modules and their paged "View all". */
    @Test
    fun moduleDetailsShowTheVideoAndRelatedModules() {
        val app = guestHome().tap("txtSectionViewAll").settle(3.0).tap("Rule 1: The playing court").settle(3.0)
            .tap("Court size").settle(3.0)
        assertEquals("The court is a rectangle, longer than it is wide, with a safety zone around it.", app.textOf("txtDescriptionValue"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val video = app.activity.findViewById<WebView>(R.id.youtubePlayerView)
        val progress = app.activity.findViewById<View>(R.id.prgrsYouTube)
        assertTrue(shadowOf(video).lastLoadDataWithBaseURL.data.contains("https://www.youtube.com/embed/court01"))
        shadowOf(video).webViewClient.onPageStarted(video, "about:blank", null)
        assertEquals(View.VISIBLE, progress.visibility)
        shadowOf(video).webViewClient.onPageFinished(video, "about:blank")
        assertEquals(View.GONE, progress.visibility)
        assertEquals(View.VISIBLE, video.visibility)

        assertEquals(2, itemCount(app, "rvRelatedTopics"))
        app.tap("Lines belong to the areas").settle(3.0)
        assertEquals("ModuleDetailsFragment", app.currentScreen())
        assertEquals("Lines belong to the areas", app.textOf("txtModuleTitle"))

        app.tap("txtViewAllTopics").settle(3.0)
        assertEquals("RelatedModuleFragment", app.currentScreen())
        assertEquals(10, itemCount(app, "rvRuleModule"))
        scrollToEnd(app, "rvRuleModule")
        assertEquals(11, itemCount(app, "rvRuleModule"))
        app.tap("Checking the court").settle(3.0)
        assertEquals("ModuleDetailsFragment", app.currentScreen())
        assertEquals("Checking the court", app.textOf("txtModuleTitle"))
    }

    /** The quick links; one opens the browser, one without a link says so. */
    @Test
    fun quickLinksOpenTheBrowserOrSayThereIsNoLink() {
        val app = guestHome().tap("more_menu_graph").settle(2.0).tap("Quick links").settle(3.0)
        assertEquals("QuickLinksFragment", app.currentScreen())
        assertEquals(5, itemCount(app, "rvQuickLinks"))
        app.tap("Example federation site")
        assertEquals("https://example.com/handball", app.startedIntents.last().dataString)
        app.tap("Link not yet available")
        assertEquals("No links are available.", app.toasts.last())
    }

    private fun guestHome(): AppDriver = AppDriver().start().settle(3.0).tap("txtSkip").settle(3.0)

    private fun itemCount(app: AppDriver, list: String): Int = (app.find(list) as RecyclerView).adapter!!.itemCount

    /** Scrolls the list down as a person would until its last item shows (the next page, if any, is then asked for). */
    private fun scrollToEnd(app: AppDriver, list: String) {
        val recyclerView = app.find(list) as RecyclerView
        recyclerView.scrollBy(0, 10000)
        app.settle(2.0)
        recyclerView.scrollBy(0, 10000)
        app.settle(0.5)
    }

    private fun scrollToTop(app: AppDriver, list: String) {
        (app.find(list) as RecyclerView).scrollToPosition(0)
        app.settle(0.5)
    }

    /** Pulls the list down: the refresh listener the screen set on its SwipeRefresh runs. */
    private fun pullToRefresh(app: AppDriver) {
        val layout = app.find("swipeRefresh") as SwipeRefreshLayout
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        layout.isRefreshing = true
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        app.settle(2.0)
    }

    /** Whether the interest with that title shows the checked mark. */
    private fun isChecked(app: AppDriver, title: String): Boolean =
        (app.find(title)!!.parent as View).findViewById<View>(R.id.imgChoosePersona).visibility == View.VISIBLE

    /** Logs in on the server as the signed-up user and gives its answer. */
    private fun logIn(): JSONObject = mServer.call("user/login", """{"email":"$EMAIL","password":"$PASSWORD"}""")

    private companion object {
        const val EMAIL = "jane@example.com"
        const val PASSWORD = "secret123"
    }
}
