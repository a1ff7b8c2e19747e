/*
 * Helpers for order tests: reading the member's balance, and paying a purchasing-agent order from
 * it while confirming the after-hours prompt when it appears.
 */
package com.pelredor.tpe

import com.pelredor.tpe.ui.view.activity.PurchasingAgentOrderActivity

/* Small additions to the kit for the order and purchasing-agent tests (J18..J24). */

/** The member's account balance as the stand-in answers it to the app's getMember call. */
fun balance(): Int = member().member_accountbalance.toDouble().toInt()

/**
 * A purchasing-agent order paid from the account balance on the screen in front, until My orders opens; outside the
 * stand-in's business hours the app first asks to submit anyway, and the member does.
 */
fun Launch.payFromBalance() {
    val submit = application.getString(R.string.non_business_hours_confirm_submit)
    click(R.id.btnValueCardPay)
    // This waits until either the order screen is in front or the confirm text shows. If neither
    // happens within 20 s, check fails with the screen's texts.
    check(runUntil { front is PurchasingAgentOrderActivity || submit in texts() }) { texts().toString() }
    if (submit in texts()) clickText(submit)
}
