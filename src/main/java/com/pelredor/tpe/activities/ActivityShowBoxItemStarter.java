package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelredor.tpe.entities.EntityShipOrder;

import java.util.ArrayList;

/**
 * Starter helper for ActivityShowBoxItem. The list of EntityShipOrder.Info travels as a
 * Serializable in both the Intent and the saved Bundle.
 */
@SuppressWarnings("all")
public final class ActivityShowBoxItemStarter {
    private static final String M_INFO_KEY = "com.pelredor.tpe.activities.mInfoStarterKey";

    /**
     * Fill the activity's starter values from Bundle.
     * 
     * @param object Object to be filled.
     * @param savedInstanceState Saved Bundle.
     */
    public static void fill(ActivityShowBoxItem object, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(M_INFO_KEY)) {
            // The cast is unchecked. A null stored value restores as null rather than as an empty
            // list.
            object.setMInfo((ArrayList<EntityShipOrder.Info>) savedInstanceState.getSerializable(M_INFO_KEY));
        }
    }

    /**
     * Save the activity's starter values into Bundle.
     * 
     * @param object The object which value would be saved.
     * @param outState Bundle to save.
     */
    public static void save(ActivityShowBoxItem object, Bundle outState) {
        // outState must be non-null. The list is saved as a Serializable and may be null.
        outState.putSerializable(M_INFO_KEY, object.getMInfo());
    }

    /**
     * Check if mInfo exists in Intent passed to Activity.
     * 
     * @param activity Activity
     * @return true if value exists, otherwise false.
     */
    public static boolean isFilledValueOfMInfoFrom(ActivityShowBoxItem activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.hasExtra(M_INFO_KEY);
    }

    /**
     * Get mInfo from Intent passed to Activity.
     * 
     * @param activity Starting Activity
     * @return mInfo
     */
    public static ArrayList<EntityShipOrder.Info> getValueOfMInfoFrom(ActivityShowBoxItem activity) {
        // This throws if the activity has no Intent and returns null when the extra is missing;
        // check isFilledValueOfMInfoFrom first.
        return (ArrayList<EntityShipOrder.Info>) activity.getIntent().getSerializableExtra(M_INFO_KEY);
    }

    /**
     * Creates Intent for ActivityShowBoxItem.
     * 
     * @param context Context
     */
    public static Intent getIntent(Context context, ArrayList<EntityShipOrder.Info> mInfo) {
        Intent intent = new Intent(context, com.pelredor.tpe.activities.ActivityShowBoxItem.class);
        // The list is put as a Serializable, so its elements must be serializable to pass through
        // the Intent.
        intent.putExtra(M_INFO_KEY, mInfo);
        return intent;
    }

    /**
     * Starts ActivityShowBoxItem with the given values.
     * 
     * @param context Context
     */
    public static void start(Context context, ArrayList<EntityShipOrder.Info> mInfo) {
        context.startActivity(getIntent(context, mInfo));
    }

    /**
     * Starts ActivityShowBoxItem with the given values and flags.
     * 
     * @param context Context
     * @param flags Intent flags.
     */
    public static void startWithFlags(Context context, ArrayList<EntityShipOrder.Info> mInfo, int flags) {
        Intent intent = getIntent(context, mInfo);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
