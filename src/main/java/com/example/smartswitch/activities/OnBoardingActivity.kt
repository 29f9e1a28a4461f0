/*
 * Runs a paged introduction shown before the main screen. onCreate first records in shared
 * preferences that onboarding was shown, then connects the ViewPager to its adapter and tab dots.
 * A page-change listener keeps currentPage and isBackEnabled in step with the visible page, and
 * the Next and Back labels read those fields to decide where to move.
 */
package com.example.smartswitch.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.example.smartswitch.R
import com.example.smartswitch.adapters.OnBoardingActivityAdapter
import com.example.smartswitch.databinding.ActivityOnBoardingBinding
import com.example.smartswitch.utils.Constants

class OnBoardingActivity : AppCompatActivity() {
    //ui initialization
    private lateinit var binding: ActivityOnBoardingBinding

    //adapter vars
    private lateinit var adapter: OnBoardingActivityAdapter

    //other elements
    private var isBackEnabled = false
    private var currentPage = 0

    //prefs
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        updatePrefs()
        adapter =
            OnBoardingActivityAdapter(this@OnBoardingActivity)
        binding.viewPager.adapter = adapter
        // Opens on the second-to-last page, e.g. page 0 with two pages; the listener is added
        // afterwards, so currentPage stays at its initial 0 until the user changes page.
        binding.viewPager.currentItem = adapter.count - 2
        binding.tabLayout.setupWithViewPager(binding.viewPager, true)
        binding.tvNext.setOnClickListener {
            // Page 1 is treated as the final step; from any other page Next jumps straight to page
            // 1 instead of advancing by one.
            if (currentPage == 1) {
                startActivity(Intent(this@OnBoardingActivity, MainActivity::class.java))
                finish()
            } else {
                binding.viewPager.setCurrentItem(1, true)
            }
        }
        binding.tvBack.setOnClickListener {
            // Back only works on page 1, the page where onPageSelected sets isBackEnabled.
            if (isBackEnabled) {
                binding.viewPager.setCurrentItem(0, true)
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                Log.e("TAG", "onPageSelected: $position")
                // Back is greyed out and disabled only on page 0.
                if (position == 0) {
                    isBackEnabled = false
                    binding.tvBack.setTextColor(resources.getColor(R.color.gray))
                } else {
                    isBackEnabled = true
                    binding.tvBack.setTextColor(resources.getColor(R.color.black))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun updatePrefs() {
        sharedPreferences = getSharedPreferences(Constants.sharedPrefName, Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
        // StartActivity checks only that this key exists, so the stored value is never read;
        // because this runs in onCreate, onboarding counts as shown even if the user leaves early.
        editor.putString("onBoardingShown", "")
        editor.apply()
    }

    override fun onBackPressed() {
        // finishAffinity closes this activity and those below it with the same affinity, so Back
        // leaves the app instead of returning to an earlier screen.
        finishAffinity()
    }
}
