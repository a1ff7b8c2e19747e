package com.pelredor.tpe.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * This class is used to safely start and initialize the activity
 * {@link com.pelredor.tpe.activities.ActivitySecondPaymentStep3}
 */
public final class ActivitySecondPaymentStep3Starter {

    /**
     * Collection of keys used in Intent and Bundle
     */
    private static final String AUCSHIPORDER_OOCID_KEY = "com.pelredor.tpe.activities.aucshiporder_oocidStarterKey";

    private static final String SECTYPE_KEY = "com.pelredor.tpe.activities.sectypeStarterKey";


    /**
     * Collection of public static methods can be used to start activity  {@link  com.pelredor.tpe.activities.ActivitySecondPaymentStep3} from other activities,fragments
     */
    public static void start(Context context, String aucshiporder_oocid, int sectype) {
        // Needs FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. Use startWithFlags for
        // that.
        context.startActivity(getIntent(context, aucshiporder_oocid, sectype));
    }


    public static void startWithFlags(Context context, String aucshiporder_oocid, int sectype, int flags) {
        Intent mIntent = getIntent(context, aucshiporder_oocid, sectype);
        mIntent.addFlags(flags);
        context.startActivity(mIntent);
    }


    /**
     * Both extras are always written, so the isFilled checks are true even for a null oocid.
     */
    public static Intent getIntent(Context context, String aucshiporder_oocid, int sectype) {
        Intent mIntent = new Intent(context, ActivitySecondPaymentStep3.class);
        mIntent.putExtra(AUCSHIPORDER_OOCID_KEY, aucshiporder_oocid);
        mIntent.putExtra(SECTYPE_KEY, sectype);
        return mIntent;
    }



    /**
     * Collection of static methods can be used to  read value of the starting intent that pass to {@link  com.pelredor.tpe.activities.ActivitySecondPaymentStep3}  when activity launched.
     */
    public static boolean isFilledValueOfAucshiporder_oocidFrom(ActivitySecondPaymentStep3 mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        return (mIntent != null && mIntent.hasExtra(AUCSHIPORDER_OOCID_KEY));
    }

    public static String getValueOfAucshiporder_oocidFrom(ActivitySecondPaymentStep3 mStarterActivity) {
        // Returns null if the extra is absent or null was passed. getIntent() is not null-checked.
        return mStarterActivity.getIntent().getStringExtra(AUCSHIPORDER_OOCID_KEY);
    }

    public static boolean isFilledValueOfSectypeFrom(ActivitySecondPaymentStep3 mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        return (mIntent != null && mIntent.hasExtra(SECTYPE_KEY));
    }

    public static int getValueOfSectypeFrom(ActivitySecondPaymentStep3 mStarterActivity) {
        // -1 covers both a missing extra and an explicit -1.
        return mStarterActivity.getIntent().getIntExtra(SECTYPE_KEY, -1);
    }



    /**
     * Collection of static methods can be used to restore the variables from a Bundle, if it is not null, and save them to a Bundle when activity {@link  com.pelredor.tpe.activities.ActivitySecondPaymentStep3} is re-created.
     */
    public static void fill(ActivitySecondPaymentStep3 mContinueActivity, Bundle mContinueBundle) {
        // A null bundle or a missing key keeps the current value. A saved null restores as null.
        if (mContinueBundle != null && mContinueBundle.containsKey(AUCSHIPORDER_OOCID_KEY)) {
            mContinueActivity.setAucshiporder_oocid(mContinueBundle.getString(AUCSHIPORDER_OOCID_KEY));
        }
        if (mContinueBundle != null && mContinueBundle.containsKey(SECTYPE_KEY)) {
            mContinueActivity.setSectype(mContinueBundle.getInt(SECTYPE_KEY));
        }
    }


    /**
     * The bundle must be non-null. sectype is always written, so fill always restores it.
     */
    public static void save(ActivitySecondPaymentStep3 mContinueActivity, Bundle mContinueBundle) {
        mContinueBundle.putString(AUCSHIPORDER_OOCID_KEY, mContinueActivity.getAucshiporder_oocid());
        mContinueBundle.putInt(SECTYPE_KEY, mContinueActivity.getSectype());
    }


    /**
     * An Activity is required so the launched screen's result returns to it under requestCode.
     */
    public static void startForResult(Activity context, String aucshiporder_oocid, int sectype, int requestCode) {
        context.startActivityForResult(getIntent(context, aucshiporder_oocid, sectype), requestCode);
    }


    public static void startWithFlagsForResult(Activity context, String aucshiporder_oocid, int sectype, int requestCode, int flags) {
        Intent mIntent = getIntent(context, aucshiporder_oocid, sectype);
        mIntent.addFlags(flags);
        context.startActivityForResult(mIntent, requestCode);
    }


}
