/*
 * Checks the splash screen. Start is hidden for four seconds, then opens onboarding on a first run
 * or MainActivity once the preference is set. The privacy policy opens in a dialog. A missing
 * permission is requested, and a denial leads to one of two dialogs.
 */
package com.example.smartswitch

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.example.smartswitch.activities.MainActivity
import com.example.smartswitch.activities.OnBoardingActivity
import com.example.smartswitch.activities.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    /**
     * Start must be hidden at launch and visible once four seconds of the main looper have passed.
     */
    private fun afterSplash(): StartActivity {
        val activity = launch(StartActivity::class.java)
        val start = activity.findViewById<View>(R.id.btn_start)
        assertEquals(View.GONE, start.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, start.visibility)
        return activity
    }

    private fun latestDialogText() =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun startOpensOnboardingOnFirstRunThenHome() {
        shadowOf(app).grantPermissions(*startPermissions)
        var activity = afterSplash()
        activity.findViewById<View>(R.id.btn_start).performClick()
        assertEquals(OnBoardingActivity::class.java.name, nextStarted(activity).component!!.className)
        assertTrue(activity.isFinishing)

        // With the onBoardingShown key saved in the "Smart Switch" preferences, the test expects
        // Start to open MainActivity.
        app.getSharedPreferences("Smart Switch", 0).edit().putString("onBoardingShown", "").commit()
        activity = afterSplash()
        activity.findViewById<View>(R.id.btn_start).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun privacyPolicyOpensItsDialog() {
        val activity = afterSplash()
        activity.findViewById<View>(R.id.tv_privacyPolicy).performClick()
        assertEquals(activity.getString(R.string.privacyPolicy), latestDialogText())
    }

    @Test
    fun deniedPermissionAsksAgainOrPointsToSettings() {
        // Grants the first five permissions, leaving CAMERA, so Start asks only for the camera and
        // stays open.
        shadowOf(app).grantPermissions(*startPermissions.copyOfRange(0, 5))
        val activity = afterSplash()
        activity.findViewById<View>(R.id.btn_start).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        assertFalse(activity.isFinishing)

        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        // With no rationale to show, a denial gives the dialog that points to settings.
        assertTrue(latestDialogText().startsWith("You have denied some permissions"))

        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        // With the rationale flag set, the same denial gives the shorter dialog that asks again.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        assertEquals("This App needs Permissions.", latestDialogText())
    }
}
