/*
 * Handles three Wi-Fi P2P broadcasts for ConnectionWifiDirectActivity. A state change to anything
 * but enabled shows a toast. A peers change asks the manager for the current list and delivers it
 * to the activity's peerList. A connection change reporting connected asks for connection info,
 * which goes to the activity's connectionListener.
 */
package com.example.smartswitch.receivers

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.NetworkInfo
import android.net.wifi.p2p.WifiP2pManager
import androidx.core.app.ActivityCompat
import com.example.smartswitch.activities.ConnectionWifiDirectActivity
import com.example.smartswitch.utils.Utils

/**
 * Joins the Wi-Fi P2P broadcasts to the activity: changed peers go to its peerList, a formed
 * connection to its connectionListener.
 */
class Receiver(
    private val context: Context,
    private val wifiP2pManager: WifiP2pManager,
    private val channel: WifiP2pManager.Channel,
    private val activity: ConnectionWifiDirectActivity
) : BroadcastReceiver() {

    /**
     * The suppression covers the deprecated NetworkInfo extra read below.
     */
    @Suppress("DEPRECATION")
    override fun onReceive(c: Context, intent: Intent) {
        when (intent.action) {
            WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION -> {
                // A missing extra defaults to -1, which is not the enabled state, so it also shows
                // the toast.
                val state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1)
                if (state != WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                    Utils.displayToast(context, "Wi-Fi Direct is off")
                }
            }
            WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION -> {
                // Without fine location permission the peer request is skipped, and the list on
                // screen stays as it was.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                wifiP2pManager.requestPeers(channel, activity.peerList)
            }
            WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION -> {
                val networkInfo =
                    intent.getParcelableExtra<NetworkInfo>(WifiP2pManager.EXTRA_NETWORK_INFO)
                // Broadcasts that report a disconnect fall through here without telling the
                // activity anything.
                if (networkInfo != null && networkInfo.isConnected) {
                    wifiP2pManager.requestConnectionInfo(channel, activity.connectionListener)
                }
            }
        }
    }
}
