/*
 * Hands ActivityDeliverNoticedStep2 an EntityShipOrderList and a total weight String through two
 * Intent extras, and keeps both across saved state in a Bundle using the same two keys. getIntent
 * builds the Intent. start and startWithFlags launch it plainly, while the ForResult variants
 * launch it so a result returns to the calling Activity under requestCode. Each value has its own
 * isFilled/getValue pair for reading the launching Intent, and save and fill handle both fields
 * together.
 */
package com.pelredor.tpe.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelredor.tpe.entities.EntityShipOrderList;

public final class ActivityDeliverNoticedStep2Starter {
    private static final String M_ENTITY_SHIP_ORDER_LIST_KEY = "com.pelredor.tpe.activities.mEntityShipOrderListStarterKey";

    /**
     * The weight travels as a String, not a number, so its format is whatever the caller passed
     * in; nothing here parses or checks it.
     */
    private static final String M_TOTAL_WEIGHT_KEY = "com.pelredor.tpe.activities.mTotalWeightStarterKey";

    public static boolean isFilledValueOfMEntityShipOrderListFrom(ActivityDeliverNoticedStep2 activityDeliverNoticedStep2) {
        final Intent intent = activityDeliverNoticedStep2.getIntent();
        if (intent == null) return false;
        if (!intent.hasExtra(M_ENTITY_SHIP_ORDER_LIST_KEY)) return false;
        return true;
    }

    public static EntityShipOrderList getValueOfMEntityShipOrderListFrom(ActivityDeliverNoticedStep2 activityDeliverNoticedStep2) {
        return (EntityShipOrderList) activityDeliverNoticedStep2.getIntent().getSerializableExtra(
                M_ENTITY_SHIP_ORDER_LIST_KEY
        );
    }

    /**
     * Checked separately from the list, so either extra can be present or absent on its own.
     */
    public static boolean isFilledValueOfMTotalWeightFrom(ActivityDeliverNoticedStep2 activityDeliverNoticedStep2) {
        final Intent intent = activityDeliverNoticedStep2.getIntent();
        if (intent == null) return false;
        if (!intent.hasExtra(M_TOTAL_WEIGHT_KEY)) return false;
        return true;
    }

    public static String getValueOfMTotalWeightFrom(ActivityDeliverNoticedStep2 activityDeliverNoticedStep2) {
        return activityDeliverNoticedStep2.getIntent().getStringExtra(
                M_TOTAL_WEIGHT_KEY
        );
    }

    /**
     * Both arguments go in as given, nulls included. A null mTotalWeight still records its key, so
     * isFilledValueOfMTotalWeightFrom returns true for it.
     */
    public static Intent getIntent(
            Context c,
            EntityShipOrderList mEntityShipOrderList,
            String mTotalWeight
    ) {
        final Intent intent = new Intent(c, ActivityDeliverNoticedStep2.class);
        intent.putExtra(M_ENTITY_SHIP_ORDER_LIST_KEY, mEntityShipOrderList);
        intent.putExtra(M_TOTAL_WEIGHT_KEY, mTotalWeight);
        return intent;
    }

    public static void start(Context c,
                             EntityShipOrderList mEntityShipOrderList,
                             String mTotalWeight) {
        final Intent intent = getIntent(c,
                mEntityShipOrderList,
                mTotalWeight);
        c.startActivity(intent);
    }

    public static void startWithFlags(Context c,
                                      EntityShipOrderList mEntityShipOrderList,
                                      String mTotalWeight,
                                      final int flags) {
        final Intent intent = getIntent(c,
                mEntityShipOrderList,
                mTotalWeight);
        intent.addFlags(flags);
        c.startActivity(intent);
    }

    public static void save(ActivityDeliverNoticedStep2 activityDeliverNoticedStep2, Bundle state) {
        state.putSerializable(M_ENTITY_SHIP_ORDER_LIST_KEY, activityDeliverNoticedStep2.getMEntityShipOrderList());
        state.putString(M_TOTAL_WEIGHT_KEY, activityDeliverNoticedStep2.getMTotalWeight());
    }

    /**
     * The two keys are checked independently, so a Bundle holding only the list restores the list
     * and leaves the weight field as it was.
     */
    public static void fill(ActivityDeliverNoticedStep2 activityDeliverNoticedStep2, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(M_ENTITY_SHIP_ORDER_LIST_KEY)) {
            activityDeliverNoticedStep2.setMEntityShipOrderList((EntityShipOrderList) savedInstanceState.getSerializable(M_ENTITY_SHIP_ORDER_LIST_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(M_TOTAL_WEIGHT_KEY)) {
            activityDeliverNoticedStep2.setMTotalWeight(savedInstanceState.getString(M_TOTAL_WEIGHT_KEY));
        }
    }

    public static void startForResult(
            Activity context,
            EntityShipOrderList mEntityShipOrderList,
            String mTotalWeight,
            int requestCode
    ) {
        final Intent intent = getIntent(
                context,
                mEntityShipOrderList,
                mTotalWeight
        );
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Adds flags and then launches for a result. The Intent is new, so its flags equal the flags
     * argument.
     */
    public static void startWithFlagsForResult(
            Activity context,
            EntityShipOrderList mEntityShipOrderList,
            String mTotalWeight,
            int requestCode,
            final int flags
    ) {
        final Intent intent = getIntent(
                context,
                mEntityShipOrderList,
                mTotalWeight
        );
        intent.addFlags(flags);
        context.startActivityForResult(intent, requestCode);
    }
}
