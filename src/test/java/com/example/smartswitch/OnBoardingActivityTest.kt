/*
 * Walks through onboarding after the first Start. It has two pages with tabs: Next and Back move
 * between them, and Next on the last page opens MainActivity and finishes. Once onboarding has
 * been completed, a later Start goes straight to MainActivity.
 */
package com.example.smartswitch

import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.example.smartswitch.activities.MainActivity
import com.example.smartswitch.activities.OnBoardingActivity
import com.example.smartswitch.activities.StartActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnBoardingActivityTest {

    private fun startTapped(): StartActivity {
        val start = launch(StartActivity::class.java)
        // Runs the four seconds after which the Start button is expected to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        start.findViewById<View>(R.id.btn_start).performClick()
        return start
    }

    @Test
    fun twoPagesThenHomeAndRemembered() {
        // Granting every permission lets Start continue without asking for any.
        shadowOf(app).grantPermissions(*startPermissions)
        val intent = nextStarted(startTapped())
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(2, activity.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        assertEquals(0, pager.currentItem)
        StartApp.saveScreen(activity, "onboarding")

        activity.findViewById<View>(R.id.tv_next).performClick()
        assertEquals(1, pager.currentItem)
        activity.findViewById<View>(R.id.tv_back).performClick()
        assertEquals(0, pager.currentItem)
        activity.findViewById<View>(R.id.tv_next).performClick()
        // The second Next is pressed on the last page.
        activity.findViewById<View>(R.id.tv_next).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(activity).component!!.className)
        assertTrue(activity.isFinishing)

        // A fresh Start must now skip onboarding.
        assertEquals(MainActivity::class.java.name, nextStarted(startTapped()).component!!.className)
    }
}
