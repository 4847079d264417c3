/*
 * Covers the path from ConnectingActivity's live call through ConnectActivity to the call screen
 * and back, and how stored call settings become call extras. Before each test, a local HTTP relay
 * on a free port forwards every request to the server the base class started and records the
 * method with path, the body and the answer; the app's base URL is pointed at this relay. Outgoing
 * vData is run through AppEncrypt to check what the app sent. Screens are launched directly and
 * results are handed back by hand, because Robolectric does not run a started activity on its own.
 */
package com.ixbevia.video.chat.hot.girls

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import app.notify.StringHolder
import com.encrypt.utility.AppEncrypt
import com.google.gson.JsonParser
import com.ixbevia.video.chat.hot.girls.all.apprtc.ConnectActivity
import com.ixbevia.video.chat.hot.girls.all.apprtc.VideoCallActivity
import com.ixbevia.video.chat.hot.girls.ui.connecting.ConnectingActivity
import com.night.video.chat.random.hot.girls.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLDecoder
import java.time.Duration
import java.util.Collections

class ConnectingTest : AppTestBase() {
    private val ROOMID = "com.ixbevia.video.chat.hot.girls.all.apprtc.ROOMID"
    /**
     * Common prefix of the call extras; each key is checked as EXTRA plus its suffix.
     */
    private val EXTRA = "com.ixbevia.video.chat.hot.girls.all.apprtc."

    /** The app's server calls (method and path, body, answer), seen by a pass-through in front of the stand-in. */
    private val calls = Collections.synchronizedList(mutableListOf<Triple<String, String, String>>())
    private lateinit var recorder: HttpServer

    @Before
    fun recordServerCalls() {
        val target = System.getProperty("app.server.url")
        // Port 0 asks the system for any free port; the actual port is read back below to build
        // the base URL.
        recorder = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        recorder.createContext("/") { ex ->
            val body = ex.requestBody.readBytes()
            // drop(1) removes the path's leading slash before it is appended to the target URL.
            val c = URL(target + ex.requestURI.path.drop(1)).openConnection() as HttpURLConnection
            c.requestMethod = ex.requestMethod
            // Only requests with a body, the form POSTs, write anything onward; the content type
            // is copied so the server can read the form fields.
            if (body.isNotEmpty()) {
                c.doOutput = true
                c.setRequestProperty("Content-Type", ex.requestHeaders.getFirst("Content-Type"))
                c.outputStream.write(body)
            }
            // Reading the input stream sends the request and waits for the answer, and the call is
            // recorded only afterwards, so a request that throws here leaves no entry.
            val answer = c.inputStream.readBytes()
            calls += Triple("${ex.requestMethod} ${ex.requestURI.path}", String(body), String(answer))
            ex.sendResponseHeaders(c.responseCode, answer.size.toLong())
            ex.responseBody.write(answer)
            ex.close()
        }
        recorder.start()
        // Replaces the base URL the application stored, so the lazily built api of any activity
        // launched after this talks to the relay.
        StringHolder.baseUrl = "http://localhost:${recorder.address.port}/"
        // A fixed ANDROID_ID lets the room test check the exact id that was sent.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
    }

    @After
    fun stopRecorder() = recorder.stop(0)

    /**
     * Takes the form body after vData=, URL-decodes it, then passes it through AppEncrypt to get
     * the JSON text.
     */
    private fun vData(text: String) = AppEncrypt().b(URLDecoder.decode(text.substringAfter("vData="), "UTF-8"))
    private fun looper() = shadowOf(Looper.getMainLooper())
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** Clicks Live call; the intent started for a result once the server answered. */
    private fun liveCall(connecting: ConnectingActivity): Intent {
        connecting.findViewById<View>(R.id.llLiveCall).performClick()
        // The room answer arrives on another thread, so the main looper is spun until a start for
        // result is recorded.
        waitFor { shadowOf(connecting).peekNextStartedActivityForResult() != null }
        // 1001 is the live call's request code, which later tests also pass to onActivityResult.
        return shadowOf(connecting).nextStartedActivityForResult.also { assertEquals(1001, it.requestCode) }.intent
    }

    private fun callIntent(connect: ConnectActivity) = shadowOf(connect).nextStartedActivityForResult.intent

    /**
     * Writes the settings into the default SharedPreferences, Booleans as booleans and everything
     * else as strings, then launches ConnectActivity with a fixed room and returns the intent it
     * started.
     */
    private fun connectWith(vararg settings: Pair<String, Any>): Intent {
        val edit = PreferenceManager.getDefaultSharedPreferences(app).edit()
        for ((key, value) in settings) if (value is Boolean) edit.putBoolean(key, value) else edit.putString(key, value as String)
        // commit writes synchronously, so the values are in place before the launch below.
        edit.commit()
        return callIntent(launch(ConnectActivity::class.java, Intent(app, ConnectActivity::class.java).putExtra(ROOMID, "123456789")))
    }

