package com.example.smartswitch

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.example.smartswitch.utils.Constants
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.Socket

/**
 * A getter, so each use reads the current test's application.
 */
val app get() = RuntimeEnvironment.getApplication()

/**
 * Order matters: StartActivityTest grants the first five and expects CAMERA alone to be asked for.
 */
val startPermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA
)

/** Runs the main looper until the condition holds, for work that other threads hand back to it. */
fun waitFor(what: String, condition: () -> Boolean) {
    // Gives up after ten seconds, naming what it waited for.
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        // The paused main looper runs posted work only when idled, so each pass drains it before
        // checking.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
    Robolectric.buildActivity(type, intent).setup().get()

/** The next activity the given one started, waited for when a worker thread starts it. */
fun nextStarted(activity: Activity): Intent {
    var next: Intent? = null
    // Polled, since a worker thread may post the start later.
    waitFor("an activity to start") { next = shadowOf(activity).nextStartedActivity; next != null }
    return next!!
}

/** Connects as the peer would, once MyServer listens on port 8080. */
fun connectToPort8080(): Socket {
    var socket: Socket? = null
    waitFor("a server on port 8080") {
        // Connecting is refused until the server binds, so a failure just retries.
        socket = runCatching { Socket(InetAddress.getLoopbackAddress(), 8080) }.getOrNull()
        socket != null
    }
    return socket!!
}

/** Installs the app "Demo" (com.example.demo) whose APK holds the given bytes. */
fun installDemoApp(bytes: ByteArray): File {
    // Real bytes on disk, so the file length matches the array, e.g. 300 for ByteArray(300).
    val apk = File(app.filesDir, "demo.apk").apply { writeBytes(bytes) }
    val demo = ApplicationInfo().apply { packageName = "com.example.demo"; sourceDir = apk.path; nonLocalizedLabel = "Demo" }
    shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = demo.packageName; applicationInfo = demo })
    return apk
}

/**
 * com.android.vending is the Play Store's package name.
 */
fun storeInstalled() = app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")

fun resetTransfer() {
    // These lists are static and survive between tests in one process.
    Constants.allFilesListToTransfer.clear()
    Constants.receivedFilesList.clear()
    Constants.mListToPass.clear()
    Constants.totalDataSize = 0
}
