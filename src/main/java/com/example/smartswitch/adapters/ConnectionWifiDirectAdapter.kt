/*
 * Shows one RecyclerView row per string in the given list, each inflated from the Wi-Fi Direct row
 * layout with the string as its text. A tap on a row passes that row's index to the supplied click
 * listener, so the caller maps it back to its own list.
 */
package com.example.smartswitch.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.smartswitch.R
import com.example.smartswitch.interfaces.RVItemClickListener

import java.util.ArrayList

class ConnectionWifiDirectAdapter(private val context: Context, private val arrayList: ArrayList<String>, private val rvItemListener:RVItemClickListener):RecyclerView.Adapter<ConnectionWifiDirectAdapter.MyViewHolder>(){

    inner class MyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        /**
         * The non-null assertion throws when the holder is built if the row layout lacks this
         * TextView.
         */
        val tvDeviceName=itemView.findViewById<TextView>(R.id.tv_name)!!

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectionWifiDirectAdapter.MyViewHolder {
        val view= LayoutInflater.from(context).inflate(R.layout.itemview_wifi_direct,parent,false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ConnectionWifiDirectAdapter.MyViewHolder, position: Int) {
        holder.tvDeviceName.text=arrayList[position]
        // The listener gets the position captured at this bind; with three names, tapping the
        // third row calls onItemClick(2).
        holder.itemView.setOnClickListener{
            rvItemListener.onItemClick(position)
        }

    }

}
