/*
 * Shows shipped overseas orders as RecyclerView rows, each with platform, local shipment date,
 * thumbnail, transfer way and one inflated sub-row per package. The adapter keeps the fragment for
 * its context and for the confirm-received dialog. It hands the same list to each ViewHolder,
 * whose click handlers look up their row by adapterPosition at click time. Binding a tenth
 * position calls the load-more listener, so setOnLoadMoreListener must run before binding reaches
 * position 9. Package sub-rows can copy the shipment number or open a tracking page, except under
 * transport type "12".
 */
package com.pelredor.tpe.adapters

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.support.v7.widget.RecyclerView
import android.text.ClipboardManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityOrderDetailStarter
import com.pelredor.tpe.activities.WebActivityStarter
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.fragments.FragmentOverSeaDelivered
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.AppUtil
import com.pelredor.tpe.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView

class OverSeaDeliveredRecyclerViewAdapter(private val fragment: FragmentOverSeaDelivered, private val mList: List<EntityShipOrderList.ListItem>) : RecyclerView.Adapter<OverSeaDeliveredRecyclerViewAdapter.ViewHolder>() {

    /**
     * Unset until setOnLoadMoreListener is called; as a lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): OverSeaDeliveredRecyclerViewAdapter.ViewHolder {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, which RecyclerView does itself; the context!! throws if the fragment
        // is detached.
        val v = LayoutInflater.from(fragment.context!!).inflate(R.layout.item_over_sea_delivered, parent, false)
        return ViewHolder(fragment, v, mList)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        val context = fragment.context!!
        AppUtil(context).setPlatform(mList[position].aucshiporder_platform_id, holder!!.tvAucorderPlatform)
        // Only the text before the first space is shown, so "A B" displays as "A"; a value with no
        // space is kept whole.
        holder.tvAucshippackageShipmenttimeLocal.text = String.format(fragment.context!!.getString(R.string.value_deliver), mList[position].aucshippackage_shipmenttimeLocal.split(" ")[0])
        ViewUtil.showThumb(holder.sdvImage, mList[position].image1)
        AppUtil(fragment.context!!).getTransferWay(mList[position].aucshiporder_receivertransportoversea, holder.tvTransferWay)
        // Package sub-rows are rebuilt from scratch on every bind, using the order's transport
        // type to choose their layout.
        initPackageItem(holder, mList[position].aucshiporder_receivertransportoversea, mList[position].packageItems)
        // ask for the next page after every 10th item
        if ((position + 1) % 10 == 0) {
            // Position 9 gives (9 + 1) % 10 == 0, so the 10th, 20th, 30th rows trigger it;
            // scrolling back over such a row calls the listener again.
            mOnLoadMoreListener.onLoadMore(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Inflates one sub-row per package into the holder's llContainer; an empty package list leaves
     * the container empty.
     */
    private fun initPackageItem(holder: ViewHolder, aucshiporder_receivertransportoversea: String, packages: ArrayList<EntityShipOrderList.PackageItem>) {
        // Holders are recycled, so without clearing, sub-rows from a previously bound order would
        // stay and new ones would be appended after them.
        holder.llContainer.removeAllViews()
        for (packageItem in packages) {
            // Inflated with no parent, so the sub-row's root layout params are dropped and addView
            // supplies defaults.
            val itemView = LayoutInflater.from(fragment.context!!).inflate(R.layout.item_over_sea_delivered_package, null, false)
            val packagemno = itemView.findViewById<TextView>(R.id.tvAucshippackage_shipmentno)
            val deliverTime = itemView.findViewById<TextView>(R.id.tvDeliverTime)
            // With no shipment time, the hoped ship date is shown in the expected-delivery format;
            // otherwise the actual shipment date is shown in the delivered format, both trimmed at
            // the first space.
            if (packageItem.aucshippackage_shipmenttime == "") {
                deliverTime.text = String.format(fragment.context!!.getString(R.string.value_expect_deliver), packageItem.aucshippackage_hopeshipdate.split(" ")[0])
            } else {
                deliverTime.text = String.format(fragment.context!!.getString(R.string.value_deliverd), packageItem.aucshippackage_shipmenttime.split(" ")[0])
            }
            val copyBtn = itemView.findViewById<View>(R.id.ivCopy) as ImageView
            // Each listener captures the packageItem of its own loop pass, so every sub-row copies
            // and tracks its own package.
            copyBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    FireBaseUtility.logClickEvent(fragment.context!!, "倉庫已出貨：複製單號")
                    copyToClipboard(packageItem.aucshippackage_shipmentno)
                }
            })
            val transportBtn = itemView.findViewById<View>(R.id.ivTransport) as ImageView
            transportBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    FireBaseUtility.logClickEvent(fragment.context!!, "倉庫已出貨：宅配")
                    WebActivityStarter.start(fragment.context, packageItem.aucshippackage_transportlocalUrl, "")
                }
            })

            // transport type "12" uses another shipment number label and has no copy or tracking buttons
            if (aucshiporder_receivertransportoversea == "12") {
                packagemno.text = String.format(fragment.context!!.getString(R.string.value_aucshippackage_shipmentno_2), packageItem.aucshippackage_shipmentno)
                copyBtn.visibility = View.GONE
                transportBtn.visibility = View.GONE
            } else {
                packagemno.text = String.format(fragment.context!!.getString(R.string.value_aucshippackage_shipmentno), packageItem.aucshippackage_shipmentno)
            }
            // Added in list order, so sub-rows appear in the same order as packageItems.
            holder.llContainer.addView(itemView)
        }
    }

    /**
     * Below Honeycomb the text-only ClipboardManager takes the string directly; later versions
     * wrap it in a plain-text ClipData set as the primary clip. The toast shows in both branches.
     */
    private fun copyToClipboard(str: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            val clipboard = fragment.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.text = str
        } else {
            val clipboard = fragment.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clip = ClipData.newPlainText("text label", str)
            clipboard.primaryClip = clip
        }
        Toast.makeText(fragment.context!!, fragment.context!!.resources.getString(R.string.overseadelivered_copymsg), Toast.LENGTH_SHORT).show()
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    /**
     * Views are looked up once per holder, and listeners are set in init so they attach once and
     * read adapterPosition when clicked, following whatever order the holder was last bound to.
     */
    inner class ViewHolder(var fragment: FragmentOverSeaDelivered, itemView: View, list: List<EntityShipOrderList.ListItem>) : RecyclerView.ViewHolder(itemView) {
        var rlContainer: RelativeLayout
        val sdvImage: SimpleDraweeView = itemView.findViewById(R.id.sdvImage)
        val tvAucorderPlatform: TextView = itemView.findViewById(R.id.tvAucorderPlatform)
        val tvAucshippackageShipmenttimeLocal: TextView = itemView.findViewById(R.id.tvAucshippackageShipmenttimeLocal)
        val llContainer: LinearLayout = itemView.findViewById(R.id.llContainer)
        val btnConfirmReceived: TextView = itemView.findViewById(R.id.btnConfirmReceived)
        val tvTransferWay: TextView = itemView.findViewById(R.id.tvTransferWay)

        val list: List<EntityShipOrderList.ListItem>

        init {
            rlContainer = itemView.findViewById(R.id.rlContainer)
            this.list = list
            rlContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Opens the order detail screen with the clicked order's ids, charge,
                    // transport type and memo, plus the fixed values shown.
                    ActivityOrderDetailStarter.start(itemView.context,
                            2,
                            list[adapterPosition].aucshiporder_oocid,
                            list[adapterPosition].aucshiporder_packingid,
                            list[adapterPosition].aucshiporder_enhancecharge,
                            list[adapterPosition].aucshiporder_receivertransportoversea,
                            list[adapterPosition].aucshiporder_mmsmemo,
                            2001,
                            ""
                    )
                }
            })
            btnConfirmReceived.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Passes the clicked order's oocid to the fragment, which shows the
                    // confirmation dialog.
                    fragment.showDialog(list[adapterPosition].aucshiporder_oocid)
                }
            })
        }
    }
}
