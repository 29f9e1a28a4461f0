/*
 * Runs a transfer both ways inside one process. FakeContacts serves the contacts authority, and
 * socketPair joins two loopback sockets. The first test lets MyDataSendingActivity write to one
 * end, reads every byte from the other, then replays those bytes into MyDataReceiverActivity. It
 * then checks the saved files, the inserted contact rows and the install intent from the received
 * list. The other tests feed hand-built streams with oneFileOf to check a name containing "../"
 * and a file that cannot be saved.
 */
package com.example.smartswitch

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.smartswitch.activities.DisplayReceivedFilesActivity
import com.example.smartswitch.activities.MyDataReceiverActivity
import com.example.smartswitch.activities.MyDataSendingActivity
import com.example.smartswitch.buildConnection.MySocketHandler
import com.example.smartswitch.models.FilePickerModel
import com.example.smartswitch.utils.Constants
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.ObjectOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket

/** The phone's contacts: [contacts] as (name, number), and the data rows the app inserts. */
class FakeContacts : ContentProvider() {
    /**
     * Each cell is looked up by column name, so any projection works. For example, [display_name,
     * data1] gives the rows ("Ann", "111") and ("Bob", "222"), and an unknown column gives null.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection ?: arrayOf("_id", "display_name", "has_phone_number", "data1"))
        contacts.forEachIndexed { id, (name, number) ->
            val row = mapOf("_id" to id, "display_name" to name, "has_phone_number" to 1, "data1" to number)
            // When selection args are given, args[0] is matched against the row index as a string;
            // ["1"] keeps only the second contact.
            if (args == null || args[0] == id.toString()) cursor.addRow(cursor.columnNames.map { row[it] })
        }
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Only inserts into a URI ending in "data" are recorded; other inserts just get an id
        // back.
        if (uri.lastPathSegment == "data") inserted.add(values!!)
        // The returned id is the contact count plus the recorded inserts: with two contacts and
        // one recorded row, it is 3.
        return ContentUris.withAppendedId(uri, (contacts.size + inserted.size).toLong())
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        var contacts = listOf<Pair<String, String>>()
        val inserted = ArrayList<ContentValues>()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DataTransferTest {
    /**
     * Received files are expected under the app's external Downloads folder, in "Smart Switch".
     */
    private val receiveFolder get() = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Smart Switch")

    @Before
    fun setUp() {
        resetTransfer()
        // Registered under the authority that ContactsContract URIs use, so the app's queries and
        // inserts reach FakeContacts.
        Robolectric.setupContentProvider(FakeContacts::class.java, "com.android.contacts")
    }

    /** Joins two ends over loopback; MySocketHandler holds [mine] as the app's end. */
    private fun socketPair(): Pair<Socket, Socket> = ServerSocket(0).use { server ->
        val mine = Socket(InetAddress.getLoopbackAddress(), server.localPort)
        mine to server.accept()
    }

    /**
     * By default the receive is done once a dialog is showing; a test can pass another condition,
     * such as the activity finishing.
     */
    private fun receive(
        bytes: ByteArray,
        done: (MyDataReceiverActivity) -> Boolean = { ShadowDialog.getLatestDialog()?.isShowing == true }
    ): MyDataReceiverActivity {
        val (receiverEnd, senderEnd) = socketPair()
        MySocketHandler.setSocket(receiverEnd)
        val receiver = Robolectric.buildActivity(MyDataReceiverActivity::class.java).setup().get()
        // Closing the sender end after writing gives the receiver end-of-stream after the last
        // byte.
        senderEnd.use { it.getOutputStream().write(bytes) }
        waitFor("the transfer to end") { done(receiver) }
        return receiver
    }

    /** A stream that announces [total] entries and holds one file of 3 bytes named [name]. */
    private fun oneFileOf(total: Int, name: String): ByteArray {
        val stream = java.io.ByteArrayOutputStream()
        ObjectOutputStream(stream).use {
            it.writeInt(total)
            it.writeUTF("Other phone")
            it.writeObject(FilePickerModel(name, "/$name", null, 3, "Files", true))
            it.writeObject(byteArrayOf(1, 2, 3))
        }
        return stream.toByteArray()
    }

