/*
 * Lists the platforms that can be picked for one currency, drawn as logo images. The constructor
 * filters a fixed default list down to the platforms whose currency matches currencyType and whose
 * id appears in enablePlatformEntity.platformIds. That filtered list drives the row count, each
 * row's image and the platform reported on a tap. Rows follow the order of the default list, not
 * the order of platformIds.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EnablePlatformEntity
import com.pelredor.tpe.databinding.ItemChoosePlatformBinding
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PlatformType

class ChoosePlatformRecyclerViewAdapter(
 private val currencyType: CurrencyType,
 private val enablePlatformEntity: EnablePlatformEntity,
 private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ChoosePlatformRecyclerViewAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, platformType: PlatformType)
    }

    private val platformTypeList = ArrayList<PlatformType>()
    /**
     * Eight platforms in display order; a platform that is not in this list is never shown, even
     * if its id is enabled.
     */
    private val defaultPlatformTypeList = listOf(PlatformType.YAHOO_AUCTION_JP,
        PlatformType.MERCARI_JP, PlatformType.YAHOO_SHOPPING_JP, PlatformType.RAKUMA_JP, PlatformType.RAKUTEN_JP,
        PlatformType.AMAZON_JP, PlatformType.AMAZON_US, PlatformType.MERCARI_US)
    init {
        // Keep only platforms of this currency that are enabled
        defaultPlatformTypeList.forEach { platformType ->
            if(platformType.currencyType != currencyType)
                return@forEach
            // Each default platform is checked only once, so a duplicate id in platformIds cannot
            // add a platform twice.
            if(enablePlatformEntity.platformIds.find { id -> id == platformType.id } != null) {
                platformTypeList.add(platformType)
            }
        }
    }


    class ViewHolder(val binding: ItemChoosePlatformBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChoosePlatformBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val platformType = platformTypeList[position]
        // Maps each default platform to its logo; any other type gets null and its image is
        // hidden.
        val resId = when(platformType) {
            PlatformType.YAHOO_AUCTION_JP -> R.drawable.platform_p0001
            PlatformType.YAHOO_SHOPPING_JP -> R.drawable.platform_p0003
            PlatformType.RAKUTEN_JP -> R.drawable.platform_p0004
            PlatformType.AMAZON_JP -> R.drawable.platform_p0005
            PlatformType.MERCARI_JP -> R.drawable.platform_p0010
            PlatformType.RAKUMA_JP -> R.drawable.platform_p0011
            PlatformType.AMAZON_US -> R.drawable.platform_p0012
            PlatformType.MERCARI_US -> R.drawable.platform_p0013
            else -> null
        }
        holder.binding.imageView.apply {
            // Visibility is set in both branches because a recycled holder may have been hidden
            // for an earlier row.
            if(resId != null) {
                setImageResource(resId)
                isVisible = true
            }else {
                isVisible = false
            }
        }
        holder.itemView.setOnClickListener {
            // The position is the index in the filtered list, not in the default list.
            onItemClickListener.onItemClick(position, platformType)
        }
    }

    override fun getItemCount(): Int {
        return platformTypeList.size
    }
}
