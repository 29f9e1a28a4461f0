/*
 * Checks the sender's hotspot QR screen. The shadow starts the local-only hotspot at once with
 * fixed credentials. The test decodes the QR bitmap in iv_code and compares the Gson-parsed text
 * with those credentials. It then connects to port 8080 and expects DisplayDataMainScreenActivity
 * to start. A second launch must start the hotspot again and serve a new connection.
 */
package com.example.smartswitch

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.net.wifi.SoftApConfiguration
import android.net.wifi.WifiManager
import android.os.Handler
import android.widget.ImageView
import com.example.smartswitch.activities.ConnectionHotspotQRCodeActivity
import com.example.smartswitch.activities.DisplayDataMainScreenActivity
import com.example.smartswitch.models.MyHotspotModel
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWifiManager

/** The device's part Robolectric lacks: the local-only hotspot starts as SmartSwitchAP / pass1234. */
@Implements(WifiManager::class)
class StartingHotspotWifiManager : ShadowWifiManager() {
    /**
     * The real WifiManager is needed because LocalOnlyHotspotReservation is an inner class built
     * from it.
     */
    @RealObject
    lateinit var manager: WifiManager

    /**
     * The callback runs at once on the calling thread; the handler argument is ignored.
     */
    @Implementation
    fun startLocalOnlyHotspot(callback: WifiManager.LocalOnlyHotspotCallback, handler: Handler?) {
        val config = SoftApConfiguration.Builder().setSsid("SmartSwitchAP")
            .setPassphrase("pass1234", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build()
        // The count lives in the companion, so it is shared by every shadow instance and adds up
        // across both launches.
        started++
        callback.onStarted(manager.LocalOnlyHotspotReservation(config))
    }

    companion object {
        var started = 0
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartingHotspotWifiManager::class])
class ConnectionHotspotQRCodeActivityTest {

    @Test
    fun qrCodeCarriesTheHotspotAndMyServerWaitsForTheReceiver() {
        // Location permission is granted before launch, so the activity can start the hotspot.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = launch(ConnectionHotspotQRCodeActivity::class.java)
        // Saves the screen as target/qrcode.png.
        StartApp.saveScreen(activity, "qrcode")

        val bitmap = (activity.findViewById<ImageView>(R.id.iv_code).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // The ARGB pixels are copied out, so ZXing's reader can binarize them and decode the text
        // back.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        assertEquals(MyHotspotModel("SmartSwitchAP", "pass1234"), Gson().fromJson(text, MyHotspotModel::class.java))

        // The connection is held open while the next started activity is checked, then closed by
        // use.
        connectToPort8080().use {
            assertEquals(DisplayDataMainScreenActivity::class.java.name, nextStarted(activity).component!!.className)
        }

        // a later visit closes the earlier hotspot and starts a new one, with a new server
        val later = launch(ConnectionHotspotQRCodeActivity::class.java)
        // One start for each launch; a second start proves the later visit did not reuse the first
        // hotspot.
        assertEquals(2, StartingHotspotWifiManager.started)
        connectToPort8080().use {
            assertEquals(DisplayDataMainScreenActivity::class.java.name, nextStarted(later).component!!.className)
        }
    }
}
