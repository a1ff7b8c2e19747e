/*
 * Handles copy clicks from the seller tracking number list by only logging the clicked position
 * and tracking number.
 */
package com.pelredor.tpe.ui.view.activity

import com.pelredor.tpe.ui.view.adapter.TransportTrackingNumberOnSellerRecyclerViewAdapter
import timber.log.Timber

class TransportTrackingNumberItemListener: TransportTrackingNumberOnSellerRecyclerViewAdapter.OnItemListener {

    /**
     * Nothing is copied to the clipboard here; the call produces just a debug log line.
     */
    override fun onItemClickByCopy(position: Int, trackingNumber: String) {
        Timber.d("position: $position, trackingNumber: $trackingNumber")
    }

}
