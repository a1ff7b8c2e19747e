/*
 * Moves a category-filter boolean and a search keyword into ActivityFilter and preserves them
 * through recreation. getIntent packs both values as extras, and the four start variants launch
 * it, optionally with flags or for a result. Inside the activity, isFilled and getValue read the
 * extras. save and fill copy the same two fields into and out of the saved-state Bundle under
 * shared keys.
 */
package com.pelredor.tpe.activities;

import android.content.Intent;
import android.os.Bundle;

public final class ActivityFilterStarter {

    private static final String M_IS_FILTER_CATEGORY_KEY = "com.pelredor.tpe.activities.mIsFilterCategoryStarterKey";
    private static final String M_SEARCH_KEYWORD_KEY = "com.pelredor.tpe.activities.mSearchKeywordStarterKey";

    /**
     * Restores only what the Bundle holds. A null Bundle or a missing key keeps the field's
     * current value, so fill is intended for recreation, after the Intent values are applied.
     */
    public static void fill(ActivityFilter var, Bundle state) {
        if (state != null && state.containsKey(M_IS_FILTER_CATEGORY_KEY)) {
            var.setMIsFilterCategory(state.getBoolean(M_IS_FILTER_CATEGORY_KEY));
        }
        if (state != null && state.containsKey(M_SEARCH_KEYWORD_KEY)) {
            var.setMSearchKeyword(state.getString(M_SEARCH_KEYWORD_KEY));
        }
    }

    /**
     * Writes both keys every time; a null keyword is stored as a present key with null value.
     */
    public static void save(ActivityFilter var, Bundle state) {
        state.putBoolean(M_IS_FILTER_CATEGORY_KEY, var.getMIsFilterCategory());
        state.putString(M_SEARCH_KEYWORD_KEY, var.getMSearchKeyword());
    }

    public static boolean isFilledValueOfMIsFilterCategoryFrom(ActivityFilter var) {
        Intent intent = var.getIntent();
        return intent != null && intent.hasExtra(M_IS_FILTER_CATEGORY_KEY);
    }

    /**
     * A missing extra and an explicit false both return false, so check
     * isFilledValueOfMIsFilterCategoryFrom first when the difference matters. Assumes a non-null
     * Intent.
     */
    public static boolean getValueOfMIsFilterCategoryFrom(ActivityFilter var) {
        return var.getIntent().getBooleanExtra(M_IS_FILTER_CATEGORY_KEY, false);
    }

    public static boolean isFilledValueOfMSearchKeywordFrom(ActivityFilter var) {
        Intent intent = var.getIntent();
        return intent != null && intent.hasExtra(M_SEARCH_KEYWORD_KEY);
    }

    public static String getValueOfMSearchKeywordFrom(ActivityFilter var) {
        return var.getIntent().getStringExtra(M_SEARCH_KEYWORD_KEY);
    }

    /**
     * The boolean is stored as a real extra even when false, so hasExtra is true for every Intent
     * built here.
     */
    public static Intent getIntent(final android.content.Context context, boolean mIsFilterCategory, String mSearchKeyword) {
        Intent intent = new Intent(context, ActivityFilter.class);
        intent.putExtra(M_IS_FILTER_CATEGORY_KEY, mIsFilterCategory);
        intent.putExtra(M_SEARCH_KEYWORD_KEY, mSearchKeyword);
        return intent;
    }

    public static void start(final android.content.Context context, boolean mIsFilterCategory, String mSearchKeyword) {
        Intent intent = getIntent(context, mIsFilterCategory, mSearchKeyword);
        context.startActivity(intent);
    }

    /**
     * The caller's flags are added to a fresh Intent that carries no flags of its own.
     */
    public static void startWithFlags(final android.content.Context context, boolean mIsFilterCategory, String mSearchKeyword, int flags) {
        Intent intent = getIntent(context, mIsFilterCategory, mSearchKeyword);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * requestCode identifies this launch in the caller's onActivityResult.
     */
    public static void startForResult(final android.app.Activity activity, boolean mIsFilterCategory, String mSearchKeyword, int requestCode) {
        Intent intent = getIntent(activity, mIsFilterCategory, mSearchKeyword);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithFlagsForResult(final android.app.Activity activity, boolean mIsFilterCategory, String mSearchKeyword, int requestCode, int flags) {
        Intent intent = getIntent(activity, mIsFilterCategory, mSearchKeyword);
        intent.addFlags(flags);
        activity.startActivityForResult(intent, requestCode);
    }

}
