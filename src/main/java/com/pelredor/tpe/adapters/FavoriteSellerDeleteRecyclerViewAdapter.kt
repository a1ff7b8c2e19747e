/*
 * Shows favorite sellers in rows with a checkbox each, so the user can mark sellers for deletion.
 * Selection is stored on each ListItem's isSelected flag. Binding copies that flag into the
 * checkbox, and a row tap flips it. The tap also reports the item and its new state to
 * FragmentFavoriteSellerDelete through setDeleteList, then redraws the list. The inner ViewHolder
 * shares the adapter's context, mList and fragment.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityGetSellerList
import com.pelredor.tpe.fragments.FragmentFavoriteSellerDelete
import org.jetbrains.anko.backgroundResource

class FavoriteSellerDeleteRecyclerViewAdapter(private val context: Context,
                                              internal val mList: MutableList<EntityGetSellerList.ListItem>,
                                              val fragment: FragmentFavoriteSellerDelete)
    : RecyclerView.Adapter<FavoriteSellerDeleteRecyclerViewAdapter.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_favorite_seller_delete,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // The seller's id is used as the displayed name.
        holder!!.tvFavoriteSellerName.setText(mList[position].id)

        // The badge mapping matches the one used for favorite items. An unknown platform id sets
        // nothing on the badge.
        when (mList[position].platform_id.toLowerCase()) {
            "p0001" -> {
                holder!!.tvFavoriteSellerPlatform.backgroundResource = R.drawable.shape_platform_bg_blue
                holder!!.tvFavoriteSellerPlatform.setText(context.getString(R.string.platform_p0001))
            }
            "p0002" -> {
                holder!!.tvFavoriteSellerPlatform.backgroundResource = R.drawable.shape_platform_bg_orange
                holder!!.tvFavoriteSellerPlatform.setText(context.getString(R.string.platform_p0002))
            }
            "p0003" -> {
                holder!!.tvFavoriteSellerPlatform.backgroundResource = R.drawable.shape_platform_bg_orange
                holder!!.tvFavoriteSellerPlatform.setText(context.getString(R.string.platform_p0003))
            }
            "p0004" -> {
                holder!!.tvFavoriteSellerPlatform.backgroundResource = R.drawable.shape_platform_bg_orange
                holder!!.tvFavoriteSellerPlatform.setText(context.getString(R.string.platform_p0004))
            }
        }

        // The checkbox is set from the flag on every bind, so a recycled row never keeps the check
        // state of the item it showed before.
        holder!!.cbSelectDelete.isChecked = mList[position].isSelected

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val llRoot:LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvFavoriteSellerPlatform:TextView = itemView.findViewById(R.id.tvFavoriteSellerPlatform)
        val tvFavoriteSellerName:TextView = itemView.findViewById(R.id.tvFavoriteSellerName)
        val cbSelectDelete:CheckBox = itemView.findViewById(R.id.cbSelectDelete)

        init {
            // Toggle the row's selection and keep the fragment's delete list in sync
            llRoot.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    // A row that is being removed or is not yet laid out reports NO_POSITION (-1),
                    // and indexing mList with it would throw.
                    if(adapterPosition == RecyclerView.NO_POSITION) return
                    // In both branches the item's flag is updated first, then the same item is
                    // passed to the fragment with the new state. notifyDataSetChanged then rebinds
                    // every row, so the checkbox picks up the flag through onBindViewHolder.
                    if(mList[adapterPosition].isSelected){
                        mList[adapterPosition].isSelected = false
                        fragment.setDeleteList(mList[adapterPosition],false)
                        notifyDataSetChanged()
                    }else{
                        mList[adapterPosition].isSelected = true
                        fragment.setDeleteList(mList[adapterPosition],true)
                        notifyDataSetChanged()
                    }


                }

            })
        }
    }
}
