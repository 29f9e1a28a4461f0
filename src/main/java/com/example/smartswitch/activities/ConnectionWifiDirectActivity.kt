/*
 * Finds nearby Wi-Fi Direct peers, lists their names and connects to the one the user taps, then
 * starts a server or a client depending on the group role. Setup in onCreate clears any existing
 * P2P group, builds the broadcast filter and starts discovery. peerList refills peersList and
 * devicesArrayList together, so a tapped row index maps to the same device. connectionListener
 * picks MyServer or MyClient once a group forms. The receiver is registered only between onResume
 * and onPause.
 */
package com.example.smartswitch.activities

import android.Manifest
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WpsInfo
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pManager
import android.os.Bundle
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.smartswitch.R
import com.example.smartswitch.adapters.ConnectionWifiDirectAdapter
import com.example.smartswitch.ads.AdsManagerSimple
import com.example.smartswitch.buildConnection.MyClient
import com.example.smartswitch.buildConnection.MyServer
import com.example.smartswitch.databinding.ActivityConnectionWifiDirectBinding
import com.example.smartswitch.interfaces.RVItemClickListener
import com.example.smartswitch.receivers.Receiver
import com.example.smartswitch.utils.Utils

import dmax.dialog.SpotsDialog

import java.net.InetAddress

class ConnectionWifiDirectActivity : AppCompatActivity() {

    val TAG = javaClass.canonicalName
    private lateinit var spotsDialog: SpotsDialog
    /**
     * Device names shown by the adapter, kept in the same order as peersList so that row N names
     * peersList[N].
     */
    private var devicesArrayList = ArrayList<String>()
    private lateinit var wifiP2pManager: WifiP2pManager
    private lateinit var wifiP2PChannel: WifiP2pManager.Channel
    private lateinit var receiver: Receiver
    private lateinit var intentFilter: IntentFilter
    private lateinit var adapter: ConnectionWifiDirectAdapter
    /**
     * Devices from the last accepted peer update; requestPairing indexes it with the tapped row
     * position.
     */
    private val peersList = ArrayList<WifiP2pDevice>()
    private lateinit var binding: ActivityConnectionWifiDirectBinding
    /**
     * Role string from the launching intent, passed unchanged to MyServer or MyClient.
     */
    private lateinit var myDeviceType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectionWifiDirectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Show Banner Ad
        val adsManager = AdsManagerSimple.getInstance()
        adsManager.showAdMobBanner(this, this, binding.bannerLayout)

        // The !! throws if the launching intent has no "deviceType" extra, so callers must always
        // supply it.
        myDeviceType = intent.getStringExtra("deviceType")!!
        initRV()
        initAndStartScanning()

