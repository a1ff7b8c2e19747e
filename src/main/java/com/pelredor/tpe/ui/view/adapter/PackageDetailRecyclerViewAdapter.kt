/*
 * Shows one card per package of a single ship order in a RecyclerView, with the package label,
 * size and weight, dates, item count, customs value, receiver details and insurance flag. Binding
 * runs in two passes: the package's ship code picks which layout sections stay visible, then the
 * adapter's PackageDetailType hides or fills the hope-ship-time row. The layout helpers read text
 * that onBindViewHolder has already written, so the order of steps inside binding matters. Tapping
 * the product row stores the order's JSON in CacheData and opens ActivityShowBoxItem with the
 * tapped index.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.enumeration.ShipCodeType
import com.pelredor.tpe.ui.view.activity.ActivityShowBoxItem

import timber.log.Timber

/**
 * Both constructor values are fixed for the adapter's lifetime, so every row is bound from the
 * same order and the same page type; the row count is the size of its package list.
 */
class PackageDetailRecyclerViewAdapter(
    private val entityShipOrder: EntityShipOrder,
    private val packageDetailType: PackageDetailType
) :
    RecyclerView.Adapter<PackageDetailRecyclerViewAdapter.ViewHolder>() {

    /**
     * Looks up every row view once when the holder is created, so rebinding a recycled holder only
     * writes text and visibility.
     */
    inner class ViewHolder(itemView: View, private val entityShipOrder: EntityShipOrder) :
        RecyclerView.ViewHolder(itemView) {
        val llAucshippackageShipmentnoLayout: LinearLayout =
            itemView.findViewById(R.id.llAucshippackageShipmentnoLayout)
        val llReceiveDateLayout: LinearLayout = itemView.findViewById(R.id.llReceiveDateLayout)
        val llProductDetailLayout: LinearLayout = itemView.findViewById(R.id.llProductDetailLayout)
        val llTotalMoneyLayout: LinearLayout = itemView.findViewById(R.id.llTotalMoneyLayout)
        val llAddressAndDeliverWayLayout: LinearLayout =
            itemView.findViewById(R.id.llAddressAndDeliverWayLayout)
        val llHopeShipTimeLayout: LinearLayout = itemView.findViewById(R.id.llHopeShipTimeLayout)

        val tvPackageNumber: TextView = itemView.findViewById(R.id.tvPackageNumber)
        val tvPackageId: TextView = itemView.findViewById(R.id.tvPackageId)
        val tvPackageWeight: TextView = itemView.findViewById(R.id.tvPackageWeight)
        val tvAucshippackageShipmentno: TextView = itemView.findViewById(R.id.tvAucshippackageShipmentno)
        val tvReceiveDate: TextView = itemView.findViewById(R.id.tvReceiveDate)
        val tvProductDetail: TextView = itemView.findViewById(R.id.tvProductDetail)
        val tvTotalMoney: TextView = itemView.findViewById(R.id.tvTotalMoney)
        val viewContactPerson: View = itemView.findViewById(R.id.viewContactPerson)
        val tvReceiver: TextView = itemView.findViewById(R.id.tvReceiver)
        val tvReceiveAddress: TextView = itemView.findViewById(R.id.tvReceiveAddress)
        val tvContactPhone: TextView = itemView.findViewById(R.id.tvContactPhone)
        val tvDeliverWay: TextView = itemView.findViewById(R.id.tvDeliverWay)
        val llInsurance: LinearLayout = itemView.findViewById(R.id.llInsurance)
        val tvInsurance: TextView = itemView.findViewById(R.id.tvInsurance)
        val tvShipDate: TextView = itemView.findViewById(R.id.tvShipDate)
        val tvHopeShipTime: TextView = itemView.findViewById(R.id.tvHopeShipTime)

        /*
         * 超商自取換的Layout.
         * */
        val viewDeliverHome: View = itemView.findViewById(R.id.viewDeliverHome)
        val viewStorePickup: View = itemView.findViewById(R.id.viewStorePickup)
        val textViewTransportWay: TextView = itemView.findViewById(R.id.textViewTransportWay)
        val textViewSuperStoreId: TextView = itemView.findViewById(R.id.textViewSuperStoreId)
        val textViewSuperStoreName: TextView = itemView.findViewById(R.id.textViewSuperStoreName)
        val textViewReceiveName: TextView = itemView.findViewById(R.id.textViewReceiveName)
        val textViewPhoneNumber: TextView = itemView.findViewById(R.id.textViewPhoneNumber)

    }

    /**
     * Selects which page the adapter serves. NON has no branch of its own, so it only logs a
     * warning and leaves the hope-ship-time row as the ship-code layout left it.
     */
    enum class PackageDetailType {
        NON,
        DELIVER_READY,
        OVERSEA_DELIVERED,
        CASE_CLOSE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_package_detail, parent, false)
        // Every row inflates the same layout, since viewType is not consulted.
        return ViewHolder(view, entityShipOrder)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // position indexes listPackages directly and matches getItemCount, so each package is one
        // row.
        val packageItem = entityShipOrder.listPackages[position]

        // Labels are one-based, so the first row, at position 0, is passed 1 and reads "第一箱".
        holder.tvPackageNumber.text = getCNText(position + 1)
        holder.tvPackageId.text = packageItem.aucshippackage_packageid

        run {
            // The format string receives volume first and weight second.
            val packageVolumeWeight = String.format(
                holder.tvPackageWeight.context.getString(R.string.second_payment_box_size),
                packageItem.aucshippackage_volume,
                packageItem.aucshippackage_weight
            )
            holder.tvPackageWeight.text = packageVolumeWeight
            // Self pickup hides the size line, while every other ship code shows it again, which
            // resets recycled rows.
            holder.tvPackageWeight.visibility = if (packageItem.shipCodeType == ShipCodeType.SELF_PICK_UP_FROM_TAIWAN) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // The shipment-number text must be written here, before the ship-code branch, because the
        // layout helpers decide visibility by reading this TextView's text.
        holder.llAucshippackageShipmentnoLayout.apply {
            if (packageItem.aucshippackage_shipmentno.isNotEmpty()) {
                holder.tvAucshippackageShipmentno.text = packageItem.aucshippackage_shipmentno
                visibility = View.VISIBLE
            } else {
                holder.tvAucshippackageShipmentno.text = ""
                visibility = View.GONE
            }
        }


        /*
         * if aucshippackage_shipmenttime is empty: second_payment_deliver_date and aucshippackage_hopeshipdate.
         * if aucshippackage_shipmenttime is not empty: deliver_date2 and aucshippackage_shipmenttime.
         * */
        if (packageItem.aucshippackage_shipmenttime.isNotEmpty()) {
            holder.tvShipDate.text = holder.itemView.context.getString(R.string.deliver_date2)
            holder.tvReceiveDate.text = packageItem.aucshippackage_shipmenttime
        } else {
            holder.tvShipDate.text = holder.itemView.context.getString(R.string.second_payment_deliver_date)
            holder.tvReceiveDate.text = packageItem.aucshippackage_hopeshipdate
        }

        // Shows the package's item count through the value_item3 format string.
        holder.tvProductDetail.text = String.format(
            holder.itemView.context.getString(R.string.value_item3),
            packageItem.itemCount
        )
        holder.tvTotalMoney.text = packageItem.aucshippackage_customs

        holder.viewContactPerson.visibility = if (packageItem.receiveReceiver.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.tvReceiver.text = packageItem.receiveReceiver
        // The address parts are joined with no separator, in the order zip code, country,
        // province, city, street.
        holder.tvReceiveAddress.text = packageItem.receiveZipCode + packageItem.receiveCountryName + packageItem.receiveProvinceName + packageItem.receiveCityName + packageItem.receiveAddress

        holder.tvContactPhone.text = packageItem.receiveContactPhone
        holder.tvDeliverWay.text = packageItem.transportLocalText
        // Only the exact string "1" counts as insured; any other value, including empty, shows the
        // "no" text.
        holder.tvInsurance.text = if (packageItem.aucshippackage_isinsurance == "1") {
            holder.itemView.context.getString(R.string.ok)
        } else {
            holder.itemView.context.getString(R.string.no)
        }

        /*
        * 根據不同配送方式, 所要呈現的內容.
        * */
        when (packageItem.shipCodeType) {
            // Store pickup starts from the home-delivery layout and then overrides it: the
            // receive-date row is hidden and the store panel shows receiveAddressId as the store
            // id and receiveAddress as the store name.
            ShipCodeType.SUPER_STORE_PICKUP_FROM_TAIWAN -> {
                setHomeDeliveryLayout(holder)

                holder.llReceiveDateLayout.visibility = View.GONE
                holder.viewDeliverHome.visibility = View.GONE
                holder.viewStorePickup.visibility = View.VISIBLE

                holder.textViewTransportWay.text = packageItem.transportLocalText
                holder.textViewSuperStoreId.text = packageItem.receiveAddressId
                holder.textViewSuperStoreName.text = packageItem.receiveAddress
                holder.textViewReceiveName.text = packageItem.receiveReceiver
                holder.textViewPhoneNumber.text = packageItem.receiveContactPhone
            }
            ShipCodeType.HOME_DELIVERY_FROM_TAIWAN -> {
                setHomeDeliveryLayout(holder)

                holder.viewDeliverHome.visibility = View.VISIBLE
                holder.viewStorePickup.visibility = View.GONE
            }
            // Self pickup hides nearly every section and leaves the product row as the only
            // visible section.
            ShipCodeType.SELF_PICK_UP_FROM_TAIWAN -> {
                setSelfTakeLayout(holder)
            }
            else -> {
                // Any other ship code, including ones added to ShipCodeType later, gets the
                // fullest layout, with customs value and insurance shown.
                setJapanDirectDeliveryLayout(holder)
                holder.viewDeliverHome.visibility = View.VISIBLE
                holder.viewStorePickup.visibility = View.GONE
            }
        }


        /*
        * 各個頁面要呈現的內容為何.
        * */
        when (packageDetailType) {
            // Only this page fills the hope-ship-time text, and it does not change the row's
            // visibility, so whether the row shows depends on the ship-code layout chosen above.
            PackageDetailType.DELIVER_READY -> {
                holder.tvHopeShipTime.text = packageItem.aucshippackage_hopeshiptimeText
            }
            PackageDetailType.OVERSEA_DELIVERED -> {
                // Hides the row after the layout helper has run, so this page never shows
                // hope-ship time whatever the ship code.
                holder.llHopeShipTimeLayout.visibility = View.GONE
            }
            PackageDetailType.CASE_CLOSE -> {
                holder.llHopeShipTimeLayout.visibility = View.GONE
            }
            else -> Timber.w("Not define action.")
        }

        /*
        * 整個ProductDetailLayout點入後要進入的頁面.
        * */
        holder.llProductDetailLayout.setOnClickListener {
            // The whole order is cached as JSON before the activity starts, so the target screen
            // gets the order through CacheData and only the package index through the intent.
            CacheData.extraByShipOrder = entityShipOrder.jsonString
            val intent = Intent(it.context, ActivityShowBoxItem::class.java)
            // Uses the position captured at bind time, so the index belongs to the last bind of
            // this holder.
            intent.putExtra("EXTRA_POSITION", position)
            it.context.startActivity(intent)
        }

    }

    override fun getItemCount(): Int {
        return entityShipOrder.listPackages.size
    }

    /**
     * Builds the "第…箱" label. For each place value that holds a nonzero digit, the loop adds the
     * digit from getCNNum and the unit text from getCNNum2; a leading one before "十" is dropped.
     */
    private fun getCNText(number: Int): String {
        var curNumber = number
        val sb = StringBuilder()
        val arr = intArrayOf(10_000, 1_000, 100, 10, 1)
        for (i in arr) {
            val digit = curNumber / i
            if (digit > 0) {
                // Zero digits are skipped entirely, and a one in the tens place is written without
                // its digit only when nothing precedes it. For 12: at 10 the digit is 1 and sb is
                // empty, so only "十" is added, curNumber becomes 2; at 1, "二" and an empty unit
                // are added, giving "第十二箱". For 20 the result is "第二十箱".
                if (!(i == 10 && digit == 1 && sb.isEmpty())) sb.append(getCNNum(digit))
                sb.append(getCNNum2(i))
                // Keeps only the remainder for the smaller place values that follow.
                curNumber %= i
            }
        }
        return "第" + sb.toString() + "箱"
    }

    /**
     * Maps 1 through 9 to Chinese numerals; 0 and anything outside that range map to an empty
     * string.
     */
    private fun getCNNum(i: Int): String {
        return when (i) {
            1 -> "一"
            2 -> "二"
            3 -> "三"
            4 -> "四"
            5 -> "五"
            6 -> "六"
            7 -> "七"
            8 -> "八"
            9 -> "九"
            else -> ""
        }
    }

    /**
     * The branches are checked in order and the first true test wins: any value of 10 or more
     * returns "十", and values below 10 return an empty string.
     */
    private fun getCNNum2(i: Int): String {
        return if (i >= 10)
            "十"
        else if (i >= 100)
            "百"
        else if (i >= 1000)
            "千"
        else if (i >= 10000)
            "萬"
        else {
            return ""
        }
    }

    /**
     * Used for every ship code outside the three Taiwan cases. It shows every section except
     * hope-ship time, which it hides unconditionally.
     */
    private fun setJapanDirectDeliveryLayout(holder: ViewHolder) {
        // Reads the text written earlier in the bind, so the shipment-number row shows only when
        // the package has a shipment number.
        if (holder.tvAucshippackageShipmentno.text.isNotEmpty()) {
            holder.llAucshippackageShipmentnoLayout.visibility = View.VISIBLE
        } else {
            holder.llAucshippackageShipmentnoLayout.visibility = View.GONE
        }

        holder.llReceiveDateLayout.visibility = View.VISIBLE
        holder.llProductDetailLayout.visibility = View.VISIBLE
        holder.llTotalMoneyLayout.visibility = View.VISIBLE
        holder.llAddressAndDeliverWayLayout.visibility = View.VISIBLE
        holder.llHopeShipTimeLayout.visibility = View.GONE
        holder.llInsurance.visibility = View.VISIBLE

    }

    /**
     * Shared by home delivery and store pickup. Unlike the direct-delivery layout, it hides the
     * customs value and insurance rows and shows hope-ship time.
     */
    private fun setHomeDeliveryLayout(holder: ViewHolder) {
        // Reads the same earlier-written shipment-number text as the direct-delivery layout to
        // decide the row's visibility.
        if (holder.tvAucshippackageShipmentno.text.toString().isNotEmpty()) {
            holder.llAucshippackageShipmentnoLayout.visibility = View.VISIBLE
        } else {
            holder.llAucshippackageShipmentnoLayout.visibility = View.GONE
        }

        holder.llReceiveDateLayout.visibility = View.VISIBLE
        holder.llProductDetailLayout.visibility = View.VISIBLE
        holder.llTotalMoneyLayout.visibility = View.GONE
        holder.llAddressAndDeliverWayLayout.visibility = View.VISIBLE
        holder.llHopeShipTimeLayout.visibility = View.VISIBLE
        holder.llInsurance.visibility = View.GONE

    }

    /**
     * Sets every section explicitly, so a recycled holder from another ship code does not keep
     * stale rows visible.
     */
    private fun setSelfTakeLayout(holder: ViewHolder) {
        holder.llAucshippackageShipmentnoLayout.visibility = View.GONE
        holder.llReceiveDateLayout.visibility = View.GONE
        holder.llProductDetailLayout.visibility = View.VISIBLE
        holder.llTotalMoneyLayout.visibility = View.GONE
        holder.llAddressAndDeliverWayLayout.visibility = View.GONE
        holder.llHopeShipTimeLayout.visibility = View.GONE
        holder.llInsurance.visibility = View.GONE

    }

}
