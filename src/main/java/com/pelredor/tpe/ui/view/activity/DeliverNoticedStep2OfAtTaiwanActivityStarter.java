/*
 * Opens DeliverNoticedStep2OfAtTaiwanActivity through an explicit intent with no extras, started
 * directly, with extra flags, or for a result tied to a request code.
 */
package com.pelredor.tpe.ui.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class DeliverNoticedStep2OfAtTaiwanActivityStarter {

    /**
     * No keys exist, so this method and save are no-ops; the activity keeps nothing in its saved
     * state through this class.
     */
    public static void fill(DeliverNoticedStep2OfAtTaiwanActivity target,
                            Bundle savedInstanceState) {
    }

    public static void save(DeliverNoticedStep2OfAtTaiwanActivity target, Bundle outState) {
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, DeliverNoticedStep2OfAtTaiwanActivity.class);
        return intent;
    }

    public static void start(Context context) {
        Intent intent = getIntent(context);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, int flags) {
        Intent intent = getIntent(context);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * The answer comes back to activity's onActivityResult carrying requestCode.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = getIntent(activity);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Adds flags to the fresh intent, which has none of its own, before starting it for a result.
     */
    public static void startWithFlagsForResult(Activity activity, int requestCode,
                                               int flags) {
        Intent intent = getIntent(activity);
        intent.addFlags(flags);
        activity.startActivityForResult(intent, requestCode);
    }
}
