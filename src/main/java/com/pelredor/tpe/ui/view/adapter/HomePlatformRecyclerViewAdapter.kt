/*
 * Lists the shopping platforms offered on the home page, each row showing an icon, a name and an
 * optional new badge, and passes taps to an optional listener. Each bind picks the icon and title
 * from the row's platformType. Five known types get a click handler. Any other type is logged, has
 * its badge hidden and its click handler cleared. The listener receives the bound position
 * together with the platform type.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.PlatformOnHomePageEntity
import com.pelredor.tpe.databinding.ItemHomePlatformBinding
import com.pelredor.tpe.enumeration.PlatformType
import org.koin.core.component.KoinComponent
import timber.log.Timber

class HomePlatformRecyclerViewAdapter(
    private val platformOnHomePages: MutableList<PlatformOnHomePageEntity.PlatformOnHomePage>,
    private val onItemListener: OnItemListener? = null
) : RecyclerView.Adapter<HomePlatformRecyclerViewAdapter.ViewHolder>(), KoinComponent {

    /**
     * Implemented by the host to react to a platform tap. A null listener means taps on known rows
     * do nothing.
     */
    interface OnItemListener {
        fun onItemClick(position: Int, platformType: PlatformType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHomePlatformBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * The click listener captures position and platformType when the row is bound, so a tap
     * reports the values from this holder's most recent bind.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = platformOnHomePages[position]
        val platformType = item.platformType
        val clickListener = View.OnClickListener {
            onItemListener?.onItemClick(position, platformType)
        }

        // Every branch either sets or clears the holder's click listener, because holders are
        // recycled and would otherwise keep a handler from an earlier row.
        with(viewHolder.binding) {
            textViewIsNew.isVisible = item.isNew
            when (platformType) {
                PlatformType.YAHOO_AUCTION_JP -> {
                    imageViewPlatformType.setImageResource(R.drawable.tdgb_home_icon_yahoobid)
                    textViewPlatformName.text = viewHolder.itemView.context.getString(R.string.home_P0001_title)
                    viewHolder.itemView.setOnClickListener(clickListener)
                }
                PlatformType.MERCARI_JP -> {
                    imageViewPlatformType.setImageResource(R.drawable.tdgb_home_icon_mercari)
                    textViewPlatformName.text = viewHolder.itemView.context.getString(R.string.home_P0010_title)
                    viewHolder.itemView.setOnClickListener(clickListener)
                }
                PlatformType.YAHOO_SHOPPING_JP -> {
                    imageViewPlatformType.setImageResource(R.drawable.tdgb_home_icon_yahoo)
                    textViewPlatformName.text = viewHolder.itemView.context.getString(R.string.home_P0003_title)
                    viewHolder.itemView.setOnClickListener(clickListener)

                }
                PlatformType.RAKUMA_JP -> {
                    imageViewPlatformType.setImageResource(R.drawable.tdgb_home_icon_rakuma)
                    textViewPlatformName.text = viewHolder.itemView.context.getString(R.string.home_P0011_title)
                    viewHolder.itemView.setOnClickListener(clickListener)

                }
                PlatformType.MERCARI_US -> {
                    imageViewPlatformType.setImageResource(R.drawable.tdgb_home_icon_mercarius)
                    textViewPlatformName.text = viewHolder.itemView.context.getString(R.string.home_P0013_title)
                    viewHolder.itemView.setOnClickListener(clickListener)
                }
                else -> {
                    // An unrecognised type hides the badge even when item.isNew is true, and
                    // removes the click handler so the row cannot trigger an undefined action.
                    Timber.w("Not define action. platformType: $platformType")
                    textViewIsNew.isVisible = false
                    viewHolder.itemView.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * There is no cap on the count, so every entry is shown, and an empty list shows no rows.
     */
    override fun getItemCount() = platformOnHomePages.size

    /**
     * Keeps the view binding so onBindViewHolder can reach all child views without findViewById
     * lookups.
     */
    class ViewHolder(val binding: ItemHomePlatformBinding) : RecyclerView.ViewHolder(binding.root)
}
