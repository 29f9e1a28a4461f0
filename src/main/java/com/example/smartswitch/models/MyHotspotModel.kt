/*
 * Data class holding a hotspot network name and password, both mutable.
 */
package com.example.smartswitch.models

data class MyHotspotModel(
    var ssid: String,
    var password: String
)
