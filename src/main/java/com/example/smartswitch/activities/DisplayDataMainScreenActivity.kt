/*
 * Builds a selection screen that scans the device for images, videos, audio, four document types
 * and non-system installed apps, counts phone contacts, and lets the user tick which categories to
 * send. Scanning runs once on the IO dispatcher in onCreate while a progress dialog is shown. Each
 * loader fills this activity's list and byte total for its category, pushes every found path into
 * the shared Constants.allFilesListToTransfer and adds its total to Constants.totalDataSize, so
 * the scan leaves every category selected. Checkbox listeners then add or subtract a category's
 * total and paths in those shared globals and refresh the labels through updateUI. Tapping a
 * category row hands its list to DisplayDataInnerActivity through Constants.mListToPass, and the
 * transfer button moves on to MyDataSendingActivity only when the shared path list holds
 * something.
 */
package com.example.smartswitch.activities

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.smartswitch.R
import com.example.smartswitch.databinding.ActivityDisplayDataMainScreenBinding
import com.example.smartswitch.models.FilePickerModel
import com.example.smartswitch.utils.Constants
import com.example.smartswitch.utils.Utils
import dmax.dialog.SpotsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DisplayDataMainScreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDisplayDataMainScreenBinding
    /**
     * Log tag taken from the class's canonical name, used by updateUI and removePathFromList.
     */
    private val TAG = javaClass.canonicalName
    /**
     * Per-category byte totals. Each retrieve method sums its rows into one of these and adds it
     * to Constants.totalDataSize once. Later each checkbox adds or subtracts the same value, so
     * the shared total moves in whole-category steps.
     */
    private var imagesSize: Long = 0
    private var videosSize: Long = 0
    private var audiosSize: Long = 0
    private var otherFilesSize: Long = 0
    private var appsSize: Long = 0
    private var contactsSize: Long = 0
    private var contactsCount = 0
    /**
     * One list per category, filled by the scan. Their sizes become the item counts in updateUI.
     * They are copied out to the inner screen, or walked to add or remove paths when a checkbox
     * changes.
     */
    private var imagesArrayList: ArrayList<FilePickerModel> = ArrayList()
    private var videosArrayList: ArrayList<FilePickerModel> = ArrayList()
    private var audiosArrayList: ArrayList<FilePickerModel> = ArrayList()
    private var otherFilesArrayList: ArrayList<FilePickerModel> = ArrayList()
    private var appsArrayList: ArrayList<FilePickerModel> = ArrayList()

    /**
     * Built and shown in onCreate before the scan starts. It is dismissed on every updateUI call,
     * the first of which normally follows the scan.
     */
    private lateinit var spotsDialog: SpotsDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisplayDataMainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        spotsDialog =
            SpotsDialog.Builder()
                .setContext(this)
                .setContext(this)
                .setMessage("Please wait")
                .setTheme(R.style.MyDialog)
                .build() as SpotsDialog
        // Shown before the coroutine launches, so it is already up while the loaders run.
        spotsDialog.show()
        // Every list and size field is filled on the IO dispatcher, and updateUI only runs on Main
        // after all five loaders return. The item counts and the total therefore reflect the
        // complete scan.
        // The scan belongs to this screen, so its result is dropped once the screen is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            retrieveImages()
            retrieveVideos()
            retrieveAudios()
            retrieveOtherFiles()
            retrieveApps()
            // Counts rows of the phone-number table, so a contact with two numbers counts twice. A
            // null cursor gives 0, and use closes the cursor after reading the count.
            contactsCount = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null
            )?.use { it.count } ?: 0

            // The view updates in updateUI must run on the main thread, hence the switch back from
            // IO.
            withContext(Dispatchers.Main) {
                updateUI()
            }
        }
        // Listeners are registered right away, while the scan may still be filling the lists on
        // the IO dispatcher.
        handleAllCheckBoxes()
        handleAllClicks()
        binding.btnTransfer.setOnClickListener {
            // Any entry counts, including the "Contacts" marker added by the contacts checkbox, so
            // ticking only contacts is enough to proceed.
            if (Constants.allFilesListToTransfer.isNotEmpty()) {
                startActivity(Intent(this, MyDataSendingActivity::class.java))
                // Closing this screen means Back from the sending screen does not return to the
                // selection.
                finish()
            } else {
                Utils.displayToast(this, "No File selected!")
            }
        }

    }

    private fun handleAllClicks() {
        binding.layoutImages.setOnClickListener {
            openInnerActivity("Images", imagesArrayList)
        }
        binding.layoutVideos.setOnClickListener {
            openInnerActivity("Videos", videosArrayList)
        }
        binding.layoutAudios.setOnClickListener {
            openInnerActivity("Audios", audiosArrayList)
        }
        binding.layoutFiles.setOnClickListener {
            openInnerActivity("Files", otherFilesArrayList)
        }
        binding.layoutApps.setOnClickListener {
            openInnerActivity("Apps", appsArrayList)
        }
    }

    /**
     * Passes a category's items through the shared Constants.mListToPass instead of the Intent.
     * Only the category name travels as the "dataType" extra.
     */
    private fun openInnerActivity(
        dataType: String,
        listToPass: java.util.ArrayList<FilePickerModel>
    ) {
        // Clearing first ensures the inner screen sees only this category. Without it, items from
        // a row opened earlier would remain.
        Constants.mListToPass.clear()
        Constants.mListToPass.addAll(listToPass)
        startActivity(
            Intent(
                this,
                DisplayDataInnerActivity::class.java
            ).putExtra("dataType", dataType)
        )
    }

    private fun handleAllCheckBoxes() {
        // The master box only drives the six category boxes; the category handlers do the real
        // bookkeeping.
        binding.checkBoxMain.setOnCheckedChangeListener { _, isChecked ->
            changeAllCheckBoxState(isChecked)
        }
        binding.checkBoxImages.setOnCheckedChangeListener { _, isChecked ->
            handleImageCheckBox(isChecked)
        }
        binding.checkBoxVideos.setOnCheckedChangeListener { _, isChecked ->
            handleVideoCheckBox(isChecked)
        }
        binding.checkBoxAudios.setOnCheckedChangeListener { _, isChecked ->
            handleAudioCheckBox(isChecked)
        }
        binding.checkBoxFiles.setOnCheckedChangeListener { _, isChecked ->
            handleOtherFilesCheckBox(isChecked)
        }
        binding.checkBoxApps.setOnCheckedChangeListener { _, isChecked ->
            handleAppsCheckBox(isChecked)
        }
        binding.checkBoxContacts.setOnCheckedChangeListener { _, isChecked ->
            handleContactsCheckBox(isChecked)
        }
    }

    /**
     * Setting each box fires its listener only when its state actually changes. For example, if
     * images are already ticked and the user ticks the master box, imagesSize is not added a
     * second time. Each fired handler adjusts the shared total and paths and calls updateUI.
     */
    private fun changeAllCheckBoxState(isChecked: Boolean) {
        binding.checkBoxImages.isChecked = isChecked
        binding.checkBoxVideos.isChecked = isChecked
        binding.checkBoxAudios.isChecked = isChecked
        binding.checkBoxFiles.isChecked = isChecked
        binding.checkBoxApps.isChecked = isChecked
        binding.checkBoxContacts.isChecked = isChecked
        // Runs after the six boxes have been set, so it overwrites the text that the last
        // handler's updateUI wrote. On uncheck it shows a fixed "0 KB" rather than the computed
        // total.
        if (isChecked) {
            binding.tvTop.text = Utils.getSizeInString(Constants.totalDataSize) + " of Data Will be\nTransfer"
        } else binding.tvTop.text = "0 KB of Data Will be\nTransfer"

    }

    /**
     * Rewrites every count from the current list sizes and the top label from the shared total. It
     * serves both the end of the scan and each checkbox change, which is why dismissing the dialog
     * here is repeated harmlessly.
     */
    fun updateUI() {
        spotsDialog.dismiss()
        binding.tvImagesSize.text = "${imagesArrayList.size} items"
        binding.tvVideosSize.text = "${videosArrayList.size} items"
        binding.tvAudiosSize.text = "${audiosArrayList.size} items"
        binding.tvFilesSize.text = "${otherFilesArrayList.size} items"
        binding.tvAppsSize.text = "${appsArrayList.size} items"
        binding.tvContactsSize.text = "$contactsCount items"
        binding.tvTop.text =
            Utils.getSizeInString(Constants.totalDataSize) + " of Data Will be\nTransfer"
        // The log text names changeAllCheckBoxState although this method also runs after the scan
        // and after single boxes change.
        Log.d(TAG, "changeAllCheckBoxState: " + Constants.totalDataSize)
    }

    /**
     * Each category handler follows this pattern. For example, with imagesSize 3,000,000 and a
     * total of 5,000,000, unticking leaves 2,000,000 and drops the image paths. Ticking again
     * restores 5,000,000 and re-adds only paths not already present.
     */
    private fun handleImageCheckBox(isChecked: Boolean) {
        if (isChecked) {
            Constants.totalDataSize += imagesSize
            addPathToList(imagesArrayList)
        } else {
            Constants.totalDataSize -= imagesSize
            removePathFromList(imagesArrayList)
        }
        updateUI()
    }

    private fun handleVideoCheckBox(isChecked: Boolean) {
        if (isChecked) {
            Constants.totalDataSize += videosSize
            addPathToList(videosArrayList)
        } else {
            Constants.totalDataSize -= videosSize
            removePathFromList(videosArrayList)
        }
        updateUI()
    }

    private fun handleAudioCheckBox(isChecked: Boolean) {
        if (isChecked) {
            Constants.totalDataSize += audiosSize
            addPathToList(audiosArrayList)
        } else {
            Constants.totalDataSize -= audiosSize
            removePathFromList(audiosArrayList)
        }
        updateUI()
    }

    private fun handleOtherFilesCheckBox(isChecked: Boolean) {
        if (isChecked) {
            Constants.totalDataSize += otherFilesSize
            addPathToList(otherFilesArrayList)
        } else {
            Constants.totalDataSize -= otherFilesSize
            removePathFromList(otherFilesArrayList)
        }
        updateUI()
    }

    private fun handleAppsCheckBox(isChecked: Boolean) {
        if (isChecked) {
            Constants.totalDataSize += appsSize
            addPathToList(appsArrayList)
        } else {
            Constants.totalDataSize -= appsSize
            removePathFromList(appsArrayList)
        }
        updateUI()
    }

    private fun handleContactsCheckBox(isChecked: Boolean) {
        if (isChecked) {
            Constants.totalDataSize += contactsSize
            // Contacts have no file path, so a literal "Contacts" marker goes into the shared path
            // list. The contains check keeps at most one marker.
            if (!Constants.allFilesListToTransfer.contains("Contacts")) Constants.allFilesListToTransfer.add(
                "Contacts"
            )

        } else {
            Constants.totalDataSize -= contactsSize
            if (Constants.allFilesListToTransfer.contains("Contacts")) Constants.allFilesListToTransfer.remove(
                "Contacts"
            )
        }
        updateUI()
    }

    /**
     * Removes each item's path from the shared list. List.remove drops only the first matching
     * occurrence. The size > 0 guard is needed because the do-while would otherwise index an empty
     * list.
     */
    private fun removePathFromList(list: ArrayList<FilePickerModel>) {
        val size = list.size
        if (size > 0) {
            var i = 0
            do {
                if (Constants.allFilesListToTransfer.contains(list[i].path)) {
                    Log.e(TAG, "removePathFromList: $i")
                    Constants.allFilesListToTransfer.remove(list[i].path)
                }
            } while (++i < size)
        }
    }

    /**
     * Adds each item's path unless it is already present, so repeated ticks do not duplicate
     * entries. Each contains call scans the whole shared list, so the cost grows with both list
     * sizes.
     */
    private fun addPathToList(list: ArrayList<FilePickerModel>) {
        val size = list.size
        if (size > 0) {
            var i = 0
            do {
                if (!Constants.allFilesListToTransfer.contains(list[i].path)) Constants.allFilesListToTransfer.add(
                    list[i].path
                )
            } while (++i < size)
        }
    }

    /**
     * Reads the external images collection, keeps rows whose name, path and size are all non-null,
     * and records each one as a selected FilePickerModel tagged "Images". The SIZE column is read
     * as a string and converted to a byte count.
     */
    private fun retrieveImages() {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE
        )
        val cursor = contentResolver.query(uri, projection, null, null, null)
        cursor?.let {

            while (it.moveToNext()) {
                val name =
                    it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                val size = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                if (name != null && path != null && size != null) {
                    try {
                        imagesSize += size.toLong()
                    } catch (ignored: Exception) {
                    }

                    imagesArrayList.add(
                        FilePickerModel(name, path, null, size.toLong(), "Images", true)
                    )
                    // Added with no containment check, because the scan starts every category as
                    // selected.
                    Constants.allFilesListToTransfer.add(path)
                }
            }
            // Added once after the loop, so the shared total already includes images before any
            // checkbox is touched.
            Constants.totalDataSize += imagesSize
            // Closed explicitly here. A null cursor skips the whole block, leaving images empty
            // and 0 bytes.
            it.close()
        }
    }

    /**
     * Same flow as retrieveImages, applied to the external video collection with items tagged
     * "Videos".
     */
    private fun retrieveVideos() {
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE
        )
        val cursor = contentResolver.query(uri, projection, null, null, null)
        cursor?.let {

            while (it.moveToNext()) {
                val name =
                    it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                val size = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                if (name != null && path != null && size != null) {
                    try {
                        videosSize += size.toLong()
                    } catch (ignored: Exception) {
                    }

                    videosArrayList.add(
                        FilePickerModel(name, path, null, size.toLong(), "Videos", true)
                    )
                    Constants.allFilesListToTransfer.add(path)
                }
            }
            Constants.totalDataSize += videosSize
            it.close()
        }
    }

    /**
     * Same flow as retrieveImages, applied to the external audio collection with items tagged
     * "Audios".
     */
    private fun retrieveAudios() {
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.SIZE
        )
        val cursor = contentResolver.query(uri, projection, null, null, null)
        cursor?.let {

            while (it.moveToNext()) {
                val name =
                    it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                val size = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                if (name != null && path != null && size != null) {
                    try {
                        audiosSize += size.toLong()
                    } catch (ignored: Exception) {
                    }

                    audiosArrayList.add(
                        FilePickerModel(name, path, null, size.toLong(), "Audios", true)
                    )
                    Constants.allFilesListToTransfer.add(path)
                }
            }
            Constants.totalDataSize += audiosSize
            it.close()
        }
    }

    /**
     * Scans the external Files collection, restricted to rows whose MEDIA_TYPE is 0. Matching
     * documents are added to the shared path list and total like the media categories.
     */
    private fun retrieveOtherFiles() {
        val uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE
        )
        // Only non-media entries; documents are picked by extension below
        val mediaType = arrayOf("${MediaStore.Files.FileColumns.MEDIA_TYPE}=0")
        val cursor = contentResolver.query(uri, projection, mediaType[0], null, null)
        cursor?.let {

            while (it.moveToNext()) {
                val name =
                    it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                val size = it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                if (name != null && path != null && size != null) {
                    // endsWith is case-sensitive here, so "report.pdf" is kept but "Report.PDF" is
                    // skipped.
                    if (name.endsWith(".pdf") || name.endsWith(".txt") || name.endsWith(".docx") || name.endsWith(
                            ".xlsx"
                        )
                    ) {
                        try {
                            otherFilesSize += size.toLong()
                        } catch (ignored: Exception) {
                        }
                        otherFilesArrayList.add(
                            FilePickerModel(name, path, null, size.toLong(), "Files", true)
                        )
                        Constants.allFilesListToTransfer.add(path)
                    }
                }
            }
            Constants.totalDataSize += otherFilesSize
            it.close()
        }
    }

    /**
     * Lists installed packages, keeps those without the system flag, and records each as a
     * selected "Apps" item whose byte count is the length of the file returned by
     * Utils.getAppFile.
     */
    private fun retrieveApps() {
        val packageManager = packageManager
        val packages = packageManager.getInstalledApplications(
            PackageManager.GET_META_DATA or PackageManager.GET_SHARED_LIBRARY_FILES or PackageManager.GET_UNINSTALLED_PACKAGES
        )
        packages.forEach {
            try {

                // Infix and binds tighter than !=, so this masks the flags first. FLAG_SYSTEM is
                // bit value 1, so the result equals 1 only for system apps, and those are skipped.
                if (it.flags and ApplicationInfo.FLAG_SYSTEM != 1) {
                    // If a package raises NameNotFoundException here, the catch below skips only
                    // that package and the loop continues.
                    val appSize = Utils.getAppFile(this, it.packageName).length()
                    try {
                        appsSize += appSize
                    } catch (ignored: Exception) {
                    }
                    // The stored path is the package name plus ".apk", not a file location. That
                    // same string goes into the shared list, and the icon is the ApplicationInfo
                    // icon resource id.
                    appsArrayList.add(
                        FilePickerModel(
                            it.loadLabel(packageManager).toString(),
                            "${it.packageName}.apk",
                            it.icon,
                            appSize,
                            "Apps",
                            true
                        )
                    )
                    Constants.allFilesListToTransfer.add("${it.packageName}.apk")
                }
            } catch (ignore: PackageManager.NameNotFoundException) {
            }
        }
        // Added after the loop like the media categories, so the apps total enters the shared sum
        // once per scan.
        Constants.totalDataSize += appsSize
    }
}
