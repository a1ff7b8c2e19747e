package com.pelredor.tpe.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starter helper for ActivityShopItemDetail. The same key strings serve as Intent extra names and
 * as saved-state Bundle keys, so getIntent, fill and save must all use them unchanged or values
 * written by one side will not be found by the other.
 */
@SuppressWarnings("all")
public final class ActivityShopItemDetailStarter {
    /**
     * Keys carry the package prefix so they do not clash with other extras in the same Intent or
     * Bundle. Renaming one breaks restoring state saved under the old name.
     */
    private static final String AUCORDER_ID_KEY = "com.pelredor.tpe.activities.aucorder_idStarterKey";
    private static final String PLATFORM_ID_KEY = "com.pelredor.tpe.activities.platform_idStarterKey";
    private static final String ISSHOWACTIONS_KEY = "com.pelredor.tpe.activities.isshowactionsStarterKey";
    private static final String ISFROMSELLERSHOP_KEY = "com.pelredor.tpe.activities.isfromsellershopStarterKey";
    private static final String ISFORMRELATED_KEY = "com.pelredor.tpe.activities.isformrelatedStarterKey";
    private static final String CAN_SHOW_SELLER_ID_KEY = "com.pelredor.tpe.activities.canShowSellerIdStarterKey";

    /**
     * Fill the activity's starter values from Bundle.
     * 
     * @param object Object to be filled.
     * @param savedInstanceState Saved Bundle.
     */
    public static void fill(ActivityShopItemDetail object, Bundle savedInstanceState) {
        // A missing key leaves the field at its current value, and a null Bundle (first launch)
        // skips every step, so fill never overwrites values taken from the Intent with defaults.
        if (savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_ID_KEY)) {
            object.setAucorder_id(savedInstanceState.getString(AUCORDER_ID_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(PLATFORM_ID_KEY)) {
            object.setPlatform_id(savedInstanceState.getString(PLATFORM_ID_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(ISSHOWACTIONS_KEY)) {
            // Booleans are only set when the key was saved, so getBoolean's false default is never
            // applied to a key that is absent.
            object.setIsshowactions(savedInstanceState.getBoolean(ISSHOWACTIONS_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(ISFROMSELLERSHOP_KEY)) {
            object.setIsfromsellershop(savedInstanceState.getBoolean(ISFROMSELLERSHOP_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(ISFORMRELATED_KEY)) {
            object.setIsformrelated(savedInstanceState.getBoolean(ISFORMRELATED_KEY));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(CAN_SHOW_SELLER_ID_KEY)) {
            object.setCanShowSellerId(savedInstanceState.getBoolean(CAN_SHOW_SELLER_ID_KEY));
        }
    }

    /**
     * Save the activity's starter values into Bundle.
     * 
     * @param object The object which value would be saved.
     * @param outState Bundle to save.
     */
    public static void save(ActivityShopItemDetail object, Bundle outState) {
        // The Bundle must be non-null here. Every field is written, even when null, so a later
        // fill finds each key and restores a null String as null.
        outState.putString(AUCORDER_ID_KEY, object.getAucorder_id());
        outState.putString(PLATFORM_ID_KEY, object.getPlatform_id());
        outState.putBoolean(ISSHOWACTIONS_KEY, object.getIsshowactions());
        outState.putBoolean(ISFROMSELLERSHOP_KEY, object.getIsfromsellershop());
        outState.putBoolean(ISFORMRELATED_KEY, object.getIsformrelated());
        outState.putBoolean(CAN_SHOW_SELLER_ID_KEY, object.getCanShowSellerId());
    }

    /**
     * Check if aucorder_id exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfAucorder_idFrom(ActivityShopItemDetail activity) {
        // getIntent may be null, so this null check is what makes the isFilled methods usable as a
        // guard before the matching getValueOf call.
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(AUCORDER_ID_KEY);
    }

    /**
     * Get aucorder_id from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return aucorder_id
     */
    public static String getValueOfAucorder_idFrom(ActivityShopItemDetail activity) {
        // There is no null check on the Intent here. Callers should test
        // isFilledValueOfAucorder_idFrom first; an absent extra yields null.
        return activity.getIntent().getStringExtra(AUCORDER_ID_KEY);
    }

    /**
     * Check if platform_id exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfPlatform_idFrom(ActivityShopItemDetail activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(PLATFORM_ID_KEY);
    }

    /**
     * Get platform_id from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return platform_id
     */
    public static String getValueOfPlatform_idFrom(ActivityShopItemDetail activity) {
        return activity.getIntent().getStringExtra(PLATFORM_ID_KEY);
    }

    /**
     * Check if isshowactions exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfIsshowactionsFrom(ActivityShopItemDetail activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(ISSHOWACTIONS_KEY);
    }

    /**
     * Get isshowactions from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return isshowactions
     */
    public static boolean getValueOfIsshowactionsFrom(ActivityShopItemDetail activity) {
        // An absent extra reads as false, so "not passed" and "passed false" look the same. Use
        // isFilledValueOfIsshowactionsFrom to tell them apart.
        return activity.getIntent().getBooleanExtra(ISSHOWACTIONS_KEY, false);
    }

    /**
     * Check if isfromsellershop exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfIsfromsellershopFrom(ActivityShopItemDetail activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(ISFROMSELLERSHOP_KEY);
    }

    /**
     * Get isfromsellershop from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return isfromsellershop
     */
    public static boolean getValueOfIsfromsellershopFrom(ActivityShopItemDetail activity) {
        // Same false default as the other boolean getters; an absent extra and an explicit false
        // look the same.
        return activity.getIntent().getBooleanExtra(ISFROMSELLERSHOP_KEY, false);
    }

    /**
     * Check if isformrelated exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfIsformrelatedFrom(ActivityShopItemDetail activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(ISFORMRELATED_KEY);
    }

    /**
     * Get isformrelated from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return isformrelated
     */
    public static boolean getValueOfIsformrelatedFrom(ActivityShopItemDetail activity) {
        // The same false default applies here, so isFilledValueOfIsformrelatedFrom is needed to
        // tell an absent flag from a false one.
        return activity.getIntent().getBooleanExtra(ISFORMRELATED_KEY, false);
    }

    /**
     * Check if canShowSellerId exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfCanShowSellerIdFrom(ActivityShopItemDetail activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(CAN_SHOW_SELLER_ID_KEY);
    }

    /**
     * Get canShowSellerId from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return canShowSellerId
     */
    public static boolean getValueOfCanShowSellerIdFrom(ActivityShopItemDetail activity) {
        // The same false default applies here, so isFilledValueOfCanShowSellerIdFrom is needed to
        // tell an absent flag from a false one.
        return activity.getIntent().getBooleanExtra(CAN_SHOW_SELLER_ID_KEY, false);
    }

    /**
     * Creates Intent for ActivityShopItemDetail.
     * 
     * @param context Context
     */
    public static Intent getIntent(Context context, String aucorder_id, String platform_id, boolean isshowactions, boolean isfromsellershop, boolean isformrelated, boolean canShowSellerId) {
        // Every extra is always put, even null Strings, so the matching isFilled checks return
        // true for any Intent built here.
        Intent intent = new Intent(context, com.pelredor.tpe.activities.ActivityShopItemDetail.class);
        intent.putExtra(AUCORDER_ID_KEY, aucorder_id);
        intent.putExtra(PLATFORM_ID_KEY, platform_id);
        intent.putExtra(ISSHOWACTIONS_KEY, isshowactions);
        intent.putExtra(ISFROMSELLERSHOP_KEY, isfromsellershop);
        intent.putExtra(ISFORMRELATED_KEY, isformrelated);
        intent.putExtra(CAN_SHOW_SELLER_ID_KEY, canShowSellerId);
        return intent;
    }

    /**
     * Starts ActivityShopItemDetail with the given values.
     * 
     * @param context Context
     */
    public static void start(Context context, String aucorder_id, String platform_id, boolean isshowactions, boolean isfromsellershop, boolean isformrelated, boolean canShowSellerId) {
        context.startActivity(getIntent(context, aucorder_id, platform_id, isshowactions, isfromsellershop, isformrelated, canShowSellerId));
    }

    /**
     * Starts ActivityShopItemDetail with the given values and flags.
     * 
     * @param context Context
     * @param flags Intent flags.
     */
    public static void startWithFlags(Context context, String aucorder_id, String platform_id, boolean isshowactions, boolean isfromsellershop, boolean isformrelated, boolean canShowSellerId, int flags) {
        Intent intent = getIntent(context, aucorder_id, platform_id, isshowactions, isfromsellershop, isformrelated, canShowSellerId);
        // addFlags combines the caller's bits with any flags already set; it does not replace
        // them.
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Starts ActivityShopItemDetail for result with the given values and request code.
     * 
     * @param activity Activity
     * @param requestCode request code.
     */
    public static void startForResult(Activity activity, String aucorder_id, String platform_id, boolean isshowactions, boolean isfromsellershop, boolean isformrelated, boolean canShowSellerId, int requestCode) {
        // The Activity doubles as the Context, and the result returns to it with this requestCode.
        activity.startActivityForResult(getIntent(activity, aucorder_id, platform_id, isshowactions, isfromsellershop, isformrelated, canShowSellerId), requestCode);
    }

    /**
     * Starts ActivityShopItemDetail for result with the given values, request code and flags.
     * 
     * @param activity Activity
     * @param requestCode request code.
     * @param flags Intent flags.
     */
    public static void startWithFlagsForResult(Activity activity, String aucorder_id, String platform_id, boolean isshowactions, boolean isfromsellershop, boolean isformrelated, boolean canShowSellerId, int requestCode, int flags) {
        Intent intent = getIntent(activity, aucorder_id, platform_id, isshowactions, isfromsellershop, isformrelated, canShowSellerId);
        intent.addFlags(flags);
        // Flags are added before launch, since changes made after startActivityForResult have no
        // effect on the started activity.
        activity.startActivityForResult(intent, requestCode);
    }
}
