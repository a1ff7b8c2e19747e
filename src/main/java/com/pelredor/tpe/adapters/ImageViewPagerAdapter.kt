/*
 * Shows a swipeable row of images by inflating one item_image page per URI up front in the
 * constructor and using those same views as the pager's page keys. Tapping any page opens the
 * photos screen with the full URI list, the description list and the title, not just the tapped
 * image. Page titles come from a separate list that only addFlag fills.
 */
package com.pelredor.tpe.adapters

import android.app.Activity
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelredor.tpe.R
import com.pelredor.tpe.activities.PhotosActivityStarter
import com.facebook.drawee.view.SimpleDraweeView

class ImageViewPagerAdapter(mActivity : Activity, imgs : ArrayList<String>, imgs_desc: ArrayList<String>, title : String):PagerAdapter() {
    /**
     * Holds one prebuilt page per entry of imgs, in the same order; getCount and instantiateItem
     * read it by position.
     */
    private val mViewList = ArrayList<View>()
    private val mImageList = ArrayList<String>()
    private val mImageTitleList = ArrayList<String>()


    init {
        val inflater = mActivity.layoutInflater
        for (i in imgs.indices){
            val view = inflater.inflate(R.layout.item_image, null)
            val simpleDraweeView = view.findViewById(R.id.sdvImage) as SimpleDraweeView
            simpleDraweeView.setImageURI(imgs[i])
            simpleDraweeView.setOnClickListener { PhotosActivityStarter.start(mActivity, imgs, imgs_desc, title) }
            mViewList.add(view)
        }
    }

    /**
     * Only detaches the view from the container; the view stays in mViewList, so a later
     * instantiateItem can attach it again.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View?, obj: Any?): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return mViewList.size
    }

    /**
     * Reads the list filled by addFlag, so position must be below the number of addFlag calls.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return mImageTitleList[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = mViewList[position]
        container.addView(view)
        return view
    }

    fun addFlag(img:String, title:String){
        mImageList.add(img)
        mImageTitleList.add(title)
    }
}
