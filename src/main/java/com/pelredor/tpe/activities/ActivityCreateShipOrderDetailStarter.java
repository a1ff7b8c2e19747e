/*
 * Carries nine string values for an ActivityCreateShipOrderDetail screen into it through an
 * Intent, and through a saved-state Bundle and back. getIntent puts each value under its own key,
 * start and startWithFlags build that Intent and launch it, and each isFilled/getValue pair reads
 * one value back out of the activity's Intent. save copies the activity's nine current values into
 * a Bundle under the same keys, and fill copies whichever keys are present back into the activity
 * through its setters. Because the Intent extras and the Bundle share one key set, a key means the
 * same field in either source.
 */
package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Holds only static helpers and keeps no state of its own, so every call works from the Intent or
 * Bundle it is handed.
 */
public final class ActivityCreateShipOrderDetailStarter {
    /**
     * Each key is the package name plus a field name, which keeps these extras apart from other
     * extras in the same Intent. The constants also serve as Bundle keys in save and fill, so
     * changing one string changes both uses.
     */
    private static final String AUCORDER_ID_KEY = "com.pelredor.tpe.activities.aucorder_idStarterKey";

    private static final String AUCORDER_ITEMID_KEY = "com.pelredor.tpe.activities.aucorder_itemidStarterKey";

    private static final String AUCORDER_TITLE_KEY = "com.pelredor.tpe.activities.aucorder_titleStarterKey";

    private static final String AUCORDER_PLATFORM_KEY = "com.pelredor.tpe.activities.aucorder_platformStarterKey";

    private static final String AUCORDER_MAXBID_KEY = "com.pelredor.tpe.activities.aucorder_maxbidStarterKey";

    /**
     * This key is filled from the local_currency_won argument of getIntent and from
     * getWonpriceLocal in save, and getValueOfWonpriceLocalFrom and fill read it back, so those
     * names refer to one value.
     */
    private static final String WONPRICE_LOCAL_KEY = "com.pelredor.tpe.activities.wonpriceLocalStarterKey";

    private static final String AUCORDER_WONTIME_LOCAL_KEY = "com.pelredor.tpe.activities.aucorder_wontimeLocalStarterKey";

    private static final String IMAGE1_KEY = "com.pelredor.tpe.activities.image1StarterKey";

    private static final String AUCSHIPORDER_PACKINGID_KEY = "com.pelredor.tpe.activities.aucshiporder_packingidStarterKey";

