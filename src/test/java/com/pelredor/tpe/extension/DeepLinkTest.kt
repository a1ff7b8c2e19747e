/*
 * Checks the Uri extension handleDeepLink. A payment link whose confirm parameter is URI-encoded
 * JSON parses into an AfteePaymentStateFromDeepLink, and links with another scheme or host give
 * null.
 */
package com.pelredor.tpe.extension

import android.net.Uri
import com.pelredor.tpe.data.source.local.entity.deeplink.AfteePaymentStateFromDeepLink
import com.pelredor.tpe.enumeration.PlatformCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.pelredor.tpe.HostRunner

@RunWith(HostRunner::class)
class DeepLinkTest {

    @Test
    fun paymentResultLinkGivesOrderTypeAndResult() {
        // Uri.encode escapes the quotes and braces, so the JSON survives as one query value. In
        // it, type 1 and result 2 are the values the asserts expect to come out as SHOPPING and
        // FAIL.
        val confirm = Uri.encode("""{"orderid":"A1001","type":1,"result":2,"msg":"declined"}""")
        val link = Uri.parse("daigobangpayment://aftee?confirm=$confirm").handleDeepLink()
                as AfteePaymentStateFromDeepLink

        assertEquals("A1001", link.orderId)
        assertEquals(PlatformCategory.SHOPPING, link.platformCategory)
        assertEquals(AfteePaymentStateFromDeepLink.PaymentState.FAIL, link.paymentState)
        assertEquals("declined", link.message)
    }

    @Test
    fun linkOfAnotherSchemeGivesNone() {
        assertNull(Uri.parse("https://aftee?confirm={}").handleDeepLink())
        // Either a wrong scheme or an unknown host is enough for null.
        assertNull(Uri.parse("daigobangpayment://unknown?confirm={}").handleDeepLink())
    }
}
