/*
 * Builds the launch Intent for ActivityOrderDetail with eight values (the int type and page, and
 * six strings), reads those values back from the running activity's Intent, and copies the same
 * eight values between the activity and a saved-state Bundle. Each value uses one string key, both
 * as the Intent extra name and as the Bundle entry name. A caller launches through start,
 * startWithFlags or getIntent. The activity reads its launch values with the
 * isFilledValueOf.../getValueOf... pairs, calls save when its state is saved, and calls fill with
 * that Bundle when it is re-created.
 */
package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * This class is used to safely start and initialize the activity
 * {@link com.pelredor.tpe.activities.ActivityOrderDetail}
 */
public final class ActivityOrderDetailStarter {

    /**
     * Collection of keys used in Intent and Bundle
     */
    private static final String TYPE_KEY = "com.pelredor.tpe.activities.typeStarterKey";

    /**
     * ActivitySecondPaymentStep1Starter and ActivitySecondPaymentStep3Starter use the identical
     * key string, so all three starters store this value under the same extra name.
     */
    private static final String AUCSHIPORDER_OOCID_KEY = "com.pelredor.tpe.activities.aucshiporder_oocidStarterKey";

    private static final String AUCSHIPORDER_PACKINGID_KEY = "com.pelredor.tpe.activities.aucshiporder_packingidStarterKey";

    private static final String AUCSHIPORDER_ENHANCECHARGE_KEY = "com.pelredor.tpe.activities.aucshiporder_enhancechargeStarterKey";

    /**
     * ActivitySecondPaymentStep1Starter uses the identical key string for this value.
     */
    private static final String AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY = "com.pelredor.tpe.activities.aucshiporder_receivertransportoverseaStarterKey";

    private static final String AUCSHIPORDER_MMSMEMO_KEY = "com.pelredor.tpe.activities.aucshiporder_mmsmemoStarterKey";

    /**
     * Page is stored as an int, so getValueOfPageFrom reads it with -1 as the default when the
     * extra is missing.
     */
    private static final String PAGE_KEY = "com.pelredor.tpe.activities.pageStarterKey";

    private static final String SHIPTOLOCAL_CONFIRM_KEY = "com.pelredor.tpe.activities.shiptolocal_confirmStarterKey";


    /**
     * Collection of public static methods can be used to start activity  {@link  com.pelredor.tpe.activities.ActivityOrderDetail} from other activities,fragments
     */
    public static void start(Context context, int type, String aucshiporder_oocid, String aucshiporder_packingid, String aucshiporder_enhancecharge, String aucshiporder_receivertransportoversea, String aucshiporder_mmsmemo, int page, String shiptolocal_confirm) {
        // Goes through getIntent, so start, startWithFlags and a caller using getIntent directly
        // all put the same eight extras under the same keys.
        context.startActivity(getIntent(context, type, aucshiporder_oocid, aucshiporder_packingid, aucshiporder_enhancecharge, aucshiporder_receivertransportoversea, aucshiporder_mmsmemo, page, shiptolocal_confirm));
    }


    public static void startWithFlags(Context context, int type, String aucshiporder_oocid, String aucshiporder_packingid, String aucshiporder_enhancecharge, String aucshiporder_receivertransportoversea, String aucshiporder_mmsmemo, int page, String shiptolocal_confirm, int flags) {
        Intent mIntent = getIntent(context, type, aucshiporder_oocid, aucshiporder_packingid, aucshiporder_enhancecharge, aucshiporder_receivertransportoversea, aucshiporder_mmsmemo, page, shiptolocal_confirm);
        // addFlags ORs into the Intent's existing flags; the Intent just built by getIntent has
        // none set, so the result equals the flags argument.
        mIntent.addFlags(flags);
        context.startActivity(mIntent);
    }


