package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelredor.tpe.entities.EntityShipOrderInfo;

import java.util.ArrayList;

/**
 * Starter helper for ActivityShowAllItem. The list is passed and saved as a Serializable, so its
 * element type must be serializable for the Intent and Bundle to carry it.
 */
@SuppressWarnings("all")
public final class ActivityShowAllItemStarter {
    private static final String M_LIST_KEY = "com.pelredor.tpe.activities.mListStarterKey";

    /**
     * Fill the activity's starter values from Bundle.
     * 
     * @param object Object to be filled.
     * @param savedInstanceState Saved Bundle.
     */
    public static void fill(ActivityShowAllItem object, Bundle savedInstanceState) {
        // The cast is unchecked. A value under this key that is not an ArrayList fails here with
        // ClassCastException.
        if (savedInstanceState != null && savedInstanceState.containsKey(M_LIST_KEY)) {
            object.setMList((ArrayList<EntityShipOrderInfo.ListItem>) savedInstanceState.getSerializable(M_LIST_KEY));
        }
    }

    /**
     * Save the activity's starter values into Bundle.
     * 
     * @param object The object which value would be saved.
     * @param outState Bundle to save.
     */
    public static void save(ActivityShowAllItem object, Bundle outState) {
        // outState must be non-null. The ArrayList is stored as a Serializable, and a null list is
        // saved as null.
        outState.putSerializable(M_LIST_KEY, object.getMList());
    }

    /**
     * Check if mList exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfMListFrom(ActivityShowAllItem activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(M_LIST_KEY);
    }

    /**
     * Get mList from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return mList
     */
    public static ArrayList<EntityShipOrderInfo.ListItem> getValueOfMListFrom(ActivityShowAllItem activity) {
        // This dereferences getIntent without a check and returns null when the extra is absent.
        // The cast is unchecked.
        return (ArrayList<EntityShipOrderInfo.ListItem>) activity.getIntent().getSerializableExtra(M_LIST_KEY);
    }

    /**
     * Creates Intent for ActivityShowAllItem.
     * 
     * @param context Context
     */
    public static Intent getIntent(Context context, ArrayList<EntityShipOrderInfo.ListItem> mList) {
        Intent intent = new Intent(context, com.pelredor.tpe.activities.ActivityShowAllItem.class);
        // The ArrayList goes in through the Serializable overload of putExtra.
        intent.putExtra(M_LIST_KEY, mList);
        return intent;
    }

    /**
     * Starts ActivityShowAllItem with the given values.
     * 
     * @param context Context
     */
    public static void start(Context context, ArrayList<EntityShipOrderInfo.ListItem> mList) {
        context.startActivity(getIntent(context, mList));
    }

    /**
     * Starts ActivityShowAllItem with the given values and flags.
     * 
     * @param context Context
     * @param flags Intent flags.
     */
    public static void startWithFlags(Context context, ArrayList<EntityShipOrderInfo.ListItem> mList, int flags) {
        Intent intent = getIntent(context, mList);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
