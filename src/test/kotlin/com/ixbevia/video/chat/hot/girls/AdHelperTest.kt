/*
 * Checks AdHelper's interstitial pacing through the stored preferences. The opportunity counter
 * lives in a singleton and carries over between tests, so the assertions rely only on counts and
 * spacing, which hold from any starting value.
 */
package com.ixbevia.video.chat.hot.girls

import app.notify.AdHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AdHelperTest : AppTestBase() {
    @Test
    fun afterASyncAnAdShowsAtOneOpportunityInThree() {
        syncContent() // the server sends isAdMob true and an interval of 3
        val shown = (0 until 6).filter { AdHelper.shouldShowAd() }
        assertEquals(2, shown.size)
        assertEquals(3, shown[1] - shown[0])
    }

    @Test
    fun adsOffNeverShowAndAnIntervalOfOneAlwaysShows() {
        prefs.putBoolean("KEY_IS_ADMOB", false)
        prefs.putInt("KEY_AD_INTERVAL", 1)
        assertTrue((0 until 3).none { AdHelper.shouldShowAd() })
        prefs.putBoolean("KEY_IS_ADMOB", true)
        assertTrue((0 until 3).all { AdHelper.shouldShowAd() })
    }
}
