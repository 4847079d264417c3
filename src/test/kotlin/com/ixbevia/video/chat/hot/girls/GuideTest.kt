/*
 * Robolectric tests walk the guide screens the way a user would: GuideActivity's advice, then
 * HelpActivity's three topics, then the InformationActivity pages that chain from one topic to the
 * next. Each tap returns the started intent, and that intent is fed straight into the next launch,
 * so every screen sees the arguments its predecessor sent. The ad preferences are set before
 * launching because they decide whether a tap starts the next screen at once or only after an
 * interstitial, with a loading dialog showing meanwhile. Without synced content every title view
 * is expected to be empty.
 */
package com.ixbevia.video.chat.hot.girls

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.ixbevia.video.chat.hot.girls.ui.start.guide.GuideActivity
import com.ixbevia.video.chat.hot.girls.ui.start.guide.HelpActivity
import com.ixbevia.video.chat.hot.girls.ui.start.guide.InformationActivity
import com.night.video.chat.random.hot.girls.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class GuideTest : AppTestBase() {
    /**
     * Reads each listed view's text in the given order, so the assertions compare against a list
     * ordered like the ids.
     */
    private fun texts(activity: Activity, vararg ids: Int) = ids.map { activity.findViewById<TextView>(it).text.toString() }

    /**
     * Fails unless the view had a click listener, then returns whatever the base helper reports as
     * the next started intent.
     */
    private fun tap(activity: Activity, id: Int): Intent {
        assertTrue(activity.findViewById<View>(id).performClick())
        return nextStarted()
    }

    /**
     * Checks the intent targets InformationActivity and returns its topic; a missing ARG_TYPE
     * gives -1, which will not match any TYPE_ constant.
     */
    private fun topic(intent: Intent): Int {
        assertEquals(InformationActivity::class.java.name, intent.component!!.className)
        return intent.getIntExtra("ARG_TYPE", -1)
    }

    /**
     * Every topic page fills these two title views.
     */
    private val infoTitles = intArrayOf(R.id.tvInformationTitle1, R.id.tvInformationTitle2)

    @Test
    fun syncedGuideLeadsThroughHelpToEachTopicInTurn() {
        syncContent()
        // Ads off, so every tap below starts its screen directly rather than behind an
        // interstitial.
        prefs.putBoolean("KEY_IS_ADMOB", false)

        val guide = launch(GuideActivity::class.java)
        assertEquals(listOf("Be yourself", "Smile and say hello", "Ask about their day", "Be kind and respectful"),
            texts(guide, R.id.tvAdviceTitle1, R.id.tvAdviceTitle2, R.id.tvAdviceTitle3, R.id.tvAdviceTitle4))
        val toHelp = tap(guide, R.id.tvNext)
        assertEquals(HelpActivity::class.java.name, toHelp.component!!.className)

        val help = launch(HelpActivity::class.java, toHelp)
        assertEquals(listOf("Keep it light", "Listen well", "Take your time"), texts(help, R.id.tvCute, R.id.tvInside, R.id.tvMago))
        val inside = tap(help, R.id.llInside)
        assertEquals(InformationActivity.TYPE_INSIDE, topic(inside))

        val insideScreen = launch(InformationActivity::class.java, inside)
        assertEquals(listOf("Listen well", "Stay curious"), texts(insideScreen, *infoTitles))
        // Next on a topic page moves on in a cycle: inside leads to mago, mago to cute, as the
        // three taps here show.
        val mago = tap(insideScreen, R.id.tvNext)
        assertEquals(InformationActivity.TYPE_MAGO, topic(mago))

        val magoScreen = launch(InformationActivity::class.java, mago)
        assertEquals(listOf("Take your time", "Enjoy the chat"), texts(magoScreen, *infoTitles))
        val cute = tap(magoScreen, R.id.tvNext)
        assertEquals(InformationActivity.TYPE_CUTE, topic(cute))
        assertEquals(listOf("Keep it light", "Share something fun"), texts(launch(InformationActivity::class.java, cute), *infoTitles))
    }

    @Test
    fun topicWithAnAdDueOnlineStillOpensThroughInterstitial() {
        prefs.putBoolean("KEY_IS_ADMOB", true)
        // Ads on with an interval of 1 make an ad due on this tap, so the click starts nothing
        // synchronously and shows the loading dialog instead.
        prefs.putInt("KEY_AD_INTERVAL", 1)
        val help = launch(HelpActivity::class.java)
        assertTrue(help.findViewById<View>(R.id.llMago).performClick())
        // Nothing is queued at the tap itself; the topic appears only once nextStarted has let the
        // ad answer.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertTrue(help.loadingDialog.isShowing)
        assertEquals(InformationActivity.TYPE_MAGO, topic(nextStarted()))

        // The network goes before the next ad answers: the topic opens all the same, with the dialog gone.
        val info = launch(InformationActivity::class.java)
        val helpAgain = launch(HelpActivity::class.java)
        assertTrue(info.findViewById<View>(R.id.tvNext).performClick())
        assertTrue(helpAgain.findViewById<View>(R.id.llCute).performClick())
        // Going offline after both clicks makes both pending ad loads fail; the two starts may
        // arrive in either order, hence the set comparison.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(setOf(InformationActivity.TYPE_INSIDE, InformationActivity.TYPE_CUTE), setOf(topic(nextStarted()), topic(nextStarted())))
        assertFalse(info.loadingDialog.isShowing || helpAgain.loadingDialog.isShowing)
    }

    @Test
    fun withoutSyncedContentTheScreensOpenEmpty() {
        // No syncContent here, so the screens have no titles to show.
        val guide = launch(GuideActivity::class.java)
        assertEquals(List(4) { "" }, texts(guide, R.id.tvAdviceTitle1, R.id.tvAdviceTitle2, R.id.tvAdviceTitle3, R.id.tvAdviceTitle4))
        assertEquals(List(3) { "" }, texts(launch(HelpActivity::class.java), R.id.tvCute, R.id.tvInside, R.id.tvMago))
        assertEquals(List(2) { "" }, texts(launch(InformationActivity::class.java), *infoTitles))
    }
}
