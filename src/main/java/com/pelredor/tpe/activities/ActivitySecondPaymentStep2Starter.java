package com.pelredor.tpe.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelredor.tpe.entities.EntityShipOrder;

/**
 * This class is used to safely start and initialize the activity
 * {@link com.pelredor.tpe.activities.ActivitySecondPaymentStep2}
 */
public final class ActivitySecondPaymentStep2Starter {

    /**
     * Collection of keys used in Intent and Bundle
     */
    private static final String M_ENTITY_SHIP_ORDER_KEY = "com.pelredor.tpe.activities.mEntityShipOrderStarterKey";

    private static final String SECTYPE_KEY = "com.pelredor.tpe.activities.sectypeStarterKey";


    /**
     * Collection of public static methods can be used to start activity  {@link  com.pelredor.tpe.activities.ActivitySecondPaymentStep2} from other activities,fragments
     */
    public static void start(Context context, EntityShipOrder mEntityShipOrder, int sectype) {
        // Needs FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. Use startWithFlags for
        // that.
        context.startActivity(getIntent(context, mEntityShipOrder, sectype));
    }


    public static void startWithFlags(Context context, EntityShipOrder mEntityShipOrder, int sectype, int flags) {
        Intent mIntent = getIntent(context, mEntityShipOrder, sectype);
        mIntent.addFlags(flags);
        context.startActivity(mIntent);
    }


    public static Intent getIntent(Context context, EntityShipOrder mEntityShipOrder, int sectype) {
        Intent mIntent = new Intent(context, ActivitySecondPaymentStep2.class);
        // The entity is written under its own key alongside sectype. It is read back with
        // getSerializableExtra, so it must travel through the Serializable path to be retrieved.
        mIntent.putExtra(M_ENTITY_SHIP_ORDER_KEY, mEntityShipOrder);
        mIntent.putExtra(SECTYPE_KEY, sectype);
        return mIntent;
    }



    /**
     * Collection of static methods can be used to  read value of the starting intent that pass to {@link  com.pelredor.tpe.activities.ActivitySecondPaymentStep2}  when activity launched.
     */
    public static boolean isFilledValueOfMEntityShipOrderFrom(ActivitySecondPaymentStep2 mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        return (mIntent != null && mIntent.hasExtra(M_ENTITY_SHIP_ORDER_KEY));
    }

    public static EntityShipOrder getValueOfMEntityShipOrderFrom(ActivitySecondPaymentStep2 mStarterActivity) {
        // The cast throws ClassCastException if something other than an EntityShipOrder is stored
        // under this key. A missing extra yields null.
        return ((EntityShipOrder)mStarterActivity.getIntent().getSerializableExtra(M_ENTITY_SHIP_ORDER_KEY));
    }

    public static boolean isFilledValueOfSectypeFrom(ActivitySecondPaymentStep2 mStarterActivity) {
        Intent mIntent = mStarterActivity.getIntent();
        return (mIntent != null && mIntent.hasExtra(SECTYPE_KEY));
    }

    public static int getValueOfSectypeFrom(ActivitySecondPaymentStep2 mStarterActivity) {
        // Returns -1 for a missing extra, the same as an explicit -1.
        return mStarterActivity.getIntent().getIntExtra(SECTYPE_KEY, -1);
    }



    /**
     * Collection of static methods can be used to restore the variables from a Bundle, if it is not null, and save them to a Bundle when activity {@link  com.pelredor.tpe.activities.ActivitySecondPaymentStep2} is re-created.
     */
    public static void fill(ActivitySecondPaymentStep2 mContinueActivity, Bundle mContinueBundle) {
        // A null bundle or a missing key leaves the entity field unchanged. A null saved by save
        // is restored as null.
        if (mContinueBundle != null && mContinueBundle.containsKey(M_ENTITY_SHIP_ORDER_KEY)) {
            mContinueActivity.setMEntityShipOrder(((EntityShipOrder)mContinueBundle.getSerializable(M_ENTITY_SHIP_ORDER_KEY)));
        }
        if (mContinueBundle != null && mContinueBundle.containsKey(SECTYPE_KEY)) {
            mContinueActivity.setSectype(mContinueBundle.getInt(SECTYPE_KEY));
        }
    }


    public static void save(ActivitySecondPaymentStep2 mContinueActivity, Bundle mContinueBundle) {
        // The bundle must be non-null. putSerializable pairs with the getSerializable cast in
        // fill.
        mContinueBundle.putSerializable(M_ENTITY_SHIP_ORDER_KEY, mContinueActivity.getMEntityShipOrder());
        mContinueBundle.putInt(SECTYPE_KEY, mContinueActivity.getSectype());
    }


    /**
     * Takes an Activity rather than a Context because only an Activity can receive the result in
     * onActivityResult for requestCode.
     */
    public static void startForResult(Activity context, EntityShipOrder mEntityShipOrder, int sectype, int requestCode) {
        context.startActivityForResult(getIntent(context, mEntityShipOrder, sectype), requestCode);
    }


    public static void startWithFlagsForResult(Activity context, EntityShipOrder mEntityShipOrder, int sectype, int requestCode, int flags) {
        Intent mIntent = getIntent(context, mEntityShipOrder, sectype);
        // addFlags ORs onto an intent that has no flags yet.
        mIntent.addFlags(flags);
        context.startActivityForResult(mIntent, requestCode);
    }


}
