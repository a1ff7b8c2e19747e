package com.pelredor.tpe.activities

import android.view.View
import android.widget.RelativeLayout

import com.pelredor.tpe.R

/**
 * Runs 600 ms after the request starts, so a fast reply never flashes the overlay; only the first
 * page shows it.
 */
class ListYProductBySellerOnStartRunnable(private val callback: ListYProductBySellerCallback) : Runnable {

    override fun run() {
        // Show the loading overlay only if the first page is still loading after the delay
        if (!callback.store.isFinishing && callback.store.mIsCallAPI) {
            // Later pages load while the list is on screen, so they skip the full overlay.
            if (callback.store.mCurrentPage == 1) {
                val rlLoadingRoot = callback.store.findViewById<RelativeLayout>(R.id.rlLoadingRoot)
                rlLoadingRoot.visibility = View.VISIBLE
            }
        }

    }
}
