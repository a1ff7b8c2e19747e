/*
 * Shows coupon records in a RecyclerView, one row per EntityCouponRecord.ListItem.
 * onCreateViewHolder inflates item_coupon_record, the ViewHolder looks up its views once, and
 * onBindViewHolder fills the four text views from the item at that position. A click on the row
 * root looks up the item at the holder's current adapter position and opens the order detail
 * screen only when that coupon is marked as used.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityOrderDetailStarter
import com.pelredor.tpe.entities.EntityCouponRecord

class CouponRecordRecyclerViewAdapter(private val context: Context,
                                      private val mList: List<EntityCouponRecord.ListItem>): RecyclerView.Adapter<CouponRecordRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_coupon_record, parent, false)
        return ViewHolder(view)
    }

    /**
     * The nullable holder comes from the override signature, and !! throws if it is null; every
     * text is rebuilt on each bind so a recycled row never keeps an earlier item's values.
     */
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder!!.tvCouponDateLimit.
                text = String.format(context.getString(R.string.coupon_date_limit), mList[position].couponMember_expireTime)

        holder.tvEventName.text = mList[position].event_name

        // couponText and discountText fill the format string's placeholders in that order.
        holder.tvDiscountType.text = String.format(context.getString(R.string.coupon_discount_type_format), mList[position].couponText, mList[position].discountText)

        holder.tvUsageStatus.text = mList[position].usageStatusText
    }

    override fun getItemCount(): Int = mList.size

    /**
     * Declared inner so the click listener can read the adapter's mList directly.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val llCouponRecordRoot: LinearLayout = itemView.findViewById(R.id.llCouponRecordRoot) as LinearLayout
        val tvCouponDateLimit: TextView = itemView.findViewById(R.id.tvCouponDateLimit) as TextView
        val tvEventName: TextView = itemView.findViewById(R.id.tvEventName) as TextView
        val tvDiscountType: TextView = itemView.findViewById(R.id.tvDiscountType) as TextView
        val tvUsageStatus: TextView = itemView.findViewById(R.id.tvUsageStatus) as TextView

        init {
            llCouponRecordRoot.setOnClickListener {
                // adapterPosition is read when the row is tapped, not when it is bound, so the
                // lookup follows the row's position at tap time; unused coupons ignore the click.
                if (mList[adapterPosition].couponMember_isUse) {
                    ActivityOrderDetailStarter.start(itemView.context,2, mList[adapterPosition].couponMember_orderId, "", "", "", "", 0, "")
                }
            }
        }
    }
}
