/*
 * Describes one listed file or app with a changeable selection flag; Java-serializable.
 */
package com.example.smartswitch.models

import java.io.Serializable

class FilePickerModel(
    val name: String, val path: String, val appIcon: Int?,
    val size: Long, val type: String, var isSelected: Boolean
) : Serializable
