/*
 * Shows shipment orders awaiting a second payment as RecyclerView rows and starts the matching
 * payment screen when a row's pay button is tapped. onBindViewHolder fills each row from mList,
 * picks a status label or a pay button from shipstatusText3, and asks the load-more listener for
 * more data at every tenth position. Each ViewHolder keeps a reference to the same list and reads
 * it at adapterPosition when clicked, so the list and the adapter's view of it must stay in step.
 * setOnLoadMoreListener has to be called before the tenth row is bound.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityHelpingCenter
import com.pelredor.tpe.activities.ActivitySecondPaymentStep1Starter
import com.pelredor.tpe.activities.ActivitySecondPaymentStep3Starter
import com.pelredor.tpe.entities.EntityGetMember
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class SecondPaymentRecyclerViewAdapter(private val context: Context, private val mList: List<EntityShipOrderList.ListItem>) : RecyclerView.Adapter<SecondPaymentRecyclerViewAdapter.ViewHolder>() {

    /**
     * Declared lateinit, so binding position 9 before setOnLoadMoreListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_second_payment, parent, false)
        return ViewHolder(view, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        val util = AppUtil(context)
        // The holder parameter is nullable in this signature, so it is forced non-null once here
        // and used directly on the following lines.
        util.setPlatform(mList[position].aucshiporder_platform_id, holder!!.tvAucorderPlatform)
        holder.tvTotal.text = String.format(context.getString(R.string.value_pack), mList[position].packagecnt)
        // Keeps only the text before the first space of the inform time; if there is no space, the
        // whole string is shown.
        holder.tvReceivetime.text = String.format(context.getString(R.string.value_deliver_date), mList[position].aucshippackage_secinformtime.split(" ")[0])
        holder.tvOocid.text = String.format(context.getString(R.string.value_noticed_no), mList[position].aucshiporder_oocid)
        ViewUtil.showThumb(holder.sdvImage, mList[position].image1)

        AppUtil(context).getTransferWay(mList[position].aucshiporder_receivertransportoversea, holder.tvTransferWay)

        // Only "quote_done" and "wait_quotation" show a status label and hide the pay button; any
        // other status hides the label and offers payment.
        when (mList[position].shipstatusText3) {
            "quote_done" -> {
                holder.tvShipStatus.text = context.getString(R.string.quote_done)
                holder.tvShipStatus.visibility = View.VISIBLE
                holder.btnStartPay.visibility = View.GONE
            }
            "wait_quotation" -> {
                holder.tvShipStatus.text = context.getString(R.string.wait_quotation)
                holder.tvShipStatus.visibility = View.VISIBLE
                holder.btnStartPay.visibility = View.GONE
            }
            else -> {
                holder.tvShipStatus.visibility = View.GONE
                holder.btnStartPay.visibility = View.VISIBLE
            }
        }
        // Request the next page after every tenth item
        if ((position + 1) % 10 == 0) {
            // Positions 9, 19, 29 and so on trigger this, and it fires again whenever such a row
            // is rebound, for example after scrolling back.
            mOnLoadMoreListener.onLoadMore(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Declared inner so showDialog can use the adapter's context.
     */
    inner class ViewHolder(itemView: View, val list: List<EntityShipOrderList.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout = itemView.findViewById(R.id.rlContainer)
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvReceivetime: TextView = itemView.findViewById(R.id.tvReceivetime)
        val tvTotal: TextView = itemView.findViewById(R.id.tvTotal)
        val tvOocid: TextView = itemView.findViewById(R.id.tvOocid)
        val btnStartPay: TextView = itemView.findViewById(R.id.btnStartPay)
        val tvTransferWay: TextView = itemView.findViewById(R.id.tvTransferWay)
        val tvShipStatus : TextView = itemView.findViewById(R.id.tvShipStatus)

        init {
            rlContainer.setOnClickListener {

            }

            btnStartPay.setOnClickListener {
                Log.i("member_shipmentstatus", EntityGetMember.MemberData.member_shipmentstatus.toString())
                // The flag is read from a static member object at click time, so a change there
                // affects rows that are already bound; when it is false the stop-shipping dialog
                // is shown instead of a payment screen.
                if (EntityGetMember.MemberData.member_shipmentstatus) {
                    // Request codes: 2001 transfer, 3001 EMS, 1001 other transport ways
                    when (list[adapterPosition].aucshiporder_receivertransportoversea) {
                        "11" -> {
                            // Transport code "11" opens step 1 with request code 2001 and passes
                            // the transport code along.
                            ActivitySecondPaymentStep1Starter.start(itemView.context, list[adapterPosition].aucshiporder_oocid,
                                    list[adapterPosition].aucshiporder_receivertransportoversea
                                    , 2001)
                        }
                        "12" -> {
                            // Transport code "12" skips straight to step 3 with request code 3001
                            // and passes no transport code.
                            ActivitySecondPaymentStep3Starter.start(itemView.context, list[adapterPosition].aucshiporder_oocid, 3001)
                        }
                        else -> {
                            // Every other transport code, including unknown ones, opens step 1
                            // with request code 1001.
                            ActivitySecondPaymentStep1Starter.start(itemView.context, list[adapterPosition].aucshiporder_oocid,
                                    list[adapterPosition].aucshiporder_receivertransportoversea,
                                    1001)
                        }
                    }
                } else {
                    showDialog()
                }
            }

        }

        /**
         * Both buttons dismiss the dialog; only the contact button then opens the help center,
         * passing null as the extra argument.
         */
        fun showDialog() {
            // Use the Builder class for convenient dialog construction
            val builder = AlertDialog.Builder(context)
            builder.setMessage(R.string.title_stop_shipping_msg)
                    .setTitle(R.string.title_stop_shipping_title)
                    .setNegativeButton(R.string.common_close, DialogInterface.OnClickListener { dialog, id ->
                        dialog.cancel()
                    })
                    .setPositiveButton(R.string.str_contact_service, DialogInterface.OnClickListener { dialog, id ->
                        dialog.cancel()
                        ToolsUtil.ChangeActivity(context, ActivityHelpingCenter::class.java, null)
                    })
            builder.show()
        }
    }

    /**
     * Replaces any listener set before; later binds at every tenth position notify only the newest
     * one.
     */
    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }
}
