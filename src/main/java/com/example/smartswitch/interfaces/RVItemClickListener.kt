/*
 * Callback that receives the position of a clicked list item.
 */
package com.example.smartswitch.interfaces

interface RVItemClickListener {
    fun onItemClick(pos: Int)
}
