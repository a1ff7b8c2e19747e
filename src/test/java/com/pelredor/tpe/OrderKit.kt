package com.pelredor.tpe

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.AppConfigEntity
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember

/* Small additions to the kit for the order and purchasing-agent tests (J18..J24). */

/**
 * Starts [backend] and points the app at it as it starts: its app config (whose server address the app keeps for
 * every later call, also from an earlier test), then the demo member logged in.
 */
fun startAndSignIn(backend: StandInBackend) {
    ServerApiRepositoryImpl.serverAddress = "http://127.0.0.1:${backend.start(0)}"
    AppConfigEntity(await { ServerApiRepositoryImpl().getAppConfig(it) })
    signIn()
}

/**
 * Stops [backend], and the app forgets its address and the member's login, which Kotpref would keep for the next
 * test as a real process would not.
 */
fun stopAndForget(backend: StandInBackend) {
    backend.stop()
    AppConfigInfo.clear()
    AuthInfo.logout()
}

/** Row [position] of the list [list], laid out as tall as it needs. */
private fun Launch.holder(list: Int, position: Int): View {
    val rv = view<RecyclerView>(list)
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
    return rv.findViewHolderForAdapterPosition(position)!!.itemView
}

private fun textsIn(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.visibility == View.VISIBLE }
    is ViewGroup -> if (view.visibility != View.VISIBLE) emptyList() else (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts that row [position] of the list [list] shows. */
fun Launch.rowTexts(list: Int, position: Int): List<String> = textsIn(holder(list, position))

/** Whether a row of the list [list] shows [text] (rows below the screen's fold too). */
fun Launch.listShows(list: Int, text: String): Boolean = (0 until rows(list)).any { text in rowTexts(list, it) }

/** The position of the first row of the list [list] that shows [text]. */
fun Launch.rowWith(list: Int, text: String): Int = (0 until rows(list)).first { text in rowTexts(list, it) }

/**
 * A user's tap on the view [child] of row [position] in the list [list] (a row's own button): the one nearest the
 * row, as a row may hold a list whose cells use the same ids.
 */
fun Launch.clickInRow(list: Int, position: Int, child: Int) {
    val queue = ArrayDeque(listOf(holder(list, position)))
    while (queue.first().id != child) queue.removeFirst().let { if (it is ViewGroup) (0 until it.childCount).forEach { i -> queue.addLast(it.getChildAt(i)) } }
    queue.first().performClick()
    settle(quietMs = 500)
}

/** Taps [text] if the screen shows it: a notice that comes up only at some hours (outside business hours). */
fun Launch.clickTextIfShown(text: String) {
    if (texts().any { it == text }) clickText(text)
}

/** The text of the view [id]. */
fun Launch.textOf(id: Int): String = view<TextView>(id).text.toString()

/** The member's account balance as the stand-in answers it to the app's getMember call. */
fun balance(): Int {
    val server = ServerApiRepositoryImpl()
    return EntityGetMember(await { server.getMember(AuthInfo.id, it) }).member_accountbalance.toDouble().toInt()
}