    public static Intent getIntent(Context context, int type, String aucshiporder_oocid, String aucshiporder_packingid, String aucshiporder_enhancecharge, String aucshiporder_receivertransportoversea, String aucshiporder_mmsmemo, int page, String shiptolocal_confirm) {
        // The explicit component makes this Intent open ActivityOrderDetail directly, with no
        // intent-filter matching.
        Intent mIntent = new Intent(context, ActivityOrderDetail.class);
        // Stored as an int extra, so it must be read back with getIntExtra, as getValueOfTypeFrom
        // does.
        mIntent.putExtra(TYPE_KEY, type);
        // A null string is still stored under its key, so hasExtra reports the key as present even
        // when null was passed. The isFilledValueOf... methods therefore only show that the key
        // was set, not that the value is non-null.
        mIntent.putExtra(AUCSHIPORDER_OOCID_KEY, aucshiporder_oocid);
        mIntent.putExtra(AUCSHIPORDER_PACKINGID_KEY, aucshiporder_packingid);
        mIntent.putExtra(AUCSHIPORDER_ENHANCECHARGE_KEY, aucshiporder_enhancecharge);
        mIntent.putExtra(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY, aucshiporder_receivertransportoversea);
        mIntent.putExtra(AUCSHIPORDER_MMSMEMO_KEY, aucshiporder_mmsmemo);
        mIntent.putExtra(PAGE_KEY, page);
        mIntent.putExtra(SHIPTOLOCAL_CONFIRM_KEY, shiptolocal_confirm);
        return mIntent;
    }



    /**
     * Collection of static methods can be used to  read value of the starting intent that pass to {@link  com.pelredor.tpe.activities.ActivityOrderDetail}  when activity launched.
     */
    public static boolean isFilledValueOfTypeFrom(ActivityOrderDetail mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        // Returns false when the activity has no Intent or the key is absent. For an Intent built
        // by getIntent, all eight keys are present.
        return (mIntent != null && mIntent.hasExtra(TYPE_KEY));
    }

    public static int getValueOfTypeFrom(ActivityOrderDetail mStarterActivity) {
        // Unlike the isFilled check, this does not guard against a null Intent. When the extra is
        // missing it returns -1, so a launch with type -1 looks the same as no type; call
        // isFilledValueOfTypeFrom first to tell the two apart.
        return mStarterActivity.getIntent().getIntExtra(TYPE_KEY, -1);
    }

    public static boolean isFilledValueOfAucshiporder_oocidFrom(ActivityOrderDetail mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        return (mIntent != null && mIntent.hasExtra(AUCSHIPORDER_OOCID_KEY));
    }

    public static String getValueOfAucshiporder_oocidFrom(ActivityOrderDetail mStarterActivity) {
        // Returns null both when the key is absent and when null was passed at launch.
        return mStarterActivity.getIntent().getStringExtra(AUCSHIPORDER_OOCID_KEY);
    }

    public static boolean isFilledValueOfAucshiporder_packingidFrom(ActivityOrderDetail mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        return (mIntent != null && mIntent.hasExtra(AUCSHIPORDER_PACKINGID_KEY));
    }

    public static String getValueOfAucshiporder_packingidFrom(ActivityOrderDetail mStarterActivity) {
        return mStarterActivity.getIntent().getStringExtra(AUCSHIPORDER_PACKINGID_KEY);
    }

    public static boolean isFilledValueOfAucshiporder_enhancechargeFrom(ActivityOrderDetail mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        return (mIntent != null && mIntent.hasExtra(AUCSHIPORDER_ENHANCECHARGE_KEY));
    }

    public static String getValueOfAucshiporder_enhancechargeFrom(ActivityOrderDetail mStarterActivity) {
        return mStarterActivity.getIntent().getStringExtra(AUCSHIPORDER_ENHANCECHARGE_KEY);
    }

    public static boolean isFilledValueOfAucshiporder_receivertransportoverseaFrom(ActivityOrderDetail mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        return (mIntent != null && mIntent.hasExtra(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY));
    }

    public static String getValueOfAucshiporder_receivertransportoverseaFrom(ActivityOrderDetail mStarterActivity) {
        return mStarterActivity.getIntent().getStringExtra(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY);
    }

    public static boolean isFilledValueOfAucshiporder_mmsmemoFrom(ActivityOrderDetail mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        return (mIntent != null && mIntent.hasExtra(AUCSHIPORDER_MMSMEMO_KEY));
    }

    public static String getValueOfAucshiporder_mmsmemoFrom(ActivityOrderDetail mStarterActivity) {
        return mStarterActivity.getIntent().getStringExtra(AUCSHIPORDER_MMSMEMO_KEY);
    }

    public static boolean isFilledValueOfPageFrom(ActivityOrderDetail mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        return (mIntent != null && mIntent.hasExtra(PAGE_KEY));
    }

    public static int getValueOfPageFrom(ActivityOrderDetail mStarterActivity) {
        // Uses the same -1 default as the type getter, with the same ambiguity if -1 is passed as
        // the page.
        return mStarterActivity.getIntent().getIntExtra(PAGE_KEY, -1);
    }

