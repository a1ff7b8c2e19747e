/*
 * Builds each slider page from the app's own render_type_default layout instead of the library's
 * default page. It clears the image's padding and then passes the page view and image to the
 * library's bindEventAndShow.
 */
package com.pelredor.tpe.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.pelredor.tpe.R
import com.daimajia.slider.library.SliderTypes.DefaultSliderView
import com.facebook.drawee.view.SimpleDraweeView

class WrapDefaultSliderView : DefaultSliderView {

    constructor(context: Context) : super(context) {}

    override fun getView(): View {
        val v = LayoutInflater.from(context).inflate(R.layout.render_type_default, null)
        val target = v.findViewById(R.id.daimajia_slider_image) as SimpleDraweeView
        // With all padding set to zero, the image fills the whole page area.
        target.setPadding(0, 0, 0, 0)
        bindEventAndShow(v, target)
        return v
    }
}
