/*
 * Shows recent review log entries as rows with a thumbnail, a name, two formatted prices and a
 * favourite star. Tapping a row opens the item detail screen, and tapping the star adds or removes
 * the item on the wish list through the server. onBindViewHolder and the ViewHolder listeners read
 * the same mList entries. setWishList sends a member who is not logged in to login; otherwise
 * doCallAPI runs, and its callback writes the new isFavorite back into the list entry, so later
 * rebinds show the updated star.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityShopItemDetailStarter
import com.pelredor.tpe.activities.LoginActivity
import com.pelredor.tpe.entities.EntityAppIndex
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.fragments.FragmentHome
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView
import org.json.JSONException
import org.json.JSONObject

/**
 * fragment is used only to check that it is still attached before a failure toast is shown.
 */
class HomeBidingRecyclerViewAdapter(private val context: Context, private val mList: List<EntityAppIndex.RecentReviewLog>, private val fragment: FragmentHome) : RecyclerView.Adapter<HomeBidingRecyclerViewAdapter.ViewHolder>() {
    
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): HomeBidingRecyclerViewAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_home_biding, parent, false)
        return ViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: HomeBidingRecyclerViewAdapter.ViewHolder?, position: Int) {
        ViewUtil.showThumb(holder!!.sdvImage, mList.get(position).prodImage)
        holder.tvItemName.text = mList.get(position).prodName
        // Each price goes through ToolsUtil.formattedPrice and is then put into a string resource
        // template with String.format, and Html.fromHtml renders any markup in that template.
        holder.tvCurrentPrice.text = Html.fromHtml(String.format(context.getString(R.string.favorite_category_item_current_price), ToolsUtil.formattedPrice(mList.get(position).aucCurrentPrice)))
        holder.tvRMBPrice.text = Html.fromHtml(String.format(context.getString(R.string.home_biding_item_ntd_price), ToolsUtil.formattedPrice(mList.get(position).platformAucPrice)))
        
        // Both branches set the image because holders are recycled and may still show the star of
        // an earlier item.
        if (mList.get(position).isFavorite) {
            holder.imgFavorite.setImageResource(R.drawable.star)
        } else {
            holder.imgFavorite.setImageResource(R.drawable.staruncheck)
        }
    }
    
    override fun getItemCount(): Int {
        return mList.size
    }
    
    /**
     * Declared inner so the click listeners and the API callback can reach the adapter's context,
     * mList and fragment.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sdvImage: SimpleDraweeView
        private val llRoot: LinearLayout
        val tvItemName: TextView
        val tvCurrentPrice: TextView
        val tvRMBPrice: TextView
        val imgFavorite: ImageView
        
        init {
            sdvImage = itemView.findViewById(R.id.sdvImage)
            llRoot = itemView.findViewById(R.id.llRoot)
            tvItemName = itemView.findViewById(R.id.tvItemName)
            tvCurrentPrice = itemView.findViewById(R.id.tvCurrentPrice)
            tvRMBPrice = itemView.findViewById(R.id.tvRMBPrice)
            imgFavorite = itemView.findViewById(R.id.imgFavorite)
            // adapterPosition is read when the click happens, not at bind time, so the click
            // follows whichever item the recycled holder shows now.
            llRoot.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ActivityShopItemDetailStarter.start(context, mList.get(adapterPosition).prodId, mList.get(adapterPosition).platformId, true, false, false, true)
                }
            })
            
            imgFavorite.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    setWishList(imgFavorite)
                }
            })
            
            
        }
        
        /**
         * An empty member_id counts as not logged in: the user is sent to LoginActivity and the
         * star is left untouched. Otherwise the star is disabled so repeated taps cannot start
         * overlapping requests, and the entry's current isFavorite picks delete (true) or add
         * (false).
         */
        public fun setWishList(selectedImageView: ImageView?) {
            if (EntityMemberLogin.UserInfo.member_id.isEmpty()) {
                ToolsUtil.ChangeActivity(context, LoginActivity::class.java, null);
            } else {
                if (selectedImageView != null) {
                    selectedImageView.setEnabled(false);
                }
                if (mList.get(adapterPosition).isFavorite) {
                    doCallAPI(true, selectedImageView!!, adapterPosition);
                } else {
                    doCallAPI(false, selectedImageView!!, adapterPosition);
                }
            }
        }
        
        /**
         * position is passed in as a fixed value, so the callback updates the entry that was
         * tapped even if the holder is rebound before the reply arrives.
         */
        private fun doCallAPI(isDelete: Boolean, selectedImageView: ImageView, position: Int) {
            // An anonymous ServerCallback is built and run at once; its execute picks the delete
            // or add endpoint and passes itself to receive the reply.
            object : ApiUtil.Companion.ServerCallback() {
                override fun execute() {
                    if (isDelete) {
                        ApiUtil.deleteWishListV2(mList.get(position).prodId, this)
                    } else {
                        ApiUtil.addWishListV2(mList.get(position).prodId, this)
                    }
                }
                
                override fun onSuccess(result: JSONObject) {
                    try {
                        // Only a result of 1 counts as success, and the new state is the opposite
                        // of isDelete; for example, removing a favourite (isDelete true) stores
                        // false and shows staruncheck. Any other result shows the server's
                        // message.
                        if (result.getInt("result") == 1) {
                            mList.get(position).isFavorite = !isDelete
                            
                            if (mList.get(position).isFavorite) {
                                selectedImageView.setImageResource(R.drawable.star);
                            } else {
                                selectedImageView.setImageResource(R.drawable.staruncheck)
                            }
                            
                        } else {
                            Toast.makeText(context, result.getString("message"), Toast.LENGTH_SHORT).show()
                        }
                    } catch (ex: JSONException) {
                        Toast.makeText(context, context.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    }
                }
                
                override fun onFail(errMsg: String) {
                    // The failure toast is shown only while the fragment is still added.
                    if (fragment.isAdded) {
                        Toast.makeText(context, context.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    }
                }
                
                /**
                 * Re-enables the star that setWishList disabled before the request.
                 */
                override fun onFinish() {
                    selectedImageView.setEnabled(true)
                }
                
            }.execute()
            
        }
    }
}
