/*
 * Builds one page per image URL when the adapter is created and serves those pages to a ViewPager.
 * Tapping any image opens PhotosActivityStarter with the full URL and description lists and the
 * title. The pages stay in views for the adapter's whole life, so instantiateItem reattaches the
 * same View objects and destroyItem only detaches them.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelredor.tpe.R
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.PhotosActivityStarter
import com.facebook.drawee.view.SimpleDraweeView

class ImageViewPagerAdapter(context: Context, imageUrls: ArrayList<String>, imageDescription: ArrayList<String>, private val title: String) : PagerAdapter() {

    private val views: ArrayList<View> = ArrayList()

    init {
        imageUrls.forEach { url ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_image, null)
            val imageView = view.findViewById<SimpleDraweeView>(R.id.simpleDraweeView)
            imageView.setImageFromUri(url)
            imageView.setOnClickListener {
                PhotosActivityStarter.start(context, imageUrls, imageDescription, title)
            }
            views.add(view)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // An identity check works because instantiateItem returns the page View itself as the key.
        return view === `object`
    }

    override fun getCount(): Int {
        return views.size
    }

    /**
     * Every page reports the same title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return title
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        container.addView(view)
        return view
    }

}
