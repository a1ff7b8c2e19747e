/*
 * Lists won auction items, one row each, with title, item id, platform tag, winning price in the
 * auction currency, an approximate local price, the won date, a payment countdown and an image.
 * onBindViewHolder fills a recycled row from list[position] and wires its taps to OnItemListener.
 * Tapping the row asks for order detail. The action button either starts payment or, when
 * canRetryPaymentForAfteePay is true, retries a declined payment. The adapter only reads the list.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.databinding.ItemBidedCreateshiporderBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri

class CreateShipOrderRecyclerViewAdapter(
    private val list: List<EntityMyAuctionDetail.ListItem>,
    private val onItemListener: OnItemListener
) :
    RecyclerView.Adapter<CreateShipOrderRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemBidedCreateshiporderBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBidedCreateshiporderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val entity = list[position]

        binding.tvAucorderTitle.text = entity.aucorder_title
        binding.textViewAucorderId.text = String.format(
            binding.root.context.getString(R.string.aucorder_id),
            entity.aucorder_itemid
        )
        // getPlatformType turns the numeric platform id into the PlatformType that platformTag
        // draws.
        binding.tvAucorderPlatform.platformTag(PlatformType.getPlatformType(entity.aucorder_platform_id))
        binding.textViewAucorderMaxBid.text = String.format(
            binding.root.context.getString(R.string.common_two_value),
            entity.aucorder_currency,
            entity.wonprice.numberFormat(entity.currencyType?.locale)
        )
        // The local price is formatted by numberFormat without a locale argument, unlike the
        // auction price above.
        binding.textViewCurrentPriceLocal.text = String.format(
            binding.root.context.getString(R.string.common_about_ntd_format_02),
            entity.wonpriceLocal.numberFormat()
        )
        // pick 得標日期
        binding.tvItemEndTime.text = String.format(
            binding.root.context.getString(R.string.value_ship_order_won_date),
            entity.aucorder_wontimeLocal.split(" ")[0]
        )

        // 倒數計時 繳款
        val now = System.currentTimeMillis() / 1000
        // now is counted in whole seconds, so the deadline is compared as seconds; a deadline 3600
        // seconds away gives a remainTime of 3600, and a passed deadline gives zero or less and
        // hides the countdown.
        val remainTime = entity.aucorder_fillendtime - now
        if (remainTime > 0) {
            binding.tvRemainTime.visibility = View.VISIBLE
            binding.tvRemainTime.setText(remainTime)
        } else {
            binding.tvRemainTime.visibility = View.GONE
        }

        binding.sdvImage.setImageFromUri(entity.imageUrl)

        // The lambda captures this bind's position and entity, so the callback gets the item that
        // was shown when the row was bound.
        binding.rlContainer.setOnClickListener {
            onItemListener.onClickForOrderDetail(position, entity)
        }

        // Each branch sets both the label and the listener, so a recycled holder never keeps the
        // other mode's text or callback.
        val canRetryPaymentForAftee = entity.canRetryPaymentForAfteePay()
        binding.btnCreateShipOrder.apply {
            if (canRetryPaymentForAftee) {
                text = binding.root.context.getString(R.string.purchasing_agent_order_by_payment_declined_for_aftee)
                setOnClickListener {
                    onItemListener.onClickRetryPayment(position, entity)
                }
            } else {
                text = binding.root.context.getString(R.string.createshiporder)
                setOnClickListener {
                    onItemListener.onClickPayment(position, entity)
                }
            }
        }
        // The action row is always shown, whichever payment mode was chosen.
        binding.llActionLayout.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Callbacks for the host; each one gets the row position and that row's item.
     */
    interface OnItemListener {
        fun onClickPayment(position: Int, item: EntityMyAuctionDetail.ListItem)
        fun onClickRetryPayment(position: Int, item: EntityMyAuctionDetail.ListItem)
        fun onClickForOrderDetail(position: Int, item: EntityMyAuctionDetail.ListItem)
    }
}
