/*
 * Tests the receiver's QR scanner screen. The shadow keeps every network request. The scanner
 * helper makes the DHCP server address loopback, so the app's client connects to a ServerSocket on
 * 8080 opened by the test as the sender. A valid code must request a network naming the SSID, and
 * after onAvailable must connect and start MyDataReceiverActivity. A bad code must leave no dialog
 * showing and re-arm the scanner. Below Q, handling a good code must return quickly and still
 * connect.
 */
package com.example.smartswitch

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import com.example.smartswitch.activities.ConnectionHotspotScannerActivity
import com.example.smartswitch.activities.MyDataReceiverActivity
import com.google.gson.Gson
import com.example.smartswitch.models.MyHotspotModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.util.ReflectionHelpers
import me.dm7.barcodescanner.zxing.ZXingScannerView
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlin.system.measureTimeMillis

/** Keeps the network requests the app makes, which Robolectric does not. */
@Implements(ConnectivityManager::class)
class RequestKeepingConnectivityManager : ShadowConnectivityManager() {
    @Implementation
    override fun requestNetwork(request: NetworkRequest, callback: ConnectivityManager.NetworkCallback) {
        // The request is recorded before calling super, so Robolectric still registers the
        // callback that the test fires later.
        requests.add(request)
        super.requestNetwork(request, callback)
    }

    companion object {
        val requests = ArrayList<NetworkRequest>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RequestKeepingConnectivityManager::class])
class ConnectionHotspotScannerActivityTest {

    private val json = Gson().toJson(MyHotspotModel("SmartSwitchAP", "pass1234"))

    /** The receiver's scanner screen, on a network whose DHCP server is this machine. */
    private fun scanner(): ConnectionHotspotScannerActivity {
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // DhcpInfo holds the address as a little-endian int: the bytes 127, 0, 0, 1 read
        // little-endian give 0x0100007F, which is 16777343.
        val loopback = ByteBuffer.wrap(InetAddress.getLoopbackAddress().address).order(ByteOrder.LITTLE_ENDIAN).int
        shadowOf(wifiManager).setDhcpInfo(DhcpInfo().apply { serverAddress = loopback })
        val intent = Intent(app, ConnectionHotspotScannerActivity::class.java).putExtra("deviceType", "Receiver")
        return launch(ConnectionHotspotScannerActivity::class.java, intent)
    }

    @Test
    fun scannedHotspotIsJoinedAndMyClientReachesItsDhcpServer() {
        val activity = scanner()

        // The server is open before the code is handled, so the app's connect can succeed whenever
        // it runs.
        ServerSocket(8080).use { sender ->
            activity.handleResult(Result(json, null, null, BarcodeFormat.QR_CODE))
            // single() also checks that exactly one network was requested.
            assertTrue(RequestKeepingConnectivityManager.requests.single().toString().contains("SmartSwitchAP"))

            val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Firing onAvailable by hand tells the app that the hotspot network is up.
            shadowOf(connectivityManager).networkCallbacks.single().onAvailable(ShadowNetwork.newInstance(1))
            // accept blocks until the app's client connects to this server.
            sender.accept().use {
                assertEquals(MyDataReceiverActivity::class.java.name, nextStarted(activity).component!!.className)
            }
        }
    }

    @Test
    fun aBadCodeResumesScanningAndBelowQTheJoinDoesNotBlock() {
        val activity = scanner()
        val scannerView = activity.findViewById<ZXingScannerView>(R.id.scanner)
        // The handler is cleared first, so the assertion below proves the activity set itself
        // again after the bad code.
        scannerView.setResultHandler(null)
        activity.handleResult(Result("not a hotspot", null, null, BarcodeFormat.QR_CODE))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertSame(activity, ReflectionHelpers.getField(scannerView, "mResultHandler"))

        val sdk = Build.VERSION.SDK_INT
        // Forcing SDK_INT to P sends the join down the pre-Q branch; finally restores the real
        // value for the tests that follow.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            ServerSocket(8080).use { sender ->
                val took = measureTimeMillis { activity.handleResult(Result(json, null, null, BarcodeFormat.QR_CODE)) }
                // Under 1000 ms means the join did not hold the calling thread while it waited.
                assertTrue("the UI thread was blocked for $took ms", took < 1000)
                // Advancing the main looper by 3 s lets delayed or posted work from the join run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
                sender.accept().use {
                    assertEquals(MyDataReceiverActivity::class.java.name, nextStarted(activity).component!!.className)
                }
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