    @Test
    fun filesAppAndContactsTravelFromSenderToReceiver() {
        val storage = File(app.filesDir, "storage").apply { mkdirs() }
        val photo = File(storage, "photo.jpg").apply { writeBytes("photo bytes".toByteArray()) }
        val song = File(storage, "song.mp3").apply { writeBytes("song bytes".toByteArray()) }
        val apk = installDemoApp("apk bytes".toByteArray())
        FakeContacts.contacts = listOf("Ann" to "111", "Bob" to "222")
        // Four entries of every kind: two file paths, an app given as "<package>.apk", and
        // Contacts.
        Constants.allFilesListToTransfer.addAll(listOf(photo.path, song.path, "com.example.demo.apk", "Contacts"))
        // The total is set directly rather than computed from the files, so the expected label is
        // "30 Bytes".
        Constants.totalDataSize = 30

        val (senderEnd, receiverEnd) = socketPair()
        MySocketHandler.setSocket(senderEnd)
        val sender = Robolectric.buildActivity(MyDataSendingActivity::class.java).setup().get()
        // readBytes returns once the sender closes its stream after the last entry.
        val sent = receiverEnd.use { it.getInputStream().readBytes() }
        // Idling runs the posted progress updates, the toast and finish.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("4/4", sender.findViewById<TextView>(R.id.tv_files_sent).text.toString())
        assertEquals("100 %", sender.findViewById<TextView>(R.id.tv_percentage).text.toString())
        assertEquals("30 Bytes", sender.findViewById<TextView>(R.id.tv_totalData_send).text.toString())
        assertEquals("Data sent successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(sender.isFinishing)
        StartApp.saveScreen(sender, "sending")

        // The receiving phone already has Bob, so only Ann must be inserted: her name row, then
        // her number row.
        FakeContacts.contacts = listOf("Bob" to "222")
        val receiver = receive(sent)
        val received = listOf("photo.jpg", "song.mp3", "Demo.apk").map { File(receiveFolder, it) }
        // The receiver lists only the three files it saved; contacts add no file.
        assertEquals(received.map { it.path }, Constants.receivedFilesList)
        for ((file, original) in received.zip(listOf(photo, song, apk))) assertArrayEquals(original.readBytes(), file.readBytes())
        val insertedRows = FakeContacts.inserted.map {
            if (it.getAsString("mimetype") == StructuredName.CONTENT_ITEM_TYPE) it.getAsString(StructuredName.GIVEN_NAME)
            else it.getAsString(Phone.NUMBER)
        }
        assertEquals(listOf("Ann", "111"), insertedRows)

        // Yes on the completion dialog starts DisplayReceivedFilesActivity, which is then built
        // from that intent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_yes).performClick()
        val list = Robolectric.buildActivity(DisplayReceivedFilesActivity::class.java, nextStarted(receiver)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        val apkRow = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_received_name).text == "Demo.apk" }
        // The install button on the apk row must open the package installer through a content URI
        // from the app's own provider.
        apkRow.findViewById<View>(R.id.install_btn).performClick()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data!!.scheme)
        assertEquals("${BuildConfig.APPLICATION_ID}.provider", install.data!!.authority)
    }

    @Test
    fun aNameOutsideTheReceiveFolderIsNotWritten() {
        // A name containing "../" must not land beside the receive folder and must not be listed.
        receive(oneFileOf(1, "../x"))
        assertFalse(File(receiveFolder.parentFile, "x").exists())
        assertEquals(emptyList<String>(), Constants.receivedFilesList)
    }

    @Test
    fun aCutTransferIsReportedAndAFileThatCannotBeSavedIsNotListed() {
        receiveFolder.parentFile!!.mkdirs()
        // A plain file where the folder should be makes saving fail.
        receiveFolder.writeText("a file where the folder should be")
        // Two entries are announced but one is sent, so the receiver meets the end of the stream
        // early and finishes.
        receive(oneFileOf(2, "photo.jpg")) { it.isFinishing }
        assertEquals("Something went wrong\nPlease try again", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), Constants.receivedFilesList)
    }
}
