package com.pelredor.tpe

import android.os.Looper
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.data.source.remote.entity.EntityMemberLogin
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, where the replies are posted, until the stand-in has answered [call]. */
fun await(call: (() -> OnCallServerListener) -> Unit): JSONObject {
    var reply: JSONObject? = null
    call { object : OnCallServerListener { override fun onSuccessful(result: JSONObject) { reply = result } } }
    val deadline = System.currentTimeMillis() + 10_000
    while (reply == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
    return reply ?: error("no reply")
}

/** Logs the member in through the app's own calls, as the login screen does: the tokens, then the member. */
fun signIn(email: String = "demo@example.com", password: String = "demo1234") {
    val server = ServerApiRepositoryImpl()
    EntityMemberLogin(await { server.memberLogin(email, password, it) })
    EntityGetMember(await { server.getMember(AuthInfo.id, it) })
}
