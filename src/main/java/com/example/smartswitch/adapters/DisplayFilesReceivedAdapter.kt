/*
 * Lists received files by path, each row with a thumbnail, a name and an install button. Paths
 * ending in ".apk" are read as package archives to show the contained app's icon, and the install
 * button stays visible. Other files get a rounded, centre-cropped Glide thumbnail and no button.
 * Only the install button forwards clicks, passing the row position to the listener.
 */
package com.example.smartswitch.adapters

import android.content.Context
import android.content.pm.PackageInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.example.smartswitch.R
import com.example.smartswitch.interfaces.RVItemClickListener

import java.io.File
import java.util.ArrayList

class DisplayFilesReceivedAdapter(private val context:Context,private val arrayList: ArrayList<String>,private val rvItemListener:RVItemClickListener):RecyclerView.Adapter<DisplayFilesReceivedAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val fileImage=itemView.findViewById<ImageView>(R.id.iv_data)!!
        val fileName=itemView.findViewById<TextView>(R.id.tv_received_name)!!
        val fileInstall=itemView.findViewById<Button>(R.id.install_btn)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view= LayoutInflater.from(context).inflate(R.layout.itemview_received_files,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The File is used only for its name and path; nothing checks that it exists.
        val file=File(arrayList[position])

        // The suffix check is case-sensitive, so "APP.APK" takes the thumbnail branch.
        if (file.name.endsWith(".apk")) {
            try {
                val pm = context.packageManager
                // A null archive info throws here, and the row then shows the file icon below.
                val packageInfo: PackageInfo = pm.getPackageArchiveInfo(file.absolutePath, 0)!!
                // point the app info at the archive so its icon and label can be loaded
                packageInfo.applicationInfo.sourceDir = file.absolutePath
                packageInfo.applicationInfo.publicSourceDir = file.absolutePath

                // loadIcon and loadLabel read from the archive through the source paths set just
                // above.
                val icon = packageInfo.applicationInfo.loadIcon(pm)
                val name = packageInfo.applicationInfo.loadLabel(pm).toString()
                Glide.with(context).load(icon).placeholder(R.drawable.ic_file).centerCrop().into(holder.fileImage)
                holder.fileName.text = name.replace(".apk", "")
                holder.fileInstall.visibility = View.VISIBLE
            } catch (ignored: Exception) {
                // Any failure in the block, including the asserted null, shows the file icon and
                // still leaves the install button visible.
                Glide.with(context).load(R.drawable.ic_file).into(holder.fileImage)
            }
            holder.fileInstall.visibility = View.VISIBLE
        } else {
            // The RoundedCorners radius is in pixels, and it runs after CenterCrop, so the cropped
            // image gets the rounded corners.
            Glide.with(context).load(file.path).placeholder(R.drawable.ic_file).transform(CenterCrop(),RoundedCorners(20)).into(holder.fileImage)
            // Hidden on each bind because a recycled holder may come from an APK row with the
            // button showing.
            holder.fileInstall.visibility = View.GONE
        }

        // Set after both branches, so every row's text is the file name with its extension, e.g.
        // "photo.jpg" or "app.apk".
        holder.fileName.text=file.name

        // Bound on every row, but a GONE button takes no taps, so only APK rows report clicks.
        holder.fileInstall.setOnClickListener {
            rvItemListener.onItemClick(position)
        }

    }
}
