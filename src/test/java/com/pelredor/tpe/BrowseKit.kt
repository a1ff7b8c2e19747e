package com.pelredor.tpe

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.MainActivity

/*
 * Small helpers of the browse and auction tests (J10..J17, J27, J33).
 */

/**
 * The app from its launcher against the stand-in on [port] (the splash loads the app config, as on a phone), settled on the
 * home tab; with [member] the demo member is then logged in through the app's own login calls.
 */
fun openApp(port: Int, member: Boolean = true): Launch {
    ServerApiRepositoryImpl.serverAddress = "http://127.0.0.1:$port"
    AuthInfo.logout()
    val launch = Launch()
    check(launch.runUntil { launch.front is MainActivity }) { "no home: ${launch.texts()}" }
    if (member) signIn()
    return launch
}

/** The intent with which the search results, the home lists and the bid lists open an auction item. */
fun Launch.auctionItem(itemId: String): Intent = Intent(application, ActivityShopItemDetail::class.java)
    .putExtra("EXTRA_ITEM_ID", itemId).putExtra("EXTRA_PLATFORM_ID", "P0001").putExtra("EXTRA_IS_SHOW_ACTIONS", true)
    .putExtra("EXTRA_IS_FROM_SELLER_SHOP", false).putExtra("EXTRA_IS_FORM_RELATED", false)

/** Runs the app until the screen shows [text] (a whole text of a view); false if it never does. */
fun Launch.waitFor(text: String, timeoutMs: Long = 20_000) = runUntil(timeoutMs) { texts().contains(text) }

private fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of each row of the list [id], laid out as tall as it needs (as [Launch.clickRow] lays it out). */
fun Launch.rowTexts(id: Int): List<List<String>> {
    val list = view<RecyclerView>(id)
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, list.measuredWidth, list.measuredHeight)
    return (0 until (list.adapter?.itemCount ?: 0)).map { list.findViewHolderForAdapterPosition(it)?.itemView?.let(::shownTexts).orEmpty() }
}

/** Types [text] in the search box [id] and presses the keyboard's search key. */
fun Launch.search(id: Int, text: String) {
    type(id, text)
    view<TextView>(id).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    settle(quietMs = 500)
}

/** The system back key on the front screen. */
@Suppress("DEPRECATION")
fun Launch.back() {
    front.onBackPressed()
    settle(quietMs = 500)
}

private fun all(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

/** Selects tab [index] of the [nth] shown tab row (R.id.tabLayout) of the front screen, as a user's tap on it. */
fun Launch.tab(index: Int, nth: Int = 0) {
    val tabs = all(front.window.decorView).filter { it.id == R.id.tabLayout && it.isShown }[nth] as TabLayout
    tabs.getTabAt(index)!!.select()
    settle(quietMs = 500)
}

/** A user's tap on [text] once the screen shows it. */
fun Launch.tapText(text: String) {
    check(waitFor(text)) { "no \"$text\" in ${texts()}" }
    clickText(text)
}
