/*
 * Builds the launch Intent for ActivitySecondPaymentStep1 carrying two strings and the int
 * sectype, reads them back from the running activity's Intent, and copies them between the
 * activity and a saved-state Bundle. Each value uses one key for both the Intent extra and the
 * Bundle entry. The oocid and receivertransportoversea key strings are identical to those in
 * ActivityOrderDetailStarter, so an Intent built by either starter carries those two values under
 * the same names.
 */
package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * This class is used to safely start and initialize the activity
 * {@link com.pelredor.tpe.activities.ActivitySecondPaymentStep1}
 */
public final class ActivitySecondPaymentStep1Starter {

    /**
     * Collection of keys used in Intent and Bundle
     */
    private static final String AUCSHIPORDER_OOCID_KEY = "com.pelredor.tpe.activities.aucshiporder_oocidStarterKey";

    private static final String AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY = "com.pelredor.tpe.activities.aucshiporder_receivertransportoverseaStarterKey";

    /**
     * ActivitySecondPaymentStep2Starter and ActivitySecondPaymentStep3Starter use the same sectype
     * key string.
     */
    private static final String SECTYPE_KEY = "com.pelredor.tpe.activities.sectypeStarterKey";


    /**
     * Collection of public static methods can be used to start activity  {@link  com.pelredor.tpe.activities.ActivitySecondPaymentStep1} from other activities,fragments
     */
    public static void start(Context context, String aucshiporder_oocid, String aucshiporder_receivertransportoversea, int sectype) {
        // Delegates to getIntent, so start and startWithFlags produce the same three extras.
        context.startActivity(getIntent(context, aucshiporder_oocid, aucshiporder_receivertransportoversea, sectype));
    }


    public static void startWithFlags(Context context, String aucshiporder_oocid, String aucshiporder_receivertransportoversea, int sectype, int flags) {
        Intent mIntent = getIntent(context, aucshiporder_oocid, aucshiporder_receivertransportoversea, sectype);
        // addFlags ORs into the new Intent's flags, which start at none, so only the passed flags
        // end up set.
        mIntent.addFlags(flags);
        context.startActivity(mIntent);
    }


    public static Intent getIntent(Context context, String aucshiporder_oocid, String aucshiporder_receivertransportoversea, int sectype) {
        // The explicit component targets ActivitySecondPaymentStep1 directly.
        Intent mIntent = new Intent(context, ActivitySecondPaymentStep1.class);
        // Null strings are still stored under their keys, so the isFilled checks below return true
        // for them.
        mIntent.putExtra(AUCSHIPORDER_OOCID_KEY, aucshiporder_oocid);
        mIntent.putExtra(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY, aucshiporder_receivertransportoversea);
        // Stored as an int, so it must be read back with getIntExtra.
        mIntent.putExtra(SECTYPE_KEY, sectype);
        return mIntent;
    }



    /**
     * Collection of static methods can be used to  read value of the starting intent that pass to {@link  com.pelredor.tpe.activities.ActivitySecondPaymentStep1}  when activity launched.
     */
    public static boolean isFilledValueOfAucshiporder_oocidFrom(ActivitySecondPaymentStep1 mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        // Returns false only when the activity has no Intent or the key is missing.
        return (mIntent != null && mIntent.hasExtra(AUCSHIPORDER_OOCID_KEY));
    }

    public static String getValueOfAucshiporder_oocidFrom(ActivitySecondPaymentStep1 mStarterActivity) {
        // Returns null whether the key is absent or null was passed at launch.
        return mStarterActivity.getIntent().getStringExtra(AUCSHIPORDER_OOCID_KEY);
    }

    public static boolean isFilledValueOfAucshiporder_receivertransportoverseaFrom(ActivitySecondPaymentStep1 mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        return (mIntent != null && mIntent.hasExtra(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY));
    }

    public static String getValueOfAucshiporder_receivertransportoverseaFrom(ActivitySecondPaymentStep1 mStarterActivity) {
        return mStarterActivity.getIntent().getStringExtra(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY);
    }

    public static boolean isFilledValueOfSectypeFrom(ActivitySecondPaymentStep1 mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        return (mIntent != null && mIntent.hasExtra(SECTYPE_KEY));
    }

    public static int getValueOfSectypeFrom(ActivitySecondPaymentStep1 mStarterActivity) {
        // Returns -1 when the extra is absent, which cannot be told apart from a passed -1 without
        // isFilledValueOfSectypeFrom. Unlike that check, it does not guard against a null Intent.
        return mStarterActivity.getIntent().getIntExtra(SECTYPE_KEY, -1);
    }



    /**
     * Collection of static methods can be used to restore the variables from a Bundle, if it is not null, and save them to a Bundle when activity {@link  com.pelredor.tpe.activities.ActivitySecondPaymentStep1} is re-created.
     */
    public static void fill(ActivitySecondPaymentStep1 mContinueActivity, Bundle mContinueBundle) {
        // A null Bundle makes every branch a no-op. Absent keys leave the activity's current
        // values in place.
        if (mContinueBundle != null && mContinueBundle.containsKey(AUCSHIPORDER_OOCID_KEY)) {
            mContinueActivity.setAucshiporder_oocid(mContinueBundle.getString(AUCSHIPORDER_OOCID_KEY));
        }
        if (mContinueBundle != null && mContinueBundle.containsKey(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY)) {
            mContinueActivity.setAucshiporder_receivertransportoversea(mContinueBundle.getString(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY));
        }
        if (mContinueBundle != null && mContinueBundle.containsKey(SECTYPE_KEY)) {
            // getInt matches the putInt used in save.
            mContinueActivity.setSectype(mContinueBundle.getInt(SECTYPE_KEY));
        }
    }


    public static void save(ActivitySecondPaymentStep1 mContinueActivity, Bundle mContinueBundle) {
        // Needs a non-null Bundle. It writes all three keys even when the strings are null, so a
        // later fill calls every setter.
        mContinueBundle.putString(AUCSHIPORDER_OOCID_KEY, mContinueActivity.getAucshiporder_oocid());
        mContinueBundle.putString(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY, mContinueActivity.getAucshiporder_receivertransportoversea());
        mContinueBundle.putInt(SECTYPE_KEY, mContinueActivity.getSectype());
    }


}
