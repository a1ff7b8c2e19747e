/*
 * Hands one EntityShipOrderList to ActivityDeliverNoticedStep1Taiwan as a Serializable Intent
 * extra, and saves and restores it through a Bundle under the same key. getIntent builds the
 * Intent. The plain start methods launch it, with or without added flags, while the ForResult
 * methods launch it under a requestCode so the calling Activity gets a result back. The
 * isFilled/getValue pair reads the list back out of the activity's Intent.
 */
package com.pelredor.tpe.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelredor.tpe.entities.EntityShipOrderList;

public final class ActivityDeliverNoticedStep1TaiwanStarter {
    /**
     * Same key string as the other two ship-order-list starters. Changing it here alone changes
     * the Intent and Bundle key only for this screen.
     */
    private static final String M_ENTITY_SHIP_ORDER_LIST_KEY = "com.pelredor.tpe.activities.mEntityShipOrderListStarterKey";

    public static boolean isFilledValueOfMEntityShipOrderListFrom(ActivityDeliverNoticedStep1Taiwan activityDeliverNoticedStep1Taiwan) {
        final Intent intent = activityDeliverNoticedStep1Taiwan.getIntent();
        if (intent == null) return false;
        if (!intent.hasExtra(M_ENTITY_SHIP_ORDER_LIST_KEY)) return false;
        return true;
    }

    /**
     * Throws NullPointerException if the activity has no Intent, a case
     * isFilledValueOfMEntityShipOrderListFrom checks. Otherwise it returns null for a missing key.
     */
    public static EntityShipOrderList getValueOfMEntityShipOrderListFrom(ActivityDeliverNoticedStep1Taiwan activityDeliverNoticedStep1Taiwan) {
        return (EntityShipOrderList) activityDeliverNoticedStep1Taiwan.getIntent().getSerializableExtra(
                M_ENTITY_SHIP_ORDER_LIST_KEY
        );
    }

    public static Intent getIntent(
            Context c,
            EntityShipOrderList mEntityShipOrderList
    ) {
        final Intent intent = new Intent(c, ActivityDeliverNoticedStep1Taiwan.class);
        intent.putExtra(M_ENTITY_SHIP_ORDER_LIST_KEY, mEntityShipOrderList);
        return intent;
    }

    public static void start(
            Context c,
            EntityShipOrderList mEntityShipOrderList
    ) {
        final Intent intent = getIntent(
                c,
                mEntityShipOrderList
        );
        c.startActivity(intent);
    }

    public static void startWithFlags(
            Context c,
            EntityShipOrderList mEntityShipOrderList,
            final int flags
    ) {
        final Intent intent = getIntent(
                c,
                mEntityShipOrderList
        );
        intent.addFlags(flags);
        c.startActivity(intent);
    }

    /**
     * Stores the list even when it is null. The key is then present, so fill will call the setter
     * with null.
     */
    public static void save(ActivityDeliverNoticedStep1Taiwan activityDeliverNoticedStep1Taiwan, Bundle state) {
        state.putSerializable(M_ENTITY_SHIP_ORDER_LIST_KEY, activityDeliverNoticedStep1Taiwan.getMEntityShipOrderList());
    }

    /**
     * Leaves the activity's list untouched when savedInstanceState is null or lacks the key, so a
     * value set earlier survives.
     */
    public static void fill(ActivityDeliverNoticedStep1Taiwan activityDeliverNoticedStep1Taiwan, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(M_ENTITY_SHIP_ORDER_LIST_KEY)) {
            activityDeliverNoticedStep1Taiwan.setMEntityShipOrderList((EntityShipOrderList) savedInstanceState.getSerializable(M_ENTITY_SHIP_ORDER_LIST_KEY));
        }
    }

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

    /**
     * Flags are added before startActivityForResult, so both the flags and the requestCode apply
     * to the same launch.
     */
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
