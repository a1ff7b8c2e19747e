/*
 * Launches ActivityDeliverNoticedStep2 with no extras. getIntent builds an explicit intent for
 * that activity. The start variants send it plainly, with added flags, or for a result to the
 * calling Activity. fill and save are empty, so nothing passes through the saved-state Bundle.
 */
package com.pelredor.tpe.ui.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityDeliverNoticedStep2Starter {
    /**
     * Reads nothing from the Bundle, so calling it with a null savedInstanceState is harmless.
     */
    public static void fill(final ActivityDeliverNoticedStep2 activity, Bundle savedInstanceState) {
    }

    public static void save(final ActivityDeliverNoticedStep2 activity, Bundle outState) {
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ActivityDeliverNoticedStep2.class);
        return intent;
    }

    public static void start(Context context) {
        context.startActivity(getIntent(context));
    }

    public static void startWithFlags(Context context, int flags) {
        Intent intent = getIntent(context);
        // getIntent sets no flags, so after addFlags the intent carries exactly the flags passed
        // in.
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void startForResult(Activity caller, int requestCode) {
        caller.startActivityForResult(getIntent(caller), requestCode);
    }

    public static void startWithFlagsForResult(Activity caller, int requestCode, int flags) {
        Intent intent = getIntent(caller);
        intent.addFlags(flags);
        caller.startActivityForResult(intent, requestCode);
    }

}
