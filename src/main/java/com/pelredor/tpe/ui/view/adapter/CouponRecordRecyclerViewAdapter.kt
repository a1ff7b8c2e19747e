/*
 * Shows a fixed list of coupon records with expiry, event name, coupon and discount text, and
 * usage status. The holder is an inner class so its click handler can read the adapter's list by
 * adapterPosition. Tapping a used coupon opens the order detail for the order it was used on, and
 * tapping an unused one does nothing.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityCouponRecord.ListItem
import com.pelredor.tpe.ui.view.activity.ActivityOrderDetailStarter

class CouponRecordRecyclerViewAdapter(
    private val context: Context,
    private val mList: List<ListItem>,
) : RecyclerView.Adapter<CouponRecordRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_coupon_record, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The expiry time is placed into the coupon_date_limit format string as given, without any
        // date parsing.
        holder.tvCouponDateLimit.text = String.format(
            context.getString(R.string.coupon_date_limit),
            mList[position].couponMember_expireTime
        )

        holder.tvEventName.text = mList[position].event_name
        // The coupon text and the discount text fill the two slots of a single format string.
        holder.tvDiscountType.text = String.format(
            context.getString(R.string.coupon_discount_type_format),
            mList[position].couponText,
            mList[position].discountText
        )
        holder.tvUsageStatus.text = mList[position].usageStatusText
    }

    override fun getItemCount(): Int = mList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llCouponRecordRoot: LinearLayout =
            itemView.findViewById(R.id.llCouponRecordRoot)

        val tvCouponDateLimit: TextView = itemView.findViewById(R.id.tvCouponDateLimit)
        val tvEventName: TextView = itemView.findViewById(R.id.tvEventName)
        val tvDiscountType: TextView = itemView.findViewById(R.id.tvDiscountType)
        val tvUsageStatus: TextView = itemView.findViewById(R.id.tvUsageStatus)

        init {
            llCouponRecordRoot.setOnClickListener {
                // Only coupons flagged as used open a screen, keyed by the order id stored on the
                // coupon record.
                if (mList[adapterPosition].couponMember_isUse) {

                    // Starts the order detail screen with the value 2, the coupon's order id,
                    // empty strings for the other text arguments and PackageDetailType.NON.
                    ActivityOrderDetailStarter.start(
                        itemView.context,
                        2,
                        mList[adapterPosition].couponMember_orderId,
                        "",
                        "",
                        "",
                        "",
                        PackageDetailRecyclerViewAdapter.PackageDetailType.NON,
                        "",
                        )
               }
            }
        }

    }
}
