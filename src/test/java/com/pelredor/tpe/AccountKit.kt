/*
 * Adds three steps for the account tests: granting a permission the screen has asked for, creating
 * and logging in a member, and reading a verification code from the test backend's outbox.
 */
package com.pelredor.tpe

import android.content.pm.PackageManager
import backend.StandInBackend
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import org.robolectric.Shadows.shadowOf

/*
 * What the account tests (J2..J9) need beside Start.kt and Calls.kt.
 */

/** The user taps "Allow" on the permission that the front screen has just asked for, as the system hands it back. */
fun Launch.allowPermission() {
    // Throws if the screen asked for nothing. The shadow application grants the permission first,
    // so any check made inside the result callback finds it held.
    val request = shadowOf(front).lastRequestedPermission!!
    shadowOf(application).grantPermissions(*request.requestedPermissions)
    front.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    settle(quietMs = 500)
}

/** A new member signed up and logged in through the app's own calls, as the register form does. */
fun signUp(email: String, phone: String, password: String, name: String = "王小明") {
    // The part of the email before '@' is passed as the fourth argument. signIn runs only after
    // the backend has replied.
    await { ServerApiRepositoryImpl().memberCreate(email, phone, name, email.substringBefore('@'), "", "", password, it) }
    signIn(email, password)
}

/** The code in the newest mail or SMS that the stand-in sent to [to] (its outbox stands for the member's inbox). */
fun StandInBackend.codeSentTo(to: String): String =
    Regex("\\d{4,6}").find(store.table("outbox").last { it.getString("to") == to }.getString("text"))!!.value
