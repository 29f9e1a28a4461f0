package com.example.smartswitch.buildConnection

import java.net.Socket

class MySocketHandler {
    companion object{
        /**
         * Holds one socket for the process; a later setSocket replaces the earlier one.
         */
        private var socket: Socket? = null

        // synchronized so the socket can be shared between threads
        @Synchronized
        fun getSocket(): Socket? {
            return socket
        }

        @Synchronized
        fun setSocket(socket: Socket) {
            this.socket = socket
        }
    }
}
