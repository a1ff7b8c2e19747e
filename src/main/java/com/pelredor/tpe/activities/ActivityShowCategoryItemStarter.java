package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Holds the extra and saved-state keys for ActivityShowCategoryItem; the same key names serve both
 * the launch intent and the saved bundle.
 */
public final class ActivityShowCategoryItemStarter {

    /**
     * These key strings are also used by ActivityShowItemsByCategoryStarter, so an intent built by
     * either starter carries extras the other can read.
     */
    private static final String M_CATEGORY_ID_KEY = "com.pelredor.tpe.activities.mCategoryIdStarterKey";

    private static final String M_CATEGORY_NAME_KEY = "com.pelredor.tpe.activities.mCategoryNameStarterKey";

    private static final String M_CATEGORY_PLATFORM_KEY = "com.pelredor.tpe.activities.mCategoryPlatformStarterKey";

    private static final String M_QUERY_STRING_KEY = "com.pelredor.tpe.activities.mQueryStringStarterKey";

    /**
     * Fill in the fields of {@link ActivityShowCategoryItem} instance.
     *
     * @param instance    - instance of {@link ActivityShowCategoryItem} where fields would be filled in
     * @param savedState Usually, it comes from {@link android.app.Activity#onCreate(Bundle)} method
     */
    public static void fill(ActivityShowCategoryItem instance,
            @Nullable Bundle savedState) {
        // Each field is set only when its key is present, so a null bundle or a missing key leaves
        // the field as it already was instead of overwriting it with null.
        if (savedState != null && savedState.containsKey(M_CATEGORY_ID_KEY)) {
            instance.setMCategoryId(savedState.getString(M_CATEGORY_ID_KEY));
        }
        if (savedState != null && savedState.containsKey(M_CATEGORY_NAME_KEY)) {
            instance.setMCategoryName(savedState.getString(M_CATEGORY_NAME_KEY));
        }
        if (savedState != null && savedState.containsKey(M_CATEGORY_PLATFORM_KEY)) {
            instance.setMCategoryPlatform(savedState.getString(M_CATEGORY_PLATFORM_KEY));
        }
        if (savedState != null && savedState.containsKey(M_QUERY_STRING_KEY)) {
            instance.setMQueryString(savedState.getString(M_QUERY_STRING_KEY));
        }
    }

    /**
     * Save the fields from {@link ActivityShowCategoryItem} instance.
     * @param instance - instance of {@link ActivityShowCategoryItem} where field would be saved from
     * @param outState - bundle where data will be stored
     */
    public static void save(ActivityShowCategoryItem instance,
                            @NonNull Bundle outState) {
        // A null field is stored as a null entry; the key still exists, so fill will later set
        // that field to null.
        outState.putString(M_CATEGORY_ID_KEY, instance.getMCategoryId());
        outState.putString(M_CATEGORY_NAME_KEY, instance.getMCategoryName());
        outState.putString(M_CATEGORY_PLATFORM_KEY, instance.getMCategoryPlatform());
        outState.putString(M_QUERY_STRING_KEY, instance.getMQueryString());
    }

    /**
     * Does {@link ActivityShowCategoryItem} instance has field(mCategoryId) that has value
     */
    public static boolean isFilledValueOfMCategoryIdFrom(
            @NonNull ActivityShowCategoryItem instance) {
        // The null check here lets the test return false when there is no intent, while the getter
        // below dereferences the intent directly and needs one.
        Intent intent = instance.getIntent();
        return intent != null && intent.hasExtra(M_CATEGORY_ID_KEY);
    }

    /**
     * Gets starter intent extra(mCategoryId field) value from {@link ActivityShowCategoryItem} instance.
     * @return value of starter intent extra(mCategoryId field)
     */
    public static java.lang.String getValueOfMCategoryIdFrom(
            @NonNull ActivityShowCategoryItem instance) {
        // This returns null when the extra is absent; check isFilledValueOfMCategoryIdFrom first
        // to tell absence from a stored null.
        return instance.getIntent().getStringExtra(M_CATEGORY_ID_KEY);
    }

