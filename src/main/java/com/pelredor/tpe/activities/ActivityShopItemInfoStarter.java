package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starter helper for ActivityShopItemInfo. Every value is carried as a String, including the
 * quantity, price, time and is-flags, so any parsing happens in the activity. The keys must stay
 * in step across getIntent, fill and save.
 */
@SuppressWarnings("all")
public final class ActivityShopItemInfoStarter {
    /**
     * Each key is shared by the Intent extras and the saved Bundle. Renaming one loses that value
     * on restore for state saved under the old name.
     */
    private static final String ITEM_STATUS_KEY = "com.pelredor.tpe.activities.itemStatusStarterKey";
    private static final String QUANTITY_KEY = "com.pelredor.tpe.activities.quantityStarterKey";
    private static final String LOCATION_KEY = "com.pelredor.tpe.activities.locationStarterKey";
    private static final String START_TIME_KEY = "com.pelredor.tpe.activities.startTimeStarterKey";
    private static final String END_TIME_LOCAL_KEY = "com.pelredor.tpe.activities.endTimeLocalStarterKey";
    private static final String ITEM_RETURNABLE_KEY = "com.pelredor.tpe.activities.itemReturnableStarterKey";
    private static final String HIGHEST_BIDDERS_KEY = "com.pelredor.tpe.activities.highestBiddersStarterKey";
    private static final String HIGHEST_BIDDERS_POINT_KEY = "com.pelredor.tpe.activities.highestBiddersPointStarterKey";
    private static final String INITPRICE_KEY = "com.pelredor.tpe.activities.initpriceStarterKey";
    private static final String IS_AUTOMATIC_EXTENSION_KEY = "com.pelredor.tpe.activities.isAutomaticExtensionStarterKey";
    private static final String IS_EARLY_CLOSING_KEY = "com.pelredor.tpe.activities.isEarlyClosingStarterKey";

