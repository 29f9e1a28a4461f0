/*
 * Shows a checkable list of FilePickerModel entries, each row with a name, a thumbnail and a
 * selection box. Rows of type "Apps" show the installed app's icon from the package manager, and
 * Glide loads the path directly for every other row. The tick is read from each model's isSelected
 * flag, and clicking a box only reports the row position to the listener.
 */
package com.example.smartswitch.adapters

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.smartswitch.R
import com.example.smartswitch.interfaces.RVItemClickListener
import com.example.smartswitch.models.FilePickerModel

import java.util.ArrayList

class DisplayDataInnerScreenAdapter(private val context:Context, private val arrayList: ArrayList<FilePickerModel>, private val rvItemListener:RVItemClickListener):RecyclerView.Adapter<DisplayDataInnerScreenAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * These three lookups assert non-null, so a layout missing any of the ids fails when the
         * holder is built.
         */
        val fileName=itemView.findViewById<TextView>(R.id.tv_single_file)!!
        val fileImage=itemView.findViewById<ImageView>(R.id.iv_single_file)!!
        val fileCheckBox=itemView.findViewById<CheckBox>(R.id.checkBox_single_file)!!

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view= LayoutInflater.from(context).inflate(R.layout.itemview_single_file,parent,false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.fileName.text=arrayList[position].name
        // An exact, case-sensitive string match picks the app-icon branch.
        if (arrayList[position].type=="Apps"){
            try {
                // The path with every ".apk" occurrence removed is used as a package name; for
                // example "com.foo.bar.apk" becomes "com.foo.bar".
                val icon: Drawable= context.packageManager.getApplicationIcon(arrayList[position].path.replace(".apk",""))
                Glide.with(context).load(icon).placeholder(R.drawable.ic_file).fitCenter().into(holder.fileImage)
            } catch (e: PackageManager.NameNotFoundException) {
                // For an unknown package the trace is printed and no image load is started for
                // this row.
                e.printStackTrace()
            }
        }
        else{
            Glide.with(context).load(arrayList[position].path).placeholder(R.drawable.ic_file).fitCenter().into(holder.fileImage)
        }
        // Set from the model on each bind, since a recycled holder keeps the previous row's tick.
        holder.fileCheckBox.isChecked=arrayList[position].isSelected
        // A click toggles the box on screen before the listener gets the position; the model flag
        // changes only if the listener changes it.
        holder.fileCheckBox.setOnClickListener {
            rvItemListener.onItemClick(position)
        }

    }
}
