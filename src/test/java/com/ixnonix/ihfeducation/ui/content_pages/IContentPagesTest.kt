package com.ixnonix.ihfeducation.ui.content_pages

import com.ixnonix.ihfeducation.AppDriver
import com.ixnonix.ihfeducation.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A content page asked for while the server can't be reached: the failure reaches the screen as an error message
 * (About us in the More tab), and no browser opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class IContentPagesTest {

    private lateinit var mServer: StubServer

    @Before
    fun startServer() {
        mServer = StubServer.start()
    }

    @After
    fun stopServer() {
        mServer.stop()
    }

    @Test
    fun aboutUsWithoutTheServerSaysSomethingWentWrong() {
        val app = AppDriver().start().settle(3.0).tap("txtSkip").settle(3.0).tap("more_menu_graph").settle(2.0)
        mServer.stop()
        app.tap("About us").settle(2.0)
        assertEquals("Something went wrong. Please try again.", app.toasts.last())
        assertEquals(0, app.startedIntents.size)
    }
}