    /**
     * Fill the activity's starter values from Bundle.
     * 
     * @param object Object to be filled.
     * @param savedInstanceState Saved Bundle.
     */
    public static void fill(ActivityShopItemInfo object, Bundle savedInstanceState) {
        // A null Bundle skips every field, and each key is applied only when present, so values
        // not in the Bundle keep what the activity already holds.
        if (savedInstanceState != null && savedInstanceState.containsKey(ITEM_STATUS_KEY)) {
            object.setItemStatus(savedInstanceState.getString(ITEM_STATUS_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(QUANTITY_KEY)) {
            object.setQuantity(savedInstanceState.getString(QUANTITY_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(LOCATION_KEY)) {
            object.setLocation(savedInstanceState.getString(LOCATION_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(START_TIME_KEY)) {
            object.setStartTime(savedInstanceState.getString(START_TIME_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(END_TIME_LOCAL_KEY)) {
            object.setEndTimeLocal(savedInstanceState.getString(END_TIME_LOCAL_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(ITEM_RETURNABLE_KEY)) {
            object.setItemReturnable(savedInstanceState.getString(ITEM_RETURNABLE_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(HIGHEST_BIDDERS_KEY)) {
            object.setHighestBidders(savedInstanceState.getString(HIGHEST_BIDDERS_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(HIGHEST_BIDDERS_POINT_KEY)) {
            object.setHighestBiddersPoint(savedInstanceState.getString(HIGHEST_BIDDERS_POINT_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(INITPRICE_KEY)) {
            object.setInitprice(savedInstanceState.getString(INITPRICE_KEY));
        }
        // The flag is stored as a String, so it is restored with getString; reading it with
        // getBoolean would return the default.
        if (savedInstanceState != null && savedInstanceState.containsKey(IS_AUTOMATIC_EXTENSION_KEY)) {
            object.setIsAutomaticExtension(savedInstanceState.getString(IS_AUTOMATIC_EXTENSION_KEY));
        }
        // Also a String, not a boolean; the type must match what save writes under this key.
        if (savedInstanceState != null && savedInstanceState.containsKey(IS_EARLY_CLOSING_KEY)) {
            object.setIsEarlyClosing(savedInstanceState.getString(IS_EARLY_CLOSING_KEY));
        }
    }

    /**
     * Save the activity's starter values into Bundle.
     * 
     * @param object The object which value would be saved.
     * @param outState Bundle to save.
     */
    public static void save(ActivityShopItemInfo object, Bundle outState) {
        // outState must be non-null. All eleven values are written unconditionally, and a null
        // getter result is stored as null under its key.
        outState.putString(ITEM_STATUS_KEY, object.getItemStatus());
        outState.putString(QUANTITY_KEY, object.getQuantity());
        outState.putString(LOCATION_KEY, object.getLocation());
        outState.putString(START_TIME_KEY, object.getStartTime());
        outState.putString(END_TIME_LOCAL_KEY, object.getEndTimeLocal());
        outState.putString(ITEM_RETURNABLE_KEY, object.getItemReturnable());
        outState.putString(HIGHEST_BIDDERS_KEY, object.getHighestBidders());
        outState.putString(HIGHEST_BIDDERS_POINT_KEY, object.getHighestBiddersPoint());
        outState.putString(INITPRICE_KEY, object.getInitprice());
        // Writing this as a String keeps it in step with fill and with the String extra from
        // getIntent.
        outState.putString(IS_AUTOMATIC_EXTENSION_KEY, object.getIsAutomaticExtension());
        outState.putString(IS_EARLY_CLOSING_KEY, object.getIsEarlyClosing());
    }

    /**
     * Check if itemStatus exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfItemStatusFrom(ActivityShopItemInfo activity) {
        // The null check on the Intent lets this method guard getValueOfItemStatusFrom, which
        // dereferences the Intent directly.
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(ITEM_STATUS_KEY);
    }

    /**
     * Get itemStatus from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return itemStatus
     */
    public static String getValueOfItemStatusFrom(ActivityShopItemInfo activity) {
        // This throws if the activity has no Intent and returns null when the extra is absent or
        // was put as null.
        return activity.getIntent().getStringExtra(ITEM_STATUS_KEY);
    }

    /**
     * Check if quantity exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfQuantityFrom(ActivityShopItemInfo activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(QUANTITY_KEY);
    }

    /**
     * Get quantity from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return quantity
     */
    public static String getValueOfQuantityFrom(ActivityShopItemInfo activity) {
        // Quantity comes back as a String, or null; any numeric use needs parsing by the caller.
        return activity.getIntent().getStringExtra(QUANTITY_KEY);
    }

    /**
     * Check if location exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfLocationFrom(ActivityShopItemInfo activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(LOCATION_KEY);
    }

    /**
     * Get location from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return location
     */
    public static String getValueOfLocationFrom(ActivityShopItemInfo activity) {
        return activity.getIntent().getStringExtra(LOCATION_KEY);
    }

    /**
     * Check if startTime exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfStartTimeFrom(ActivityShopItemInfo activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(START_TIME_KEY);
    }

    /**
     * Get startTime from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return startTime
     */
    public static String getValueOfStartTimeFrom(ActivityShopItemInfo activity) {
        return activity.getIntent().getStringExtra(START_TIME_KEY);
    }

    /**
     * Check if endTimeLocal exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfEndTimeLocalFrom(ActivityShopItemInfo activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(END_TIME_LOCAL_KEY);
    }

    /**
     * Get endTimeLocal from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return endTimeLocal
     */
    public static String getValueOfEndTimeLocalFrom(ActivityShopItemInfo activity) {
        // The end time is passed through as text, with no parsing or time zone conversion here.
        return activity.getIntent().getStringExtra(END_TIME_LOCAL_KEY);
    }

    /**
     * Check if itemReturnable exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfItemReturnableFrom(ActivityShopItemInfo activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(ITEM_RETURNABLE_KEY);
    }

    /**
     * Get itemReturnable from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return itemReturnable
     */
    public static String getValueOfItemReturnableFrom(ActivityShopItemInfo activity) {
        return activity.getIntent().getStringExtra(ITEM_RETURNABLE_KEY);
    }

    /**
     * Check if highestBidders exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfHighestBiddersFrom(ActivityShopItemInfo activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(HIGHEST_BIDDERS_KEY);
    }

    /**
     * Get highestBidders from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return highestBidders
     */
    public static String getValueOfHighestBiddersFrom(ActivityShopItemInfo activity) {
        return activity.getIntent().getStringExtra(HIGHEST_BIDDERS_KEY);
    }

    /**
     * Check if highestBiddersPoint exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfHighestBiddersPointFrom(ActivityShopItemInfo activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(HIGHEST_BIDDERS_POINT_KEY);
    }

    /**
     * Get highestBiddersPoint from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return highestBiddersPoint
     */
    public static String getValueOfHighestBiddersPointFrom(ActivityShopItemInfo activity) {
        return activity.getIntent().getStringExtra(HIGHEST_BIDDERS_POINT_KEY);
    }

    /**
     * Check if initprice exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfInitpriceFrom(ActivityShopItemInfo activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(INITPRICE_KEY);
    }

    /**
     * Get initprice from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return initprice
     */
    public static String getValueOfInitpriceFrom(ActivityShopItemInfo activity) {
        // The initial price is a String with no numeric check. Null is returned when the extra is
        // missing.
        return activity.getIntent().getStringExtra(INITPRICE_KEY);
    }

    /**
     * Check if isAutomaticExtension exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfIsAutomaticExtensionFrom(ActivityShopItemInfo activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(IS_AUTOMATIC_EXTENSION_KEY);
    }

    /**
     * Get isAutomaticExtension from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return isAutomaticExtension
     */
    public static String getValueOfIsAutomaticExtensionFrom(ActivityShopItemInfo activity) {
        // Returned as a String, or null; it is not turned into a boolean here.
        return activity.getIntent().getStringExtra(IS_AUTOMATIC_EXTENSION_KEY);
    }

    /**
     * Check if isEarlyClosing exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfIsEarlyClosingFrom(ActivityShopItemInfo activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(IS_EARLY_CLOSING_KEY);
    }

    /**
     * Get isEarlyClosing from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return isEarlyClosing
     */
    public static String getValueOfIsEarlyClosingFrom(ActivityShopItemInfo activity) {
        // Returned as a String, or null; it is not turned into a boolean here.
        return activity.getIntent().getStringExtra(IS_EARLY_CLOSING_KEY);
    }

    /**
     * Creates Intent for ActivityShopItemInfo.
     * 
     * @param context Context
     */
    public static Intent getIntent(Context context, String item_status, String quantity, String location, String start_time, String end_time_local, String item_returnable, String highest_bidders, String highest_bidders_point, String initprice, String isAutomaticExtension, String isEarlyClosing) {
        // Parameter order must match the put order below. All arguments are Strings, so swapping
        // two compiles but silently exchanges their values.
        Intent intent = new Intent(context, com.pelredor.tpe.activities.ActivityShopItemInfo.class);
        intent.putExtra(ITEM_STATUS_KEY, item_status);
        intent.putExtra(QUANTITY_KEY, quantity);
        intent.putExtra(LOCATION_KEY, location);
        intent.putExtra(START_TIME_KEY, start_time);
        intent.putExtra(END_TIME_LOCAL_KEY, end_time_local);
        intent.putExtra(ITEM_RETURNABLE_KEY, item_returnable);
        intent.putExtra(HIGHEST_BIDDERS_KEY, highest_bidders);
        intent.putExtra(HIGHEST_BIDDERS_POINT_KEY, highest_bidders_point);
        intent.putExtra(INITPRICE_KEY, initprice);
        intent.putExtra(IS_AUTOMATIC_EXTENSION_KEY, isAutomaticExtension);
        // Null arguments are still put, so hasExtra is true for every key on an Intent built here.
        intent.putExtra(IS_EARLY_CLOSING_KEY, isEarlyClosing);
        return intent;
    }

    /**
     * Starts ActivityShopItemInfo with the given values.
     * 
     * @param context Context
     */
    public static void start(Context context, String item_status, String quantity, String location, String start_time, String end_time_local, String item_returnable, String highest_bidders, String highest_bidders_point, String initprice, String isAutomaticExtension, String isEarlyClosing) {
        context.startActivity(getIntent(context, item_status, quantity, location, start_time, end_time_local, item_returnable, highest_bidders, highest_bidders_point, initprice, isAutomaticExtension, isEarlyClosing));
    }

    /**
     * Starts ActivityShopItemInfo with the given values and flags.
     * 
     * @param context Context
     * @param flags Intent flags.
     */
    public static void startWithFlags(Context context, String item_status, String quantity, String location, String start_time, String end_time_local, String item_returnable, String highest_bidders, String highest_bidders_point, String initprice, String isAutomaticExtension, String isEarlyClosing, int flags) {
        Intent intent = getIntent(context, item_status, quantity, location, start_time, end_time_local, item_returnable, highest_bidders, highest_bidders_point, initprice, isAutomaticExtension, isEarlyClosing);
        // addFlags combines the caller's flags with the existing ones rather than replacing them.
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
