/*
 * Receives a batch of files and contacts from a peer over the socket already held by
 * MySocketHandler and stores them on this device. onCreate starts a ReceiveData background thread
 * that reads a file count and a name, then, for each entry, a FilePickerModel header followed by
 * its payload. A contact-list payload is merged into the device contacts, and a byte-array payload
 * is written into a receive folder. Progress goes to the views through runOnUiThread, and a final
 * dialog offers to open the received files. Deserialization is limited to an allow-list of class
 * names, file names must resolve inside the receive folder, and the back button asks before
 * closing.
 */
package com.example.smartswitch.activities

import android.app.Dialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.ContactsContract
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.example.smartswitch.R
import com.example.smartswitch.ads.AdsManagerSimple
import com.example.smartswitch.buildConnection.MySocketHandler
import com.example.smartswitch.databinding.ActivityMyDataReceiverBinding
import com.example.smartswitch.models.FilePickerModel
import com.example.smartswitch.models.MyContactsModel
import com.example.smartswitch.utils.Constants
import com.example.smartswitch.utils.Utils
import com.google.android.material.internal.ContextUtils
import java.io.DataInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import android.widget.Button

class MyDataReceiverActivity : AppCompatActivity() {
    private val TAG = javaClass.canonicalName
    /**
     * Running total of the sizes declared in the headers of saved files; the receive thread
     * updates it and the UI runnable reads it to show the received size.
     */
    private var receivedFilesSize: Long = 0
    private lateinit var binding: ActivityMyDataReceiverBinding
    /**
     * Assigned only in displayDialog, after the transfer loop ends, so every other use checks
     * isInitialized first.
     */
    private lateinit var dialog: Dialog

    override
    /**
     * The binding is set before the receive thread starts because the thread posts updates to its
     * views.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDataReceiverBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Show Admob Banner
        AdsManagerSimple.getInstance().showAdMobBanner(this,this,binding.bannerLayout)
        // Receive data
        ReceiveData().start()
    }

    /**
     * Runs on the UI thread once all entries are processed; the dialog cannot be cancelled, so one
     * of its two buttons is the only way out. Both buttons finish this activity, and Yes opens
     * DisplayReceivedFilesActivity first.
     */
    private fun displayDialog() {
        dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_received)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        val btnYes = dialog.findViewById<Button>(R.id.dialog_btn_yes)
        val btnNo = dialog.findViewById<Button>(R.id.dialog_btn_dismiss)
        btnYes.setOnClickListener {
            startActivity(Intent(this, DisplayReceivedFilesActivity::class.java))
            dialog.dismiss()
            finish()
        }