    /**
     * Does {@link ActivityShowCategoryItem} instance has field(mCategoryName) that has value
     */
    public static boolean isFilledValueOfMCategoryNameFrom(
            @NonNull ActivityShowCategoryItem instance) {
        Intent intent = instance.getIntent();
        return intent != null && intent.hasExtra(M_CATEGORY_NAME_KEY);
    }

    /**
     * Gets starter intent extra(mCategoryName field) value from {@link ActivityShowCategoryItem} instance.
     * @return value of starter intent extra(mCategoryName field)
     */
    public static java.lang.String getValueOfMCategoryNameFrom(
            @NonNull ActivityShowCategoryItem instance) {
        return instance.getIntent().getStringExtra(M_CATEGORY_NAME_KEY);
    }

    /**
     * Does {@link ActivityShowCategoryItem} instance has field(mCategoryPlatform) that has value
     */
    public static boolean isFilledValueOfMCategoryPlatformFrom(
            @NonNull ActivityShowCategoryItem instance) {
        Intent intent = instance.getIntent();
        return intent != null && intent.hasExtra(M_CATEGORY_PLATFORM_KEY);
    }

    /**
     * Gets starter intent extra(mCategoryPlatform field) value from {@link ActivityShowCategoryItem} instance.
     * @return value of starter intent extra(mCategoryPlatform field)
     */
    public static java.lang.String getValueOfMCategoryPlatformFrom(
            @NonNull ActivityShowCategoryItem instance) {
        return instance.getIntent().getStringExtra(M_CATEGORY_PLATFORM_KEY);
    }

    /**
     * Does {@link ActivityShowCategoryItem} instance has field(mQueryString) that has value
     */
    public static boolean isFilledValueOfMQueryStringFrom(
            @NonNull ActivityShowCategoryItem instance) {
        Intent intent = instance.getIntent();
        return intent != null && intent.hasExtra(M_QUERY_STRING_KEY);
    }

    /**
     * Gets starter intent extra(mQueryString field) value from {@link ActivityShowCategoryItem} instance.
     * @return value of starter intent extra(mQueryString field)
     */
    public static java.lang.String getValueOfMQueryStringFrom(
            @NonNull ActivityShowCategoryItem instance) {
        return instance.getIntent().getStringExtra(M_QUERY_STRING_KEY);
    }

    /**
     * Create an intent for {@link ActivityShowCategoryItem}.
     */
    public static Intent getIntent(Context context, @NonNull java.lang.String mCategoryId, @NonNull java.lang.String mCategoryName, @NonNull java.lang.String mCategoryPlatform, @NonNull java.lang.String mQueryString) {
        // All four extras are always written, so every has-extra check returns true for an intent
        // built here.
        Intent intent = new Intent(context, ActivityShowCategoryItem.class);
        intent.putExtra(M_CATEGORY_ID_KEY, mCategoryId);
        intent.putExtra(M_CATEGORY_NAME_KEY, mCategoryName);
        intent.putExtra(M_CATEGORY_PLATFORM_KEY, mCategoryPlatform);
        intent.putExtra(M_QUERY_STRING_KEY, mQueryString);
        return intent;
    }

    /**
     * Start activity {@link ActivityShowCategoryItem} with required parameters.
     */
    public static void start(Context context, @NonNull java.lang.String mCategoryId, @NonNull java.lang.String mCategoryName, @NonNull java.lang.String mCategoryPlatform, @NonNull java.lang.String mQueryString) {
        Intent starter = getIntent(context, mCategoryId, mCategoryName, mCategoryPlatform, mQueryString);
        context.startActivity(starter);
    }

    /**
     * Start activity {@link ActivityShowCategoryItem} with required parameters and launch flags
     */
    public static void startWithFlags(Context context, @NonNull java.lang.String mCategoryId, @NonNull java.lang.String mCategoryName, @NonNull java.lang.String mCategoryPlatform, @NonNull java.lang.String mQueryString, int flags) {
        Intent starter = getIntent(context, mCategoryId, mCategoryName, mCategoryPlatform, mQueryString);
        // addFlags combines the given flags with any already set instead of replacing them.
        starter.addFlags(flags);
        context.startActivity(starter);
    }
}