    @Test
    fun liveCallAsksTheServerForARoomAndReachesTheCallScreen() {
        prefs.putString("KEY_GENER", "female")
        val connecting = launch(ConnectingActivity::class.java)
        val connectIntent = liveCall(connecting)

        // Exactly two calls, in this order: the session timestamp first, then the room request.
        assertEquals(listOf("GET /timestamp", "POST /room"), calls.map { it.first })
        val sent = JsonParser.parseString(vData(calls[1].second)).asJsonObject
        assertEquals("female", sent["vGender"].asString)
        assertEquals("a1b2c3d4", sent["vAndroidId"].asString)
        // The room id is the AppEncrypt-decoded vData of the server's answer and is expected to be
        // nine digits.
        val roomId = AppEncrypt().b(JsonParser.parseString(calls[1].third).asJsonObject["vData"].asString)
        assertTrue(roomId.matches(Regex("\\d{9}")))
        assertEquals(ConnectActivity::class.java.name, connectIntent.component!!.className)
        assertEquals(roomId, connectIntent.getStringExtra(ROOMID))
        assertFalse(connecting.shown(R.id.tvConnecting))

        // Launching ConnectActivity with the intent it was given yields the call screen intent,
        // which carries the same room id and has the room server as its data.
        val call = callIntent(launch(ConnectActivity::class.java, connectIntent))
        assertEquals(VideoCallActivity::class.java.name, call.component!!.className)
        assertEquals(roomId, call.getStringExtra(ROOMID))
        assertEquals("https://appr.tc", call.dataString)
    }

    @Test
    fun callSettingsBecomeTheCallExtras() {
        val call = connectWith(
            app.getString(R.string.pref_resolution_key) to "1280 x 720",
            app.getString(R.string.pref_fps_key) to "30 fps",
            app.getString(R.string.pref_maxvideobitrate_key) to "Manual",
            app.getString(R.string.pref_maxvideobitratevalue_key) to "2000",
            app.getString(R.string.pref_data_id_key) to "7",
            app.getString(R.string.pref_max_retransmits_key) to "many",
        )
        assertEquals(1280, call.getIntExtra(EXTRA + "VIDEO_WIDTH", -1))
        assertEquals(720, call.getIntExtra(EXTRA + "VIDEO_HEIGHT", -1))
        assertEquals(30, call.getIntExtra(EXTRA + "VIDEO_FPS", -1))
        // Width and height are the two numbers in "1280 x 720", fps is the number in "30 fps", and
        // the bitrate value applies because its type is Manual.
        assertEquals(2000, call.getIntExtra(EXTRA + "VIDEO_BITRATE", -1))
        // The data channel is on by default; an unparsable int gives its default (-1).
        assertTrue(call.getBooleanExtra(EXTRA + "DATA_CHANNEL_ENABLED", false))
        assertEquals(7, call.getIntExtra(EXTRA + "ID", 0))
        assertEquals(-1, call.getIntExtra(EXTRA + "MAX_RETRANSMITS", 0))
    }

    @Test
    fun unparsableResolutionGivesZeroAndDataChannelOffSendsNoChannelExtras() {
        val call = connectWith(
            app.getString(R.string.pref_resolution_key) to "1280 x tall",
            app.getString(R.string.pref_maxvideobitratevalue_key) to "2000",
            app.getString(R.string.pref_enable_datachannel_key) to false,
        )
        // An unparsable resolution yields 0 for both sides and a log line naming the bad setting.
        assertEquals(0, call.getIntExtra(EXTRA + "VIDEO_WIDTH", -1))
        assertEquals(0, call.getIntExtra(EXTRA + "VIDEO_HEIGHT", -1))
        assertTrue(ShadowLog.getLogsForTag("ConnectActivity").any { it.msg == "Wrong video resolution setting: 1280 x tall" })
        // The bitrate value counts only with a non-default bitrate type.
        assertEquals(0, call.getIntExtra(EXTRA + "VIDEO_BITRATE", -1))
        assertFalse(call.getBooleanExtra(EXTRA + "DATA_CHANNEL_ENABLED", true))
        // With the channel off, none of its six detail extras is added.
        for (key in listOf("ORDERED", "MAX_RETRANSMITS_MS", "MAX_RETRANSMITS", "PROTOCOL", "NEGOTIATED", "ID")) {
            assertFalse(key, call.hasExtra(EXTRA + key))
        }
    }