        btnNo.setOnClickListener {
            dialog.dismiss()
            finish()
        }
    }

    /**
     * Deprecation warnings are suppressed for the whole thread class, which uses the older
     * external-storage root and the media-scan broadcast.
     */
    @Suppress("DEPRECATION")
    inner class ReceiveData : Thread() {

        /**
         * Reads must follow the sender's order exactly: an int count, a UTF name, then, per entry,
         * a header object and one payload object. Reading one object too many or too few misaligns
         * every later read.
         */
        override fun run() {
            super.run()
            // With no connected socket the thread does nothing, and the screen stays open without
            // progress.
            val connectedSocket = MySocketHandler.getSocket()
            var fileNumber = 0
            if (connectedSocket != null) {
                try {

                    val dataStream: InputStream = connectedSocket.getInputStream()
                    // Only the classes of the transfer stream may be read from the peer
                    val myInputStream = object : ObjectInputStream(dataStream) {
                        // Every class descriptor in the stream passes through here, including
                        // field types and list elements. InvalidClassException is an IOException,
                        // so when it is thrown while reading a header or a contact list it reaches
                        // the rethrow and ends the whole transfer.
                        override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                            if (desc.name !in allowedClasses) throw InvalidClassException(desc.name, "not allowed")
                            return super.resolveClass(desc)
                        }
                    }
                    // Wraps the same object stream so the leading count and name are read from it
                    // in sequence before the objects.
                    val dis = DataInputStream(myInputStream)
                    // A count of zero or less skips the loop and goes straight to the done dialog.
                    val totalFiles =
                        dis.readInt()
                    // Read only to advance the stream; it is not used below.
                    val name = dis.readUTF()
                    if (totalFiles > 0) {
                        while (fileNumber < totalFiles) {

                            // Declared outside the try so the finally block can flush and close
                            // it; it stays null for contact entries and for entries that fail
                            // before the file is opened.
                            var output: FileOutputStream? = null
                            try {
                                val myFilePickerModelObject =
                                    myInputStream.readObject() as FilePickerModel
                                // A "Contacts" header means the next object is a contact list; any
                                // other type means a byte array.
                                if (myFilePickerModelObject.type == "Contacts") {
                                    val contactsList =
                                        myInputStream.readObject() as ArrayList<MyContactsModel>
                                    // Runs on this background thread, which does the
                                    // contact-provider queries and inserts.
                                    insertAllContacts(contactsList)
                                } else {
                                    try {
                                        val byteBuffer =
                                            myInputStream.readObject() as ByteArray


                                        // From Android Q onward the folder goes under this app's
                                        // external Downloads directory, and below that under the
                                        // shared external storage root.
                                        val myFile: File =
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                File(
                                                    ContextUtils.getActivity(this@MyDataReceiverActivity)!!.getExternalFilesDir(
                                                        Environment.DIRECTORY_DOWNLOADS
                                                    ), "/Smart Switch"
                                                )
                                            } else
                                                File(
                                                    Environment.getExternalStorageDirectory(),
                                                    "/Smart Switch"
                                                )

                                        // make a directory when it does not exist
                                        if (!myFile.exists()) {
                                            // The mkdirs result is not checked; if the folder is
                                            // still missing, opening the output stream throws and
                                            // the inner catch skips the entry.
                                            myFile.mkdirs()
                                        }

                                        // The name comes from the peer, so it may contain
                                        // separators or "..", which the check below guards
                                        // against.
                                        val fileToTransfer = File(
                                            myFile,
                                            "/${myFilePickerModelObject.name}"
                                        )
                                        // The payload was already read, so rejecting the name
                                        // keeps the stream aligned. The IllegalArgumentException
                                        // goes to the inner catch, which skips only this entry.
                                        if (!isInsideFolder(myFile, fileToTransfer)) {
                                            throw IllegalArgumentException("File name points outside the receive folder")
                                        }
                                        // Declaring a file output stream to write the byte[]
                                        output = FileOutputStream(fileToTransfer)
                                        //Write data to the file
                                        output.write(byteBuffer)
                                        // A path is recorded in the shared list only after the
                                        // write succeeded.
                                        Constants.receivedFilesList.add(fileToTransfer.path)
                                        // Adds the size declared in the header, not the length of
                                        // the received byte array.
                                        receivedFilesSize += myFilePickerModelObject.size

                                        // The media-scan broadcast lets media apps index the new
                                        // file.
                                        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileToTransfer)))

                                        // Update the UI accordingly
                                        val fileIndex = fileNumber
                                        // fileNumber is copied into a val because the runnable
                                        // runs later, after the loop may have moved on. For
                                        // example, the third of ten entries has fileIndex 2 and
                                        // shows "3/10" and 30 %.
                                        runOnUiThread {
                                            binding.progressBar.max = totalFiles
                                            binding.progressBar.progress = fileIndex + 1
                                            binding.tvFilesReceived.text = "${fileIndex + 1}/$totalFiles"
                                            val a = binding.progressBar.progress.toFloat()
                                            // Float division, then truncation to an int: 1 of 3
                                            // gives 33.33, shown as "33 %".
                                            var per = (a / binding.progressBar.max) * 100
                                            binding.tvPercentage.text = "${per.toInt()} %"

                                            binding.tvSizeReceived.text =
                                                Utils.getSizeInString(receivedFilesSize)
                                        }
                                    } catch (e: Exception) {
                                        // a file that cannot be saved is skipped silently
                                    }
                                }
                            } catch (e: IOException) {
                                // a broken stream ends the transfer instead of skipping a file
                                throw e
                            } catch (e: Exception) {
                                // Non-IO failures, such as a header that is not a FilePickerModel,
                                // are logged here and the loop moves on to the next entry.
                                Log.e(TAG, "run Exception: $e")
                                e.printStackTrace()
                            } finally {
                                // Flushes and closes the file even when the write failed.
                                output?.flush()
                                output?.close()
                            }
                            // Advances for skipped entries too, so the loop consumes exactly
                            // totalFiles entries.
                            fileNumber++
                        }
                    }
                    // The done dialog is skipped when the activity is already finishing, for
                    // example after the user confirmed cancelling.
                    runOnUiThread {
                        if (!isFinishing) {
                            displayDialog()
                        }
                    }
                } catch (e: Exception) {
                    // Any failure that escapes the loop, including a rethrown IOException, shows a
                    // toast and closes the screen.
                    Log.e(TAG, "run Exception: $e")
                    runOnUiThread {
                        Utils.displayToast(this@MyDataReceiverActivity, "Something went wrong\nPlease try again")
                        finish()
                    }
                } finally {
                    // The socket is closed after every attempt, whether it succeeded or failed.
                    connectedSocket.close()
                }
            }
        }
    }

    /**
     * Names are compared with stream descriptors in resolveClass. Int maps to java.lang.Integer,
     * and Number is its serializable superclass, whose descriptor is resolved along with it.
     */
    private val allowedClasses = setOf(
        FilePickerModel::class.java.name, MyContactsModel::class.java.name, ArrayList::class.java.name,
        ByteArray::class.java.name, Int::class.javaObjectType.name, Number::class.java.name
    )

    /**
     * Canonical paths resolve "." and ".." before comparing. The added separator stops a sibling
     * such as "/a/bc" from matching the folder "/a/b", and it rejects a name that resolves to the
     * folder itself.
     */
    private fun isInsideFolder(folder: File, file: File): Boolean {
        val base = folder.canonicalFile.path
        val target = file.canonicalFile.path
        return target.startsWith(base + File.separator)
    }

    /**
     * A null list is ignored. Duplicates are judged by exact phone-number match against contacts
     * that existed before this call, so two incoming entries with the same new number are both
     * inserted.
     */
    private fun insertAllContacts(list: ArrayList<MyContactsModel>?) {
        if (list != null) {
            val alreadyExistingContacts = getExistingContactsList()
            for (index in list.indices) {
                if (!alreadyExistingContacts.contains(
                        list[index].contactNumber
                    )
                ) {
                    val addContactsUri = ContactsContract.Data.CONTENT_URI
                    // Each new contact gets its own raw contact row, whose id links the name row
                    // and the phone row below.
                    val rowContactId = getIdOfContact()
                    insertNameOfContact(
                        addContactsUri, rowContactId,
                        list[index].contactName!!
                    )
                    insertNumberOfContact(
                        addContactsUri,
                        rowContactId,
                        list[index].contactNumber
                    )
                }
            }
        }
    }

    /**
     * Inserts an empty raw contact and parses the new row id from the returned URI.
     */
    private fun getIdOfContact(): Long {
        val values = ContentValues()
        val rawContactUri = contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, values)
        return ContentUris.parseId(rawContactUri!!)
    }

    /**
     * Stores the whole received name as the given name of a structured-name data row.
     */
    private fun insertNameOfContact(
        addContactsUri: Uri, rowContactId: Long,
        displayName: String
    ) {
        val values = ContentValues()
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rowContactId)
        values.put(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        )
        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, displayName)
        contentResolver.insert(addContactsUri, values)
    }

    /**
     * Stores the number as a mobile-type phone data row.
     */
    private fun insertNumberOfContact(addContactsUri: Uri, rowContactId: Long, phoneNumber: String) {
        val values = ContentValues()
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rowContactId)
        values.put(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        )
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
        values.put(
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
        )
        contentResolver.insert(addContactsUri, values)
    }

    /**
     * Gathers the phone numbers of every contact that has one, with a separate phone query per
     * contact. Numbers are kept as stored, so differently formatted copies of one number count as
     * different.
     */
    private fun getExistingContactsList(): ArrayList<String>{
        val contactsList = ArrayList<String>()
        val cr = this@MyDataReceiverActivity.contentResolver
        val cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
        if (cur != null && cur.count > 0) {
            while (cur.moveToNext()) {
                val id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
                val name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    val pCur = cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null
                    )
                    while (pCur!!.moveToNext()) {
                        val phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        contactsList.add(phoneNo)
                    }
                    pCur.close()
                }
            }
        }
        cur?.close()
        return contactsList
    }



    /**
     * Replaces the default back action with a confirmation dialog.
     */
    override fun onBackPressed() {
        showCancelDialog()
    }

    private fun showCancelDialog() {
        val alertDialogBuilder =
            AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Warning").setCancelable(false).setMessage("Are you sure you want to cancel this transfer?")
            .setPositiveButton("Yes") { dialog, _ ->
                dialog.dismiss()
                // The done dialog exists only if the transfer already finished, so it is dismissed
                // before finishing to avoid leaving it attached to a closing window.
                if (this::dialog.isInitialized && this.dialog.isShowing)
                    this.dialog.dismiss()
                this@MyDataReceiverActivity.finish()
            }
            .setNegativeButton("No") { dialog, _ ->
                dialog.dismiss()
            }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the done dialog so it is not left attached to the destroyed window.
        if (this::dialog.isInitialized && dialog.isShowing)
            dialog.dismiss()
    }

}
