/*
 * Scans the QR code from the hotspot screen, joins the network it encodes and starts MyClient
 * against the hotspot's address. The scanner view hands each decoded result to handleResult, which
 * shows a progress dialog, parses MyHotspotModel JSON and chooses a connect path by API level. On
 * Android Q and later it requests a network through a WifiNetworkSpecifier and binds the process
 * to it once available. Older versions add and enable a WifiConfiguration and wait three seconds.
 * Both paths finish in startClient, which reads the server address from DHCP info.
 */
package com.example.smartswitch.activities

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.smartswitch.R
import com.example.smartswitch.ads.AdsManagerSimple
import com.example.smartswitch.buildConnection.MyClient
import com.example.smartswitch.databinding.ActivityConnectionHotspotScannerBinding
import com.example.smartswitch.models.MyHotspotModel
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import dmax.dialog.SpotsDialog
import java.net.InetAddress
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ConnectionHotspotScannerActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {

    private lateinit var binding: ActivityConnectionHotspotScannerBinding
    private lateinit var deviceType: String
    private lateinit var wifiManager: WifiManager
    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var spotsDialog: SpotsDialog

    private val TAG = this::class.java.canonicalName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConnectionHotspotScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdsManagerSimple.getInstance().showAdMobBanner(this, this, binding.bannerLayout)

        // The non-null assertion throws if the launching intent has no "deviceType" extra. The
        // value is passed straight to MyClient.
        deviceType = intent.getStringExtra("deviceType")!!

        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        initScanner()
        initDialog()
    }

    private fun initScanner() {
        // Only QR codes are decoded, so other barcode types never reach handleResult.
        binding.scanner.setFormats(listOf(BarcodeFormat.QR_CODE))
        binding.scanner.setAutoFocus(true)
        binding.scanner.setLaserColor(ContextCompat.getColor(this, R.color.purple_200))
        binding.scanner.setMaskColor(ContextCompat.getColor(this, R.color.dark_purple))
    }

    private fun initDialog() {
        spotsDialog = SpotsDialog.Builder()
            .setContext(this)
            .setContext(this)
            .setMessage("Connecting")
            .setTheme(R.style.MyDialog)
            .build() as SpotsDialog
    }

    /**
     * A parse or connect failure closes the progress dialog and scanning resumes.
     */
    override fun handleResult(rawResult: Result?) {
        try {
            // The dialog is dismissed only in the catch below. On success it stays up while the
            // connection is made.
            spotsDialog.show()

            val gson = Gson()
            // A null result or malformed JSON throws here and lands in the catch. Failures in the
            // later asynchronous connection steps are not caught by it.
            val model = gson.fromJson(rawResult!!.text, MyHotspotModel::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                connectWifiForQ(model)
            else
                connectWifi(model)
        } catch (e: Exception) {
            Log.e(TAG, "handleResult Exception: $e")
            spotsDialog.dismiss()
            binding.scanner.resumeCameraPreview(this)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun connectWifiForQ(model: MyHotspotModel) {
        // SSID and passphrase are passed unquoted here, unlike the quoted form the older path
        // needs.
        val specifier = WifiNetworkSpecifier.Builder()
            .setSsid(model.ssid)
            .setWpa2Passphrase(model.password)
            .build()

        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(specifier)
            .build()

        val networkCallback =
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // Binding sends this process's sockets over the hotspot network, which may
                    // have no internet, so the client can reach the server on it.
                    connectivityManager.bindProcessToNetwork(network)
                    startClient()
                }
            }

        connectivityManager.requestNetwork(request, networkCallback)
    }

    private fun connectWifi(model: MyHotspotModel) {
        val conf = WifiConfiguration()
        // WifiConfiguration expects ASCII SSIDs and keys in double quotes. For example, MyNet
        // becomes "MyNet" including the quote characters.
        conf.SSID = String.format("\"%s\"", model.ssid)
        conf.preSharedKey = String.format("\"%s\"", model.password)

        val netId = wifiManager.addNetwork(conf)
        // Disconnecting, then enabling with attemptConnect true, then reconnecting moves the
        // device off its current network onto the new one.
        wifiManager.disconnect()
        wifiManager.enableNetwork(netId, true)
        wifiManager.reconnect()

        // Give the connection time to come up before starting the client, without blocking the UI
        Handler(Looper.getMainLooper()).postDelayed({ startClient() }, 3000)
    }

    private fun startClient() {
        try {
            // The DHCP server of the joined network is taken as the host device, since the hotspot
            // hands out the addresses.
            val wifiInfo = wifiManager.dhcpInfo
            val serverAddress = Formatter.formatIpAddress(wifiInfo.serverAddress)
            try {
                // getByName on a literal IP string only parses it and does no DNS lookup.
                MyClient(this, deviceType, InetAddress.getByName(serverAddress)).start()
            } catch (e: Exception) {
                e.printStackTrace()
                // Retry until the client can be started
                startClient()
            }
        } catch (e: Exception) {
            // Failures reading or formatting the DHCP info are only printed and not retried.
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera and result handler are set up again on every resume, because onPause stops
        // the camera.
        binding.scanner.startCamera()
        binding.scanner.setResultHandler(this)
    }

    override fun onPause() {
        super.onPause()
        binding.scanner.stopCamera()
    }

}
