/*
 * Lists favorite categories with their name, memo and a colored platform label, and routes taps
 * back to FragmentFavoriteCategory. Tapping the row body passes the item to showCategoryItems.
 * Tapping the edit icon first logs a click event through FireBaseUtility and then passes the item
 * to showUpdateDialog. The adapter holds no state beyond the list and the context and fragment it
 * was given.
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
import com.pelredor.tpe.entities.EntityGetCategoryList
import com.pelredor.tpe.fragments.FragmentFavoriteCategory
import com.pelredor.tpe.firebase.FireBaseUtility

import org.jetbrains.anko.backgroundResource

/**
 * mList is only read here; taps hand its items to fragment rather than changing them.
 */
class FavoriteCategoryRecyclerViewAdapter(private val context: Context,
                                          private val mList: List<EntityGetCategoryList.ListItem>,
                                          val fragment: FragmentFavoriteCategory)
    : RecyclerView.Adapter<FavoriteCategoryRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_favorite_category, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // The holder parameter is declared nullable, but the !! treats it as always supplied and
        // throws if it is null.
        holder!!.tvCategoryListName.text = mList[position].name
        holder.tvCategoryListMemo.text = mList[position].memo

        // This is the same mapping as the delete screen. The lowercased platform_id picks a
        // background and a label: p0001 gets the blue shape, and p0002 to p0004 share the orange
        // shape with their own labels. A null id throws at the !!.
        when (mList[position].platform_id!!.toLowerCase()) {
            "p0001" -> {
                holder.tvCategoryListPlatform.backgroundResource = R.drawable.shape_platform_bg_blue
                holder.tvCategoryListPlatform.text = context.getString(R.string.platform_p0001)
            }
            "p0002" -> {
                holder.tvCategoryListPlatform.backgroundResource = R.drawable.shape_platform_bg_orange
                holder.tvCategoryListPlatform.text = context.getString(R.string.platform_p0002)
            }
            "p0003" -> {
                holder.tvCategoryListPlatform.backgroundResource = R.drawable.shape_platform_bg_orange
                holder.tvCategoryListPlatform.text = context.getString(R.string.platform_p0003)
            }
            "p0004" -> {
                holder.tvCategoryListPlatform.backgroundResource = R.drawable.shape_platform_bg_orange
                holder.tvCategoryListPlatform.text = context.getString(R.string.platform_p0004)
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows, so nothing is bound.
        return mList.size
    }

    /**
     * Both listeners read adapterPosition when tapped, so they act on the item currently bound to
     * this holder, not the one it was created for.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rlCategoryList = itemView.findViewById<RelativeLayout>(R.id.rlCategoryList)
        private val imgEditCategoryList = itemView.findViewById<ImageView>(R.id.imgEditCategoryList)
        val tvCategoryListPlatform = itemView.findViewById<TextView>(R.id.tvCategoryListPlatform)
        val tvCategoryListName = itemView.findViewById<TextView>(R.id.tvCategoryListName)
        val tvCategoryListMemo = itemView.findViewById<TextView>(R.id.tvCategoryListMemo)

        init {
            rlCategoryList.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    fragment.showCategoryItems(mList[adapterPosition])
                }

            })
            imgEditCategoryList.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The event is logged before the dialog opens, on every tap of the edit icon.
                    FireBaseUtility.logClickEvent(context, "備註：收藏分類")
                    fragment.showUpdateDialog(mList[adapterPosition])
                }

            })
        }


    }


}
