/*
 * Lists closed shipping orders from EntityShipOrderList.ListItem, inflating item_case_closed and
 * looking up each view by id in the holder. Tapping a row opens the order detail screen with the
 * CASE_CLOSE type. The evaluation button opens a CustomerDialog whose callback makes the fragment
 * refresh. Binding also asks for more data on every tenth row through an OnLoadMoreListener, which
 * must be set before rows are bound.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.extension.transferWayTag
import com.pelredor.tpe.extension.transferWayTagVisibleBySelfPickUp
import com.pelredor.tpe.listener.OnLoadMoreListener
import com.pelredor.tpe.ui.view.activity.ActivityOrderDetailStarter
import com.pelredor.tpe.ui.view.customer.CustomerDialog
import com.pelredor.tpe.ui.view.fragment.FragmentCaseClosed
import com.facebook.drawee.view.SimpleDraweeView

class CaseClosedRecyclerViewAdapter(private val fragment: FragmentCaseClosed, private val mList: List<EntityShipOrderList.ListItem>) :
    RecyclerView.Adapter<CaseClosedRecyclerViewAdapter.ViewHolder>() {

    /**
     * Must be assigned through setOnLoadMoreListener before position 9 binds, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener

    class ViewHolder(
        var fragment: FragmentCaseClosed,
        itemView: View,
        val list: List<EntityShipOrderList.ListItem>
    ) : RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout
        val sdvImage: SimpleDraweeView
        val tvAucorderPlatform: TextView
        val tvReceivetime: TextView
        val tvTotal: TextView
        val tvOocid: TextView
        val btnEvaluation: TextView
        val tvTransferWay: TextView

        /**
         * Blocks repeated taps from opening a second dialog. It is set before showing, and only
         * the dialog's dismiss listener clears it.
         */
        private var isShowDialog = false

        init {
            rlContainer = itemView.findViewById(R.id.rlContainer)
            sdvImage = itemView.findViewById(R.id.sdvImage)
            tvAucorderPlatform = itemView.findViewById(R.id.tvAucorderPlatform)
            tvReceivetime = itemView.findViewById(R.id.tvReceivetime)
            tvTotal = itemView.findViewById(R.id.tvTotal)
            tvOocid = itemView.findViewById(R.id.tvOocid)
            btnEvaluation = itemView.findViewById(R.id.btnEvaluation)
            tvTransferWay = itemView.findViewById(R.id.tvTransferWay)

            rlContainer.setOnClickListener {
                // The row's id fields and the CASE_CLOSE type go to the detail screen. The literal
                // 2 and the empty last argument are the same for every row.
                ActivityOrderDetailStarter.start(
                    itemView.context,
                    2,
                    list[adapterPosition].aucshiporder_oocid,
                    list[adapterPosition].aucshiporder_packingid,
                    list[adapterPosition].aucshiporder_enhancecharge,
                    list[adapterPosition].aucshiporder_receivertransportoversea,
                    list[adapterPosition].aucshiporder_mmsmemo,
                    PackageDetailRecyclerViewAdapter.PackageDetailType.CASE_CLOSE,
                    ""
                )
            }
            btnEvaluation.setOnClickListener {
                if (!isShowDialog) {
                    isShowDialog = true
                    showCustomerDialog(list[adapterPosition].aucshiporder_oocid)
                }
            }
        }

        /**
         * When the dialog calls back, the fragment reloads through doRefresh. fragment.activity!!
         * throws if the fragment is detached when the dialog is built.
         */
        fun showCustomerDialog(oocid: String) {
            //客戶通知單
            val customerDialog = CustomerDialog(oocid, itemView.context, R.style.FullScreenDialog2, object : CustomerDialog.Callback {
                override fun call() {
                    fragment.doRefresh()
                }
            }, fragment.activity!!)
            customerDialog.setOnDismissListener { isShowDialog = false }
            customerDialog.show()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaseClosedRecyclerViewAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_case_closed, parent, false)
        return ViewHolder(fragment, view, mList)
    }

    override fun onBindViewHolder(holder: CaseClosedRecyclerViewAdapter.ViewHolder, position: Int) {
        holder.tvAucorderPlatform.platformTag(PlatformType.getPlatformType(mList[position].aucshiporder_platform_id))
        holder.tvTotal.text = "${holder.itemView.context.getString(R.string.value_pack).format(mList[position].mReceivedId.size)}"
        // Only the text before the first space of the update time is shown, and a value with no
        // space appears whole.
        holder.tvReceivetime.text = holder.itemView.context.getString(R.string.value_receive_date).format(mList[position].aucshiporder_updatedateLocal.split(" ")[0])
        holder.tvOocid.text = holder.itemView.context.getString(R.string.value_noticed_no).format(mList[position].aucshiporder_oocid)
        holder.sdvImage.setImageFromUri(mList[position].image1)

        // Only the exact string "1" hides the button, and any other value, empty included, shows
        // it. Both branches set visibility, so recycled holders stay correct.
        if (mList[position].is_customerposint == "1") {
            holder.btnEvaluation.visibility = View.GONE
        } else {
            holder.btnEvaluation.visibility = View.VISIBLE
        }
        holder.tvTransferWay.transferWayTag(mList[position].aucshiporder_receivertransportoversea)
        holder.tvTransferWay.transferWayTagVisibleBySelfPickUp(mList[position].aucshiporder_receivertransportoversea)

        //滑到底部讀取更多
        if ((position + 1) % 10 == 0) {
            // Positions 9, 19, 29 and so on trigger loading, since (9 + 1) % 10 == 0. Rebinding
            // such a row calls the listener again with the same position.
            mOnLoadMoreListener.onLoadMore(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }
}
