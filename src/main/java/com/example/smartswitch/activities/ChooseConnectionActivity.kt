/*
 * Lets the user pick a Wi-Fi Direct or hotspot connection and opens the matching connection screen
 * once its preconditions hold. Location (network and GPS providers) must be on for both choices,
 * and Wi-Fi must be on for Wi-Fi Direct and for the hotspot receiver. The hotspot sender needs
 * write-settings permission on Android 6.0 and later. When a precondition fails, a dialog or
 * permission screen sends the user to system settings. The registered result callbacks then read
 * isHotSpotSelected to retry the chosen path, and deviceType from the launching intent is passed
 * on to the next screen.
 */
package com.example.smartswitch.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.example.smartswitch.R
import com.example.smartswitch.ads.AdsManagerSimple
import com.example.smartswitch.databinding.ActivityChooseConnectionBinding
import com.example.smartswitch.utils.Utils

class ChooseConnectionActivity : AppCompatActivity() {

    /**
     * Holds at most one prompt, because showDialog dismisses any previous dialog before it creates
     * a new one.
     */
    private var dialog: Dialog? = null
    private lateinit var deviceType: String
    private lateinit var wifiManager: WifiManager
    /**
     * Each click sets this before its checks run, so the settings callbacks retry the path the
     * user last chose.
     */
    private var isHotSpotSelected = false
    private lateinit var locationManager: LocationManager
    private lateinit var binding: ActivityChooseConnectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdsManagerSimple.getInstance().showAdMobBanner(this, this, binding.bannerLayout)

        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // This extra is required: if it is missing, !! throws and the activity fails at startup.
        // The value "Sender" chooses the QR-code hotspot path.
        deviceType = intent.getStringExtra("deviceType")!!

        //Wifi Direct Clicked
        binding.ivWifiDirect.setOnClickListener {
            isHotSpotSelected = false
            // Both location providers must be on. Otherwise the Location prompt appears, and
            // locationSettingsCallBack checks them again when the user comes back.
            if (Utils.isNetworkEnabled(locationManager) && Utils.isGPSEnabled(locationManager)) {
                wifiDirectConnection()
            } else {
                showDialog("Location", getString(R.string.turnOnLocation), true)
            }
        }

        //Hot Spot Clicked
        binding.ivHotspot.setOnClickListener {
            isHotSpotSelected = true
            if (Utils.isNetworkEnabled(locationManager) && Utils.isGPSEnabled(locationManager)) {
                hotSpotConnection()
            } else {
                showDialog("Location", getString(R.string.turnOnLocation), true)
            }
        }
    }

    private fun wifiDirectConnection() {
        if (!wifiManager.isWifiEnabled) {
            // Passing false makes Enable open Wi-Fi settings, and wifiSettingsCallBack then calls
            // this method again, which prompts again if Wi-Fi is still off.
            showDialog("Wifi", getString(R.string.turnOnWifi), false)
        } else {
            val intent = Intent(this, ConnectionWifiDirectActivity::class.java)
            startActivity(intent.putExtra("deviceType", deviceType))
            // Removes a prompt left from an earlier failed check now that the connection screen
            // has been started.
            dismissDialog()
        }
    }

    private fun hotSpotConnection() {
        // A sender shows a hotspot QR code, while a receiver scans one. Only the receiver branch
        // checks Wi-Fi.
        if (deviceType == "Sender") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(this)) {
                    // When this returns, control still reaches dismissDialog below, and the QR
                    // screen opens later from writeSettingsCallback if permission is granted.
                    openAndroidPermissionsMenu()
                } else {
                    val intent = Intent(this, ConnectionHotspotQRCodeActivity::class.java)
                    startActivity(intent.putExtra("deviceType", deviceType))
                }
            } else {
                val intent = Intent(this, ConnectionHotspotQRCodeActivity::class.java)
                startActivity(intent.putExtra("deviceType", deviceType))
            }
        } else {
            if (!wifiManager.isWifiEnabled) {
                showDialog("Wifi", getString(R.string.turnOnWifi), false)
                // keep the Wifi prompt on screen
                return
            } else {
                val intent = Intent(this, ConnectionHotspotScannerActivity::class.java)
                startActivity(intent.putExtra("deviceType", deviceType))
            }
        }
        // Runs on every branch except the receiver with Wi-Fi off, including when the permission
        // screen was just launched.
        dismissDialog()
    }

    /**
     * The package URI opens the write-settings screen for this app only. The result arrives in
     * writeSettingsCallback.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun openAndroidPermissionsMenu() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:${this.packageName}")
        writeSettingsCallback.launch(intent)
    }

    /**
     * The dialog closes with Back or the dismiss button but not with an outside tap. Enable does
     * not close it, so it stays until a retry succeeds and dismisses it.
     */
    private fun showDialog(topText: String, infoText: String, isLocation: Boolean) {
        dismissDialog()
        dialog = Dialog(this)
        dialog?.setContentView(R.layout.dialog_received)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(true)
        dialog?.show()
        val topTextView = dialog?.findViewById<TextView>(R.id.dialog_top_text)
        val infoTextView = dialog?.findViewById<TextView>(R.id.dialog_text)
        val btnYes = dialog?.findViewById<Button>(R.id.dialog_btn_yes)
        val btnDismiss = dialog?.findViewById<Button>(R.id.dialog_btn_dismiss)
        topTextView?.text = topText
        infoTextView?.text = infoText
        btnYes?.text = "Enable"
        btnYes?.setOnClickListener {
            // This flag chooses both the settings screen and the callback that receives the return
            // from it.
            if (isLocation) {
                //Open Location Screen
                locationSettingsCallBack.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } else {
                //Open WiFi Settings Screen
                wifiSettingsCallBack.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }

        btnDismiss?.setOnClickListener { dialog?.dismiss() }
    }

    /**
     * Dismisses only a dialog that is showing. The reference is kept, so showDialog can call this
     * again without a null check.
     */
    private fun dismissDialog() {
        if (dialog != null) {
            if (dialog?.isShowing!!) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * These launchers are registered in property initializers, so registration happens when the
     * activity is constructed, before it starts. Registering later would fail.
     */
    private val locationSettingsCallBack =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored and the providers are checked directly. If they are still
            // off, nothing happens and the prompt stays open.
            if (Utils.isNetworkEnabled(locationManager) && Utils.isGPSEnabled(locationManager)) {
                if (isHotSpotSelected) {
                    hotSpotConnection()
                } else {
                    wifiDirectConnection()
                }
            }
        }

    private val wifiSettingsCallBack =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Nothing is checked here, because each retry method checks Wi-Fi itself.
            if (isHotSpotSelected) {
                hotSpotConnection()
            } else {
                wifiDirectConnection()
            }
        }

    private val writeSettingsCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The version check guards canWrite. If the permission is still denied, the user stays
            // on this screen without a new prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.System.canWrite(this)) {
                    startActivity(
                        Intent(
                            this,
                            ConnectionHotspotQRCodeActivity::class.java
                        ).putExtra("deviceType", deviceType)
                    )
                }
            }
        }
}
