/*
 * Binds ship order items held in Taiwan to item_at_taiwan rows for FragmentAtTaiwan, showing
 * title, platform, yen and NTD prices, receive date, order number and a thumbnail. The adapter
 * hands its list to each ViewHolder, so a row tap opens the detail screen for the item currently
 * at that position. The adapter calls an OnLoadMoreListener after every tenth bound row, so
 * setOnLoadMoreListener must be called before the tenth row is bound.
 */
package com.pelredor.tpe.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityShipOrderDetailStarter
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.fragments.FragmentAtTaiwan
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class AtTaiwanRecyclerViewAdapter(private val fragment: FragmentAtTaiwan, private val mList : MutableList<EntityShipOrderList.ListItem>) : RecyclerView.Adapter<AtTaiwanRecyclerViewAdapter.ViewHolder>() {

    /**
     * This has no default value, so reading it before setOnLoadMoreListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): AtTaiwanRecyclerViewAdapter.ViewHolder {
        val itemView = LayoutInflater.from(fragment.context).inflate(R.layout.item_at_taiwan, parent, false)
        return ViewHolder(fragment, itemView, mList)
    }

    override fun onBindViewHolder(holder: AtTaiwanRecyclerViewAdapter.ViewHolder?, position: Int) {
        // The nullable holder is asserted once here, and the lines after it rely on the smart
        // cast.
        holder!!.tvAucorderTitle.text = mList[position].aucorder_title
        AppUtil(fragment.context).setPlatform(mList[position].aucshiporder_platform_id, holder.tvAucorderPlatform)
        // The won price is formatted with a yen template and the local won price with an NTD
        // template, so both currencies show side by side.
        holder.tvAucshiporderWonprice.text = String.format(fragment.getString(R.string.value_yen), mList[position].aucshiporder_wonprice)
        holder.tvCurrentPriceLocal.text = String.format(fragment.getString(R.string.value_ntd), mList[position].aucshiporder_wonpriceLocal)
        // Splitting on a space keeps only the part before the first space, so "A B" shows "A"; a
        // value with no space is shown whole.
        holder.tvAucshiporderReceivetimeLocal.text = String.format(fragment.getString(R.string.value_receive_date), mList[position].aucshiporder_receivetimeLocal.split(" ")[0])
        holder.tvShipOrderNum.text = String.format(fragment.getString(R.string.value_order_id), mList[position].aucshiporder_packingid)
        ViewUtil.showThumb(holder.sdvImage, mList[position].image1)

        // Ask for the next page after every tenth item
        if ((position + 1) % 10 == 0) {
            // The listener gets the bound position: position 19 gives (19 + 1) % 10 == 0, so it
            // fires at 19 but not at 18 or 20.
            mOnLoadMoreListener.onLoadMore(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    /**
     * The views are looked up once when the holder is created; the row only opens the detail
     * screen and has no transfer button.
     */
    class ViewHolder(var fragment: FragmentAtTaiwan, itemView: View, val list: MutableList<EntityShipOrderList.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvAucorderTitle: TextView = itemView.findViewById(R.id.tvAucorderTitle)
        val tvAucshiporderWonprice: TextView = itemView.findViewById(R.id.tvAucshiporderWonprice)
        val tvCurrentPriceLocal: TextView = itemView.findViewById(R.id.tvCurrentPriceLocal)
        val tvAucshiporderReceivetimeLocal: TextView = itemView.findViewById(R.id.tvAucshiporderReceivetimeLocal)
        val tvShipOrderNum: TextView = itemView.findViewById(R.id.tvShipOrderNum)


        init {
            // The tap reads adapterPosition at click time, so it follows the item in the shared
            // list even after the row is recycled.
            rlContainer.setOnClickListener {
                    ActivityShipOrderDetailStarter.start(itemView.context,
                            list[adapterPosition].aucshiporder_aucorderid,
                            list[adapterPosition].aucorder_itemid,
                            list[adapterPosition].aucorder_title,
                            list[adapterPosition].aucshiporder_platform_id,
                            list[adapterPosition].aucshiporder_wonprice,
                            list[adapterPosition].image1,
                            list[adapterPosition].aucshiporder_packingid)
            }


        }
    }
}
