/*
 * Connects to a peer at the given address on a background thread. Once connected, it stores the
 * socket in MySocketHandler, opens the sender or receiver screen and finishes the calling
 * activity. A failed connect is only logged, so the current screen stays open.
 */
package com.example.smartswitch.buildConnection

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.example.smartswitch.activities.DisplayDataMainScreenActivity
import com.example.smartswitch.activities.MyDataReceiverActivity
import com.example.smartswitch.utils.Constants
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

class MyClient(
    activity: Activity,
    deviceType: String,
    address: InetAddress
) : Thread() {

    var socket = Socket()
    var hostAddress: String = address.hostAddress
    private val mActivity = activity
    private val mType = deviceType

    override fun run() {
        try {
            // Waits up to 500 ms; a timeout or refused connection throws and skips all navigation
            // below.
            socket.connect(InetSocketAddress(hostAddress, Constants.PORT), 500)
            MySocketHandler.setSocket(socket)

            // Any type other than exactly "Sender" opens the receiver screen.
            if (mType == "Sender") {
                mActivity.startActivity(
                    Intent(
                        mActivity,
                        DisplayDataMainScreenActivity::class.java
                    )
                )
                mActivity.finish()
            } else {
                mActivity.startActivity(Intent(mActivity, MyDataReceiverActivity::class.java))
                mActivity.finish()
            }
        } catch (e: Exception) {
            Log.e("abc", "Exception Client: ${e.message}")
        }
    }
}
