// Stand-in for zhpan's BaseBannerAdapter (not served): inflates getLayoutId for each page, hands the page's item to bindData and reports taps to the banner's page click listener.
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    protected val mList: MutableList<T> = mutableListOf()

    internal var pageClickListener: BannerViewPager.OnPageClickListener? = null

    val data: List<T>
        get() = mList

    fun setData(list: List<T>?) {
        mList.clear()
        if (list != null) mList.addAll(list)
    }

    /** The page layout for a view type. */
    abstract fun getLayoutId(viewType: Int): Int

    /** Fills a page; pageSize is the number of items in the banner. */
    protected abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    open fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<T> =
        BaseViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val itemView = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        // ViewPager2 requires every page to fill it.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return createViewHolder(parent, itemView, viewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.itemView.setOnClickListener { view ->
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) pageClickListener?.onPageClick(view, index)
        }
        bindData(holder, mList[position], position, mList.size)
    }

    /**
     * Always the list size in this stub; zhpan's adapter, when looping over more than one item,
     * reports a much larger count and maps each position back into the list.
     */
    override fun getItemCount(): Int = mList.size
}
