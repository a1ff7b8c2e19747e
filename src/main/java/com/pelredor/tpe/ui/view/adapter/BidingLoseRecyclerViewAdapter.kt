/*
 * Displays auction entries as cards, each with title, item id, platform tag, maximum bid and
 * current price in the item's currency and as local approximations, end time, status text and
 * image. The adapter hands its own list reference to every ViewHolder, so the click listeners find
 * their entry from the holder's position at the moment of the tap, not from the entry bound
 * earlier. Tapping the card opens the item detail screen with the action, seller-shop and related
 * flags all false. The seller button opens that seller's item list.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.databinding.ItemBidingLoseBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.ItemsBySellerActivity
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The list is held by reference, so changes made to it by the caller reach the rows only after the
 * adapter is notified.
 */
class BidingLoseRecyclerViewAdapter(
    private val mList: MutableList<EntityMyAuctionDetail.ListItem>
) : RecyclerView.Adapter<BidingLoseRecyclerViewAdapter.ViewHolder>() {


    /**
     * The holder takes the whole list rather than one item, so listeners set once here stay
     * correct after the holder is rebound to another position.
     */
    class ViewHolder(
        val binding: ItemBidingLoseBinding,
        val list: MutableList<EntityMyAuctionDetail.ListItem>
    ) :
        RecyclerView.ViewHolder(binding.root){
        /**
         * Listeners are attached once per holder at creation instead of in onBindViewHolder, so
         * binding does not create new lambdas each time.
         */
        init {
            binding.rlContainer.setOnClickListener {
                val intent = Intent(it.context,   ActivityShopItemDetail::class.java)
                // adapterPosition is read when the tap happens, so the extras belong to the row
                // currently shown.
                intent.putExtra("EXTRA_ITEM_ID", list[adapterPosition].aucorder_itemid)
                intent.putExtra("EXTRA_PLATFORM_ID", list[adapterPosition].aucorder_platform_id)
                intent.putExtra("EXTRA_IS_SHOW_ACTIONS", false)
                intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                it.context.startActivity(intent)
            }
            binding.btnSellerOtherProduct.setOnClickListener{
                val intent =  Intent(  itemView.context, ItemsBySellerActivity::class.java)
                intent.putExtra("EXTRA_PLATFORM_ID", list[adapterPosition].aucorder_platform_id)
                // Only the platform and seller ids are passed; the seller screen receives no item
                // id.
                intent.putExtra("EXTRA_SELLER_ID", list[adapterPosition].aucorder_sellerid)
                itemView.context.startActivity(intent)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemBidingLoseBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding, mList)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {

            tvAucorderTitle.text = mList[position].aucorder_title

            val item = mList[position]

            // The item id is inserted into the aucorder_id string resource, which needs a matching
            // format placeholder.
            textViewAucorderId.text = String.format(root.context.getString(R.string.aucorder_id), item.aucorder_itemid)

            tvAucorderPlatform.platformTag(PlatformType.getPlatformType(item.aucorder_platform_id))


            // common_two_value takes the currency text first and then the amount, which is
            // formatted with the item's currency locale when currencyType is present.
            textViewAucorderMaxBid.text = String.format(root.context.getString(R.string.common_two_value), item.aucorder_currency, item.aucorder_maxbid.numberFormat(item.currencyType?.locale) )

            textViewAucorderCurrentPrice.text =  String.format(root.context.getString(R.string.common_two_value), item.aucorder_currency, item.aucorder_currentprice.numberFormat(item.currencyType?.locale) )

            // The ParsePosition overload returns null instead of throwing when the text does not
            // match, and any text after the seconds field is ignored.
            val endTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse( item.endTimeLocalYmd, ParsePosition(0))
            // A parsed time is shown again with slashes in place of the dashes. A string that
            // cannot be parsed is shown as received.
            val parseStringDate =
                    if(endTime == null){
                        item.endTimeLocalYmd
                    }else{
                        SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(endTime)
                    }

            tvItemEndTime.text =  String.format(root.context.getString(R.string.value_endtime), parseStringDate )


            // Local amounts are formatted without a locale argument, unlike the currency amounts
            // above.
            textViewAucorderMaxBidLocal.text =  String.format(root.context.getString(R.string.common_about_ntd_format_01), item.aucorder_maxbidLocal.numberFormat() )


            textViewAucorderCurrentPriceLocal.text =  String.format(root.context.getString(R.string.common_about_ntd_format_01), item.aucorder_currentpriceLocal.numberFormat() )


            tvAucorderStatus.text = item.appstatusText


            holder.binding.sdvImage.setImageFromUri(item.imageUrl)

        }
    }


    override fun getItemCount(): Int {
        return mList.size
    }

}
