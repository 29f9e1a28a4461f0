/*
 * Process-wide mutable state shared between screens: the transfer port, a permission request code,
 * the active local-only hotspot reservation, the lists of files to send and received, and their
 * total size.
 */
package com.example.smartswitch.utils

import android.net.wifi.WifiManager
import com.example.smartswitch.models.FilePickerModel

object Constants {

    const val PORT = 8080
    const val PERMISSION_REQUEST_CODE = 1234

    var hotspotReservation: WifiManager.LocalOnlyHotspotReservation? = null

    var sharedPrefName = "Smart Switch"

    var allFilesListToTransfer = ArrayList<String>()

    var receivedFilesList = ArrayList<String>()

    var mListToPass: ArrayList<FilePickerModel> = ArrayList()

    var totalDataSize: Long = 0L

}
