/*
 * Shows auction order items in a RecyclerView, one row per EntityMyAuctionDetail.ListItem, and
 * opens a detail screen when a row is tapped. The adapter inflates item_contact_seller rows and
 * fills them from the list at bind time. Each ViewHolder gets the same mutable list, not a copy,
 * so its click listener can read the item at the holder's current position. Changes to that list
 * need the matching adapter notify call so positions stay in step.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityContactSellerDetailStarter
import com.pelredor.tpe.entities.EntityMyAuctionDetail
import com.pelredor.tpe.utils.AppUtil
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Both the adapter and every ViewHolder it creates index into mList, so the row count and the
 * click lookups follow the same list.
 */
class ContactSellerRecyclerViewAdapter (private val context : Context, private val mList : MutableList<EntityMyAuctionDetail.ListItem>) : RecyclerView.Adapter<ContactSellerRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_contact_seller, parent, false)
        return ViewHolder(view, mList)
    }

    /**
     * The !! throws if RecyclerView passes a null holder; every field shown comes from the item at
     * position.
     */
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {

        holder!!.tvAucorderTitle.text  = mList[position].aucorder_title

        // Unlike the other fields, the platform text is set through AppUtil, which gets the item's
        // platform id and the target TextView.
        AppUtil(context).setPlatform(mList[position].aucorder_platform_id, holder.tvAucorderPlatform)
        // Each String.format call fills a pattern from string resources with one item value, so
        // that pattern needs a placeholder that accepts the value's type or formatting throws.
        holder.tvAucorderMaxBid.text = String.format(context.getString(R.string.value_mybiding_yen),mList[position].aucorder_maxbid )
        holder.tvCurrentPriceLocal.text = String.format(context.getString(R.string.value_ntd), mList[position].wonpriceLocal)
        // split(" ")[0] keeps the text before the first space, and a value with no space is shown
        // whole.
        holder.tvItemEndTime.text = String.format(context.getString(R.string.value_ship_order_won_date), mList[position].aucorder_wontimeLocal.split(" ")[0]) // keep only the date part

        holder.tvAucorderStatus.text = mList[position].appstatusText

        holder.sdvImage.setImageURI(mList[position].image1)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The holder keeps the list so its click handler can look up the item it currently shows.
     */
    class ViewHolder(itemView : View, val list : MutableList<EntityMyAuctionDetail.ListItem>) : RecyclerView.ViewHolder(itemView) {

        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvAucorderTitle: TextView = itemView.findViewById(R.id.tvAucorderTitle)
        val tvAucorderMaxBid: TextView = itemView.findViewById(R.id.tvAucorderMaxBid)
        val tvCurrentPriceLocal: TextView = itemView.findViewById(R.id.tvCurrentPriceLocal)
        val tvItemEndTime: TextView = itemView.findViewById(R.id.tvItemEndTime)
        val tvAucorderStatus: TextView = itemView.findViewById(R.id.tvAucorderStatus)

        //constructor
        init {
            // The listener is set once, when the holder is created, and adapterPosition is read at
            // click time, so it follows whichever item the holder was bound to last.
            rlContainer.setOnClickListener {
                // The arguments are passed by position, so their order must match the parameters
                // of ActivityContactSellerDetailStarter.start.
                ActivityContactSellerDetailStarter.start(itemView.context ,
                        list[adapterPosition].aucorder_id,
                        list[adapterPosition].aucorder_itemid,
                        list[adapterPosition].aucorder_title,
                        list[adapterPosition].aucorder_platform_id,
                        list[adapterPosition].aucorder_maxbid,
                        list[adapterPosition].wonpriceLocal,
                        list[position].aucorder_wontimeLocal.split(" ")[0], // keep only the date part
                        list[adapterPosition].image1,

                        list[adapterPosition].aucshiporder_packingid)
            }
        }
    }

}
