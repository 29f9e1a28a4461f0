/*
 * Shows a QR code that lets another device join this device's Wi-Fi hotspot, then starts the
 * "Sender" server. On Android O and later it closes any hotspot reservation kept in Constants and
 * requests a local-only hotspot. Earlier versions switch on the tethering hotspot through
 * reflection. Both paths end in generateQRCode, which turns the SSID and password into
 * MyHotspotModel JSON, draws it into the image view and starts MyServer. The reservation held in
 * Constants is shared state that outlives this activity.
 */
package com.example.smartswitch.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.example.smartswitch.ads.AdsManagerSimple
import com.example.smartswitch.buildConnection.MyServer
import com.example.smartswitch.databinding.ActivityConnectionHotspotQrcodeBinding
import com.example.smartswitch.models.MyHotspotModel
import com.example.smartswitch.utils.Constants
import com.example.smartswitch.utils.MyQRCreator
import com.example.smartswitch.utils.Utils
import com.google.gson.Gson
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.lang.reflect.Method

class ConnectionHotspotQRCodeActivity : AppCompatActivity() {

    private lateinit var wifiManager: WifiManager
    private lateinit var binding: ActivityConnectionHotspotQrcodeBinding

    private val TAG = this::class.java.canonicalName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectionHotspotQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdsManagerSimple.getInstance().showAdMobBanner(this, this, binding.bannerLayout)

        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // A reservation left over from an earlier visit is closed and cleared first. That way
        // turnOnHotspotForO takes its startLocalOnlyHotspot branch here instead of reusing old
        // credentials.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Constants.hotspotReservation != null)
                Constants.hotspotReservation!!.close()
            Constants.hotspotReservation = null
            turnOnHotspotForO()
        } else
            turnOnHotspot()

    }

    private fun generateQRCode(ssid: String, password: String) {
        // The JSON written here is the same shape the scanner screen parses back into
        // MyHotspotModel with Gson.
        val strModel = Gson().toJson(MyHotspotModel(ssid, password))
        val qrCode = MyQRCreator.newInstance(this)
            ?.setContent(strModel)
            ?.setErrorCorrectionLevel(ErrorCorrectionLevel.Q)
            ?.setMargin(2)
            ?.getQRCOde()

        // The non-null assertion throws if the creator chain returned null at any step.
        binding.ivCode.setImageBitmap(qrCode!!)

        // Each call builds and starts a new MyServer, and only after the QR code is on screen.
        MyServer(this,this, "Sender").start()
    }

    private fun turnOnHotspot() {
        // Hotspot configuration and switching are hidden APIs, reached by reflection
        val getWifiApConfiguration: Method =
            wifiManager.javaClass.getMethod("getWifiApConfiguration")
        // The cast throws if the reflective call returns null, because the declared type is
        // non-null.
        val config: WifiConfiguration =
            getWifiApConfiguration.invoke(wifiManager) as WifiConfiguration

        val setWifiApEnabled: Method = wifiManager.javaClass.getMethod(
            "setWifiApEnabled", WifiConfiguration::class.java, Boolean::class.javaPrimitiveType
        )
        // Passing true switches the access point on with the configuration just read.
        val apStatus: Boolean = setWifiApEnabled.invoke(wifiManager, config, true) as Boolean

        // The QR code and server appear only when both SSID and key are present. Otherwise a toast
        // is shown and the activity stays open.
        if (config.SSID != null && config.preSharedKey != null)
            generateQRCode(config.SSID, config.preSharedKey)
        else
            Utils.displayToast(this, "Something went wrong\nPlease try again")
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun turnOnHotspotForO() {
        // Without fine location permission the method returns quietly, so no hotspot, QR code or
        // server is produced.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        if (Constants.hotspotReservation == null) {
            try {
                // Handler() binds to the current thread's looper. Since onCreate runs on the main
                // thread, the callbacks and generateQRCode run there too.
                wifiManager.startLocalOnlyHotspot(
                    object : WifiManager.LocalOnlyHotspotCallback() {
                        override fun onStarted(reservation: WifiManager.LocalOnlyHotspotReservation) {
                            super.onStarted(reservation)
                            // Keeping the reservation keeps the local-only hotspot alive. Closing
                            // it, as onCreate does, releases the hotspot.
                            Constants.hotspotReservation = reservation
                            generateQRCode(
                                reservation.wifiConfiguration!!.SSID,
                                reservation.wifiConfiguration!!.preSharedKey
                            )
                        }

                        override fun onStopped() {
                            super.onStopped()
                            Log.d(TAG, "Local Hotspot Stopped")
                        }

                        override fun onFailed(reason: Int) {
                            // The reason code is only logged, and the screen stays without a QR
                            // code.
                            super.onFailed(reason)
                            Log.d(TAG, "Local Hotspot failed to start")
                        }
                    },
                    Handler()
                )
            } catch (e: Exception) {
                Utils.displayToast(this, "Something went wrong.\nPlease try again")
                finish()
            }
        } else {
            // Reuses the SSID and key of the hotspot already held instead of starting a new one.
            val SSID = Constants.hotspotReservation!!.wifiConfiguration!!.SSID
            val password = Constants.hotspotReservation!!.wifiConfiguration!!.preSharedKey
            if (SSID != null && password != null)
                generateQRCode(SSID, password)
            else {
                Utils.displayToast(this, "Something went wrong\nPlease try again")
                finish()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
