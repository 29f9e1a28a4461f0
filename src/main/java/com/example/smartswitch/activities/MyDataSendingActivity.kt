/*
 * Sends the selected entries over the socket held by MySocketHandler, working on a background
 * thread. It writes the entry count, then the device model, then a FilePickerModel header for each
 * entry followed by either the contacts list or the file's raw bytes. onCreate shows the total
 * size and starts SendData. The thread posts progress to the UI after each entry and finishes the
 * activity on success or on any exception. The cancel dialog, reached from the button or from
 * Back, closes the shared socket; a write still running then throws and ends in the catch branch.
 */
package com.example.smartswitch.activities

import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.example.smartswitch.ads.AdsManagerSimple
import com.example.smartswitch.buildConnection.MySocketHandler
import com.example.smartswitch.databinding.ActivityMyDataSendingBinding
import com.example.smartswitch.models.FilePickerModel
import com.example.smartswitch.models.MyContactsModel
import com.example.smartswitch.utils.Constants
import com.example.smartswitch.utils.Utils
import java.io.File
import java.io.ObjectOutputStream

/**
 * Sender side: writes every entry of Constants.allFilesListToTransfer to the socket in the form
 * MyDataReceiverActivity reads.
 */
class MyDataSendingActivity : AppCompatActivity() {
    private val TAG = javaClass.canonicalName
    private lateinit var binding: ActivityMyDataSendingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDataSendingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Show Admob Banner
        AdsManagerSimple.getInstance().showAdMobBanner(this, this, binding.bannerLayout)
        // Shows the total that was prepared before this screen opened; with totalDataSize 30 the
        // transfer test expects "30 Bytes".
        binding.tvTotalDataSend.text = Utils.getSizeInString(Constants.totalDataSize)
        binding.btnCancel.setOnClickListener { showCancelDialog() }
        // Send data
        SendData().start()
    }

    inner class SendData : Thread() {

        override fun run() {
            super.run()
            // With no socket the thread simply returns, so nothing is sent and the screen stays
            // open until the user cancels.
            val connectedSocket = MySocketHandler.getSocket() ?: return
            try {
                // Copying the shared list gives the loop and the progress counts a fixed snapshot
                // to work on.
                val entries = ArrayList(Constants.allFilesListToTransfer)
                // The write order below (int count, UTF model, then a header and payload pair per
                // entry) must match the order in which the receiver reads.
                val myOutputStream = ObjectOutputStream(connectedSocket.getOutputStream())
                // The receiver uses this count to know how many pairs to read; Contacts counts as
                // one entry.
                myOutputStream.writeInt(entries.size)
                myOutputStream.writeUTF(Build.MODEL)
                for ((fileIndex, entry) in entries.withIndex()) {
                    // The literal "Contacts" marks the contacts entry; its header gives size 0,
                    // and its payload is the whole list object rather than bytes.
                    if (entry == "Contacts") {
                        myOutputStream.writeObject(FilePickerModel(entry, entry, null, 0, "Contacts", true))
                        myOutputStream.writeObject(getContactsList())
                    } else {
                        // An app is listed as "<package>.apk", a file by its absolute path
                        val isApp = entry.endsWith(".apk") && !entry.contains(File.separator)
                        val packageName = entry.removeSuffix(".apk")
                        val file = if (isApp) Utils.getAppFile(this@MyDataSendingActivity, packageName) else File(entry)
                        // An app is sent under its label plus ".apk"; the transfer test expects
                        // "Demo.apk" for its demo package.
                        val name = if (isApp) Utils.getAppName(this@MyDataSendingActivity, packageName) + ".apk" else file.name
                        // The whole file is read into memory, and its length goes into the header,
                        // so the header's size always equals the payload's length.
                        val byteBuffer = file.readBytes()
                        myOutputStream.writeObject(
                            FilePickerModel(name, entry, null, byteBuffer.size.toLong(), if (isApp) "Apps" else "Files", true)
                        )
                        myOutputStream.writeObject(byteBuffer)
                    }
                    // Flushing after each pair lets the receiver read that entry without waiting
                    // for the next one.
                    myOutputStream.flush()

                    // Update the UI accordingly
                    runOnUiThread {
                        binding.progressBar.max = entries.size
                        binding.progressBar.progress = fileIndex + 1
                        binding.tvFilesSent.text = "${fileIndex + 1}/${entries.size}"
                        // Integer division rounds down: after entry 1 of 3 this shows "33 %", and
                        // after 4 of 4 it shows "100 %".
                        binding.tvPercentage.text = "${(fileIndex + 1) * 100 / entries.size} %"
                    }
                }
                // Closing the object stream also closes the socket's output, so the receiver
                // reaches the end of the stream.
                myOutputStream.close()
                runOnUiThread {
                    Utils.displayToast(this@MyDataSendingActivity, "Data sent successfully")
                    finish()
                }
            } catch (e: Exception) {
                Log.e(TAG, "run Exception: $e")
                runOnUiThread {
                    Utils.displayToast(this@MyDataSendingActivity, "Something went wrong\nPlease try again")
                    finish()
                }
            }
        }
    }

    /**
     * Reads the name and number columns by position, in projection order. Rows with a null number
     * are skipped, and a contact with two numbers gives two entries.
     */
    private fun getContactsList(): ArrayList<MyContactsModel> {
        val contactsList = ArrayList<MyContactsModel>()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        // When the query returns null, the list stays empty and the contacts entry sends an empty
        // list.
        contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null
        )?.use {
            while (it.moveToNext()) {
                val number = it.getString(1)
                if (number != null) contactsList.add(MyContactsModel(it.getString(0), number))
            }
        }
        return contactsList
    }

    /**
     * Back never leaves directly; it asks for the same confirmation as the cancel button.
     */
    override fun onBackPressed() {
        showCancelDialog()
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Yes closes the shared socket, which
     * also makes the sending thread fail out of its loop.
     */
    private fun showCancelDialog() {
        AlertDialog.Builder(this).setTitle("Warning").setCancelable(false)
            .setMessage("Are you sure you want to cancel this transfer?")
            .setPositiveButton("Yes") { dialog, _ ->
                dialog.dismiss()
                MySocketHandler.getSocket()?.close()
                finish()
            }
            .setNegativeButton("No") { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
    }
}
