package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Holds the extra and saved-state keys for ActivityShowItemsByCategory, with the same three
 * category fields as ActivityShowCategoryItemStarter but no query string.
 */
public final class ActivityShowItemsByCategoryStarter {

    /**
     * These keys match those in ActivityShowCategoryItemStarter, so the category id, name and
     * platform extras can move between the two activities.
     */
    private static final String M_CATEGORY_ID_KEY = "com.pelredor.tpe.activities.mCategoryIdStarterKey";

    private static final String M_CATEGORY_NAME_KEY = "com.pelredor.tpe.activities.mCategoryNameStarterKey";

    private static final String M_CATEGORY_PLATFORM_KEY = "com.pelredor.tpe.activities.mCategoryPlatformStarterKey";

    public static void fill(ActivityShowItemsByCategory instance,
            @Nullable Bundle savedState) {
        // A field is restored only when its key is in the bundle; with a null bundle nothing
        // changes.
        if (savedState != null && savedState.containsKey(M_CATEGORY_ID_KEY)) {
            instance.setMCategoryId(savedState.getString(M_CATEGORY_ID_KEY));
        }
        if (savedState != null && savedState.containsKey(M_CATEGORY_NAME_KEY)) {
            instance.setMCategoryName(savedState.getString(M_CATEGORY_NAME_KEY));
        }
        if (savedState != null && savedState.containsKey(M_CATEGORY_PLATFORM_KEY)) {
            instance.setMCategoryPlatform(savedState.getString(M_CATEGORY_PLATFORM_KEY));
        }
    }

    /**
     * Every field is written, nulls included, so a later fill overwrites all three fields.
     */
    public static void save(ActivityShowItemsByCategory instance,
                            @NonNull Bundle outState) {
        outState.putString(M_CATEGORY_ID_KEY, instance.getMCategoryId());
        outState.putString(M_CATEGORY_NAME_KEY, instance.getMCategoryName());
        outState.putString(M_CATEGORY_PLATFORM_KEY, instance.getMCategoryPlatform());
    }

    /**
     * Does {@link ActivityShowItemsByCategory} instance has field(mCategoryId) that has value
     */
    public static boolean isFilledValueOfMCategoryIdFrom(
            @NonNull ActivityShowItemsByCategory instance) {
        // Returns false rather than throwing when the activity has no intent.
        Intent intent = instance.getIntent();
        return intent != null && intent.hasExtra(M_CATEGORY_ID_KEY);
    }

    /**
     * Gets starter intent extra(mCategoryId field) value from {@link ActivityShowItemsByCategory} instance.
     * @return value of starter intent extra(mCategoryId field)
     */
    public static java.lang.String getValueOfMCategoryIdFrom(
            @NonNull ActivityShowItemsByCategory instance) {
        // This throws if getIntent returns null and returns null if the extra is missing.
        return instance.getIntent().getStringExtra(M_CATEGORY_ID_KEY);
    }

    /**
     * Does {@link ActivityShowItemsByCategory} instance has field(mCategoryName) that has value
     */
    public static boolean isFilledValueOfMCategoryNameFrom(
            @NonNull ActivityShowItemsByCategory instance) {
        Intent intent = instance.getIntent();
        return intent != null && intent.hasExtra(M_CATEGORY_NAME_KEY);
    }

    /**
     * Gets starter intent extra(mCategoryName field) value from {@link ActivityShowItemsByCategory} instance.
     * @return value of starter intent extra(mCategoryName field)
     */
    public static java.lang.String getValueOfMCategoryNameFrom(
            @NonNull ActivityShowItemsByCategory instance) {
        return instance.getIntent().getStringExtra(M_CATEGORY_NAME_KEY);
    }

    /**
     * Does {@link ActivityShowItemsByCategory} instance has field(mCategoryPlatform) that has value
     */
    public static boolean isFilledValueOfMCategoryPlatformFrom(
            @NonNull ActivityShowItemsByCategory instance) {
        Intent intent = instance.getIntent();
        return intent != null && intent.hasExtra(M_CATEGORY_PLATFORM_KEY);
    }

    /**
     * Gets starter intent extra(mCategoryPlatform field) value from {@link ActivityShowItemsByCategory} instance.
     * @return value of starter intent extra(mCategoryPlatform field)
     */
    public static java.lang.String getValueOfMCategoryPlatformFrom(
            @NonNull ActivityShowItemsByCategory instance) {
        return instance.getIntent().getStringExtra(M_CATEGORY_PLATFORM_KEY);
    }


    /**
     * Create an intent for {@link ActivityShowItemsByCategory}.
     */
    public static Intent getIntent(Context context, @NonNull java.lang.String mCategoryId, @NonNull java.lang.String mCategoryName, @NonNull java.lang.String mCategoryPlatform) {
        // The explicit class target means only ActivityShowItemsByCategory receives this intent.
        Intent intent = new Intent(context, ActivityShowItemsByCategory.class);
        intent.putExtra(M_CATEGORY_ID_KEY, mCategoryId);
        intent.putExtra(M_CATEGORY_NAME_KEY, mCategoryName);
        intent.putExtra(M_CATEGORY_PLATFORM_KEY, mCategoryPlatform);
        return intent;
    }

    /**
     * Start activity {@link ActivityShowItemsByCategory} with required parameters.
     */
    public static void start(Context context, @NonNull java.lang.String mCategoryId, @NonNull java.lang.String mCategoryName, @NonNull java.lang.String mCategoryPlatform) {
        Intent starter = getIntent(context, mCategoryId, mCategoryName, mCategoryPlatform);
        context.startActivity(starter);
    }

    /**
     * Start activity {@link ActivityShowItemsByCategory} with required parameters and launch flags
     */
    public static void startWithFlags(Context context, @NonNull java.lang.String mCategoryId, @NonNull java.lang.String mCategoryName, @NonNull java.lang.String mCategoryPlatform, int flags) {
        Intent starter = getIntent(context, mCategoryId, mCategoryName, mCategoryPlatform);
        // The caller's flags are added to the intent's existing flags, not put in place of them.
        starter.addFlags(flags);
        context.startActivity(starter);
    }
}
