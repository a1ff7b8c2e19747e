/*
 * Loads a remote image into a Fresco SimpleDraweeView. It builds a progressive image request and
 * wraps it in a new drawee controller that auto-plays animations and replaces the view's current
 * controller. It can also log load failures together with the url.
 */
package com.pelredor.tpe.extension

import android.net.Uri

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder

import timber.log.Timber

/**
 * 載入網路圖片
 * 請先確認 SimpleDraweeView 是否加入需要顯示的圖標
 * @param url  image url
 */
fun SimpleDraweeView.setImageFromUri(url: String, useListener: Boolean = false) {
    try {
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setProgressiveRenderingEnabled(true)
            .build()
        val builder = Fresco.newDraweeControllerBuilder()
        builder.setImageRequest(request)
        // Handing over the current controller lets Fresco reuse it instead of creating a fresh
        // one.
        builder.oldController = this.controller
        builder.autoPlayAnimations = true
        builder.controllerListener = if (useListener) {
            object : BaseControllerListener<ImageInfo>() {
                override fun onFailure(id: String?, throwable: Throwable?) {
                    Timber.w("url: $url, id: $id")
                    Timber.e(throwable)
                }
            }
        } else {
            // With useListener false, a listener that does nothing is set, so load failures go
            // unlogged.
            BaseControllerListener<ImageInfo>()
        }
        this.controller = builder.build()
    } catch (exception: Exception) {
        // The controller is assigned only as the last step, so any exception while building leaves
        // the view showing its previous controller.
        Timber.e(exception)
    }
}
