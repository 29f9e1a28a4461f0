/*
 * Checks the home screen. A banner appears only when the Play Store is recorded as the installer.
 * Send and Receive open the connection choice with a device type, and Back shows an exit dialog
 * with no, rate and yes buttons.
 */
package com.example.smartswitch

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.example.smartswitch.activities.ChooseConnectionActivity
import com.example.smartswitch.activities.MainActivity
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun storeInstallShowsBannerAndSendReceiveOpenConnectionChoice() {
        // Records "com.android.vending" as the installer, which the test expects to make the
        // banner appear.
        storeInstalled()
        val activity = launch(MainActivity::class.java)
        assertTrue(activity.findViewById<LinearLayout>(R.id.banner_layout).getChildAt(0) is AdView)
        for ((button, type) in listOf(R.id.iv_send to "Sender", R.id.iv_receive to "Receiver")) {
            activity.findViewById<View>(button).performClick()
            val next = nextStarted(activity)
            assertEquals(ChooseConnectionActivity::class.java.name, next.component!!.className)
            // The role travels in the "deviceType" extra as "Sender" or "Receiver".
            assertEquals(type, next.getStringExtra("deviceType"))
        }
    }

    @Test
    fun sideloadedShowsNoBannerAndSendWaits() {
        val activity = launch(MainActivity::class.java)
        assertEquals(0, activity.findViewById<LinearLayout>(R.id.banner_layout).childCount)
        activity.findViewById<View>(R.id.iv_send).performClick()
        // This is checked at once, without waiting: with no store installer, the test expects Send
        // to start nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backShowsExitDialog() {
        val activity = launch(MainActivity::class.java)
        activity.onBackPressed()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.no).performClick()
        // "No" must close the dialog and keep the activity open.
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rate).performClick()
        val rate = nextStarted(activity)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // "Rate" opens the app's own store page through a market URI.
        assertEquals("market://details?id=${BuildConfig.APPLICATION_ID}", rate.dataString)

        activity.onBackPressed()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.yes).performClick()
        assertTrue(activity.isFinishing)
    }
}
