/*
 * Extension helpers that fill a TextView from app data. Most pick a text, a background or a text
 * colour from a resource keyed by an enum value and set it on the receiver. The others copy the
 * view's text to the clipboard, underline it, or turn HTML into text whose links report to a
 * MarkLineType listener. The functions share no state, so they can be called in any order, and
 * each reads only its arguments and the view's own context.
 */
package com.pelredor.tpe.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.local.entity.PaymentMethod
import com.pelredor.tpe.enumeration.MarkLineType
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.ShipCodeType

import java.text.DecimalFormat

import timber.log.Timber

fun TextView.platformTag(
    platformType: PlatformType?,
    platformCategory: PlatformCategory = PlatformCategory.SHOPPING
) {
    // 商品種別ごとの背景を設定
    val isAuction = (platformType?.platformCategory ?: platformCategory) == PlatformCategory.AUCTION

    background = if(isAuction){
        ContextCompat.getDrawable(context, R.drawable.shape_platform_bg_blue)
    }else{
        ContextCompat.getDrawable(context, R.drawable.shape_platform_bg_orange)
    }
    text = context.convertPlatformTag(platformType)

}

fun TextView.displayByNumber(number: Int){
    // A zero or negative number hides the view without touching its text, so the old value is
    // still there if the view is made visible again.
    if(number > 0){
        this.text = number.toString()
        this.visibility = View.VISIBLE
    }else {
        this.visibility = View.GONE
    }
}

fun TextView.selectPaymentMethodText(paymentMethod: PaymentMethod){
    // This when is an expression with no else branch, so it has to cover every PaymentType. A new
    // type needs a branch here and in paymentMethodText.
    this.text = when(paymentMethod.paymentType){
        PaymentType.VALUE_CARD -> {
            context.getString(R.string.create_biding_order_detail_payment_method_by_value_card)
        }
        PaymentType.ZERO_CARD -> {
            // The rate is scaled to a percentage and trailing zeros are dropped. For example, a
            // rate of 0.035 becomes "3.5".
            val installmentRate = DecimalFormat("#.##").format(paymentMethod.bundleItem.rate * 100)
            String.format(context.getString(R.string.create_biding_order_detail_payment_method_by_zero_card_of_description), paymentMethod.bundleItem.installment.toString(), installmentRate)
        }
        PaymentType.AFTEE -> {
            String.format(context.getString(R.string.create_biding_order_detail_payment_method_by_aftee_of_description), paymentMethod.bundleItem.event)
        }
    }
}

fun TextView.paymentMethodText(paymentMethod: PaymentMethod){
    this.text = when(paymentMethod.paymentType){
        PaymentType.VALUE_CARD -> {
            context.getString(R.string.create_biding_order_detail_payment_method_by_value_card)
        }
        PaymentType.ZERO_CARD -> {
            context.getString(R.string.create_biding_order_detail_payment_method_by_zero_card)
        }
        PaymentType.AFTEE -> {
            context.getString(R.string.create_biding_order_detail_payment_method_by_aftee)
        }
    }
}

fun TextView.transferWayTag(receiverTransportOverSea: String) {
    // Only the three Taiwan codes get the first colour. Any other value from getShipCodeType falls
    // through to the direct delivery text and the second colour.
    when (ShipCodeType.getShipCodeType(receiverTransportOverSea)) {
        ShipCodeType.HOME_DELIVERY_FROM_TAIWAN -> {
            this.text = context.getString(R.string.home_delivery)
            this.setTextColor(ContextCompat.getColor(context, R.color.color_0084ff))
        }
        ShipCodeType.SELF_PICK_UP_FROM_TAIWAN -> {
            this.text = context.getString(R.string.selftake)
            this.setTextColor(ContextCompat.getColor(context, R.color.color_0084ff))
        }
        ShipCodeType.SUPER_STORE_PICKUP_FROM_TAIWAN -> {
            this.text = context.getString(R.string.transport_way_by_super_store_pickup)
            this.setTextColor(ContextCompat.getColor(context, R.color.color_0084ff))
        }else -> {
            this.text = context.getString(R.string.japan_direct_delivery)
            this.setTextColor(ContextCompat.getColor(context, R.color.color_ff8822))
        }
    }
}


fun TextView.copy(): Boolean{
    // Returns false, after logging, if getting the clipboard service or setting the clip throws.
    // The clip carries the view's current text.
    return try {
        val clipboard = this.context
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", this.text)
        clipboard.setPrimaryClip(clip)
        true
    } catch (e: Exception) {
        Timber.e(e)
        false
    }
}

fun TextView.underLineText(){
    paint.apply {
        // Assigning flags replaces every existing paint flag, so anti-aliasing has to be switched
        // on again after it.
        flags = Paint.UNDERLINE_TEXT_FLAG
        isAntiAlias = true
    }
}

fun TextView.setTextViewHTML(html: String, onClickListener: MarkLineType.OnClickListener) {
    val sequence: Spanned =
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // The HTML result is copied into a mutable builder, which is what gets passed to
    // makeLinkClickable with each URLSpan and then shown.
    val strBuilder = SpannableStringBuilder(sequence)
    val urls =
        strBuilder.getSpans(
            0,
            sequence.length,
            URLSpan::class.java
        )
    for (span in urls) {
        MarkLineType.makeLinkClickable(strBuilder, span, onClickListener)
    }
    this.text = strBuilder
    // LinkMovementMethod routes taps to clickable spans. Without it the links would be drawn but
    // would not respond.
    movementMethod = LinkMovementMethod.getInstance()
}
