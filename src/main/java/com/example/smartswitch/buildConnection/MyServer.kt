/*
 * Waits on a background thread for one incoming connection on Constants.PORT. It then stores the
 * accepted socket in MySocketHandler and, like the client, opens the sender or receiver screen and
 * finishes the activity. The listening socket is closed after that single accept or any failure,
 * so each run serves one peer.
 */
package com.example.smartswitch.buildConnection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.smartswitch.activities.DisplayDataMainScreenActivity
import com.example.smartswitch.activities.MyDataReceiverActivity
import com.example.smartswitch.utils.Constants
import java.net.ServerSocket
import java.net.Socket

class MyServer(activity: Activity, context: Context, deviceType: String)
    : Thread() {

    var serverSocket: ServerSocket? = null
    var socket: Socket? = null
    private val TAG = javaClass.canonicalName
    private val mContext = context
    private val mType = deviceType
    private val mActivity = activity

    override fun run() {
        try {
            if (this.serverSocket != null)
                this.serverSocket!!.reuseAddress = true
            this.serverSocket = ServerSocket(Constants.PORT)
            // Blocks with no timeout until a peer connects.
            this.socket = this.serverSocket!!.accept()
            MySocketHandler.setSocket(this.socket!!)

            // Only the exact string "Sender" opens the sender screen; anything else opens the
            // receiver screen.
            if(mType == "Sender") {
                mContext.startActivity(Intent(mContext, DisplayDataMainScreenActivity::class.java))
                mActivity.finish()
            } else {
                mContext.startActivity(Intent(mContext, MyDataReceiverActivity::class.java))
                mActivity.finish()
            }
        } catch (e: Exception) {
            // Reached if the port is already bound or accept fails; no screen is opened then.
            Log.e(TAG, "Exception server 1: ${e.message}")
        } finally {
            // Frees port 8080 for a later server; the accepted socket stays open
            this.serverSocket?.close()
        }
    }
}