    /**
     * Returns false when the activity has no Intent or the key was never put. It returns true for
     * a key whose stored value is null, because putExtra with a null String still records the key;
     * for example getIntent(c, null, ...) makes this true while getValueOfAucorder_idFrom returns
     * null.
     */
    public static boolean isFilledValueOfAucorder_idFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        final Intent intent = activityCreateShipOrderDetail.getIntent();
        if (intent == null) return false;
        if (!intent.hasExtra(AUCORDER_ID_KEY)) return false;
        return true;
    }

    /**
     * Unlike the isFilled check, this calls getIntent with no null test, so it throws
     * NullPointerException when the activity has no Intent, a case isFilledValueOfAucorder_idFrom
     * guards. A missing key yields null from getStringExtra.
     */
    public static String getValueOfAucorder_idFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        return activityCreateShipOrderDetail.getIntent().getStringExtra(
                AUCORDER_ID_KEY
        );
    }

    public static boolean isFilledValueOfAucorder_itemidFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        final Intent intent = activityCreateShipOrderDetail.getIntent();
        if (intent == null) return false;
        if (!intent.hasExtra(AUCORDER_ITEMID_KEY)) return false;
        return true;
    }

    public static String getValueOfAucorder_itemidFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        return activityCreateShipOrderDetail.getIntent().getStringExtra(
                AUCORDER_ITEMID_KEY
        );
    }

    public static boolean isFilledValueOfAucorder_titleFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        final Intent intent = activityCreateShipOrderDetail.getIntent();
        if (intent == null) return false;
        if (!intent.hasExtra(AUCORDER_TITLE_KEY)) return false;
        return true;
    }

    public static String getValueOfAucorder_titleFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        return activityCreateShipOrderDetail.getIntent().getStringExtra(
                AUCORDER_TITLE_KEY
        );
    }

    public static boolean isFilledValueOfAucorder_platformFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        final Intent intent = activityCreateShipOrderDetail.getIntent();
        if (intent == null) return false;
        if (!intent.hasExtra(AUCORDER_PLATFORM_KEY)) return false;
        return true;
    }

    public static String getValueOfAucorder_platformFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        return activityCreateShipOrderDetail.getIntent().getStringExtra(
                AUCORDER_PLATFORM_KEY
        );
    }

    public static boolean isFilledValueOfAucorder_maxbidFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        final Intent intent = activityCreateShipOrderDetail.getIntent();
        if (intent == null) return false;
        if (!intent.hasExtra(AUCORDER_MAXBID_KEY)) return false;
        return true;
    }

    /**
     * The max bid is passed and returned as a String, so any number parsing happens outside this
     * class.
     */
    public static String getValueOfAucorder_maxbidFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        return activityCreateShipOrderDetail.getIntent().getStringExtra(
                AUCORDER_MAXBID_KEY
        );
    }

    public static boolean isFilledValueOfWonpriceLocalFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        final Intent intent = activityCreateShipOrderDetail.getIntent();
        if (intent == null) return false;
        if (!intent.hasExtra(WONPRICE_LOCAL_KEY)) return false;
        return true;
    }

    public static String getValueOfWonpriceLocalFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        return activityCreateShipOrderDetail.getIntent().getStringExtra(
                WONPRICE_LOCAL_KEY
        );
    }

    public static boolean isFilledValueOfAucorder_wontimeLocalFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        final Intent intent = activityCreateShipOrderDetail.getIntent();
        if (intent == null) return false;
        if (!intent.hasExtra(AUCORDER_WONTIME_LOCAL_KEY)) return false;
        return true;
    }

    public static String getValueOfAucorder_wontimeLocalFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        return activityCreateShipOrderDetail.getIntent().getStringExtra(
                AUCORDER_WONTIME_LOCAL_KEY
        );
    }

    /**
     * image1 travels as a plain String like the other eight values, and nothing here checks its
     * form.
     */
    public static boolean isFilledValueOfImage1From(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        final Intent intent = activityCreateShipOrderDetail.getIntent();
        if (intent == null) return false;
        if (!intent.hasExtra(IMAGE1_KEY)) return false;
        return true;
    }

    public static String getValueOfImage1From(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        return activityCreateShipOrderDetail.getIntent().getStringExtra(
                IMAGE1_KEY
        );
    }

    public static boolean isFilledValueOfAucshiporder_packingidFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        final Intent intent = activityCreateShipOrderDetail.getIntent();
        if (intent == null) return false;
        if (!intent.hasExtra(AUCSHIPORDER_PACKINGID_KEY)) return false;
        return true;
    }

    public static String getValueOfAucshiporder_packingidFrom(ActivityCreateShipOrderDetail activityCreateShipOrderDetail) {
        return activityCreateShipOrderDetail.getIntent().getStringExtra(
                AUCSHIPORDER_PACKINGID_KEY
        );
    }

    /**
     * Puts all nine arguments into a new explicit Intent aimed at ActivityCreateShipOrderDetail,
     * unchanged and unchecked, nulls included. Every parameter is a String, so a swapped pair of
     * arguments compiles without error and silently lands under the wrong keys.
     */
    public static Intent getIntent(
            Context c,
            String aucorder_id,
            String aucorder_itemid,
            String aucorder_title,
            String aucorder_platform,
            String aucorder_maxbid,
            String local_currency_won,
            String aucorder_wontime_local,
            String image1,
            String aucshiporder_packingid
    ) {
        final Intent intent = new Intent(c, ActivityCreateShipOrderDetail.class);
        intent.putExtra(AUCORDER_ID_KEY, aucorder_id);
        intent.putExtra(AUCORDER_ITEMID_KEY, aucorder_itemid);
        intent.putExtra(AUCORDER_TITLE_KEY, aucorder_title);
        intent.putExtra(AUCORDER_PLATFORM_KEY, aucorder_platform);
        intent.putExtra(AUCORDER_MAXBID_KEY, aucorder_maxbid);
        // local_currency_won goes under WONPRICE_LOCAL_KEY, the same key the activity's
        // wonpriceLocal value is saved and read under.
        intent.putExtra(WONPRICE_LOCAL_KEY, local_currency_won);
        intent.putExtra(AUCORDER_WONTIME_LOCAL_KEY, aucorder_wontime_local);
        intent.putExtra(IMAGE1_KEY, image1);
        intent.putExtra(AUCSHIPORDER_PACKINGID_KEY, aucshiporder_packingid);
        return intent;
    }

    /**
     * Builds the Intent through getIntent and launches it from the given context with no added
     * flags.
     */
    public static void start(Context c,
                             String aucorder_id,
                             String aucorder_itemid,
                             String aucorder_title,
                             String aucorder_platform,
                             String aucorder_maxbid,
                             String local_currency_won,
                             String aucorder_wontime_local,
                             String image1,
                             String aucshiporder_packingid) {
        final Intent intent = getIntent(
                c,
                aucorder_id,
                aucorder_itemid,
                aucorder_title,
                aucorder_platform,
                aucorder_maxbid,
                local_currency_won,
                aucorder_wontime_local,
                image1,
                aucshiporder_packingid
        );
        c.startActivity(intent);
    }

    /**
     * Same as start, except flags are added before launch. The Intent is new, so its flags end up
     * equal to the flags argument; passing FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP sets
     * just those two.
     */
    public static void startWithFlags(Context c,
                                      String aucorder_id,
                                      String aucorder_itemid,
                                      String aucorder_title,
                                      String aucorder_platform,
                                      String aucorder_maxbid,
                                      String local_currency_won,
                                      String aucorder_wontime_local,
                                      String image1,
                                      String aucshiporder_packingid,
                                      final int flags) {
        final Intent intent = getIntent(c,
                aucorder_id,
                aucorder_itemid,
                aucorder_title,
                aucorder_platform,
                aucorder_maxbid,
                local_currency_won,
                aucorder_wontime_local,
                image1,
                aucshiporder_packingid);
        // addFlags ORs into the Intent's existing flags rather than replacing them.
        intent.addFlags(flags);
        c.startActivity(intent);
    }

    /**
     * Writes all nine current values of the activity into state, nulls included, so state must be
     * non-null or the first putString throws. Every key is written, so a later fill sets all nine
     * fields, turning a null getter result into a null setter call.
     */
    public static void save(ActivityCreateShipOrderDetail activityCreateShipOrderDetail, Bundle state) {
        state.putString(AUCORDER_ID_KEY, activityCreateShipOrderDetail.getAucorder_id());
        state.putString(AUCORDER_ITEMID_KEY, activityCreateShipOrderDetail.getAucorder_itemid());
        state.putString(AUCORDER_TITLE_KEY, activityCreateShipOrderDetail.getAucorder_title());
        state.putString(AUCORDER_PLATFORM_KEY, activityCreateShipOrderDetail.getAucorder_platform());
        state.putString(AUCORDER_MAXBID_KEY, activityCreateShipOrderDetail.getAucorder_maxbid());
        state.putString(WONPRICE_LOCAL_KEY, activityCreateShipOrderDetail.getWonpriceLocal());
        state.putString(AUCORDER_WONTIME_LOCAL_KEY, activityCreateShipOrderDetail.getAucorder_wontimeLocal());
        state.putString(IMAGE1_KEY, activityCreateShipOrderDetail.getImage1());
        state.putString(AUCSHIPORDER_PACKINGID_KEY, activityCreateShipOrderDetail.getAucshiporder_packingid());
    }

    /**
     * Restores from a Bundle written by save. Each key is checked on its own, so a Bundle holding
     * only some keys updates only those fields and leaves the rest as they were. A null Bundle
     * changes nothing.
     */
    public static void fill(ActivityCreateShipOrderDetail activityCreateShipOrderDetail, Bundle savedInstanceState) {
        // The null check is repeated in every block, so removing or reordering one block does not
        // affect the others.
        if (savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_ID_KEY)) {
            activityCreateShipOrderDetail.setAucorder_id(savedInstanceState.getString(AUCORDER_ID_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_ITEMID_KEY)) {
            activityCreateShipOrderDetail.setAucorder_itemid(savedInstanceState.getString(AUCORDER_ITEMID_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_TITLE_KEY)) {
            activityCreateShipOrderDetail.setAucorder_title(savedInstanceState.getString(AUCORDER_TITLE_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_PLATFORM_KEY)) {
            activityCreateShipOrderDetail.setAucorder_platform(savedInstanceState.getString(AUCORDER_PLATFORM_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_MAXBID_KEY)) {
            activityCreateShipOrderDetail.setAucorder_maxbid(savedInstanceState.getString(AUCORDER_MAXBID_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(WONPRICE_LOCAL_KEY)) {
            activityCreateShipOrderDetail.setWonpriceLocal(savedInstanceState.getString(WONPRICE_LOCAL_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_WONTIME_LOCAL_KEY)) {
            activityCreateShipOrderDetail.setAucorder_wontimeLocal(savedInstanceState.getString(AUCORDER_WONTIME_LOCAL_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(IMAGE1_KEY)) {
            activityCreateShipOrderDetail.setImage1(savedInstanceState.getString(IMAGE1_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_PACKINGID_KEY)) {
            activityCreateShipOrderDetail.setAucshiporder_packingid(savedInstanceState.getString(AUCSHIPORDER_PACKINGID_KEY));
        }
    }
}
