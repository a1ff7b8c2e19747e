/*
 * Carries one verification flag into ActivityInvite and keeps it through recreation, using a
 * single shared key for the Intent extra and the saved Bundle.
 */
package com.pelredor.tpe.activities;

import android.content.Intent;
import android.os.Bundle;

public final class ActivityInviteStarter {

    private static final String M_HAS_VERIFIED_KEY = "com.pelredor.tpe.activities.mHasVerifiedStarterKey";

    /**
     * A null or keyless Bundle leaves the field unchanged; otherwise the saved boolean replaces
     * it.
     */
    public static void fill(ActivityInvite var, Bundle state) {
        if (state != null && state.containsKey(M_HAS_VERIFIED_KEY)) {
            var.setMHasVerified(state.getBoolean(M_HAS_VERIFIED_KEY));
        }
    }

    public static void save(ActivityInvite var, Bundle state) {
        state.putBoolean(M_HAS_VERIFIED_KEY, var.getMHasVerified());
    }

    public static boolean isFilledValueOfMHasVerifiedFrom(ActivityInvite var) {
        Intent intent = var.getIntent();
        return intent != null && intent.hasExtra(M_HAS_VERIFIED_KEY);
    }

    /**
     * Returns false when the extra is missing, the same as a sent false, so pair it with the
     * isFilled check. Assumes getIntent() is non-null.
     */
    public static boolean getValueOfMHasVerifiedFrom(ActivityInvite var) {
        return var.getIntent().getBooleanExtra(M_HAS_VERIFIED_KEY, false);
    }

    public static Intent getIntent(final android.content.Context context, boolean mHasVerified) {
        Intent intent = new Intent(context, ActivityInvite.class);
        intent.putExtra(M_HAS_VERIFIED_KEY, mHasVerified);
        return intent;
    }

    public static void start(final android.content.Context context, boolean mHasVerified) {
        Intent intent = getIntent(context, mHasVerified);
        context.startActivity(intent);
    }

    public static void startWithFlags(final android.content.Context context, boolean mHasVerified, int flags) {
        Intent intent = getIntent(context, mHasVerified);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

}
