/*
 * Passes one EntityShipOrderList to ActivityDeliverNoticedStep1 as a Serializable Intent extra,
 * and carries it across saved state in a Bundle under the same key. getIntent builds the Intent.
 * The start methods launch it directly, while the startForResult methods launch it so a result
 * comes back to the calling Activity under the given requestCode. save and fill write the
 * activity's list out and restore it.
 */
package com.pelredor.tpe.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelredor.tpe.entities.EntityShipOrderList;

public final class ActivityDeliverNoticedStep1Starter {
    /**
     * The same key string is used by the Step1Taiwan and Step2 starters, so a list stored by any
     * of them sits where the others' getters look.
     */
    private static final String M_ENTITY_SHIP_ORDER_LIST_KEY = "com.pelredor.tpe.activities.mEntityShipOrderListStarterKey";

    public static boolean isFilledValueOfMEntityShipOrderListFrom(ActivityDeliverNoticedStep1 activityDeliverNoticedStep1) {
        final Intent intent = activityDeliverNoticedStep1.getIntent();
        if (intent == null) return false;
        if (!intent.hasExtra(M_ENTITY_SHIP_ORDER_LIST_KEY)) return false;
        return true;
    }

    /**
     * Casts whatever Serializable sits under the key, so a value of another type there throws
     * ClassCastException. A missing key returns null.
     */
    public static EntityShipOrderList getValueOfMEntityShipOrderListFrom(ActivityDeliverNoticedStep1 activityDeliverNoticedStep1) {
        return (EntityShipOrderList) activityDeliverNoticedStep1.getIntent().getSerializableExtra(
                M_ENTITY_SHIP_ORDER_LIST_KEY
        );
    }

    public static Intent getIntent(
            Context c,
            EntityShipOrderList mEntityShipOrderList
    ) {
        final Intent intent = new Intent(c, ActivityDeliverNoticedStep1.class);
        intent.putExtra(M_ENTITY_SHIP_ORDER_LIST_KEY, mEntityShipOrderList);
        return intent;
    }

    public static void start(Context c, EntityShipOrderList mEntityShipOrderList) {
        final Intent intent = getIntent(
                c,
                mEntityShipOrderList
        );
        c.startActivity(intent);
    }

    public static void startWithFlags(Context c, EntityShipOrderList mEntityShipOrderList, final int flags) {
        final Intent intent = getIntent(
                c,
                mEntityShipOrderList
        );
        intent.addFlags(flags);
        c.startActivity(intent);
    }

    public static void save(ActivityDeliverNoticedStep1 activityDeliverNoticedStep1, Bundle state) {
        state.putSerializable(M_ENTITY_SHIP_ORDER_LIST_KEY, activityDeliverNoticedStep1.getMEntityShipOrderList());
    }

    public static void fill(ActivityDeliverNoticedStep1 activityDeliverNoticedStep1, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(M_ENTITY_SHIP_ORDER_LIST_KEY)) {
            activityDeliverNoticedStep1.setMEntityShipOrderList((EntityShipOrderList) savedInstanceState.getSerializable(M_ENTITY_SHIP_ORDER_LIST_KEY));
        }
    }

    /**
     * Takes an Activity rather than a plain Context, because only an Activity receives the result.
     * The requestCode comes back in its onActivityResult, so it can tell this launch from others.
     */
    public static void startForResult(
            Activity context,
            EntityShipOrderList mEntityShipOrderList,
            int requestCode
    ) {
        final Intent intent = getIntent(
                context,
                mEntityShipOrderList
        );
        context.startActivityForResult(intent, requestCode);
    }

    public static void startWithFlagsForResult(
            Activity context,
            EntityShipOrderList mEntityShipOrderList,
            int requestCode,
            final int flags
    ) {
        final Intent intent = getIntent(
                context,
                mEntityShipOrderList
        );
        intent.addFlags(flags);
        context.startActivityForResult(intent, requestCode);
    }
}
