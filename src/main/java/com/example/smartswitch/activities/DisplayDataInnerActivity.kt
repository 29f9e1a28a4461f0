/*
 * Lets the user tick files from a prepared list to add them to, or remove them from, a shared
 * transfer collection. The list comes by reference from Constants.mListToPass. Each item's
 * isSelected flag is kept in step with whether its path is in Constants.allFilesListToTransfer.
 * loadData sets the flags from that collection, while row taps and the master checkbox write
 * changes back to both the flags and the collection.
 */
package com.example.smartswitch.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.smartswitch.adapters.DisplayDataInnerScreenAdapter
import com.example.smartswitch.ads.AdsManagerSimple
import com.example.smartswitch.databinding.ActivityDisplayDataInnerBinding
import com.example.smartswitch.interfaces.RVItemClickListener
import com.example.smartswitch.models.FilePickerModel
import com.example.smartswitch.utils.Constants

import java.util.ArrayList

class DisplayDataInnerActivity : AppCompatActivity(),
    RVItemClickListener {

    private lateinit var binding: ActivityDisplayDataInnerBinding
    private lateinit var adapter: DisplayDataInnerScreenAdapter
    private var mArrayList: ArrayList<FilePickerModel> = ArrayList()
    private lateinit var dataType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisplayDataInnerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Show Banner Ad
        val adsManager = AdsManagerSimple.getInstance()
        adsManager.showAdMobBanner(this, this, binding.bannerLayout)

        // This is the same list object, so setting isSelected here also changes the items held in
        // Constants.mListToPass.
        mArrayList = Constants.mListToPass

        // The !! throws if the "dataType" extra is missing; the value is used only in the header
        // text.
        dataType = intent.getStringExtra("dataType")!!
        binding.tvTop.text = "Select $dataType"

        adapter = DisplayDataInnerScreenAdapter(this, mArrayList, this)
        binding.rvInnerScreen.layoutManager = LinearLayoutManager(this)
        binding.rvInnerScreen.adapter = adapter

        // The master box applies one state to every item: checking adds all paths, unchecking
        // removes all of them, and then the whole list is redrawn.
        binding.checkBoxMain.setOnCheckedChangeListener { buttonView, isChecked ->
            for(i in 0 until mArrayList.size){
                if(isChecked) {
                    mArrayList[i].isSelected = true
                    Constants.allFilesListToTransfer.add(mArrayList[i].path)
                }else {
                    mArrayList[i].isSelected = false
                    Constants.allFilesListToTransfer.remove(mArrayList[i].path)
                }
            }
            adapter.notifyDataSetChanged()
        }

        loadData()   //load data initially
    }

    /**
     * Derives each isSelected from membership in the transfer collection. For example, items a, b
     * and c with only a and c present give true, false and true, and b forces the master box off.
     */
    private fun loadData() {
        for(i in 0 until mArrayList.size){
            mArrayList[i].isSelected = Constants.allFilesListToTransfer.contains(mArrayList[i].path)
            if (!mArrayList[i].isSelected)
                binding.checkBoxMain.isChecked = false
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Toggles one item's flag and its path's membership together; the adapter is not notified
     * here.
     */
    override fun onItemClick(pos: Int) {
        if(mArrayList[pos].isSelected){
            Constants.allFilesListToTransfer.remove(mArrayList[pos].path)
            mArrayList[pos].isSelected = false
        }else{
            Constants.allFilesListToTransfer.add(mArrayList[pos].path)
            mArrayList[pos].isSelected = true
        }
    }
}
