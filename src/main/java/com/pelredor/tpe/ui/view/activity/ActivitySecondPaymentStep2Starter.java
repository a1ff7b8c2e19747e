/*
 * Carries an EntityShipOrder and a SecondPaymentType into ActivitySecondPaymentStep2 as
 * Serializable extras and keeps both across state saves. getIntent builds the intent used by all
 * four launch methods. Two of them start the activity plainly, and two use startActivityForResult
 * so the calling Activity receives the outcome in onActivityResult under the given request code.
 * The getters read the extras back from the activity's intent, and save and fill mirror the two
 * fields through a Bundle.
 */
package com.pelredor.tpe.ui.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("unused")
public final class ActivitySecondPaymentStep2Starter {
    /**
     * EntityShipOrder must be Serializable, because save passes it to putSerializable and fill
     * reads it back with getSerializable.
     */
    private static final String M_ENTITY_SHIP_ORDER_KEY = "com.pelredor.tpe.ui.view.activity.mEntityShipOrderStarterKey";

    private static final String SECOND_PAYMENT_TYPE_KEY = "com.pelredor.tpe.ui.view.activity.secondPaymentTypeStarterKey";

    /**
     * Each field is restored only when its key is present; a null bundle changes nothing.
     */
    public static void fill(ActivitySecondPaymentStep2 target, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(M_ENTITY_SHIP_ORDER_KEY)) {
            // Casts back to EntityShipOrder; any other type stored under this key throws
            // ClassCastException.
            target.setMEntityShipOrder((com.pelredor.tpe.data.source.remote.entity.EntityShipOrder) savedInstanceState.getSerializable(M_ENTITY_SHIP_ORDER_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(SECOND_PAYMENT_TYPE_KEY)) {
            target.setSecondPaymentType((com.pelredor.tpe.enumeration.SecondPaymentType) savedInstanceState.getSerializable(SECOND_PAYMENT_TYPE_KEY));
        }

    }

    /**
     * Both fields are written even when null, so a later fill always finds both keys and may set
     * null.
     */
    public static void save(ActivitySecondPaymentStep2 target, Bundle outState) {
        outState.putSerializable(M_ENTITY_SHIP_ORDER_KEY, target.getMEntityShipOrder());
        outState.putSerializable(SECOND_PAYMENT_TYPE_KEY, target.getSecondPaymentType());
    }

    public static boolean isFilledValueOfMEntityShipOrderFrom(ActivitySecondPaymentStep2 target) {
        Intent intent_ = target.getIntent();
        return intent_ != null && intent_.hasExtra(M_ENTITY_SHIP_ORDER_KEY);
    }

    /**
     * Dereferences getIntent() without a null test, so check isFilledValueOfMEntityShipOrderFrom
     * first. Returns null when the extra is absent or was put as null.
     */
    public static com.pelredor.tpe.data.source.remote.entity.EntityShipOrder getValueOfMEntityShipOrderFrom(ActivitySecondPaymentStep2 target) {
        return (com.pelredor.tpe.data.source.remote.entity.EntityShipOrder) target.getIntent().getSerializableExtra(M_ENTITY_SHIP_ORDER_KEY);
    }

    public static boolean isFilledValueOfSecondPaymentTypeFrom(ActivitySecondPaymentStep2 target) {
        Intent intent_ = target.getIntent();
        return intent_ != null && intent_.hasExtra(SECOND_PAYMENT_TYPE_KEY);
    }

    public static com.pelredor.tpe.enumeration.SecondPaymentType getValueOfSecondPaymentTypeFrom(ActivitySecondPaymentStep2 target) {
        return (com.pelredor.tpe.enumeration.SecondPaymentType) target.getIntent().getSerializableExtra(SECOND_PAYMENT_TYPE_KEY);
    }

    /**
     * Both extras are always put, so hasExtra is true for each key on the result, whatever the
     * arguments were.
     */
    public static Intent getIntent(Context context,
                                   com.pelredor.tpe.data.source.remote.entity.EntityShipOrder mEntityShipOrder,
                                   com.pelredor.tpe.enumeration.SecondPaymentType secondPaymentType) {
        Intent intent = new Intent(context, ActivitySecondPaymentStep2.class);
        intent.putExtra(M_ENTITY_SHIP_ORDER_KEY, mEntityShipOrder);
        intent.putExtra(SECOND_PAYMENT_TYPE_KEY, secondPaymentType);
        return intent;
    }

    public static void start(Context context,
                             com.pelredor.tpe.data.source.remote.entity.EntityShipOrder mEntityShipOrder,
                             com.pelredor.tpe.enumeration.SecondPaymentType secondPaymentType) {
        Intent intent = getIntent(context, mEntityShipOrder, secondPaymentType);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context,
                                      com.pelredor.tpe.data.source.remote.entity.EntityShipOrder mEntityShipOrder,
                                      com.pelredor.tpe.enumeration.SecondPaymentType secondPaymentType,
                                      int flags) {
        Intent intent = getIntent(context, mEntityShipOrder, secondPaymentType);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * startActivityForResult needs an Activity rather than a plain Context, which is why this
     * method takes one. A negative _requestCode makes Android treat the call as a plain start that
     * returns no result.
     */
    public static void startForResult(Activity activity,
                                      com.pelredor.tpe.data.source.remote.entity.EntityShipOrder mEntityShipOrder,
                                      com.pelredor.tpe.enumeration.SecondPaymentType secondPaymentType,
                                      int _requestCode) {
        Intent intent = getIntent(activity, mEntityShipOrder, secondPaymentType);
        activity.startActivityForResult(intent, _requestCode);
    }

    public static void startWithFlagsForResult(Activity activity,
                                               com.pelredor.tpe.data.source.remote.entity.EntityShipOrder mEntityShipOrder,
                                               com.pelredor.tpe.enumeration.SecondPaymentType secondPaymentType,
                                               int _requestCode,
                                               int flags) {
        Intent intent = getIntent(activity, mEntityShipOrder, secondPaymentType);
        // The flags are ORed into the intent before it is launched for a result; passing 0 behaves
        // like startForResult.
        intent.addFlags(flags);
        activity.startActivityForResult(intent, _requestCode);
    }
}
