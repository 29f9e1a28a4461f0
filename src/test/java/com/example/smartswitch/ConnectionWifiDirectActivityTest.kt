/*
 * Tests the Wi-Fi Direct screen from discovery to connection. The shadow reports discovery
 * success, returns the peers held in its companion, and records each connect address. The test
 * lists two peers through a peers-changed broadcast, taps one and checks its address. It then sets
 * group-owner connection info at loopback and broadcasts connected. The sender then has to accept
 * on 8080 and start DisplayDataMainScreenActivity.
 */
package com.example.smartswitch

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.smartswitch.activities.ConnectionWifiDirectActivity
import com.example.smartswitch.activities.DisplayDataMainScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiP2pManager
import org.robolectric.util.ReflectionHelpers
import java.net.InetAddress

/** The device's part Robolectric lacks: discovery finds [peers], and connect requests are kept. */
@Implements(WifiP2pManager::class)
class DiscoveringWifiP2pManager : ShadowWifiP2pManager() {
    @Implementation
    fun discoverPeers(channel: WifiP2pManager.Channel, listener: WifiP2pManager.ActionListener?) {
        // Discovery only reports success; peers reach the app through requestPeers.
        listener?.onSuccess()
    }

    @Implementation
    fun requestPeers(channel: WifiP2pManager.Channel, listener: WifiP2pManager.PeerListListener) {
        // The listener runs at once with the companion list as it is at that moment, so peers
        // added after launch appear on the next request.
        listener.onPeersAvailable(WifiP2pDeviceList(peers))
    }

    @Implementation
    override fun connect(channel: WifiP2pManager.Channel, config: WifiP2pConfig, listener: WifiP2pManager.ActionListener?) {
        // Addresses are kept in call order, so the test can assert exactly which device was
        // connected.
        connected.add(config.deviceAddress)
        listener?.onSuccess()
    }

    companion object {
        val peers = ArrayList<WifiP2pDevice>()
        val connected = ArrayList<String>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DiscoveringWifiP2pManager::class])
class ConnectionWifiDirectActivityTest {

    private fun peer(name: String, address: String) =
        WifiP2pDevice().apply { deviceName = name; deviceAddress = address }

    @Test
    fun peersListTapConnectsAndGroupOwnerServesTheSender() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val intent = Intent(app, ConnectionWifiDirectActivity::class.java).putExtra("deviceType", "Sender")
        val activity = launch(ConnectionWifiDirectActivity::class.java, intent)
        // Peers are added after launch; the broadcast below makes the Receiver request them.
        DiscoveringWifiP2pManager.peers.addAll(listOf(peer("Pixel A", "02:00:00:00:00:01"), peer("Pixel B", "02:00:00:00:00:02")))

        app.sendBroadcast(Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION))
        // Waits until the RecyclerView has laid out both rows.
        waitFor("the peers to be listed") { activity.findViewById<RecyclerView>(R.id.rv_wifi_direct).childCount == 2 }
        val list = activity.findViewById<RecyclerView>(R.id.rv_wifi_direct)
        // Each row is itself a TextView, so its text is the device name.
        val rows = (0..1).map { list.getChildAt(it) as TextView }
        assertEquals(setOf("Pixel A", "Pixel B"), rows.map { it.text.toString() }.toSet())

        rows.single { it.text == "Pixel B" }.performClick()
        assertEquals(listOf("02:00:00:00:00:02"), DiscoveringWifiP2pManager.connected)

        val manager = app.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager
        val info = WifiP2pInfo().apply { groupFormed = true; isGroupOwner = true; groupOwnerAddress = InetAddress.getLoopbackAddress() }
        // The info is tied to the activity's own channel, read from its wifiP2PChannel field, so
        // requestConnectionInfo returns it to connectionListener.
        Shadow.extract<ShadowWifiP2pManager>(manager).setConnectionInfo(ReflectionHelpers.getField(activity, "wifiP2PChannel"), info)
        // A CONNECTED NetworkInfo makes the Receiver take its isConnected branch.
        val connectedInfo = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI_P2P, 0, true, NetworkInfo.State.CONNECTED
        )
        app.sendBroadcast(Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, connectedInfo))
        // Idling runs whatever the connection listener posted, before the test connects.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // As group owner with deviceType Sender, the screen must be serving on 8080.
        connectToPort8080().use {
            assertEquals(DisplayDataMainScreenActivity::class.java.name, nextStarted(activity).component!!.className)
        }
    }
}
