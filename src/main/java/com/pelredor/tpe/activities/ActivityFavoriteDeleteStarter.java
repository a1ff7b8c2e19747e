/*
 * Passes a delete type and three string settings into ActivityFavoriteDelete and keeps them across
 * recreation. getIntent and the start methods put all four values as Intent extras. The activity
 * reads each value back through a paired isFilled check and getter. save and fill mirror the same
 * four fields into and out of the saved-state Bundle under the same keys. Launching is offered
 * only through a plain start and a flagged start.
 */
package com.pelredor.tpe.activities;

import android.content.Intent;
import android.os.Bundle;

public final class ActivityFavoriteDeleteStarter {

    /**
     * These strings double as Intent extra names and saved-state keys, so each must stay unique
     * within this file.
     */
    private static final String M_DELETE_TYPE_KEY = "com.pelredor.tpe.activities.mDeleteTypeStarterKey";
    private static final String M_SELLER_ORDER_TYPE_KEY = "com.pelredor.tpe.activities.mSellerOrderTypeStarterKey";
    private static final String M_ITEM_SORT_TYPE_KEY = "com.pelredor.tpe.activities.mItemSortTypeStarterKey";
    private static final String M_ITEM_BIDING_TYPE_KEY = "com.pelredor.tpe.activities.mItemBidingTypeStarterKey";

    /**
     * A null state, as on first creation, leaves every field as the activity initialised it. Each
     * field is set only when its key exists in the Bundle.
     */
    public static void fill(ActivityFavoriteDelete var, Bundle state) {
        if (state != null && state.containsKey(M_DELETE_TYPE_KEY)) {
            var.setMDeleteType(state.getInt(M_DELETE_TYPE_KEY));
        }
        if (state != null && state.containsKey(M_SELLER_ORDER_TYPE_KEY)) {
            var.setMSellerOrderType(state.getString(M_SELLER_ORDER_TYPE_KEY));
        }
        if (state != null && state.containsKey(M_ITEM_SORT_TYPE_KEY)) {
            var.setMItemSortType(state.getString(M_ITEM_SORT_TYPE_KEY));
        }
        if (state != null && state.containsKey(M_ITEM_BIDING_TYPE_KEY)) {
            var.setMItemBidingType(state.getString(M_ITEM_BIDING_TYPE_KEY));
        }
    }

    /**
     * The int is written as a primitive, so it always restores as a number. The strings may be
     * null, and a null string still creates its key, so fill restores null.
     */
    public static void save(ActivityFavoriteDelete var, Bundle state) {
        state.putInt(M_DELETE_TYPE_KEY, var.getMDeleteType());
        state.putString(M_SELLER_ORDER_TYPE_KEY, var.getMSellerOrderType());
        state.putString(M_ITEM_SORT_TYPE_KEY, var.getMItemSortType());
        state.putString(M_ITEM_BIDING_TYPE_KEY, var.getMItemBidingType());
    }

    /**
     * Needed to tell "not sent" apart from a real -1, because the getter reports both the same
     * way.
     */
    public static boolean isFilledValueOfMDeleteTypeFrom(ActivityFavoriteDelete var) {
        Intent intent = var.getIntent();
        return intent != null && intent.hasExtra(M_DELETE_TYPE_KEY);
    }

    /**
     * Returns -1 when the extra is absent. For example, an Intent without this key yields -1,
     * while one built with mDeleteType 3 yields 3. Assumes getIntent() is non-null.
     */
    public static int getValueOfMDeleteTypeFrom(ActivityFavoriteDelete var) {
        return var.getIntent().getIntExtra(M_DELETE_TYPE_KEY, -1);
    }

    public static boolean isFilledValueOfMSellerOrderTypeFrom(ActivityFavoriteDelete var) {
        Intent intent = var.getIntent();
        return intent != null && intent.hasExtra(M_SELLER_ORDER_TYPE_KEY);
    }

    /**
     * Returns null both when the extra is missing and when it was sent as null; use the isFilled
     * check to separate the two.
     */
    public static String getValueOfMSellerOrderTypeFrom(ActivityFavoriteDelete var) {
        return var.getIntent().getStringExtra(M_SELLER_ORDER_TYPE_KEY);
    }

    public static boolean isFilledValueOfMItemSortTypeFrom(ActivityFavoriteDelete var) {
        Intent intent = var.getIntent();
        return intent != null && intent.hasExtra(M_ITEM_SORT_TYPE_KEY);
    }

    public static String getValueOfMItemSortTypeFrom(ActivityFavoriteDelete var) {
        return var.getIntent().getStringExtra(M_ITEM_SORT_TYPE_KEY);
    }

    public static boolean isFilledValueOfMItemBidingTypeFrom(ActivityFavoriteDelete var) {
        Intent intent = var.getIntent();
        return intent != null && intent.hasExtra(M_ITEM_BIDING_TYPE_KEY);
    }

    public static String getValueOfMItemBidingTypeFrom(ActivityFavoriteDelete var) {
        return var.getIntent().getStringExtra(M_ITEM_BIDING_TYPE_KEY);
    }

    /**
     * All four extras are put every time, so a receiving activity sees each key even when a string
     * argument is null.
     */
    public static Intent getIntent(final android.content.Context context, int mDeleteType, String mSellerOrderType, String mItemSortType, String mItemBidingType) {
        Intent intent = new Intent(context, ActivityFavoriteDelete.class);
        intent.putExtra(M_DELETE_TYPE_KEY, mDeleteType);
        intent.putExtra(M_SELLER_ORDER_TYPE_KEY, mSellerOrderType);
        intent.putExtra(M_ITEM_SORT_TYPE_KEY, mItemSortType);
        intent.putExtra(M_ITEM_BIDING_TYPE_KEY, mItemBidingType);
        return intent;
    }

    public static void start(final android.content.Context context, int mDeleteType, String mSellerOrderType, String mItemSortType, String mItemBidingType) {
        Intent intent = getIntent(context, mDeleteType, mSellerOrderType, mItemSortType, mItemBidingType);
        context.startActivity(intent);
    }

    /**
     * addFlags ORs flags onto the new Intent, which has none of its own, before the launch.
     */
    public static void startWithFlags(final android.content.Context context, int mDeleteType, String mSellerOrderType, String mItemSortType, String mItemBidingType, int flags) {
        Intent intent = getIntent(context, mDeleteType, mSellerOrderType, mItemSortType, mItemBidingType);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

}
