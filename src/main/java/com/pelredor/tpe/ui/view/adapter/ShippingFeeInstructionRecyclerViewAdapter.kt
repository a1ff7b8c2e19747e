/*
 * Shows one row for each delivery method of a single DeliveryWayOnShippingEntity, with an optional
 * size line and a shipping-fee sentence. onBindViewHolder reads the method at the row's position
 * and passes its price string to getProductShippingType, whose result picks the string resource
 * used to build the sentence. Any exception while binding is logged, and binding stops at the step
 * that failed.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.DeliveryWayOnShippingEntity
import com.pelredor.tpe.databinding.ItemShippingFeeInstructionBinding
import com.pelredor.tpe.enumeration.ProductShippingType
import com.pelredor.tpe.extension.numberFormat
import timber.log.Timber

/**
 * [RecyclerView.Adapter] that can display the method items of a [DeliveryWayOnShippingEntity].
 */
class ShippingFeeInstructionRecyclerViewAdapter(
    private val deliveryWayOnShippingEntity: DeliveryWayOnShippingEntity
) : RecyclerView.Adapter<ShippingFeeInstructionRecyclerViewAdapter.ViewHolder>() {

  inner class ViewHolder(val binding: ItemShippingFeeInstructionBinding)
    : RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
     * layout params.
     */
    return ViewHolder(
      ItemShippingFeeInstructionBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
    try {
      val item = deliveryWayOnShippingEntity.methodItems[position]
      // The first row removes its gap, while later rows keep the gap's space without drawing it,
      // so spacing appears only between rows.
      viewHolder.binding.viewGap.visibility = if(position == 0) View.GONE else View.INVISIBLE
      viewHolder.binding.textViewDeliveryFeeSize.apply {
        // sizeId belongs to the entity rather than to the method, so every row shows the same size
        // line or none.
        if(deliveryWayOnShippingEntity.sizeId.isNotEmpty()) {
          text = String.format(
            context.getString(R.string.shipping_fee_instruction_delivery_fee_size),
            deliveryWayOnShippingEntity.sizeId)
          visibility = View.VISIBLE
        }
        else{
          visibility = View.GONE
        }
      }
      viewHolder.binding.textViewShipInfo.apply {
        // Example: price "0" gives the free-shipping sentence, "120" gives the fee sentence with
        // the formatted price, and "", "abc" or "-5" give the unknown-fee sentence.
        val productShippingType = getProductShippingType(item.price)
        text = when (productShippingType) {
          ProductShippingType.HAVE_SHIPPING_AND_IS_FEE -> {
            String.format(
              viewHolder.binding.root.context.getString(R.string.shop_item_detail_shipping_shipping_fee_is_free_shipping),
              item.name
            )
          }
          ProductShippingType.HAVE_SHIPPING_AND_IS_NOT_FEE -> {
            // The formatted resource is parsed as legacy-mode HTML, so markup in it styles the
            // text; the warehouse string, formatted price and method name fill its placeholders in
            // that order.
            HtmlCompat.fromHtml(
              String.format(
                viewHolder.binding.root.context.getString(R.string.shipping_fee_instruction_shipping_fee),
                viewHolder.binding.root.context.getString(R.string.shop_item_detail_warehouse_in_kanagawa),
                item.price.numberFormat(
                  item.currencyType?.locale
                ),
                item.name
              ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
          }
          ProductShippingType.HAVE_SHIPPING_UNKNOWN_FEE -> {
            String.format(
              viewHolder.binding.root.context.getString(R.string.shop_item_detail_shipping_shipping_fee_unknown),
              item.name
            )
          }
          else -> {
            // Reached for any other enum value, and the row then shows empty text.
            Timber.w("Not define action. productShippingType: $productShippingType")
            ""
          }
        }
      }
    }
    catch (e: Exception){
      // Because of this catch, an out-of-range position or a failing format call is only logged,
      // and the row keeps whatever views were set before the failure.
      Timber.e(e)
    }
  }

  override fun getItemCount(): Int {
    return deliveryWayOnShippingEntity.methodItems.size
  }

  companion object{

    /**
     * Maps a price string to a shipping type and never throws; every input that is empty,
     * non-numeric or not a positive or zero number becomes HAVE_SHIPPING_UNKNOWN_FEE.
     */
    fun getProductShippingType(itemPrice: String): ProductShippingType {
      return if(itemPrice.isNotEmpty()){
        try{
          val priceD = itemPrice.toDouble()
          when {
            // "0", "0.0" and "0.00" all parse to 0.0 and match here.
            priceD == 0.0 -> ProductShippingType.HAVE_SHIPPING_AND_IS_FEE
            priceD > 0.0 -> ProductShippingType.HAVE_SHIPPING_AND_IS_NOT_FEE
            else -> {
              // Negative prices land here, and so does "NaN", since NaN is neither equal to nor
              // greater than 0.0.
              Timber.w("error price: $priceD")
              ProductShippingType.HAVE_SHIPPING_UNKNOWN_FEE
            }
          }
        }
        catch (e: Exception){
          Timber.e(e)
          ProductShippingType.HAVE_SHIPPING_UNKNOWN_FEE
        }
      }
      else{
        Timber.w("itemPrice is empty.")
        ProductShippingType.HAVE_SHIPPING_UNKNOWN_FEE
      }
    }
  }
}
