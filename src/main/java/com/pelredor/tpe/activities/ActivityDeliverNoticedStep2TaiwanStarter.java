/*
 * Carries the shipment order list and total weight string into ActivityDeliverNoticedStep2Taiwan
 * and across its recreation. Callers build the launch Intent through getIntent or one of the start
 * variants, which put both values as extras. The activity can then read them back with the
 * isFilled and getValue pairs. Across recreation, save writes the current fields into the
 * saved-state Bundle and fill copies them back. The same key constants serve the Intent extras and
 * the saved Bundle.
 */
package com.pelredor.tpe.activities;

import android.content.Intent;
import android.os.Bundle;

public final class ActivityDeliverNoticedStep2TaiwanStarter {

    /**
     * Each key is used both as an Intent extra name and as a saved-state Bundle key, so renaming
     * one changes both and breaks restoring state saved under the old name.
     */
    private static final String M_ENTITY_SHIP_ORDER_LIST_KEY = "com.pelredor.tpe.activities.mEntityShipOrderListStarterKey";
    private static final String M_TOTAL_WEIGHT_KEY = "com.pelredor.tpe.activities.mTotalWeightStarterKey";

    /**
     * On a first launch the state Bundle is null, so nothing is set. Otherwise only keys that are
     * present overwrite the activity's fields; a key saved with a null value is present, so it
     * restores null.
     */
    public static void fill(ActivityDeliverNoticedStep2Taiwan var, Bundle state) {
        if (state != null && state.containsKey(M_ENTITY_SHIP_ORDER_LIST_KEY)) {
            var.setMEntityShipOrderList((com.pelredor.tpe.entities.EntityShipOrderList) state.getSerializable(M_ENTITY_SHIP_ORDER_LIST_KEY));
        }
        if (state != null && state.containsKey(M_TOTAL_WEIGHT_KEY)) {
            var.setMTotalWeight(state.getString(M_TOTAL_WEIGHT_KEY));
        }
    }

    /**
     * Both values are written unconditionally, including nulls, so a later fill sees both keys and
     * overwrites both fields.
     */
    public static void save(ActivityDeliverNoticedStep2Taiwan var, Bundle state) {
        state.putSerializable(M_ENTITY_SHIP_ORDER_LIST_KEY, var.getMEntityShipOrderList());
        state.putString(M_TOTAL_WEIGHT_KEY, var.getMTotalWeight());
    }

    /**
     * Call this before the matching getter: it is the only check here that tolerates a null Intent
     * and tells a missing extra from one sent as null.
     */
    public static boolean isFilledValueOfMEntityShipOrderListFrom(ActivityDeliverNoticedStep2Taiwan var) {
        Intent intent = var.getIntent();
        return intent != null && intent.hasExtra(M_ENTITY_SHIP_ORDER_LIST_KEY);
    }

    /**
     * Assumes the activity has an Intent. A missing extra yields null, and an extra of another
     * Serializable type fails the cast with ClassCastException.
     */
    public static com.pelredor.tpe.entities.EntityShipOrderList getValueOfMEntityShipOrderListFrom(ActivityDeliverNoticedStep2Taiwan var) {
        return (com.pelredor.tpe.entities.EntityShipOrderList) var.getIntent().getSerializableExtra(M_ENTITY_SHIP_ORDER_LIST_KEY);
    }

    public static boolean isFilledValueOfMTotalWeightFrom(ActivityDeliverNoticedStep2Taiwan var) {
        Intent intent = var.getIntent();
        return intent != null && intent.hasExtra(M_TOTAL_WEIGHT_KEY);
    }

    public static String getValueOfMTotalWeightFrom(ActivityDeliverNoticedStep2Taiwan var) {
        return var.getIntent().getStringExtra(M_TOTAL_WEIGHT_KEY);
    }

    /**
     * Builds an explicit Intent for the activity and puts both extras even when null, so isFilled
     * reports them present.
     */
    public static Intent getIntent(final android.content.Context context, com.pelredor.tpe.entities.EntityShipOrderList mEntityShipOrderList, String mTotalWeight) {
        Intent intent = new Intent(context, ActivityDeliverNoticedStep2Taiwan.class);
        intent.putExtra(M_ENTITY_SHIP_ORDER_LIST_KEY, mEntityShipOrderList);
        intent.putExtra(M_TOTAL_WEIGHT_KEY, mTotalWeight);
        return intent;
    }

    public static void start(final android.content.Context context, com.pelredor.tpe.entities.EntityShipOrderList mEntityShipOrderList, String mTotalWeight) {
        Intent intent = getIntent(context, mEntityShipOrderList, mTotalWeight);
        context.startActivity(intent);
    }

    /**
     * Flags are OR-ed onto the Intent. getIntent sets none, so the passed flags end up as the only
     * ones; a non-Activity context usually needs FLAG_ACTIVITY_NEW_TASK here.
     */
    public static void startWithFlags(final android.content.Context context, com.pelredor.tpe.entities.EntityShipOrderList mEntityShipOrderList, String mTotalWeight, int flags) {
        Intent intent = getIntent(context, mEntityShipOrderList, mTotalWeight);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * The result comes back to the calling activity's onActivityResult tagged with requestCode.
     */
    public static void startForResult(final android.app.Activity activity, com.pelredor.tpe.entities.EntityShipOrderList mEntityShipOrderList, String mTotalWeight, int requestCode) {
        Intent intent = getIntent(activity, mEntityShipOrderList, mTotalWeight);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithFlagsForResult(final android.app.Activity activity, com.pelredor.tpe.entities.EntityShipOrderList mEntityShipOrderList, String mTotalWeight, int requestCode, int flags) {
        Intent intent = getIntent(activity, mEntityShipOrderList, mTotalWeight);
        intent.addFlags(flags);
        activity.startActivityForResult(intent, requestCode);
    }

}
