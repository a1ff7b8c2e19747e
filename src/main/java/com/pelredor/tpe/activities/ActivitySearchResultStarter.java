package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * This class is used to safely start and initialize the activity
 * {@link com.pelredor.tpe.activities.ActivitySearchResult}
 */
public final class ActivitySearchResultStarter {

    /**
     * Collection of keys used in Intent and Bundle
     */
    private static final String M_SEARCH_STR_KEY = "com.pelredor.tpe.activities.mSearchStrStarterKey";

    private static final String M_SEARCH_TYPE_KEY = "com.pelredor.tpe.activities.mSearchTypeStarterKey";


    /**
     * Collection of public static methods can be used to start activity  {@link  com.pelredor.tpe.activities.ActivitySearchResult} from other activities,fragments
     */
    public static void start(Context context, String mSearchStr, int mSearchType) {
        // Like any startActivity, this needs FLAG_ACTIVITY_NEW_TASK when the context is not an
        // Activity. startWithFlags supplies it.
        context.startActivity(getIntent(context, mSearchStr, mSearchType));
    }


    public static void startWithFlags(Context context, String mSearchStr, int mSearchType, int flags) {
        Intent mIntent = getIntent(context, mSearchStr, mSearchType);
        mIntent.addFlags(flags);
        context.startActivity(mIntent);
    }


    /**
     * Both extras are always written, so isFilled checks are true for any intent built here, even
     * with a null search string.
     */
    public static Intent getIntent(Context context, String mSearchStr, int mSearchType) {
        Intent mIntent = new Intent(context, ActivitySearchResult.class);
        mIntent.putExtra(M_SEARCH_STR_KEY, mSearchStr);
        mIntent.putExtra(M_SEARCH_TYPE_KEY, mSearchType);
        return mIntent;
    }



    /**
     * Collection of static methods can be used to  read value of the starting intent that pass to {@link  com.pelredor.tpe.activities.ActivitySearchResult}  when activity launched.
     */
    public static boolean isFilledValueOfMSearchStrFrom(ActivitySearchResult mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        return (mIntent != null && mIntent.hasExtra(M_SEARCH_STR_KEY));
    }

    public static String getValueOfMSearchStrFrom(ActivitySearchResult mStarterActivity) {
        // Returns null if the extra is absent or null was passed. getIntent() is not null-checked
        // here.
        return mStarterActivity.getIntent().getStringExtra(M_SEARCH_STR_KEY);
    }

    public static boolean isFilledValueOfMSearchTypeFrom(ActivitySearchResult mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        return (mIntent != null && mIntent.hasExtra(M_SEARCH_TYPE_KEY));
    }

    public static int getValueOfMSearchTypeFrom(ActivitySearchResult mStarterActivity) {
        // -1 means absent or explicitly passed -1. Check isFilledValueOfMSearchTypeFrom to
        // distinguish them.
        return mStarterActivity.getIntent().getIntExtra(M_SEARCH_TYPE_KEY, -1);
    }



    /**
     * Collection of static methods can be used to restore the variables from a Bundle, if it is not null, and save them to a Bundle when activity {@link  com.pelredor.tpe.activities.ActivitySearchResult} is re-created.
     */
    public static void fill(ActivitySearchResult mContinueActivity, Bundle mContinueBundle) {
        // A null bundle or a missing key leaves the current field value unchanged.
        if (mContinueBundle != null && mContinueBundle.containsKey(M_SEARCH_STR_KEY)) {
            mContinueActivity.setMSearchStr(mContinueBundle.getString(M_SEARCH_STR_KEY));
        }
        if (mContinueBundle != null && mContinueBundle.containsKey(M_SEARCH_TYPE_KEY)) {
            mContinueActivity.setMSearchType(mContinueBundle.getInt(M_SEARCH_TYPE_KEY));
        }
    }


    /**
     * The bundle must be non-null. The search type is always written, so fill always restores it.
     */
    public static void save(ActivitySearchResult mContinueActivity, Bundle mContinueBundle) {
        mContinueBundle.putString(M_SEARCH_STR_KEY, mContinueActivity.getMSearchStr());
        mContinueBundle.putInt(M_SEARCH_TYPE_KEY, mContinueActivity.getMSearchType());
    }


}
