/*
 * Feeds a ViewPager its onboarding pages, each inflated from item_on_boarding and filled with the
 * image and text found at the same index of two parallel arrays. The page count is the image
 * array's length, so both arrays must keep the same size. Each page view is itself the key object,
 * which isViewFromObject compares and destroyItem removes.
 */
package com.example.smartswitch.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.example.smartswitch.R

/**
 * The two onboarding pages: connecting the phones, then choosing and transferring the data.
 */
class OnBoardingActivityAdapter(private val context: Context) : PagerAdapter() {

    private val images = intArrayOf(R.drawable.ic_on_boarding_connect, R.drawable.ic_on_boarding_transfer)
    private val texts = intArrayOf(R.string.onBoardingConnect, R.string.onBoardingTransfer)

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The page is inflated unattached and then added by hand, because the pager expects
        // instantiateItem to add it to the container itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_on_boarding, container, false)
        view.findViewById<ImageView>(R.id.iv_on_boarding).setImageResource(images[position])
        view.findViewById<TextView>(R.id.tv_on_boarding).setText(texts[position])
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
