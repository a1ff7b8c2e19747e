/*
 * Binds each banner page by fetching its image_url through Fresco's image pipeline and drawing the
 * decoded bitmap into the page's ImageView. Pages are reused, so the item is stored as the view's
 * tag at bind time. Each result callback compares that tag by identity and drops results that
 * belong to an earlier bind. Callbacks run on the UI thread through the immediate executor, so
 * they touch the views directly.
 */
package com.pelredor.tpe.ui.view.adapter

import android.graphics.Bitmap
import androidx.core.view.isGone
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityAppIndex
import com.pelredor.tpe.databinding.ItemBannerBinding
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import timber.log.Timber

/**
 * The home banner's pages: each shows its image, with the progress bar until the image is in.
 */
class HomeBannerAdapter : BaseBannerAdapter<EntityAppIndex.ImageList>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner

    override fun bindData(holder: BaseViewHolder<EntityAppIndex.ImageList>, data: EntityAppIndex.ImageList, position: Int, pageSize: Int) {
        val binding = ItemBannerBinding.bind(holder.itemView)
        // Clearing the old image and showing the progress bar first keeps a reused page from
        // showing the previous banner while the new one loads.
        binding.imageView.setImageDrawable(null)
        binding.imageView.tag = data
        binding.progressBar.isGone = false
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(data.image_url), null).subscribe(
            object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    // A null bitmap leaves the page empty but still hides the progress bar.
                    if (binding.imageView.tag !== data) return
                    // Fresco recycles its bitmap after this call, so the view gets a copy.
                    binding.imageView.setImageBitmap(bitmap?.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
                    binding.progressBar.isGone = true
                }

                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    // The failure is logged even for a stale bind; only the progress bar update is
                    // skipped.
                    Timber.w("url: ${data.image_url}")
                    if (binding.imageView.tag !== data) return
                    binding.progressBar.isGone = true
                }
            },
            UiThreadImmediateExecutorService.getInstance()
        )
    }
}
