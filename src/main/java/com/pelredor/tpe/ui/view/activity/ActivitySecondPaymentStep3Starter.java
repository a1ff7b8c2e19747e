/*
 * Packs an order id string, a SecondPaymentType and an AppointmentOnSelfPickupEntity under fixed
 * keys, so ActivitySecondPaymentStep3 can be launched with them and can keep them when it is
 * recreated. Callers build the launch intent through getIntent or one of the start methods. The
 * activity reads the values back with the isFilled/getValueOf pairs, stores its current values
 * with save when state is written, and restores them with fill. Intent extras and the saved bundle
 * use the same three keys, so each value travels under one name whichever path carries it.
 */
package com.pelredor.tpe.ui.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelredor.tpe.data.source.remote.entity.input.AppointmentOnSelfPickupEntity;
import com.pelredor.tpe.enumeration.SecondPaymentType;

public final class ActivitySecondPaymentStep3Starter {

    /**
     * Keys carry the package name as a prefix, which keeps them apart from other extras or saved
     * entries in the same Intent or Bundle.
     */
    private static final String AUCSHIPORDER_OOCID_KEY = "com.pelredor.tpe.ui.view.activity.aucshiporder_oocidStarterKey";
    private static final String SECOND_PAYMENT_TYPE_KEY = "com.pelredor.tpe.ui.view.activity.secondPaymentTypeStarterKey";
    private static final String APPOINTMENT_ON_SELF_PICKUP_ENTITY_KEY = "com.pelredor.tpe.ui.view.activity.appointmentOnSelfPickupEntityStarterKey";

