/*
 * Turns stored call preferences into the launch Intent for VideoCallActivity, then waits for that
 * call to end. onCreate loads the preference defaults and reads each setting, either through the
 * three typed helpers or by parsing string preferences directly. It then checks the room server
 * URL and starts the call activity for a result. The helpers depend on sharedPreferences, which
 * onCreate assigns before any of them run. When the call activity returns, onActivityResult
 * reports success to this activity's caller and closes it.
 */
package com.ixbevia.video.chat.hot.girls.all.apprtc

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.webkit.URLUtil
import app.base.BaseActivity
import app.call.ui.CancelClickListener
import com.night.video.chat.random.hot.girls.R

/**
 * Reads the call settings and starts [VideoCallActivity] for the room passed in the intent.
 */
class ConnectActivity : BaseActivity() {

    /**
     * Null until onCreate assigns it; every helper dereferences it with !!, so calling one earlier
     * throws a NullPointerException.
     */
    private var sharedPreferences: SharedPreferences? = null
    /**
     * These key names are resolved from string resources in onCreate and used to read the video
     * and audio preferences that are parsed by hand.
     */
    private var keyprefResolution: String? = null
    private var keyprefFps: String? = null
    private var keyprefMaxVideoBitrateType: String? = null
    private var keyprefMaxVideoBitrateValue: String? = null
    private var keyprefAudioBitrateType: String? = null
    private var keyprefAudioBitrateValue: String? = null

    // Get a value from the shared preference or from the intent, if it does not
    // exist the default is used.
    private fun getBooleanSetting(
        attributeId: Int,
        intentName: String,
        defaultId: Int,
        useFromIntent: Boolean
    ): Boolean {
        // Boolean.valueOf gives true only for the text "true", ignoring case; any other default
        // resource text becomes false. Every call in this file passes useFromIntent = false, so
        // values come from shared preferences here.
        val defaultBoolean = java.lang.Boolean.valueOf(getString(defaultId))
        return if (useFromIntent) {
            intent.getBooleanExtra(intentName, defaultBoolean)
        } else {
            val attributeName = getString(attributeId)
            sharedPreferences!!.getBoolean(attributeName, defaultBoolean)
        }
    }

    // Get a value from the shared preference or from the intent, if it does not
    // exist the default is used.
    private fun getIntSetting(
        attributeId: Int,
        intentName: String,
        defaultId: Int,
        useFromIntent: Boolean
    ): Int {
        // toInt is outside the try, so a default resource that is not a whole number throws
        // NumberFormatException to the caller.
        val defaultString = getString(defaultId)
        val defaultValue = defaultString.toInt()

        return if (useFromIntent) {
            intent.getIntExtra(intentName, defaultValue)
        } else {
            val attributeName = getString(attributeId)
            // The value is stored as a string, not an int, so it is read with getString and
            // parsed. For example, a stored "abc" is logged and the default is returned instead.
            val value = sharedPreferences!!.getString(attributeName, defaultString)
            try {
                value!!.toInt()
            } catch (e: NumberFormatException) {
                Log.e(TAG, "Wrong setting for: $attributeName:$value")
                defaultValue
            }

        }
    }

    // Get a value from the shared preference or from the intent, if it does not
    // exist the default is used.
    private fun getStringSetting(
        attributeId: Int,
        intentName: String,
        defaultId: Int,
        useFromIntent: Boolean
    ): String {
        val defaultString = getString(defaultId)
        return if (useFromIntent) {
            // A missing extra gives null, which falls back to the default resource string.
            val value = intent.getStringExtra(intentName)
            value ?: defaultString
        } else {
            // The !! assumes getString returns the non-null default when the key is absent.
            sharedPreferences!!.getString(getString(attributeId), defaultString)!!
        }
    }