    @Test
    fun hangingUpComesBackToTheCountdownAndContinueBringsBackMakeCall() {
        // With ads off, continuing goes straight back to make call, with no interstitial.
        prefs.putBoolean("KEY_IS_ADMOB", false)
        val connecting = launch(ConnectingActivity::class.java)
        val connectIntent = liveCall(connecting)
        val connect = launch(ConnectActivity::class.java, connectIntent)
        val callIntent = callIntent(connect)
        val call = launch(VideoCallActivity::class.java, callIntent)

        call.findViewById<View>(R.id.tvHangUp).performClick()
        assertTrue(call.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(call).resultCode)
        // Results are relayed by hand: the call screen's RESULT_OK reaches ConnectActivity, which
        // then finishes with RESULT_OK itself, and that result reaches ConnectingActivity.
        shadowOf(connect).receiveResult(callIntent, shadowOf(call).resultCode, shadowOf(call).resultIntent)
        assertTrue(connect.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(connect).resultCode)
        shadowOf(connecting).receiveResult(connectIntent, shadowOf(connect).resultCode, shadowOf(connect).resultIntent)

        // Back from a call, the screen shows the continue card with its title and counter instead
        // of make call.
        assertFalse(connecting.shown(R.id.cvMakeCall))
        assertTrue(connecting.shown(R.id.cvContinue) && connecting.shown(R.id.tvTitle) && connecting.shown(R.id.tvCounter))
        // The countdown lasts about five seconds: at four the continue button is still hidden, and
        // at five it shows while the title and counter are gone.
        looper().idleFor(Duration.ofMillis(4000))
        assertFalse(connecting.shown(R.id.tvContinue))
        looper().idleFor(Duration.ofMillis(1000))
        assertTrue(connecting.shown(R.id.tvContinue))
        assertFalse(connecting.shown(R.id.tvTitle) || connecting.shown(R.id.tvCounter))

        connecting.findViewById<View>(R.id.tvContinue).performClick()
        assertTrue(connecting.shown(R.id.cvMakeCall))
        assertFalse(connecting.shown(R.id.cvContinue))
        assertFalse(connecting.loadingDialog.isShowing)
    }

    @Test
    fun continueWithAnAdDueShowsTheInterstitialBeforeMakeCall() {
        prefs.putBoolean("KEY_IS_ADMOB", true)
        // With ads on, an interval of 1 makes every opportunity show an ad.
        prefs.putInt("KEY_AD_INTERVAL", 1)
        val connecting = launch(ConnectingActivity::class.java)
        // Calls onActivityResult directly with the live call's request code, which reaches the
        // countdown without making a real call.
        shadowOf(connecting).callOnActivityResult(1001, Activity.RESULT_OK, null)
        looper().idleFor(Duration.ofMillis(5000))

        connecting.findViewById<View>(R.id.tvContinue).performClick()
        assertTrue(connecting.loadingDialog.isShowing)
        assertTrue(connecting.shown(R.id.cvContinue))
        // After the pending ad answer runs, make call returns at once, but the dialog closes only
        // after another half second.
        looper().idle()
        assertTrue(connecting.shown(R.id.cvMakeCall))
        assertFalse(connecting.shown(R.id.cvContinue))
        looper().idleFor(Duration.ofMillis(500))
        assertFalse(connecting.loadingDialog.isShowing)
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg.startsWith("Interstitial shown over") })

        // The network goes before the next ad answers: make call comes back, with the dialog gone.
        shadowOf(connecting).callOnActivityResult(1001, Activity.RESULT_OK, null)
        looper().idleFor(Duration.ofMillis(5000))
        connecting.findViewById<View>(R.id.tvContinue).performClick()
        assertTrue(connecting.loadingDialog.isShowing)
        // Dropping the network while the load is pending still ends with make call shown and the
        // dialog closed.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        looper().idle()
        assertTrue(connecting.shown(R.id.cvMakeCall))
        assertFalse(connecting.loadingDialog.isShowing)
    }

    @Test
    fun liveCallOfflineOffersContinueWithoutCallingTheServer() {
        // The device is offline before the screen starts, so the click never subscribes:
        // disposable stays null and the relay records nothing.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val connecting = launch(ConnectingActivity::class.java)
        connecting.findViewById<View>(R.id.llLiveCall).performClick()
        looper().idle()

        assertTrue(connecting.shown(R.id.tvContinue))
        assertFalse(connecting.shown(R.id.tvConnecting))
        assertNull(connecting.disposable)
        assertTrue(calls.isEmpty())
        assertNull(shadowOf(connecting).nextStartedActivityForResult)
    }
}