    /**
     * Restores only the entries present in the bundle. A null bundle, as on a first launch, leaves
     * the target untouched, and a key saved with a null value still calls the setter with null.
     */
    public static void fill(ActivitySecondPaymentStep3 target, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_OOCID_KEY)) {
            String value = savedInstanceState.getString(AUCSHIPORDER_OOCID_KEY);
            target.setAucshiporder_oocid(value);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(SECOND_PAYMENT_TYPE_KEY)) {
            // The cast relies on save having stored a SecondPaymentType under this key.
            SecondPaymentType value = (SecondPaymentType) savedInstanceState.getSerializable(SECOND_PAYMENT_TYPE_KEY);
            target.setSecondPaymentType(value);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(APPOINTMENT_ON_SELF_PICKUP_ENTITY_KEY)) {
            AppointmentOnSelfPickupEntity value = (AppointmentOnSelfPickupEntity) savedInstanceState.getSerializable(APPOINTMENT_ON_SELF_PICKUP_ENTITY_KEY);
            target.setAppointmentOnSelfPickupEntity(value);
        }
    }

    /**
     * Writes all three values unconditionally, nulls included, so fill finds every key after a
     * save.
     */
    public static void save(ActivitySecondPaymentStep3 target, Bundle outState) {
        outState.putString(AUCSHIPORDER_OOCID_KEY, target.getAucshiporder_oocid());
        outState.putSerializable(SECOND_PAYMENT_TYPE_KEY, target.getSecondPaymentType());
        outState.putSerializable(APPOINTMENT_ON_SELF_PICKUP_ENTITY_KEY, target.getAppointmentOnSelfPickupEntity());
    }

    /**
     * Returns false rather than failing when the activity has no intent, then checks only that the
     * key is present, not that its value is non-null.
     */
    public static boolean isFilledValueOfAucshiporder_oocidFrom(ActivitySecondPaymentStep3 starter) {
        Intent data = starter.getIntent();
        if (data == null) {
            return false;
        }
        return data.hasExtra(AUCSHIPORDER_OOCID_KEY);
    }

    /**
     * Reads the intent without a null check, so the activity must have an intent; call
     * isFilledValueOfAucshiporder_oocidFrom first, since a missing key yields null.
     */
    public static String getValueOfAucshiporder_oocidFrom(ActivitySecondPaymentStep3 starter) {
        Intent data = starter.getIntent();
        return data.getStringExtra(AUCSHIPORDER_OOCID_KEY);
    }

    public static boolean isFilledValueOfSecondPaymentTypeFrom(ActivitySecondPaymentStep3 starter) {
        Intent data = starter.getIntent();
        if (data == null) {
            return false;
        }
        return data.hasExtra(SECOND_PAYMENT_TYPE_KEY);
    }

    public static SecondPaymentType getValueOfSecondPaymentTypeFrom(ActivitySecondPaymentStep3 starter) {
        Intent data = starter.getIntent();
        return (SecondPaymentType) data.getSerializableExtra(SECOND_PAYMENT_TYPE_KEY);
    }

    public static boolean isFilledValueOfAppointmentOnSelfPickupEntityFrom(ActivitySecondPaymentStep3 starter) {
        Intent data = starter.getIntent();
        if (data == null) {
            return false;
        }
        return data.hasExtra(APPOINTMENT_ON_SELF_PICKUP_ENTITY_KEY);
    }

    public static AppointmentOnSelfPickupEntity getValueOfAppointmentOnSelfPickupEntityFrom(ActivitySecondPaymentStep3 starter) {
        Intent data = starter.getIntent();
        return (AppointmentOnSelfPickupEntity) data.getSerializableExtra(APPOINTMENT_ON_SELF_PICKUP_ENTITY_KEY);
    }

    /**
     * Builds an explicit intent for ActivitySecondPaymentStep3; null arguments are still put as
     * extras, so hasExtra reports them as filled.
     */
    public static Intent getIntent(Context context, String aucshiporder_oocid, SecondPaymentType secondPaymentType, AppointmentOnSelfPickupEntity appointmentOnSelfPickupEntity) {
        Intent intent = new Intent(context, ActivitySecondPaymentStep3.class);
        intent.putExtra(AUCSHIPORDER_OOCID_KEY, aucshiporder_oocid);
        intent.putExtra(SECOND_PAYMENT_TYPE_KEY, secondPaymentType);
        intent.putExtra(APPOINTMENT_ON_SELF_PICKUP_ENTITY_KEY, appointmentOnSelfPickupEntity);
        return intent;
    }

    public static void start(Context context, String aucshiporder_oocid, SecondPaymentType secondPaymentType, AppointmentOnSelfPickupEntity appointmentOnSelfPickupEntity) {
        Intent intent = getIntent(context, aucshiporder_oocid, secondPaymentType, appointmentOnSelfPickupEntity);
        context.startActivity(intent);
    }

    /**
     * The flags are ORed onto an intent that getIntent creates with none, so they end up as the
     * only flags set.
     */
    public static void startWithFlags(Context context, String aucshiporder_oocid, SecondPaymentType secondPaymentType, AppointmentOnSelfPickupEntity appointmentOnSelfPickupEntity, int flags) {
        Intent intent = getIntent(context, aucshiporder_oocid, secondPaymentType, appointmentOnSelfPickupEntity);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * The result comes back to activity's onActivityResult with this requestCode.
     */
    public static void startForResult(Activity activity, String aucshiporder_oocid, SecondPaymentType secondPaymentType, AppointmentOnSelfPickupEntity appointmentOnSelfPickupEntity, int requestCode) {
        Intent intent = getIntent(activity, aucshiporder_oocid, secondPaymentType, appointmentOnSelfPickupEntity);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithFlagsForResult(Activity activity, String aucshiporder_oocid, SecondPaymentType secondPaymentType, AppointmentOnSelfPickupEntity appointmentOnSelfPickupEntity, int requestCode, int flags) {
        Intent intent = getIntent(activity, aucshiporder_oocid, secondPaymentType, appointmentOnSelfPickupEntity);
        intent.addFlags(flags);
        activity.startActivityForResult(intent, requestCode);
    }
}
