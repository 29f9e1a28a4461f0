/*
 * Checks the screen that sizes up the device's data before a transfer, along with the category
 * list it opens. FakeMediaStore and the contacts provider feed it fixed rows, and a demo APK of
 * 300 bytes is installed, so every count and byte total the tests assert can be worked out by
 * hand. The tests read the shared transfer list in Constants, which `resetTransfer` empties before
 * each one. The static gate lets a test hold every media query mid-scan.
 */
package com.example.smartswitch

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.smartswitch.activities.DisplayDataInnerActivity
import com.example.smartswitch.activities.DisplayDataMainScreenActivity
import com.example.smartswitch.activities.MyDataSendingActivity
import com.example.smartswitch.utils.Constants
import com.example.smartswitch.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CountDownLatch

/** The device's media store: rows of name, path and size for each table the app reads. */
class FakeMediaStore : ContentProvider() {
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // Blocks the worker thread that queries until the gate is counted down. The default latch
        // of zero lets the query pass at once.
        gate.await()
        val cursor = MatrixCursor(projection)
        for ((name, size) in rows[uri.pathSegments[1]].orEmpty()) {
            // MatrixCursor places values by position, so the app's projection must ask for exactly
            // four columns in this order; a row of another length makes addRow throw.
            cursor.addRow(arrayOf(name.length, name, path(name), size))
        }
        return cursor
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * The test expects only notes.pdf of the three "file" rows to be counted and queued for
         * transfer.
         */
        val rows = mapOf(
            "images" to listOf("a.jpg" to 100L, "b.jpg" to 200L),
            "video" to listOf("v.mp4" to 1000L),
            "audio" to listOf("s.mp3" to 50L),
            "file" to listOf("notes.pdf" to 10L, "photo.jpg" to 5L, "REPORT.PDF" to 7L)
        )
        /**
         * The provider and the assertions both build paths here, so the paths compare equal.
         */
        fun path(name: String) = "/storage/emulated/0/$name"
        /** Holds every query until it opens. */
        var gate = CountDownLatch(0)
    }
}

@RunWith(RobolectricTestRunner::class)
class DisplayDataActivitiesTest {
    private lateinit var activity: DisplayDataMainScreenActivity
    private var appsSize = 0L

