package com.ixbevia.video.chat.hot.girls.all.apprtc

import android.app.Activity
import android.os.Bundle
import app.base.BaseActivity
import com.night.video.chat.random.hot.girls.R
import kotlinx.android.synthetic.main.activity_video_call.*

/**
 * The call screen. Stand-in: the WebRTC engine, the camera and the room server are not rebuilt
 * here, so it shows the room it joins (the room server URL is the intent's data) and hangs up.
 */
class VideoCallActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_call)
        // A missing room extra or intent data shows as "null".
        tvRoomId.text = "Room ${intent.getStringExtra("com.ixbevia.video.chat.hot.girls.all.apprtc.ROOMID")} on ${intent.data}"
        tvHangUp.setOnClickListener {
            // Hanging up always reports RESULT_OK to the caller.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
