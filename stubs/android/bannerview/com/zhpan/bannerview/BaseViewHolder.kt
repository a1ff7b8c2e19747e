// Stand-in for zhpan's BaseViewHolder (not served): the holder of one banner page, with a typed view lookup.
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun <V : View> findView(id: Int): V = itemView.findViewById(id)
}