    @Before
    fun loadTheDevicesData() {
        resetTransfer()
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        Robolectric.setupContentProvider(FakeContacts::class.java, "com.android.contacts")
        FakeContacts.contacts = listOf("Ann" to "111", "Bob" to "222", "Cy" to "333")
        installDemoApp(ByteArray(300))
        activity = launch(DisplayDataMainScreenActivity::class.java)
        // Loading runs off the main thread, so this polls until the two image rows show.
        waitFor("the data to load") { text(R.id.tv_images_size) == "2 items" }
        // Sums the APK sizes of all installed apps, the demo's 300 bytes among them, so the
        // expected total does not depend on which other packages the test environment installs.
        appsSize = app.packageManager.getInstalledApplications(0).sumOf { File(it.sourceDir).length() }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun box(id: Int) = activity.findViewById<CheckBox>(id)
    private fun topText(size: Long) = Utils.getSizeInString(size) + " of Data Will be\nTransfer"

    @Test
    fun categoriesCountAndSelectionsKeepTheTotalAndTheTransferList() {
        val apps = app.packageManager.getInstalledApplications(0).size
        assertEquals(listOf("2 items", "1 items", "1 items", "1 items", "$apps items", "3 items"),
            listOf(R.id.tv_images_size, R.id.tv_videos_size, R.id.tv_audios_size, R.id.tv_files_size, R.id.tv_apps_size,
                R.id.tv_contacts_size).map(::text))
        assertTrue(Constants.allFilesListToTransfer.containsAll(listOf(FakeMediaStore.path("notes.pdf"), "com.example.demo.apk")))
        assertFalse(Constants.allFilesListToTransfer.contains(FakeMediaStore.path("photo.jpg")))
        assertFalse(Constants.allFilesListToTransfer.contains(FakeMediaStore.path("REPORT.PDF")))
        // 100+200+1000+50+10 = 1360 bytes plus the apps. photo.jpg (5) and REPORT.PDF (7) are not
        // counted, and contacts add no bytes.
        val total = 100 + 200 + 1000 + 50 + 10 + appsSize
        assertEquals(topText(total), text(R.id.tv_top))

        box(R.id.checkBox_images).performClick()
        // Unchecking images takes away a.jpg and b.jpg, so 300 bytes.
        assertEquals(topText(total - 300), text(R.id.tv_top))
        assertFalse(Constants.allFilesListToTransfer.contains(FakeMediaStore.path("a.jpg")))
        box(R.id.checkBox_images).performClick()
        assertEquals(topText(total), text(R.id.tv_top))
        // Checking images again must add a.jpg back exactly once, not a second time.
        assertEquals(1, Constants.allFilesListToTransfer.count { it == FakeMediaStore.path("a.jpg") })

        // The first click on the main box is expected to add "Contacts", and the second to clear
        // every selection.
        box(R.id.checkBox_main).performClick()
        assertTrue(Constants.allFilesListToTransfer.contains("Contacts"))
        box(R.id.checkBox_main).performClick()
        assertFalse(box(R.id.checkBox_videos).isChecked)
        assertEquals(emptyList<String>(), Constants.allFilesListToTransfer)
        assertEquals("0 KB of Data Will be\nTransfer", text(R.id.tv_top))
        activity.findViewById<View>(R.id.btn_transfer).performClick()
        // An empty selection gives a toast and no transfer.
        assertEquals("No File selected!", ShadowToast.getTextOfLatestToast())

        box(R.id.checkBox_main).performClick()
        assertTrue(box(R.id.checkBox_videos).isChecked)
        assertEquals(topText(total), text(R.id.tv_top))
        activity.findViewById<View>(R.id.btn_transfer).performClick()
        assertEquals(MyDataSendingActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun aScreenLeftDuringTheScanIsNotUpdatedByIt() {
        FakeMediaStore.gate = CountDownLatch(1)
        val left = Robolectric.buildActivity(DisplayDataMainScreenActivity::class.java).setup()
        left.destroy()
        FakeMediaStore.gate.countDown()
        // Each scan adds the demo APK once. A count of two shows that the scan of the destroyed
        // screen has also run.
        waitFor("the scan to finish") { Constants.allFilesListToTransfer.count { it == "com.example.demo.apk" } == 2 }
        // Gives the worker time to post any remaining UI updates; the idle below then runs them.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0 items", left.get().findViewById<TextView>(R.id.tv_images_size).text.toString())
    }

    private fun openCategory(row: Int): DisplayDataInnerActivity {
        activity.findViewById<View>(row).performClick()
        // Robolectric only records the intent, so the inner screen is built from it here.
        return Robolectric.buildActivity(DisplayDataInnerActivity::class.java, nextStarted(activity)).setup().get()
    }

    private fun rows(inner: DisplayDataInnerActivity): List<View> {
        val list = inner.findViewById<RecyclerView>(R.id.rv_inner_screen)
        // Only the rows attached as children are returned, which covers these short lists.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.name() = findViewById<TextView>(R.id.tv_single_file).text.toString()
    private fun View.box() = findViewById<CheckBox>(R.id.checkBox_single_file)

    @Test
    fun aCategoryListsOnlyItsOwnFilesWithTheirCheckboxes() {
        val images = openCategory(R.id.layout_images)
        assertEquals(listOf("a.jpg", "b.jpg"), rows(images).map { it.name() })
        assertTrue(rows(images).all { it.box().isChecked })

        rows(images)[0].box().performClick()
        assertFalse(Constants.allFilesListToTransfer.contains(FakeMediaStore.path("a.jpg")))
        images.findViewById<CheckBox>(R.id.checkBox_main).performClick()
        // The rows update only after the main looper runs, so this polls for them.
        waitFor("the rows to redraw") { rows(images).all { it.box().isChecked } }
        assertTrue(Constants.allFilesListToTransfer.contains(FakeMediaStore.path("a.jpg")))
        images.finish()

        assertEquals(listOf("v.mp4"), rows(openCategory(R.id.layout_videos)).map { it.name() })
    }
}
