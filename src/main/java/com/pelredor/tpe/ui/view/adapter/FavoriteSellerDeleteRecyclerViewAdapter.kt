/*
 * Shows a fixed list of seller items as rows, each with a checkbox whose state lives in the item's
 * isSelected field and is reported to onItemListener.onCheck. Binding clears the checkbox
 * listener, sets the checked state and then attaches a new listener, so only user changes reach
 * the item and the callback. Tapping a row flips the checkbox and so runs that same listener.
 * setAllSelect writes every item's flag directly and rebinds all rows without calling onCheck.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.SellerListEntity
import com.pelredor.tpe.databinding.ItemFavoriteSellerDeleteBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.SellerRecordType
import com.pelredor.tpe.extension.platformTag

class FavoriteSellerDeleteRecyclerViewAdapter(
    private val sellerItems: List<SellerListEntity.SellerItem>,
    val onItemListener: OnItemListener
) : RecyclerView.Adapter<FavoriteSellerDeleteRecyclerViewAdapter.ViewHolder>() {

    interface OnItemListener {
        fun onCheck(position: Int, isChecked: Boolean)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemFavoriteSellerDeleteBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: SellerListEntity.SellerItem = sellerItems[position]
        holder.binding.apply {
            // A recycled holder still carries the listener bound to its previous item, so setting
            // isChecked first would write to that old item and call onCheck with the old position.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.isSelected
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                item.isSelected = isChecked
                // The position passed is the one captured when this row was bound.
                onItemListener.onCheck(position, isChecked)
            }

            // 設定平台類型
            this.textViewPlatformType.platformTag(PlatformType.getPlatformType(item.platform_id))

            // 設定賣家名稱
            this.textViewSellerName.text = item.id

            // 依賣家紀錄類型顯示愛心或黑名單圖示
            when(item.sellerRecordType) {
                SellerRecordType.SELLER -> {
                    imageViewSellerState.setImageResource(R.drawable.tdgb_liked)
                    imageViewSellerState.isVisible = true
                }

                SellerRecordType.BLACK_LIST -> {
                    imageViewSellerState.setImageResource(R.drawable.blacklist_icon)
                    imageViewSellerState.isVisible = true
                }

                else -> {
                    // Any other record type hides the icon, because a recycled view may still show
                    // the previous row's icon.
                    imageViewSellerState.isVisible = false
                }
            }
        }

        // The toggle is derived from the item's flag and routed through the checkbox, e.g.
        // isSelected false sets checked true, and the checkbox listener then stores true and calls
        // onCheck(position, true).
        holder.itemView.setOnClickListener {
            holder.binding.checkBox.isChecked = !item.isSelected
        }
    }

    override fun getItemCount(): Int {
        return sellerItems.size
    }

    inner class ViewHolder(val binding: ItemFavoriteSellerDeleteBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * This changes the items in the list given to the constructor. Rebinding does not fire
     * onCheck, because onBindViewHolder clears the listener before it restores each checkbox.
     */
    fun setAllSelect(isSelect: Boolean) {
        sellerItems.forEach { sellerItem ->
            sellerItem.isSelected = isSelect
        }
        notifyDataSetChanged()
    }
}