    /**
     * The requestCode and resultCode are both ignored. Whatever way the call activity ends, this
     * activity reports RESULT_OK to its own caller and finishes.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(Activity.RESULT_OK )
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get setting keys.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false)
        // This must be assigned before the first get*Setting call, because each helper
        // dereferences it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        keyprefResolution = getString(R.string.pref_resolution_key)
        keyprefFps = getString(R.string.pref_fps_key)
        keyprefMaxVideoBitrateType = getString(R.string.pref_maxvideobitrate_key)
        keyprefMaxVideoBitrateValue = getString(R.string.pref_maxvideobitratevalue_key)
        keyprefAudioBitrateType = getString(R.string.pref_startaudiobitrate_key)
        keyprefAudioBitrateValue = getString(R.string.pref_startaudiobitratevalue_key)
        getString(R.string.pref_room_key)
        getString(R.string.pref_room_list_key)
        setContentView(R.layout.activity_connect)

        // The intent must carry the ROOMID extra; if it is missing, the !! throws and the activity
        // crashes in onCreate.
        val roomId = intent.getStringExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.ROOMID")!!
        // This is a companion (static) field, reset here on every launch and later forwarded as
        // the CMDLINE extra.
        cmdLineEnabled = false
        val videoCodec = getStringSetting(
            R.string.pref_videocodec_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.VIDEOCODEC", R.string.pref_videocodec_default,
            false
        )
        val audioCodec = getStringSetting(
            R.string.pref_audiocodec_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.AUDIOCODEC", R.string.pref_audiocodec_default,
            false
        )
        val hwCodec = getBooleanSetting(
            R.string.pref_hwcodec_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.HWCODEC", R.string.pref_hwcodec_default,
            false
        )
        val captureToTexture = getBooleanSetting(
            R.string.pref_capturetotexture_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.CAPTURETOTEXTURE",
            R.string.pref_capturetotexture_default, false
        )
        val flexfecEnabled = getBooleanSetting(
            R.string.pref_flexfec_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.FLEXFEC", R.string.pref_flexfec_default,
            false
        )
        val noAudioProcessing = getBooleanSetting(
            R.string.pref_noaudioprocessing_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.NOAUDIOPROCESSING",
            R.string.pref_noaudioprocessing_default, false
        )
        val aecDump = getBooleanSetting(
            R.string.pref_aecdump_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.AECDUMP", R.string.pref_aecdump_default,
            false
        )
        val useOpenSLES = getBooleanSetting(
            R.string.pref_opensles_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.OPENSLES", R.string.pref_opensles_default,
            false
        )
        val disableBuiltInAEC = getBooleanSetting(
            R.string.pref_disable_built_in_aec_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.DISABLE_BUILT_IN_AEC",
            R.string.pref_disable_built_in_aec_default, false
        )
        val disableBuiltInAGC = getBooleanSetting(
            R.string.pref_disable_built_in_agc_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.DISABLE_BUILT_IN_AGC",
            R.string.pref_disable_built_in_agc_default, false
        )
        val disableBuiltInNS = getBooleanSetting(
            R.string.pref_disable_built_in_ns_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.DISABLE_BUILT_IN_NS",
            R.string.pref_disable_built_in_ns_default, false
        )
        val enableLevelControl = getBooleanSetting(
            R.string.pref_enable_level_control_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.ENABLE_LEVEL_CONTROL",
            R.string.pref_enable_level_control_default, false
        )
        val disableWebRtcAGCAndHPF = getBooleanSetting(
            R.string.pref_disable_webrtc_agc_and_hpf_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.DISABLE_WEBRTC_GAIN_CONTROL",
            R.string.pref_disable_webrtc_agc_and_hpf_default, false
        )

        val resolution = sharedPreferences!!.getString(
            keyprefResolution,
            getString(R.string.pref_resolution_default)
        )
        // The regex splits on any run of spaces or the letter x, and dropLastWhile removes
        // trailing empty pieces that Kotlin's split keeps. For example, "1280 x 720" becomes
        // ["1280", "720"], and "640x480 " becomes ["640", "480", ""], trimmed to two pieces.
        val dimensions = resolution!!.split("[ x]+".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        var videoWidth = 0
        var videoHeight = 0
        // Only a result with exactly two pieces is used. Any other shape, or a non-numeric piece,
        // leaves width and height at 0, and that 0 is what gets sent.
        if (dimensions.size == 2) {
            try {
                videoWidth = dimensions[0].toInt()
                videoHeight = dimensions[1].toInt()
            } catch (e: NumberFormatException) {
                videoWidth = 0
                videoHeight = 0
                Log.e(TAG, "Wrong video resolution setting: $resolution")
            }

        }

        val fps = sharedPreferences!!.getString(keyprefFps, getString(R.string.pref_fps_default))
        // The same splitting rule is used as for the resolution. A value such as "30 fps" splits
        // into ["30", "fps"], and only the first piece is parsed, giving 30.
        val fpsValues = fps!!.split("[ x]+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var cameraFps = 0
        // Exactly two pieces are required; a single bare number such as "30" yields one piece, so
        // cameraFps stays 0.
        if (fpsValues.size == 2) {
            try {
                cameraFps = fpsValues[0].toInt()
            } catch (e: NumberFormatException) {
                cameraFps = 0
                Log.e(TAG, "Wrong camera fps setting: $fps")
            }

        }

        val captureQualitySlider = getBooleanSetting(
            R.string.pref_capturequalityslider_key,
            "org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER",
            R.string.pref_capturequalityslider_default, false
        )
        // Get video and audio start bitrate.
        var videoStartBitrate = 0
        // The bitrate-type preference is compared with its own default string. Only when the user
        // picked a non-default type is the numeric value preference read; otherwise the bitrate
        // sent is 0.
        val videoBitrateType = getString(R.string.pref_maxvideobitrate_default)
        var videoBitrateValue = sharedPreferences!!.getString(keyprefMaxVideoBitrateType, videoBitrateType)
        if (videoBitrateValue != videoBitrateType) {
            videoBitrateValue =sharedPreferences!!.getString(
                keyprefMaxVideoBitrateValue,
                getString(R.string.pref_maxvideobitratevalue_default)
            )
            // This parse has no try/catch, so a non-numeric stored value throws
            // NumberFormatException out of onCreate.
            videoStartBitrate = videoBitrateValue!!.toInt()
        }
        var audioStartBitrate = 0
        val bitrateTypeDefault = getString(R.string.pref_startaudiobitrate_default)
        var bitrateType = sharedPreferences!!.getString(keyprefAudioBitrateType, bitrateTypeDefault)
        // This follows the same rule as the video bitrate: the default type means 0 is sent, and
        // anything else parses the value preference. The variable bitrateType is reused to hold
        // that numeric string.
        if (bitrateType != bitrateTypeDefault) {
            bitrateType =
                sharedPreferences!!.getString(
                    keyprefAudioBitrateValue,
                    getString(R.string.pref_startaudiobitratevalue_default)
                )
            // As above, a non-numeric value is not caught here.
            audioStartBitrate = bitrateType!!.toInt()
        }
        val displayHud = getBooleanSetting(
            R.string.pref_displayhud_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.DISPLAY_HUD", R.string.pref_displayhud_default,
            false
        )

        val tracing = getBooleanSetting(
            R.string.pref_tracing_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.TRACING", R.string.pref_tracing_default,
            false
        )

        val dataChannelEnabled = getBooleanSetting(
            R.string.pref_enable_datachannel_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.DATA_CHANNEL_ENABLED",
            R.string.pref_enable_datachannel_default,
            false
        )

        val ordered = getBooleanSetting(
            R.string.pref_ordered_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.ORDERED", R.string.pref_ordered_default,
            false
        )

        val negotiated = getBooleanSetting(
            R.string.pref_negotiated_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.NEGOTIATED", R.string.pref_negotiated_default,
            false
        )

        // These three integers go through getIntSetting, so a bad stored value is logged and
        // replaced by its resource default rather than thrown.
        val maxRetrMs = getIntSetting(
            R.string.pref_max_retransmit_time_ms_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.MAX_RETRANSMITS_MS",
            R.string.pref_max_retransmit_time_ms_default,
            false
        )

        val maxRetr = getIntSetting(
            R.string.pref_max_retransmits_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.MAX_RETRANSMITS",
            R.string.pref_max_retransmits_default, false
        )

        val id = getIntSetting(
            R.string.pref_data_id_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.ID", R.string.pref_data_id_default,
            false
        )

        val protocol = getStringSetting(
            R.string.pref_data_protocol_key,
            "com.ixbevia.video.chat.hot.girls.all.apprtc.PROTOCOL", R.string.pref_data_protocol_default,
            false
        )
        // The room server URL is fixed here rather than read from preferences, and the check below
        // runs against this constant.
        val defaultRoomUrl : String="https://appr.tc"
        // Start AppRTC client app.
        val isHttpsUrl = URLUtil.isHttpsUrl(defaultRoomUrl)
        // Either an http or an https URL is accepted.
        val valid = isHttpsUrl || URLUtil.isHttpUrl(defaultRoomUrl)
        // If the URL is rejected, a dialog that cannot be cancelled is shown, and the method
        // returns without starting the call. The activity then stays open with its layout.
        if (!valid) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getText(R.string.invalid_url_title))
                .setMessage(getString(R.string.invalid_url_text, defaultRoomUrl))
                .setCancelable(false)
                .setNeutralButton(R.string.ok, CancelClickListener).create().show()
            return
        }
        // The room URL travels as the Intent data, and every setting travels as an extra under a
        // string key. Renaming a key here needs the same change wherever the extra is read.
        val loopbackIntent = Intent(this, VideoCallActivity::class.java)
        loopbackIntent.setData(Uri.parse(defaultRoomUrl))
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.ROOMID", roomId)
        // Loopback, screen capture and Camera2 are always sent as false, and video call as true,
        // whatever the stored preferences say.
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.LOOPBACK", false)
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.VIDEO_CALL", true)
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.SCREENCAPTURE", false)
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.CAMERA2", false)
        // A width, height or fps of 0 is sent as-is when the preference could not be parsed.
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.VIDEO_WIDTH", videoWidth)
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.VIDEO_HEIGHT", videoHeight)
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.VIDEO_FPS", cameraFps)
        // This extra uses a key with a different prefix from the others; it matches the intent
        // name given to getBooleanSetting above.
        loopbackIntent.putExtra(
            "org.appsopt.apprtc.VIDEO_CAPTUREQUALITYSLIDER",
            captureQualitySlider
        )
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.VIDEO_BITRATE", videoStartBitrate)
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.VIDEOCODEC", videoCodec)
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.HWCODEC", hwCodec)
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.CAPTURETOTEXTURE", captureToTexture)
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.FLEXFEC", flexfecEnabled)
        loopbackIntent.putExtra(
            "com.ixbevia.video.chat.hot.girls.all.apprtc.NOAUDIOPROCESSING",
            noAudioProcessing
        )
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.AECDUMP", aecDump)
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.OPENSLES", useOpenSLES)
        loopbackIntent.putExtra(
            "com.ixbevia.video.chat.hot.girls.all.apprtc.DISABLE_BUILT_IN_AEC",
            disableBuiltInAEC
        )
        loopbackIntent.putExtra(
            "com.ixbevia.video.chat.hot.girls.all.apprtc.DISABLE_BUILT_IN_AGC",
            disableBuiltInAGC
        )
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.DISABLE_BUILT_IN_NS", disableBuiltInNS)
        loopbackIntent.putExtra(
            "com.ixbevia.video.chat.hot.girls.all.apprtc.ENABLE_LEVEL_CONTROL",
            enableLevelControl
        )
        loopbackIntent.putExtra(
            "com.ixbevia.video.chat.hot.girls.all.apprtc.DISABLE_WEBRTC_GAIN_CONTROL",
            disableWebRtcAGCAndHPF
        )
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.AUDIO_BITRATE", audioStartBitrate)
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.AUDIOCODEC", audioCodec)
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.DISPLAY_HUD", displayHud)
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.TRACING", tracing)
        // The value comes from the companion field, which was set to false at the start of
        // onCreate.
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.CMDLINE", cmdLineEnabled)
        // The runtime is always sent as 0.
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.RUNTIME", 0)
        loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.DATA_CHANNEL_ENABLED", dataChannelEnabled)

        // The data-channel options are added only when the channel is enabled. When it is off, the
        // receiver finds these extras absent rather than set to their defaults.
        if (dataChannelEnabled) {
            loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.ORDERED", ordered)
            loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.MAX_RETRANSMITS_MS", maxRetrMs)
            loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.MAX_RETRANSMITS", maxRetr)
            loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.PROTOCOL", protocol)
            loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.NEGOTIATED", negotiated)
            loopbackIntent.putExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.ID", id)
        }

        // The result comes back to onActivityResult, which does not check this request code.
        startActivityForResult(loopbackIntent, CONNECTION_REQUEST)
    }

    companion object {
        /**
         * Used as the log tag for the settings-parse errors above.
         */
        private const val TAG: String = "ConnectActivity"
        /**
         * This request code is passed to startActivityForResult; the result handler ignores it.
         */
        private const val CONNECTION_REQUEST: Int = 1
        /**
         * This field is static, so its value is shared by every instance of the activity. onCreate
         * resets it to false before use.
         */
        private var cmdLineEnabled = false
    }
}
