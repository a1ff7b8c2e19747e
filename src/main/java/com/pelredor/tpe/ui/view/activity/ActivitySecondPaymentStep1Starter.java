/*
 * Passes an order id string and a SecondPaymentType to ActivitySecondPaymentStep1 as intent extras
 * and keeps both across state saves. getIntent writes the two extras, and start and startWithFlags
 * launch the intent. The getters read the extras back from the activity's intent, and save and
 * fill mirror them through a Bundle.
 */
package com.pelredor.tpe.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("unused")
public final class ActivitySecondPaymentStep1Starter {
    /**
     * The same string as the oocid key in ActivityOrderDetailStarter. SECOND_PAYMENT_TYPE_KEY
     * below likewise matches the Step2 starter's key.
     */
    private static final String AUCSHIPORDER_OOCID_KEY = "com.pelredor.tpe.ui.view.activity.aucshiporder_oocidStarterKey";

    private static final String SECOND_PAYMENT_TYPE_KEY = "com.pelredor.tpe.ui.view.activity.secondPaymentTypeStarterKey";

    /**
     * A null bundle or an absent key leaves that field untouched. After save both keys exist,
     * though either may hold null.
     */
    public static void fill(ActivitySecondPaymentStep1 target, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_OOCID_KEY)) {
            target.setAucshiporder_oocid(savedInstanceState.getString(AUCSHIPORDER_OOCID_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(SECOND_PAYMENT_TYPE_KEY)) {
            // The stored Serializable is cast back to SecondPaymentType; a value of any other type
            // under this key throws ClassCastException.
            target.setSecondPaymentType((com.pelredor.tpe.enumeration.SecondPaymentType) savedInstanceState.getSerializable(SECOND_PAYMENT_TYPE_KEY));
        }

    }

    public static void save(ActivitySecondPaymentStep1 target, Bundle outState) {
        outState.putString(AUCSHIPORDER_OOCID_KEY, target.getAucshiporder_oocid());
        outState.putSerializable(SECOND_PAYMENT_TYPE_KEY, target.getSecondPaymentType());
    }

    public static boolean isFilledValueOfAucshiporder_oocidFrom(ActivitySecondPaymentStep1 target) {
        Intent intent_ = target.getIntent();
        return intent_ != null && intent_.hasExtra(AUCSHIPORDER_OOCID_KEY);
    }

    /**
     * Throws NullPointerException if the activity has no intent, so check
     * isFilledValueOfAucshiporder_oocidFrom first. Returns null when the extra is absent.
     */
    public static String getValueOfAucshiporder_oocidFrom(ActivitySecondPaymentStep1 target) {
        return target.getIntent().getStringExtra(AUCSHIPORDER_OOCID_KEY);
    }

    public static boolean isFilledValueOfSecondPaymentTypeFrom(ActivitySecondPaymentStep1 target) {
        Intent intent_ = target.getIntent();
        return intent_ != null && intent_.hasExtra(SECOND_PAYMENT_TYPE_KEY);
    }

    public static com.pelredor.tpe.enumeration.SecondPaymentType getValueOfSecondPaymentTypeFrom(ActivitySecondPaymentStep1 target) {
        return (com.pelredor.tpe.enumeration.SecondPaymentType) target.getIntent().getSerializableExtra(SECOND_PAYMENT_TYPE_KEY);
    }

    /**
     * Both extras are always written, so each isFilled check is true on the result even when an
     * argument was null.
     */
    public static Intent getIntent(Context context,
                                   String aucshiporder_oocid,
                                   com.pelredor.tpe.enumeration.SecondPaymentType secondPaymentType) {
        Intent intent = new Intent(context, ActivitySecondPaymentStep1.class);
        intent.putExtra(AUCSHIPORDER_OOCID_KEY, aucshiporder_oocid);
        intent.putExtra(SECOND_PAYMENT_TYPE_KEY, secondPaymentType);
        return intent;
    }

    public static void start(Context context,
                             String aucshiporder_oocid,
                             com.pelredor.tpe.enumeration.SecondPaymentType secondPaymentType) {
        Intent intent = getIntent(context, aucshiporder_oocid, secondPaymentType);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context,
                                      String aucshiporder_oocid,
                                      com.pelredor.tpe.enumeration.SecondPaymentType secondPaymentType,
                                      int flags) {
        Intent intent = getIntent(context, aucshiporder_oocid, secondPaymentType);
        // The flags are ORed into the intent before launch; passing 0 behaves like start.
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
