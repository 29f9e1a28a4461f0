/*
 * Acts as a splash and permission gate in front of the app. onCreate starts the AppLovin SDK and
 * preloads an AppLovin interstitial, sets up AdMob ads when Utils.verifyAppInstallation passes,
 * then reveals the Start button after four seconds. Start calls checkAndRequestPermissions, which
 * either reports all permissions granted, leading to openMain, or requests the missing ones.
 * onRequestPermissionsResult answers denials with a dialog that re-requests, opens app settings or
 * closes the screen; a full grant does not navigate, so the user taps Start again.
 */
package com.example.smartswitch.activities

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.example.smartswitch.R
import com.example.smartswitch.ads.AdsManagerAppLovin
import com.example.smartswitch.ads.AdsManagerSimple
import com.example.smartswitch.databinding.ActivitySplashBinding
import com.example.smartswitch.utils.Constants
import com.example.smartswitch.utils.Utils

class StartActivity : AppCompatActivity() {
    //ui initialization
    private lateinit var binding: ActivitySplashBinding

    //helping vars
    var permissionList = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_CONTACTS,
        android.Manifest.permission.WRITE_CONTACTS,
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.CAMERA
    )

    //pref vars
    private lateinit var sharedPreferences: SharedPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The mediation provider is set on the SDK instance before initializeSdk is called; the
        // init callback only logs.
        AppLovinSdk.getInstance(applicationContext).mediationProvider = "max"
        AppLovinSdk.initializeSdk(applicationContext) { configuration: AppLovinSdkConfiguration ->
            // AppLovin SDK is initialized
            Log.e("TAG", "onSdkInitialized: ")
        }
        AdsManagerAppLovin.getInstance().loadAppLovinInterstitial(this)
        // AdMob setup and loading happen only when this check returns true, while the AppLovin
        // interstitial above is loaded in every case.
        if (Utils.verifyAppInstallation(applicationContext)) {
            AdsManagerSimple.getInstance().initializeAds(applicationContext)
            AdsManagerSimple.getInstance().loadAdMobInterstitialAds(this)
        }


        sharedPreferences = getSharedPreferences(Constants.sharedPrefName, Context.MODE_PRIVATE)

        // Handler() binds to the main looper here, so updateUI swaps the progress indicator for
        // the Start button on the UI thread about 4000 ms later.
        Handler().postDelayed({
            updateUI()
        }, 4000)

        binding.btnStart.setOnClickListener {
            if (checkAndRequestPermissions()) {
                openMain()
            }
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            // Uses the platform AlertDialog, unlike showDialog; it is cancelable and Okay simply
            // cancels it.
            AlertDialog.Builder(this@StartActivity)
                .setMessage(R.string.privacyPolicy)
                .setCancelable(true)
                .setPositiveButton("Okay") { di, i ->
                    di.cancel()
                }.show()
        }
    }

    private fun updateUI() {
        binding.progress.visibility = View.GONE
        binding.btnStart.visibility = View.VISIBLE
    }

    private fun openMain() {
        // OnBoardingActivity writes this key when it opens, so only a run where the key is still
        // absent goes to onboarding.
        if (!sharedPreferences.contains("onBoardingShown")) {
            startActivity(Intent(this@StartActivity, OnBoardingActivity::class.java))
        } else
            startActivity(Intent(this@StartActivity, MainActivity::class.java))
        // The interstitial is requested after the next activity is started and before this one
        // finishes.
        AdsManagerAppLovin.getInstance().showAppLovingInterstitialAd()
        finish()
    }

    //ui triggers and functions
    private fun checkAndRequestPermissions(): Boolean {
        // Returns true only when every entry of permissionList is granted; e.g. with CAMERA and
        // READ_CONTACTS missing, only those two are requested and false is returned, so the next
        // screen is not opened yet.
        val permissionStorage = ArrayList<String>()
        for (p in permissionList) {
            if (ContextCompat.checkSelfPermission(this, p)
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissionStorage.add(p)
            }
        }
        //ask for non-granted permissions
        if (permissionStorage.isNotEmpty()) {
            // Only permissions not yet granted are requested; the request code must match the
            // check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                permissionStorage.toTypedArray(),
                Constants.PERMISSION_REQUEST_CODE
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Constants.PERMISSION_REQUEST_CODE) {
            // Only denied entries are collected; an empty grantResults array, which Android
            // delivers when the request is interrupted, yields zero denials and no dialog.
            val perm = HashMap<String, Int>()
            var notGrantedPermissions = 0
            //collect the denied permissions
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    perm[permissions[i]] = grantResults[i]
                    notGrantedPermissions++
                }
            }
            //check for ACCEPT or DENY
            if (notGrantedPermissions != 0) {
                // Each branch breaks after its dialog, so at most one dialog appears, picked by
                // whichever denied permission HashMap iteration yields first rather than by
                // request order.
                for ((key, value) in perm) {
                    //permission denied
                    //show an alert dialog here with button
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, key)) {
                        //shouldShowRequestPermissionRationale returned true
                        //show the dialog saying its necessary and try again otherwise proceed with setup.
                        showDialog("", "This App needs Permissions.",
                            "Yes, Grant Permissions",
                            { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                                // Re-requests whatever is still missing, which leads back into
                                // this callback; the return value is ignored, so openMain still
                                // waits for another Start tap.
                                checkAndRequestPermissions()
                            },
                            "No, Exit App",
                            { dialog: DialogInterface, which: Int ->

                                dialog.dismiss()

                                finish()
                            }, false)
                        break
                    } else {
                        // Reached when the system will not show a rationale for this permission,
                        // typically after "don't ask again", so only the settings screen can grant
                        // it.
                        showDialog("",
                            "You have denied some permissions." + " Allow all Permissions at[AppSettings] > [Permissions]",
                            "Go to AppSettings",
                            { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                                //permission is denied (and never ask again is checked)
                                //shouldShowRequestPermissionRationale will return false
                                //Go to App settings
                                //start intent to open app specific settings
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null)
                                )
                                // NEW_TASK opens settings in its own task; after returning,
                                // nothing in this activity re-checks permissions until Start is
                                // tapped.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            },
                            "No Exit App",
                            { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                                finish()
                            }, false)
                        break
                    }
                }
            }
        }
    }

    /**
     * Builds, shows and returns an androidx AlertDialog with two buttons; both callers pass an
     * empty title and false for isCancelAble, so a button press is the only way to close it.
     */
    private fun showDialog(
        title: String,
        msg: String,
        positiveLabel: String,
        positiveOnClick: DialogInterface.OnClickListener,
        negativeLabel: String,
        negativeOnClick: DialogInterface.OnClickListener,
        isCancelAble: Boolean,
    ): androidx.appcompat.app.AlertDialog {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setCancelable(isCancelAble)
        builder.setMessage(msg)
        builder.setPositiveButton(positiveLabel, positiveOnClick)
        builder.setNegativeButton(negativeLabel, negativeOnClick)
        val alertDialog = builder.create()
        alertDialog.show()
        return alertDialog
    }
}
