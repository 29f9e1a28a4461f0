package com.example.smartswitch.models

import java.io.Serializable

/**
 * One phone contact as it travels between the devices; Serializable so it can be written to the
 * transfer stream.
 */
class MyContactsModel(val contactName: String?, val contactNumber: String) : Serializable
