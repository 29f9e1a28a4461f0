/*
 * Lists the file paths held in Constants.receivedFilesList under a banner ad, and tapping a row
 * hands that file to the system package installer. onCreate builds the layout and then calls
 * initMyRV, whose adapter reports the tapped row position back to installCurrentApp.
 * installCurrentApp looks the path up again in the same shared list and builds an APK view intent
 * with a URI from getUri. The intent is then started through logAndStartActivity. Positions only
 * line up while the list is unchanged between binding and the tap.
 */
package com.example.smartswitch.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.smartswitch.adapters.DisplayFilesReceivedAdapter
import com.example.smartswitch.ads.AdsManagerSimple
import com.example.smartswitch.databinding.ActivityDisplayReceivedFilesBinding
import com.example.smartswitch.interfaces.RVItemClickListener
import com.example.smartswitch.utils.Constants
import com.safedk.android.utils.Logger
import java.io.File

class DisplayReceivedFilesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDisplayReceivedFilesBinding
    private lateinit var adapter: DisplayFilesReceivedAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityDisplayReceivedFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdsManagerSimple.getInstance().showAdMobBanner(this, this, binding.bannerLayout)
        initMyRV()

    }


    /**
     * The adapter and the click handler both read Constants.receivedFilesList, so the position the
     * adapter reports indexes the same path that installCurrentApp opens.
     */
    private fun initMyRV() {
        adapter = DisplayFilesReceivedAdapter(this, Constants.receivedFilesList,
            object : RVItemClickListener {
                override fun onItemClick(pos: Int) {

                    installCurrentApp(pos)
                }
            })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun installCurrentApp(position: Int) {
        val file2Install = File(Constants.receivedFilesList[position])
        // If the file is gone since it was received, the tap does nothing and shows no message.
        if (file2Install.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(
                getUri(File(Constants.receivedFilesList[position])),
                "application/vnd.android.package-archive"
            )
            // NEW_TASK is needed because the intent is started from the application context rather
            // than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // This flag lets the installer read the content URI that FileProvider returns on newer
            // versions.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // ActivityNotFoundException is thrown when no app handles the APK type; it is caught
            // and logged so the screen stays open.
            try {
                logAndStartActivity(applicationContext, intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                Log.e("TAG", "Error in opening the file!")
            }
        } // if file exists
    } // install current App

    private fun getUri(file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
            this,
            "com.Smartswitch.filesender.phoneclone.smartshare.transferto.newphone.datatransfer.provider",
            file
        ) else Uri.fromFile(file)
    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored
        @JvmStatic
        fun logAndStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
