/*
 * Home screen with a banner ad, a receive button and a send button, and an exit dialog on back.
 * Each button first asks AdsManagerSimple for an interstitial ad. In the callback it opens
 * ChooseConnectionActivity with a "deviceType" extra of "Receiver" or "Sender". Back no longer
 * closes the screen; the dialog decides whether to quit, rate the app or stay.
 */
package com.example.smartswitch.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.example.smartswitch.BaseApp
import com.example.smartswitch.R
import com.example.smartswitch.ads.AdsManagerSimple
import com.example.smartswitch.databinding.ActivityMainBinding
import com.safedk.android.utils.Logger

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var baseApp: BaseApp
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws ClassCastException unless the application class is BaseApp.
        baseApp = applicationContext as BaseApp

        AdsManagerSimple.getInstance().showAdMobBanner(this, this, binding.bannerLayout)
        binding.ivReceive.setOnClickListener {
            // Navigation happens only inside the callback given to showInterstitialAd, so the next
            // screen opens only once the ad manager invokes it.
            AdsManagerSimple.getInstance().showInterstitialAd(this){
                openNextActivity("Receiver")

            }

        }

        binding.ivSend.setOnClickListener {
            AdsManagerSimple.getInstance().showInterstitialAd(this){
               openNextActivity("Sender")
            }

            }

    }

    /**
     * The receiving screen must read the same "deviceType" key; this screen only ever passes
     * "Receiver" or "Sender".
     */
    private fun openNextActivity(deviceType: String) {
        logAndStartActivity(
            this,
            Intent(this, ChooseConnectionActivity::class.java).putExtra(
                "deviceType",
                deviceType
            )
        )
    }

    /**
     * super is not called, so back never finishes the activity directly; only the dialog's yes
     * button does.
     */
    override fun onBackPressed() {
        showExitDialog()
    }
    private fun showExitDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_exit)
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Taps outside are ignored, but setCancelable(true) still lets back dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        dialog.show()

        val yes = dialog.findViewById<Button>(R.id.yes)
        val rate = dialog.findViewById<Button>(R.id.rate)
        val no = dialog.findViewById<Button>(R.id.no)

        yes.setOnClickListener {
            dialog.dismiss()
            // finishAffinity closes this activity and every activity below it in the task with the
            // same affinity.
            finishAffinity()
        }
        no.setOnClickListener {
            dialog.dismiss()

        }
        rate.setOnClickListener {
            dialog.dismiss()
            val appPackageName = packageName
            try {
                logAndStartActivity(
                    this,
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                logAndStartActivity(
                    this,
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

    }

    /**
     * Takes MainActivity rather than a Context, so the start comes from an activity and needs no
     * NEW_TASK flag.
     */
    companion object {
        // Logs the call before starting the activity; a null intent is ignored
        @JvmStatic
        fun logAndStartActivity(activity: MainActivity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/example/smartswitch/activities/MainActivity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
