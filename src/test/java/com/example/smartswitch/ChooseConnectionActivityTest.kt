/*
 * Tests ChooseConnectionActivity's choice screen. Each test sets location and Wi-Fi, launches the
 * screen with a deviceType extra and taps a connection option. It then checks either the prompt
 * dialog shown or the activity started next. Location is switched on or off through both the
 * network and the GPS provider, and Wi-Fi through WifiManager.
 */
package com.example.smartswitch

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.example.smartswitch.activities.ChooseConnectionActivity
import com.example.smartswitch.activities.ConnectionHotspotQRCodeActivity
import com.example.smartswitch.activities.ConnectionHotspotScannerActivity
import com.example.smartswitch.activities.ConnectionWifiDirectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChooseConnectionActivityTest {

    /**
     * Sets both location providers the same way, so the result does not depend on which provider
     * the activity checks. The state is set before launching, so the screen sees it from the
     * start.
     */
    private fun open(type: String, location: Boolean, wifi: Boolean): ChooseConnectionActivity {
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, location)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, location)
        (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = wifi
        val intent = Intent(app, ChooseConnectionActivity::class.java).putExtra("deviceType", type)
        return launch(ChooseConnectionActivity::class.java, intent)
    }

    /**
     * Reads the message of the most recent dialog, which is where the activity puts its prompts.
     */
    private fun promptText() =
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_text).text.toString()

    @Test
    fun locationOffOrWifiOffPromptsFirst() {
        // With location off, Wi-Fi Direct must only prompt; nothing may be started.
        var activity = open("Sender", location = false, wifi = true)
        activity.findViewById<View>(R.id.iv_wifiDirect).performClick()
        assertEquals(activity.getString(R.string.turnOnLocation), promptText())
        assertNull(shadowOf(activity).nextStartedActivity)

        // With Wi-Fi off, the hotspot option prompts for Wi-Fi, and its Yes button opens the Wi-Fi
        // settings screen.
        activity = open("Receiver", location = true, wifi = false)
        activity.findViewById<View>(R.id.iv_hotspot).performClick()
        assertEquals(activity.getString(R.string.turnOnWifi), promptText())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_yes).performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted(activity).action)
    }

    @Test
    fun wifiDirectAndReceiverHotspotOpenTheirScreensWithTheDeviceType() {
        // With both location and Wi-Fi on, each option starts its own screen and passes the
        // deviceType through unchanged.
        var activity = open("Sender", location = true, wifi = true)
        activity.findViewById<View>(R.id.iv_wifiDirect).performClick()
        var next = nextStarted(activity)
        assertEquals(ConnectionWifiDirectActivity::class.java.name, next.component!!.className)
        assertEquals("Sender", next.getStringExtra("deviceType"))

        activity = open("Receiver", location = true, wifi = true)
        activity.findViewById<View>(R.id.iv_hotspot).performClick()
        next = nextStarted(activity)
        assertEquals(ConnectionHotspotScannerActivity::class.java.name, next.component!!.className)
        assertEquals("Receiver", next.getStringExtra("deviceType"))
    }

    @Test
    fun senderHotspotAsksForWriteSettingsFirst() {
        val appOps = shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        // MODE_ERRORED makes the app appear not to hold write-settings access, so a sender
        // choosing hotspot is sent to grant it first.
        appOps.setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val activity = open("Sender", location = true, wifi = true)
        activity.findViewById<View>(R.id.iv_hotspot).performClick()
        val settings = nextStarted(activity)
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.action)
        // The settings request targets this package through a "package:" URI.
        assertEquals("package:${BuildConfig.APPLICATION_ID}", settings.dataString)

        // The mode is allowed before the result is delivered, because the activity checks again on
        // return and only then goes on to the QR code screen.
        appOps.setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null)
        val next = nextStarted(activity)
        assertEquals(ConnectionHotspotQRCodeActivity::class.java.name, next.component!!.className)
        assertEquals("Sender", next.getStringExtra("deviceType"))
    }
}
