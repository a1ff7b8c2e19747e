/*
 * Pages through an array of drawable resource IDs, one image per page. instantiateItem builds each
 * page and returns the page view itself as the page key. isViewFromObject and destroyItem match
 * and remove pages by that key. Both cast the key to LinearLayout, so item_alipay_guide's root
 * must be a LinearLayout.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.pelredor.tpe.R

class AliPayGuidePagerAdapter(internal var context:Context,private var images:IntArray) : PagerAdapter() {

    override fun isViewFromObject(view: View?, `object`: Any?): Boolean {
        return view === (`object` as LinearLayout)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = LayoutInflater.from(context)
        // The view is inflated unattached and added explicitly below, because PagerAdapter expects
        // instantiateItem to put the page into the container.
        val viewItem = inflater!!.inflate(R.layout.item_alipay_guide,container,false)

        val imageView : ImageView = viewItem.findViewById(R.id.imageView)


        imageView.setImageResource(images[position])

        container.addView(viewItem)

        // The page view doubles as the key object, which isViewFromObject checks by identity.
        return viewItem
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        container.removeView(`object` as LinearLayout)
    }
}
