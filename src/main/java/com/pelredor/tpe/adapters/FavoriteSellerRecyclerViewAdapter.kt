/*
 * Shows a list of favorite sellers, one row per EntityGetSellerList.ListItem, with the seller id,
 * memo and a platform badge. onCreateViewHolder inflates item_favorite_seller, and the inner
 * ViewHolder looks up its views and attaches its click listeners once, when it is created.
 * onBindViewHolder then fills those views for whatever position the holder is reused at. The
 * listeners read mList at adapterPosition at click time rather than holding on to a bound item, so
 * a recycled holder acts on the row it currently shows. A row tap opens the seller's store, while
 * the memo icon hands the item back to the owning FragmentFavoriteSeller for editing.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivitySellerStoreStarter
import com.pelredor.tpe.entities.EntityGetSellerList
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.fragments.FragmentFavoriteSeller

import org.jetbrains.anko.backgroundResource

class FavoriteSellerRecyclerViewAdapter(
    private val context: Context,
    private val mList:List<EntityGetSellerList.ListItem>,
    val fragment:FragmentFavoriteSeller
    )
            : RecyclerView.Adapter<FavoriteSellerRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): FavoriteSellerRecyclerViewAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_favorite_seller, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavoriteSellerRecyclerViewAdapter.ViewHolder?, position: Int) {
        // The seller's id is shown as the name text.
        holder!!.tvFavoriteSellerName.text = mList[position].id
        holder.tvFavoriteSellerMemo.text = mList[position].memo
        // Lowercasing lets "P0001" and "p0001" match the same branch. The last three ids share the
        // orange background and differ only in their label. Any other id leaves the badge's
        // background and text untouched.
        when(mList[position].platform_id.toLowerCase()) {
            "p0001"->{
                holder.tvFavoriteSellerPlatform.backgroundResource = R.drawable.shape_platform_bg_blue
                holder.tvFavoriteSellerPlatform.text = context.getString(R.string.platform_p0001)
            }
            "p0002"->{
                holder.tvFavoriteSellerPlatform.backgroundResource = R.drawable.shape_platform_bg_orange
                holder.tvFavoriteSellerPlatform.text = context.getString(R.string.platform_p0002)
            }
            "p0003"->{
                holder.tvFavoriteSellerPlatform.backgroundResource = R.drawable.shape_platform_bg_orange
                holder.tvFavoriteSellerPlatform.text = context.getString(R.string.platform_p0003)
            }
            "p0004"->{
                holder.tvFavoriteSellerPlatform.backgroundResource = R.drawable.shape_platform_bg_orange
                holder.tvFavoriteSellerPlatform.text = context.getString(R.string.platform_p0004)
            }
            else->{}
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val tvFavoriteSellerPlatform: TextView = itemView.findViewById(R.id.tvFavoriteSellerPlatform)
        val tvFavoriteSellerName: TextView = itemView.findViewById(R.id.tvFavoriteSellerName)
        val tvFavoriteSellerMemo: TextView = itemView.findViewById(R.id.tvFavoriteSellerMemo)
        private val imgEditSellerMemo: ImageView = itemView.findViewById(R.id.imgEditSellerMemo)
        private val rlFavoriteSeller: RelativeLayout = itemView.findViewById(R.id.rlFavoriteSeller)

        init {
            // Opens the store using the id and platform of the row this holder shows at the moment
            // of the tap.
            rlFavoriteSeller.setOnClickListener {
                ActivitySellerStoreStarter.start(
                        context,
                        mList[adapterPosition].id,
                        mList[adapterPosition].platform_id)
            }

            // Logs the click event before asking the fragment to show its memo edit dialog for
            // this item.
            imgEditSellerMemo.setOnClickListener {
                FireBaseUtility.logClickEvent(context, "備註：收藏賣家")
                fragment.showUpdateDialog(mList[adapterPosition])
            }

        }
    }
}