        // Refresh builds and shows a new scanning dialog and restarts discovery.
        binding.btnRefresh.setOnClickListener {
            scanDevices()
        }
    }

    private fun initRV() {
        // The adapter holds the devicesArrayList reference, so clearing and refilling that list in
        // peerList and then calling notifyDataSetChanged updates the rows.
        adapter = ConnectionWifiDirectAdapter(this, devicesArrayList,
            object : RVItemClickListener{
                override fun onItemClick(pos: Int) {
                    requestPairing(pos)
                }
            })
        binding.rvWifiDirect.layoutManager = LinearLayoutManager(this)
        binding.rvWifiDirect.adapter = adapter
    }

    private fun initAndStartScanning() {
        wifiP2pManager = getSystemService(WIFI_P2P_SERVICE) as WifiP2pManager
        // Channel callbacks run on the main looper, so the listener bodies can touch views
        // directly.
        wifiP2PChannel= wifiP2pManager.initialize(this, Looper.getMainLooper(), null)
        // Drops any group left from an earlier session before scanning, so a new connect does not
        // start from a stale group.
        disconnectWifiDirect()

        // The receiver gets the manager, the channel and this activity; onResume registers it with
        // the filter built below.
        receiver= Receiver(this,wifiP2pManager,wifiP2PChannel,this)

        intentFilter= IntentFilter()
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)

        scanDevices()
    }

    private fun scanDevices() {
        // A new dialog is built on each scan; peerList dismisses only the most recent one, and
        // only when the peer list changes.
        spotsDialog = SpotsDialog.Builder()
            .setContext(this)
            .setContext(this)
            .setMessage("Scanning")
            .setTheme(R.style.MyDialog)
            .build() as SpotsDialog
        spotsDialog.show()

        // Without fine location permission, discovery is not started and the method returns.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // discoverPeers only starts the search; results arrive later through peer-change
        // broadcasts, and this callback just logs the outcome code.
        wifiP2pManager.discoverPeers(wifiP2PChannel,object : WifiP2pManager.ActionListener{
            override fun onSuccess() {
                Log.e(TAG,"Success")
            }
            override fun onFailure(i: Int) {
                Log.e(TAG,"Failed: ${i}")
            }
        })
    }

    /**
     * Rebuilds both lists only when the incoming device collection differs from peersList. For
     * example, devices A, B and C give names at positions 0, 1 and 2, and a tap on row 1 connects
     * to B.
     */
    val peerList = WifiP2pManager.PeerListListener { wifiP2pDeviceList ->
        if(wifiP2pDeviceList.deviceList != peersList){
            peersList.clear()
            peersList.addAll(wifiP2pDeviceList.deviceList)

            devicesArrayList.clear()
            wifiP2pDeviceList.deviceList.forEachIndexed { pos, wifiP2pDevice ->
                devicesArrayList.add(wifiP2pDevice.deviceName)
            }
            // The dialog closes only when the list changes, so an unchanged update leaves it
            // showing.
            spotsDialog.dismiss()
            adapter.notifyDataSetChanged()
        }
    }

    private fun requestPairing(pos: Int) {
        var address: String = peersList[pos].deviceAddress
        // Push-button WPS config aimed at the tapped device's address.
        var config: WifiP2pConfig = WifiP2pConfig()
        config.deviceAddress=address
        config.wps.setup=WpsInfo.PBC
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // onSuccess only means the request was accepted; the group result arrives later through
        // the connection-changed broadcast and connectionListener.
        wifiP2pManager.connect(wifiP2PChannel,config,object : WifiP2pManager.ActionListener{
            override fun onSuccess() {
            }
            override fun onFailure(i: Int) {
                Utils.displayToast(this@ConnectionWifiDirectActivity, "Connection failed\nPlease retry.")
            }
        })
    }

    /**
     * Runs with the connection info and does nothing until a group has formed.
     */
    val connectionListener = WifiP2pManager.ConnectionInfoListener { info ->
        if(info.groupFormed){
            val groupOwnerAddress: InetAddress = info.groupOwnerAddress
            if(info.groupFormed && info.isGroupOwner){
                // The group owner starts MyServer and the other peer starts MyClient aimed at the
                // owner's address, so each end starts exactly one side.
                MyServer(this, this, myDeviceType).start()
            }else if(info.groupFormed){
                MyClient(this, myDeviceType, groupOwnerAddress).start()
            }
        }
    }

    private fun disconnectWifiDirect() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // requestGroupInfo passes null when no group exists, and then nothing is removed.
        wifiP2pManager.requestGroupInfo(wifiP2PChannel
        ) { group ->
            if (group!= null) {
                wifiP2pManager.removeGroup(
                    wifiP2PChannel,
                    object : WifiP2pManager.ActionListener {
                        override fun onSuccess() {
                            Log.d(TAG, "removeGroup onSuccess -")
                        }

                        override fun onFailure(reason: Int) {
                            Log.d(TAG, "removeGroup onFailure -$reason")
                        }
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with the unregister in onPause, so broadcasts reach the receiver
        // only while the activity is in the foreground.
        registerReceiver(receiver,intentFilter)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(receiver)
    }
}
