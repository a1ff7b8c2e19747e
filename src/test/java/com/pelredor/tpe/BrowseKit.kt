/*
 * Builds the intent that opens an auction item's detail screen and drives the search box, for the
 * tests that browse.
 */
package com.pelredor.tpe

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail

/*
 * Small helpers of the browse and auction tests (J10..J17, J27, J33).
 */

/** The intent with which the search results, the home lists and the bid lists open an auction item. */
fun Launch.auctionItem(itemId: String): Intent = Intent(application, ActivityShopItemDetail::class.java)
    .putExtra("EXTRA_ITEM_ID", itemId).putExtra("EXTRA_PLATFORM_ID", "P0001").putExtra("EXTRA_IS_SHOW_ACTIONS", true)
    .putExtra("EXTRA_IS_FROM_SELLER_SHOP", false).putExtra("EXTRA_IS_FORM_RELATED", false)

/** Types [text] in the search box [id] and presses the keyboard's search key. */
fun Launch.search(id: Int, text: String) {
    type(id, text)
    // The search key goes straight to the view's editor-action handling, as the keyboard would
    // send it, rather than through a button tap.
    view<TextView>(id).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    settle(quietMs = 500)
}
