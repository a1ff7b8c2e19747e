/*
 * Fills a list of closed shipping orders for FragmentCaseClosed, with one row per order. Each
 * ViewHolder keeps the fragment and the same list that the adapter binds from. On bind, a row
 * shows the platform, package count, receive date, notice number, first image and transfer way,
 * and the evaluation button is shown or hidden. Binding every tenth row asks the load-more
 * listener for the next page. Tapping a row opens order detail, and the evaluation button opens a
 * CustomerDialog whose callback refreshes the fragment.
 */
package com.pelredor.tpe.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityOrderDetailStarter
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.fragments.FragmentCaseClosed
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ViewUtil
import com.pelredor.tpe.views.CustomerDialog
import com.facebook.drawee.view.SimpleDraweeView

class CaseClosedRecyclerViewAdapter(private val fragment: FragmentCaseClosed, private val mList: List<EntityShipOrderList.ListItem>) : RecyclerView.Adapter<CaseClosedRecyclerViewAdapter.ViewHolder>() {

    /**
     * setOnLoadMoreListener must be called before a row at position 9, 19, 29 and so on is bound,
     * because onBindViewHolder reads this field then.
     */
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(fragment.context).inflate(R.layout.item_case_closed, parent, false)
        return ViewHolder(fragment, view, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        AppUtil(fragment.context).setPlatform(mList[position].aucshiporder_platform_id, holder!!.tvAucorderPlatform)

        // The count shown is the size of the item's mReceivedId list, not a separate total field.
        holder.tvTotal.text = String.format(fragment.context.getString(R.string.value_pack), mList[position].mReceivedId.size)
        // Only the text before the first space is kept; a value with no space is shown whole.
        holder.tvReceivetime.text = String.format(fragment.context.getString(R.string.value_receive_date), mList[position].aucshiporder_updatedateLocal.split(" ")[0])
        holder.tvOocid.text = String.format(fragment.context.getString(R.string.value_noticed_no), mList[position].aucshiporder_oocid)

        // show first product image
        ViewUtil.showThumb(holder.sdvImage, mList[position].image1)

        // Only the string "1" hides the evaluation button; any other value shows it. Both branches
        // set visibility because recycled holders keep the last row's state.
        if (mList[position].is_customerposint() == "1") {
            holder.btnEvaluation.visibility = View.GONE
        } else {
            holder.btnEvaluation.visibility = View.VISIBLE
        }

        //顯示運送方式
        AppUtil(fragment.context).getTransferWay(mList[position].aucshiporder_receivertransportoversea , holder.tvTransferWay)

        // Fires on every tenth bound row: binding position 19 gives 20 % 10 == 0, so
        // onLoadMore(19) is called, while position 18 does not trigger it.
        if ((position + 1) % 10 == 0) {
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
     * As a nested class rather than an inner one, it cannot reach the adapter's members, so the
     * fragment and list are passed in explicitly.
     */
    class ViewHolder(var fragment: FragmentCaseClosed, itemView: View, val list: List<EntityShipOrderList.ListItem>) : RecyclerView.ViewHolder(itemView) {

        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvReceivetime: TextView = itemView.findViewById(R.id.tvReceivetime)
        val tvTotal: TextView = itemView.findViewById(R.id.tvTotal)
        val tvOocid: TextView = itemView.findViewById(R.id.tvOocid)
        val btnEvaluation: TextView = itemView.findViewById(R.id.btnEvaluation)
        val tvTransferWay: TextView = itemView.findViewById(R.id.tvTransferWay)

        /**
         * Stays true while a CustomerDialog from this holder is open, so repeated taps open only
         * one dialog. The dismiss listener in showCustomerDialog clears it.
         */
        private var isShowDialog = false

        init {

            rlContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // adapterPosition is read at click time, so the detail screen gets the fields
                    // of the row the holder currently shows, not the row it was first created for.
                    ActivityOrderDetailStarter.start(itemView.context, 2, list[adapterPosition].aucshiporder_oocid, list[adapterPosition].aucshiporder_packingid, list[adapterPosition].aucshiporder_enhancecharge
                            ,list[adapterPosition].aucshiporder_receivertransportoversea,list[adapterPosition].aucshiporder_mmsmemo
                            ,3001, "")
                }
            })

            this.btnEvaluation.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) = if (!isShowDialog) {
                    isShowDialog = true
                    showCustomerDialog(list[adapterPosition].aucshiporder_oocid)
                } else {

                }
            })
        }

        fun showCustomerDialog(oocid: String) {
            // When the dialog calls back, the whole fragment is refreshed through doRefresh, not
            // just this row.
            val dialog = CustomerDialog(oocid, fragment.context, R.style.FullScreenDialog2, object : CustomerDialog.Callback() {
                override fun call() {
                    fragment.doRefresh()
                }
            }, fragment.activity).apply {
                this.setOnDismissListener {
                    this@ViewHolder.isShowDialog = false
                }
            }
            dialog.show()
        }
    }

}
