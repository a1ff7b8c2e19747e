/*
 * Drives the real server repository against the backend that serve() starts, covering sign-up,
 * login, member lookup, token refresh, failure replies and the app-config address. Every call goes
 * through await. await builds one listener that records into a Reply, hands it to the repository
 * method, then pumps the main looper until one of the three callbacks has fired. The repository's
 * results are checked both in the reply and in AuthInfo and MemberInfo, which the tests read after
 * the calls.
 */
package com.pelredor.tpe.data.repository.server

import android.os.Looper
import com.chibatching.kotpref.Kotpref
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.AppConfigEntity
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.data.source.remote.entity.EntityMemberLogin
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.serve
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.pelredor.tpe.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(HostRunner::class)
class ServerApiRepositoryImplTest {

    /** What reached the listener: the result, the failure or the error. */
    private class Reply {
        /**
         * Only one of the three is expected to be set, and await stops polling at whichever is set
         * first.
         */
        var result: JSONObject? = null
        var failed: Pair<String, StatusCode>? = null
        var error: String? = null
    }

    /**
     * JUnit builds a new instance for every test, so each test gets its own backend, stopped in
     * tearDown.
     */
    private val backend = serve()
    private val repository = ServerApiRepositoryImpl()

    @Before
    fun setUp() {
        // Kotpref needs an application context before any preference model such as AuthInfo is
        // read or written.
        Kotpref.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = backend.stop()

    /** Replies are posted on the main looper, so it is run until the listener hears an outcome. */
    private fun await(call: (() -> OnCallServerListener) -> Unit): Reply {
        val reply = Reply()
        val listener = object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) { reply.result = result }
            override fun onFailed(message: String, statusCode: StatusCode) { reply.failed = message to statusCode }
            override fun onError(message: String) { reply.error = message }
        }
        call { listener }
        // Polls for up to 10 s of wall time. On timeout the empty Reply comes back, and the
        // caller's !! fails with a NullPointerException instead of the test hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (reply.result == null && reply.failed == null && reply.error == null && System.currentTimeMillis() < deadline) {
            // idleFor moves the paused main looper on by 10 ms and runs whatever became due. The
            // sleep gives the repository's own threads real time to finish the request.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        return reply
    }

    private fun registerAndLogIn() {
        // The outcome of sign-up is not checked. The login next is what must succeed, and its
        // result!! fails the test if it did not.
        await { repository.memberCreate("mei@example.com", "0912345678", "Mei", "mei", "", "", "secret7", it) }
        // Building the entity from the login reply is the only step here before the tests read
        // AuthInfo.id and its tokens.
        EntityMemberLogin(await { repository.memberLogin("mei@example.com", "secret7", it) }.result!!)
    }

    @Test
    fun registerLogInThenGetMemberReturnsThatMember() {
        registerAndLogIn()

        // The asserts read MemberInfo, not the reply, so this constructor is what has to store the
        // member's fields.
        EntityGetMember(await { repository.getMember(AuthInfo.id, it) }.result!!)

        assertEquals("mei", MemberInfo.member_username)
        assertEquals("mei@example.com", MemberInfo.member_email)
    }

    @Test
    fun unauthorizedReplyRefreshesTheTokenAndTheCallSucceeds() {
        registerAndLogIn()
        // Keeps the id and refresh token but replaces the access token, so getMember first meets
        // an unauthorized reply.
        AuthInfo.save(AuthInfo.id, "expired", AuthInfo.refreshToken)

        val reply = await { repository.getMember(AuthInfo.id, it) }

        assertEquals("mei", reply.result!!.getJSONObject("data").getString("member_username"))
        // A changed access token shows the refresh ran, not just a retry with the old token.
        assertNotEquals("expired", AuthInfo.accessToken)
    }

    @Test
    fun failureReplyReachesOnFailedWithItsStatusCode() {
        registerAndLogIn()

        val reply = await { repository.memberLogin("mei@example.com", "wrong-password", it) }

        // A wrong password is a reply, not a transport error. It arrives at onFailed with the
        // backend's message and StatusCode.UNKNOWN.
        assertEquals("The email or password is wrong" to StatusCode.UNKNOWN, reply.failed)
    }

    @Test
    fun addressFromTheAppConfigTakesOverFromTheSetting() {
        AppConfigEntity(await { repository.getAppConfig(it) }.result!!)
        // Port 1 on the loopback address normally has nothing listening, so a reply reaching
        // onFailed here is read as coming from the address the app config supplied.
        ServerApiRepositoryImpl.serverAddress = "http://127.0.0.1:1"

        val reply = await { repository.memberLogin("nobody@example.com", "secret7", it) }

        assertEquals(StatusCode.UNKNOWN, reply.failed!!.second)
    }

    @Test
    fun invalidTokenDuringRefreshLogsTheMemberOut() {
        registerAndLogIn()
        // With the refresh token also rejected, the refresh itself fails. The call ends in
        // onFailed with INVALID_TOKEN, and the member is logged out.
        AuthInfo.save(AuthInfo.id, "expired", "revoked")

        val reply = await { repository.getMember(AuthInfo.id, it) }

        assertEquals(StatusCode.INVALID_TOKEN, reply.failed!!.second)
        assertFalse(AuthInfo.isLogin())
    }
}
