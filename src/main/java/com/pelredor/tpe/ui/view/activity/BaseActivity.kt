/*
 * Base activity for the app's screens, giving each one a non-cancelable progress dialog created in
 * onCreate.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.ProgressDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: an AppCompat activity that owns one shared progress dialog.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Made in onCreate, so subclasses may show it from then on; it is public and assignable
     * because the screen's server listeners show and dismiss it, and a screen may replace it with
     * one that carries its own message.
     */
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = ProgressDialog(this).apply {
            // Back presses and outside taps cannot close it, so it stays up until code dismisses
            // it.
            setCancelable(false)
        }
    }
}
