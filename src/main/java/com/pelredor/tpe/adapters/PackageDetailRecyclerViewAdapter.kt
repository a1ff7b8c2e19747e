/*
 * Binds each package of a ship order to one RecyclerView row, filling its label, id, size,
 * shipment number, dates, address, customs and insurance texts. onBindViewHolder fills the texts
 * first. It then picks one of three visibility layouts from the package's overseas transport code,
 * and finally adjusts the hope-ship-time row by the page value given to the constructor. The
 * layout helpers read the shipment-number text already bound, so that order must hold. The
 * ViewHolder caches the row's views and opens the box-item screen when the product-detail row is
 * tapped.
 */
package com.pelredor.tpe.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityShowBoxItemStarter
import com.pelredor.tpe.entities.EntityShipOrder
import com.pelredor.tpe.fragments.FragmentPackageDetail

/**
 * page decides how the hope-ship-time row is treated; only 1001, 2001 and 3001 are handled.
 */
class PackageDetailRecyclerViewAdapter(private val fragment: FragmentPackageDetail, private val mEntityShipOrder: EntityShipOrder, private val page: Int) : RecyclerView.Adapter<PackageDetailRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(fragment.context).inflate(R.layout.item_package_detail, parent, false)
        // The holder gets the package list so its click listener can look up the item when the row
        // is tapped.
        return ViewHolder(fragment, view, mEntityShipOrder.listPackages)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        val item = mEntityShipOrder.listPackages[position]
        // The label counts from one, so position 0 reads "第一箱".
        holder!!.tvPackageNumber.text = getCNText(position + 1)
        holder.tvPackageId.text = item.aucshippackage_packageid
        // The format string receives the volume first, then the weight.
        holder.tvPackageWeight.text = String.format(fragment.getString(R.string.second_payment_box_size), item.aucshippackage_volume, item.aucshippackage_weight)

        // Only the empty string hides this row here; the layout helpers later decide its
        // visibility again from this text.
        if (item.aucshippackage_shipmentno != "") {
            holder.tvAucshippackageShipmentno.text = item.aucshippackage_shipmentno
        } else {
            holder.tvAucshippackageShipmentno.text = ""
            holder.llAucshippackageShipmentnoLayout.visibility = View.GONE
        }

        // A shipment time means the package has shipped, so the label switches to the ship-date
        // text and shows that time; otherwise the hoped-for ship date is shown.
        if (item.aucshippackage_shipmenttime != "") {
            holder.tvShipDate.text = fragment.getString(R.string.deliver_date2)
            holder.tvReceiveDate.text = item.aucshippackage_shipmenttime
        } else {
            holder.tvShipDate.text = fragment.getString(R.string.second_payment_deliver_date)
            holder.tvReceiveDate.text = item.aucshippackage_hopeshipdate
        }

        holder.tvProductDetail.text = String.format(fragment.getString(R.string.value_item3), item.itemCount)
        holder.tvTotalMoney.text = item.aucshippackage_customs

        // The address object must be non-null; each !! throws a NullPointerException otherwise.
        holder.tvReceiver.text = item.aucshippackage_addressid!!.address_membername
        // The parts are joined with no separator, zip code first.
        holder.tvReceiveAddress.text = item.aucshippackage_addressid!!.address_zipcode + item.aucshippackage_addressid!!.address_countryname + item.aucshippackage_addressid!!.address_provincename + item.aucshippackage_addressid!!.address_address
        holder.tvMobileNum.text = item.aucshippackage_addressid!!.address_mphone
        holder.tvContactPhone.text = item.aucshippackage_addressid!!.address_phone

        holder.tvDeliverWay.text = item.aucshippackage_transportlocalText

        // Only "1" counts as insured; any other value, null included, shows the no text.
        holder.tvInsurance.text = if (item.aucshippackage_isinsurance == "1") fragment.getString(R.string.ok) else fragment.getString(R.string.no)
        // "12" and the literal string "null" both give the self-pickup layout, and "11" gives home
        // delivery. Anything else, a real null included, gets the direct-delivery layout. Each
        // helper sets every container it toggles, so a recycled row keeps no visibility from its
        // previous item.
        when (item.aucshippackage_overseatransport) {
            "12" -> {
                setSelfTakeLayout(holder)
            }
            "11" -> {
                setHomeDeliveryLayout(holder)
            }
            "null" -> {
                setSelfTakeLayout(holder)
            }
            else -> {
                setJapanDirectDeliveryLayout(holder)
            }
        }

        // Runs after the layout helper, so 2001 and 3001 override it and hide the hope-ship-time
        // row. 1001 only fills the text and leaves visibility to the helper. Other page values
        // change nothing.
        when (page) {
            1001 -> {
                holder.tvHopeShipTime.text = item.aucshippackage_hopeshiptimeText
            }
            2001 -> {
                holder.llHopeShipTimeLayout.visibility = View.GONE
            }
            3001 -> {
                holder.llHopeShipTimeLayout.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return mEntityShipOrder.listPackages.size
    }

    /**
     * Views are looked up once per inflated row; each cast throws if the layout lacks that id or
     * the view has another type.
     */
    class ViewHolder(val fragment: FragmentPackageDetail, itemView: View, val list: ArrayList<EntityShipOrder.PackageItem>) : RecyclerView.ViewHolder(itemView) {
        var llAucshippackageShipmentnoLayout = itemView.findViewById<View>(R.id.llAucshippackageShipmentnoLayout) as LinearLayout
        var llReceiveDateLayout = itemView.findViewById<View>(R.id.llReceiveDateLayout) as LinearLayout
        var llProductDetailLayout = itemView.findViewById<View>(R.id.llProductDetailLayout) as LinearLayout
        var llTotalMoneyLayout = itemView.findViewById<View>(R.id.llTotalMoneyLayout) as LinearLayout
        var llAddressAndDeliverWayLayout = itemView.findViewById<View>(R.id.llAddressAndDeliverWayLayout) as LinearLayout
        var llHopeShipTimeLayout = itemView.findViewById<View>(R.id.llHopeShipTimeLayout) as LinearLayout

        var tvPackageNumber = itemView.findViewById<View>(R.id.tvPackageNumber) as TextView
        var tvPackageId = itemView.findViewById<View>(R.id.tvPackageId) as TextView
        var tvPackageWeight = itemView.findViewById<View>(R.id.tvPackageWeight) as TextView
        var tvAucshippackageShipmentno = itemView.findViewById<View>(R.id.tvAucshippackageShipmentno) as TextView
        var tvReceiveDate = itemView.findViewById<View>(R.id.tvReceiveDate) as TextView
        var tvProductDetail = itemView.findViewById<View>(R.id.tvProductDetail) as TextView
        var tvTotalMoney = itemView.findViewById<View>(R.id.tvTotalMoney) as TextView
        var tvReceiver = itemView.findViewById<View>(R.id.tvReceiver) as TextView
        var tvReceiveAddress = itemView.findViewById<View>(R.id.tvReceiveAddress) as TextView
        var tvMobileNum = itemView.findViewById<View>(R.id.tvMobileNum) as TextView
        var tvContactPhone = itemView.findViewById<View>(R.id.tvContactPhone) as TextView
        var tvDeliverWay = itemView.findViewById<View>(R.id.tvDeliverWay) as TextView

        var llInsurance = itemView.findViewById<View>(R.id.llInsurance) as LinearLayout
        var tvInsurance = itemView.findViewById<View>(R.id.tvInsurance) as TextView

        var tvShipDate = itemView.findViewById<View>(R.id.tvShipDate) as TextView
        var tvHopeShipTime = itemView.findViewById<View>(R.id.tvHopeShipTime) as TextView

        init {
            llProductDetailLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // adapterPosition is read at tap time, so the item matches the row's current
                    // binding rather than its position when the holder was created.
                    ActivityShowBoxItemStarter.start(fragment.context, list[adapterPosition].infoList)
                }

            })
        }
    }

    // Builds the Chinese box label, e.g. "第二箱"
    private fun getCNText(number: Int): String {
        // Trace for 3: getCNNum gives "三", only unit 1 matches and appends "", giving "第三箱". The
        // leading digit comes from getCNNum, so only values 1 to 9 get a digit character.
        var number = number
        val sb = StringBuilder(getCNNum(number))
        // Units are checked largest first; each match appends its unit character and divides
        // number by that unit.
        for (unit in intArrayOf(10000, 1000, 100, 10, 1)) {
            if (number >= unit) {
                sb.append(getCNNum2(unit))
                number /= unit
            }
        }
        return "第" + sb.toString() + "箱"
    }

    private fun setJapanDirectDeliveryLayout(holder: ViewHolder) {
        // The shipment-number row is shown only if onBindViewHolder put non-empty text there.
        if (holder.tvAucshippackageShipmentno.text.toString() != "") {
            holder.llAucshippackageShipmentnoLayout.visibility = View.VISIBLE
        } else {
            holder.llAucshippackageShipmentnoLayout.visibility = View.GONE
        }

        holder.llReceiveDateLayout.visibility = View.VISIBLE
        holder.llProductDetailLayout.visibility = View.VISIBLE
        holder.llTotalMoneyLayout.visibility = View.VISIBLE
        holder.llAddressAndDeliverWayLayout.visibility = View.VISIBLE
        // Direct delivery shows the customs total and insurance rows but hides the hope-ship time.
        holder.llHopeShipTimeLayout.visibility = View.GONE
        holder.llInsurance.visibility = View.VISIBLE
    }

    private fun setHomeDeliveryLayout(holder: ViewHolder) {
        if (holder.tvAucshippackageShipmentno.text.toString() != "") {
            holder.llAucshippackageShipmentnoLayout.visibility = View.VISIBLE
        } else {
            holder.llAucshippackageShipmentnoLayout.visibility = View.GONE
        }
        holder.llReceiveDateLayout.visibility = View.VISIBLE
        holder.llProductDetailLayout.visibility = View.VISIBLE
        // Home delivery shows the hope-ship time and hides the customs total and insurance rows.
        holder.llTotalMoneyLayout.visibility = View.GONE
        holder.llAddressAndDeliverWayLayout.visibility = View.VISIBLE
        holder.llHopeShipTimeLayout.visibility = View.VISIBLE
        holder.llInsurance.visibility = View.GONE
    }

    private fun setSelfTakeLayout(holder: ViewHolder) {
        // Self pickup leaves only the product-detail row visible, whatever shipment number was
        // set.
        holder.llAucshippackageShipmentnoLayout.visibility = View.GONE
        holder.llReceiveDateLayout.visibility = View.GONE
        holder.llProductDetailLayout.visibility = View.VISIBLE
        holder.llTotalMoneyLayout.visibility = View.GONE
        holder.llAddressAndDeliverWayLayout.visibility = View.GONE
        holder.llHopeShipTimeLayout.visibility = View.GONE
        holder.llInsurance.visibility = View.GONE
    }

    /**
     * Digits 1 to 9 map to characters; 0 and any value outside 0 to 9 give an empty string.
     */
    private fun getCNNum(number: Int): String {
        when (number) {
            0 -> return ""
            1 -> return "一"
            2 -> return "二"
            3 -> return "三"
            4 -> return "四"
            5 -> return "五"
            6 -> return "六"
            7 -> return "七"
            8 -> return "八"
            9 -> return "九"
            else -> return ""
        }
    }

    /**
     * Returns the character for the largest unit not above number; values below 10 give an empty
     * string, so the ones place adds nothing.
     */
    private fun getCNNum2(number: Int): String {
        if (number >= 10000) {
            return "萬"
        } else if (number >= 1000) {
            return "千"
        } else if (number >= 100) {
            return "百"
        } else if (number >= 10) {
            return "十"
        } else {
            return ""
        }
    }
}
