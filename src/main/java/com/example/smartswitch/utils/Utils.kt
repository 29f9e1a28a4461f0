/*
 * Stateless helpers for short toasts, resolving an installed package's APK file and label through
 * PackageManager, turning byte counts into readable units, reporting whether location providers
 * are on, and checking which package installed this app.
 */
package com.example.smartswitch.utils

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.widget.Toast
import java.io.File

object Utils {

    fun displayToast(context: Context, displayMessage: String) {
        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show()
    }

    fun getAppFile(context: Context, appPackageName: String): File {
        val packageManager = context.packageManager
        // getApplicationInfo throws PackageManager.NameNotFoundException when the package is not
        // installed; sourceDir is the path of its base APK, which the returned File wraps.
        val applicationInfo = packageManager.getApplicationInfo(appPackageName, 0)
        return File(applicationInfo.sourceDir.toString())
    }

    fun getAppName(context: Context, packageName: String): String {
        val packageManager = context.packageManager
        val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        return packageManager.getApplicationLabel(applicationInfo) as String
    }

    fun getSizeInString(size: Long): String {
        var fileSize: String = ""
        // Each unit divides the previous one by 1024, so 1536 bytes gives kb = 1.5 and the KB
        // branch returns 1.50 KB.
        val kb = size.toDouble() / 1024
        val mb = kb / 1024
        val gb = mb / 1024
        val tb = gb / 1024
        // The ranges run unbroken from Long.MIN_VALUE to Long.MAX_VALUE, so negative sizes print
        // as Bytes; String.format uses the default locale, which can change the decimal separator.
        fileSize = when (size) {
            in Long.MIN_VALUE..1023 -> {
                "$size Bytes"
            }
            in 1024..1048575 -> {
                String.format("%.2f", kb) + " KB"
            }
            in 1048576..1073741823 -> {
                String.format("%.2f", mb) + " MB"
            }
            in 1073741824..1099511627775 -> {
                String.format("%.2f", gb) + " GB"
            }
            in 1099511627776..Long.MAX_VALUE -> {
                String.format("%.2f", tb) + " TB"
            }
            else -> {
                ""
            }
        }
        return  fileSize
    }

    fun isNetworkEnabled(locationManager: LocationManager): Boolean {
        // Any exception from the provider lookup is reported as disabled instead of propagating.
        return try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            false
        }
    }

    fun isGPSEnabled(locationManager: LocationManager): Boolean {
        return try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            false
        }
    }

    fun verifyAppInstallation(context: Context): Boolean {
        val whiteList: MutableList<String> = arrayListOf(
            "com.android.vending",
            "com.google.android.feedback"
        )
        val installerPackageName = context.packageManager
            .getInstallerPackageName(context.packageName)

        // True only when an installer is recorded and it is one of the two listed packages; a null
        // or empty installer name gives false.
        return (!installerPackageName.isNullOrEmpty()
                && whiteList.contains(installerPackageName))
    }
}
