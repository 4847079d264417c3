/*
 * Robolectric tests of MainActivity's home screen: the pager of synced apps, the Start button's
 * gating on network and privacy agreement, the read-only policy screen, the rate dialog, sharing
 * and the quiz image. Clicks go through click, which idles the main looper so posted work has run
 * before anything is asserted, and started screens are popped from the application's shadow queue.
 * The start test chains three screens: home asks PrivacyActivity for a result, the test launches
 * PrivacyActivity with that same intent, and then hands RESULT_OK back to home through
 * receiveResult.
 */
package com.ixbevia.video.chat.hot.girls

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.ixbevia.video.chat.hot.girls.ui.main.MainActivity
import com.ixbevia.video.chat.hot.girls.ui.privacy.PrivacyActivity
import com.ixbevia.video.chat.hot.girls.ui.start.StartActivity
import com.night.video.chat.random.hot.girls.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class HomeTest : AppTestBase() {
    /**
     * Runs everything queued on the main looper after the click, so dialogs, toasts and posted
     * starts have happened before the caller asserts.
     */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Pops the next started intent and gives its class name, or null when nothing was started.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun thePagerListsTheSyncedAppsButThisOneAndOpensTheirStorePage() {
        syncContent()
        val home = launch(MainActivity::class.java)
        shadowOf(getMainLooper()).idle()
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        // Pages are keyed by title because their order is not asserted; only pages the pager has
        // already built as children are found.
        val pages = (0 until pager.childCount).map { pager.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tvTitle).text.toString() }
        // Exactly two pages with exactly these two titles, so no other synced app got a page.
        assertEquals(2, pager.adapter!!.count)
        assertEquals(setOf("Sample App One", "Sample App Two"), pages.keys)

        // A tap on a page opens that app's store page through ACTION_VIEW.
        pages.getValue("Sample App Two").performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.sample.two", store.dataString)
    }

    @Test
    fun startNeedsANetworkAndOnFirstUseThePrivacyAgreement() {
        val home = launch(MainActivity::class.java)
        // The current network is kept so it can be restored after the offline check.
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // With no active network, Start shows the no-internet toast and starts nothing.
        connectivity.setActiveNetworkInfo(null)
        click(home, R.id.llStart)
        assertEquals(home.getString(R.string.msg_no_internet), ShadowToast.getTextOfLatestToast())
        assertNull(nextScreen())

        connectivity.setActiveNetworkInfo(network)
        click(home, R.id.llStart)
        // With no agreement stored, Start asks PrivacyActivity for a result with ARG_IS_START set
        // instead of going on.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(PrivacyActivity::class.java.name, request.intent.component!!.className)
        assertTrue(request.intent.getBooleanExtra("ARG_IS_START", false))
        // The request also sits in the application's queue; clearing it keeps the later nextScreen
        // reads from seeing it.
        shadowOf(app).clearNextStartedActivities()

        val privacy = launch(PrivacyActivity::class.java, request.intent)
        click(privacy, R.id.tvAgree)
        // Agreeing in start mode stores KEY_PRIVACY, returns OK and finishes.
        assertTrue(prefs.getBoolean("KEY_PRIVACY"))
        assertEquals(Activity.RESULT_OK, shadowOf(privacy).resultCode)
        assertTrue(privacy.isFinishing)

        // Delivers the OK result to home by hand; on it home goes on to StartActivity.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null)
        shadowOf(getMainLooper()).idle()
        assertEquals(StartActivity::class.java.name, nextScreen())

        // The agreement is now stored, so Start goes straight to StartActivity.
        click(home, R.id.llStart)
        assertEquals(StartActivity::class.java.name, nextScreen())
    }

    @Test
    fun thePolicyOpensPrivacyToReadWhereAgreeOnlyCloses() {
        val home = launch(MainActivity::class.java)
        click(home, R.id.tvPolicy)
        val read = shadowOf(app).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, read.component!!.className)
        // Without ARG_IS_START the screen is only for reading: its button says Close, and pressing
        // it leaves KEY_PRIVACY unset.
        assertFalse(read.hasExtra("ARG_IS_START"))

        val privacy = launch(PrivacyActivity::class.java, read)
        assertEquals("Close", privacy.findViewById<TextView>(R.id.tvAgree).text.toString())
        click(privacy, R.id.tvAgree)
        assertEquals(Activity.RESULT_OK, shadowOf(privacy).resultCode)
        assertTrue(privacy.isFinishing)
        assertFalse(prefs.getBoolean("KEY_PRIVACY"))
    }

    @Test
    fun laterOnTheRateDialogClosesHomeOnlyWhenBackShowedIt() {
        val home = launch(MainActivity::class.java)
        // First pass shows the rate dialog from the Rate Us button and the second from Back; the
        // neutral button finishes home only in the Back pass.
        for (back in listOf(false, true)) {
            if (back) home.onBackPressed() else click(home, R.id.llRateUs)
            shadowOf(getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
            shadowOf(getMainLooper()).idle()
            assertEquals(back, home.isFinishing)
        }
    }

    @Test
    fun shareSendsTheStoreLinkAndAQuizImageOpensTheQuizPage() {
        val home = launch(MainActivity::class.java)
        click(home, R.id.llShare)
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // Only the suffix with this app's package is checked, not the host before it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${app.packageName}"))

        // The quiz image opens its page through ACTION_VIEW.
        click(home, R.id.ivQuiz2)
        val quiz = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, quiz.action)
        assertEquals("https://1425.win.qureka.com", quiz.dataString)
    }
}