    public static boolean isFilledValueOfShiptolocal_confirmFrom(ActivityOrderDetail mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        return (mIntent != null && mIntent.hasExtra(SHIPTOLOCAL_CONFIRM_KEY));
    }

    public static String getValueOfShiptolocal_confirmFrom(ActivityOrderDetail mStarterActivity) {
        return mStarterActivity.getIntent().getStringExtra(SHIPTOLOCAL_CONFIRM_KEY);
    }



    /**
     * Collection of static methods can be used to restore the variables from a Bundle, if it is not null, and save them to a Bundle when activity {@link  com.pelredor.tpe.activities.ActivityOrderDetail} is re-created.
     */
    public static void fill(ActivityOrderDetail mContinueActivity, Bundle mContinueBundle) {
        // A null Bundle, as on first creation, skips every branch. Only keys present in the Bundle
        // are applied, so any other field keeps whatever value the activity already holds.
        if (mContinueBundle != null && mContinueBundle.containsKey(TYPE_KEY)) {
            // Read with getInt to match the putInt in save; reading a key with a different type
            // than it was written would not return the saved value.
            mContinueActivity.setType(mContinueBundle.getInt(TYPE_KEY));
        }
        if (mContinueBundle != null && mContinueBundle.containsKey(AUCSHIPORDER_OOCID_KEY)) {
            mContinueActivity.setAucshiporder_oocid(mContinueBundle.getString(AUCSHIPORDER_OOCID_KEY));
        }
        if (mContinueBundle != null && mContinueBundle.containsKey(AUCSHIPORDER_PACKINGID_KEY)) {
            mContinueActivity.setAucshiporder_packingid(mContinueBundle.getString(AUCSHIPORDER_PACKINGID_KEY));
        }
        if (mContinueBundle != null && mContinueBundle.containsKey(AUCSHIPORDER_ENHANCECHARGE_KEY)) {
            mContinueActivity.setAucshiporder_enhancecharge(mContinueBundle.getString(AUCSHIPORDER_ENHANCECHARGE_KEY));
        }
        if (mContinueBundle != null && mContinueBundle.containsKey(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY)) {
            mContinueActivity.setAucshiporder_receivertransportoversea(mContinueBundle.getString(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY));
        }
        if (mContinueBundle != null && mContinueBundle.containsKey(AUCSHIPORDER_MMSMEMO_KEY)) {
            mContinueActivity.setAucshiporder_mmsmemo(mContinueBundle.getString(AUCSHIPORDER_MMSMEMO_KEY));
        }
        if (mContinueBundle != null && mContinueBundle.containsKey(PAGE_KEY)) {
            // Page is restored as an int, mirroring the putInt in save.
            mContinueActivity.setPage(mContinueBundle.getInt(PAGE_KEY));
        }
        if (mContinueBundle != null && mContinueBundle.containsKey(SHIPTOLOCAL_CONFIRM_KEY)) {
            mContinueActivity.setShiptolocal_confirm(mContinueBundle.getString(SHIPTOLOCAL_CONFIRM_KEY));
        }
    }


    public static void save(ActivityOrderDetail mContinueActivity, Bundle mContinueBundle) {
        // Unlike fill, this needs a non-null Bundle. It writes all eight keys unconditionally,
        // null strings included, so a later fill with this Bundle calls every setter, possibly
        // with null.
        mContinueBundle.putInt(TYPE_KEY, mContinueActivity.getType());
        mContinueBundle.putString(AUCSHIPORDER_OOCID_KEY, mContinueActivity.getAucshiporder_oocid());
        mContinueBundle.putString(AUCSHIPORDER_PACKINGID_KEY, mContinueActivity.getAucshiporder_packingid());
        mContinueBundle.putString(AUCSHIPORDER_ENHANCECHARGE_KEY, mContinueActivity.getAucshiporder_enhancecharge());
        mContinueBundle.putString(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY, mContinueActivity.getAucshiporder_receivertransportoversea());
        mContinueBundle.putString(AUCSHIPORDER_MMSMEMO_KEY, mContinueActivity.getAucshiporder_mmsmemo());
        // The int fields are saved with putInt so that fill's getInt reads them back.
        mContinueBundle.putInt(PAGE_KEY, mContinueActivity.getPage());
        mContinueBundle.putString(SHIPTOLOCAL_CONFIRM_KEY, mContinueActivity.getShiptolocal_confirm());
    }


}
