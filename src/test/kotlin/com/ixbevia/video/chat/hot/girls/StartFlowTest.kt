/*
 * Robolectric tests of the path from StartActivity through the name and age screens to the room
 * list and connecting screen, including the runtime permission request and ad-gated navigation.
 * The helpers check three shapes of navigation: a screen started at once; one started only after
 * the interstitial answered, with the loading dialog shown meanwhile; and one started even though
 * the network dropped while the ad loaded. Ad tests click the same button again after each check;
 * once offline, later clicks skip the ad and open at once. Permission results are fed back by hand
 * through onRequestPermissionsResult.
 */
package com.ixbevia.video.chat.hot.girls

import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.notify.PermissionHelper
import com.ixbevia.video.chat.hot.girls.ui.age.AgeActivity
import com.ixbevia.video.chat.hot.girls.ui.connecting.ConnectingActivity
import com.ixbevia.video.chat.hot.girls.ui.room.RoomActivity
import com.ixbevia.video.chat.hot.girls.ui.start.StartActivity
import com.ixbevia.video.chat.hot.girls.ui.start.guide.GuideActivity
import com.ixbevia.video.chat.hot.girls.ui.username.UserNameActivity
import com.night.video.chat.random.hot.girls.R
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class StartFlowTest : AppTestBase() {
    /**
     * The getter fetches the main looper's shadow each time it is read.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Ads on with an interval of 1 make an interstitial due on the next navigating tap.
     */
    private fun adDue() {
        prefs.putBoolean("KEY_IS_ADMOB", true)
        prefs.putInt("KEY_AD_INTERVAL", 1)
    }

    /**
     * A null active network makes the app see no connection.
     */
    private fun goOffline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    private fun click(activity: Activity, id: Int) = assertTrue(activity.findViewById<View>(id).performClick())

    /** Answers the app's pending permission request (the system's dialog it opened) as the system would. */
    private fun answer(activity: Activity, code: Int, vararg results: Int) {
        // The request shows up as a started intent with the system's action; popping it here keeps
        // later checks from reading it as a screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity.action)
        nothingOpened()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(code, request.requestCode)
        // Results are matched to permissions by position, so the request must list exactly the
        // helper's permissions in its order.
        assertArrayEquals(PermissionHelper.REQUIRED_PERMISSIONS, request.requestedPermissions)
        activity.onRequestPermissionsResult(code, request.requestedPermissions, results)
    }

    /**
     * Four results to line up with the four requested permissions; micDenied denies only the
     * third.
     */
    private val allGranted = IntArray(4) { PERMISSION_GRANTED }
    private val micDenied = intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED)

    /** The screen the last tap started synchronously, without running the looper. */
    private fun openedAtOnce(type: Class<*>) = assertEquals(type.name, shadowOf(app).nextStartedActivity?.component?.className)

    /** The screen reached only after the interstitial answered on the main looper. */
    private fun openedThroughAd(activity: app.base.BaseActivity, type: Class<*>) {
        // Nothing started at the tap itself; the dialog covers the wait until the ad answers.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertTrue(activity.loadingDialog.isShowing)
        assertEquals(type.name, nextStarted().component!!.className)
        // The dialog is checked only after 500 ms of looper time, since its dismissal may come
        // after the start.
        looper.idleFor(Duration.ofMillis(500))
        assertFalse(activity.loadingDialog.isShowing)
    }

    /** The network went before the interstitial answered: the screen opens all the same, with the dialog gone. */
    private fun openedAfterFailedAd(activity: app.base.BaseActivity, type: Class<*>) {
        assertTrue(activity.loadingDialog.isShowing)
        // Dropping the network while the dialog shows makes the pending ad fail, after which the
        // screen still opens and the dialog closes.
        goOffline()
        assertEquals(type.name, nextStarted().component!!.className)
        assertFalse(activity.loadingDialog.isShowing)
    }

    private fun nothingOpened() {
        // Queued work runs first, so a posted start would still be caught.
        looper.idle()
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun liveCallOpensNameScreenOnceGrantedAndRoomsWhenANameIsSaved() {
        val start = launch(StartActivity::class.java)
        click(start, R.id.llLiveCall)
        // Code 100 is this screen's permission request; the room screen uses 101.
        answer(start, 100, *allGranted)
        openedAtOnce(UserNameActivity::class.java)

        // With a name stored and the permissions already granted, Live Call skips both the request
        // and the name screen.
        prefs.putString("KEY_NAME", "Anna")
        shadowOf(app).grantPermissions(*PermissionHelper.REQUIRED_PERMISSIONS)
        click(start, R.id.llLiveCall)
        openedAtOnce(RoomActivity::class.java)
    }

    @Test
    fun liveCallDeniedShowsToastAndOpensNothing() {
        val start = launch(StartActivity::class.java)
        click(start, R.id.llLiveCall)
        answer(start, 100, *micDenied)
        assertEquals("Please accept all permission to do video call.", ShadowToast.getTextOfLatestToast())
        nothingOpened()
    }

    @Test
    fun guideOpensForResultOrThroughInterstitialWhenAnAdIsDueOnline() {
        val start = launch(StartActivity::class.java)
        click(start, R.id.llGuide)
        val direct = shadowOf(start).nextStartedActivityForResult
        assertEquals(GuideActivity::class.java.name, direct.intent.component!!.className)
        assertEquals(GuideActivity.REQ_GUIDE, direct.requestCode)
        // Pops the same start from the application queue so it is not read later as the next
        // screen.
        shadowOf(app).nextStartedActivity

        adDue()
        click(start, R.id.llGuide)
        openedThroughAd(start, GuideActivity::class.java)
        click(start, R.id.llGuide)
        openedAfterFailedAd(start, GuideActivity::class.java)

        // Still offline from the previous check, so the guide opens for result at once with no ad.
        click(start, R.id.llGuide)
        assertEquals(GuideActivity.REQ_GUIDE, shadowOf(start).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun blankNameIsRefused() {
        val screen = launch(UserNameActivity::class.java)
        // Spaces alone count as blank, so the name is refused.
        screen.findViewById<TextView>(R.id.etName).text = "   "
        click(screen, R.id.tvNext)
        assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast())
        assertEquals("", prefs.getString("KEY_NAME", ""))
        nothingOpened()
    }

    @Test
    fun nameIsSavedAndOpensAgeScreen() {
        val screen = launch(UserNameActivity::class.java)
        // Surrounding spaces are trimmed before saving.
        screen.findViewById<TextView>(R.id.etName).text = " Anna "
        click(screen, R.id.tvNext)
        assertEquals("Anna", prefs.getString("KEY_NAME", ""))
        openedAtOnce(AgeActivity::class.java)
    }

    @Test
    fun nameWithAnAdDueOpensAgeThroughInterstitialOnlineAndAtOnceOffline() {
        adDue()
        val screen = launch(UserNameActivity::class.java)
        screen.findViewById<TextView>(R.id.etName).text = "Anna"
        click(screen, R.id.tvNext)
        assertEquals("Anna", prefs.getString("KEY_NAME", ""))
        openedThroughAd(screen, AgeActivity::class.java)
        click(screen, R.id.tvNext)
        openedAfterFailedAd(screen, AgeActivity::class.java)

        click(screen, R.id.tvNext)
        openedAtOnce(AgeActivity::class.java)
    }

    @Test
    fun ageSavesThePickedValueAndOpensRooms() {
        val screen = launch(AgeActivity::class.java)
        screen.findViewById<NumberPicker>(R.id.numberPicker).value = 25
        click(screen, R.id.tvNext)
        assertEquals("25", prefs.getString("KEY_GENER", ""))
        openedAtOnce(RoomActivity::class.java)
    }

    @Test
    fun ageWithAnAdDueOpensRoomsThroughInterstitial() {
        adDue()
        val screen = launch(AgeActivity::class.java)
        screen.findViewById<NumberPicker>(R.id.numberPicker).value = 30
        click(screen, R.id.tvNext)
        // With an ad due, the age is saved only once the ad answers, not at the tap.
        assertEquals("", prefs.getString("KEY_GENER", ""))
        openedThroughAd(screen, RoomActivity::class.java)
        assertEquals("30", prefs.getString("KEY_GENER", ""))
        click(screen, R.id.tvNext)
        openedAfterFailedAd(screen, RoomActivity::class.java)
    }

    /**
     * Rooms are numbered from 1 and adapter positions from 0; the holder must already be laid out,
     * hence the non-null assertion.
     */
    private fun room(screen: RoomActivity, n: Int): View =
        screen.findViewById<RecyclerView>(R.id.rvRoom).findViewHolderForAdapterPosition(n - 1)!!.itemView

    @Test
    fun sixRoomsAndAGrantedRoomOpensConnecting() {
        val screen = launch(RoomActivity::class.java)
        assertEquals(6, screen.findViewById<RecyclerView>(R.id.rvRoom).adapter!!.itemCount)
        for (n in 1..6) {
            assertEquals("Chat Room $n", room(screen, n).findViewById<TextView>(R.id.tvRoomNumber).text)
            // The regex admits counts from 100 to 499.
            assertTrue(room(screen, n).findViewById<TextView>(R.id.tvRoomUser).text.matches(Regex("Online - [1-4]\\d\\d")))
        }
        assertTrue(room(screen, 3).findViewById<View>(R.id.llRoom).performClick())
        answer(screen, 101, *allGranted)
        openedAtOnce(ConnectingActivity::class.java)
    }

    @Test
    fun deniedRoomShowsMessageAndOpensTheAppsSettings() {
        val screen = launch(RoomActivity::class.java)
        assertTrue(room(screen, 1).findViewById<View>(R.id.llRoom).performClick())
        answer(screen, 101, *micDenied)
        // A denial here also opens this app's details page in system settings.
        assertEquals(screen.getString(R.string.permission_message), ShadowToast.getTextOfLatestToast())
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.data.toString())
    }

    @Test
    fun roomWithAnAdDueOpensConnectingThroughInterstitial() {
        adDue()
        // Permissions granted up front, so the tap goes to the ad without a request.
        shadowOf(app).grantPermissions(*PermissionHelper.REQUIRED_PERMISSIONS)
        val screen = launch(RoomActivity::class.java)
        assertTrue(room(screen, 2).findViewById<View>(R.id.llRoom).performClick())
        openedThroughAd(screen, ConnectingActivity::class.java)
        assertTrue(room(screen, 2).findViewById<View>(R.id.llRoom).performClick())
        openedAfterFailedAd(screen, ConnectingActivity::class.java)
    }
}
