/*
 * Builds launch intents for ActivityOrderDetail, reads them back from the activity's intent, and
 * copies the same eight values to and from a Bundle across state saves. getIntent packs type, six
 * strings, a PackageDetailType and a confirm string into extras under fixed keys. start and
 * startWithFlags build that intent and hand it to Context.startActivity. On the receiving side,
 * each isFilledValueOf…From and getValueOf…From pair reads one extra from the activity's own
 * intent. save writes every field into outState and fill restores each field whose key is present,
 * so the key constants tie the writer and both readers together.
 */
package com.pelredor.tpe.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("unused")
public final class ActivityOrderDetailStarter {
    /**
     * Each key serves as both the intent extra name and the Bundle key, so getIntent, the getters,
     * save and fill must all go through these constants or the values will not be found.
     */
    private static final String TYPE_KEY = "com.pelredor.tpe.ui.view.activity.typeStarterKey";

    /**
     * This string is identical to the oocid key in ActivitySecondPaymentStep1Starter.
     */
    private static final String AUCSHIPORDER_OOCID_KEY = "com.pelredor.tpe.ui.view.activity.aucshiporder_oocidStarterKey";

    private static final String AUCSHIPORDER_PACKINGID_KEY = "com.pelredor.tpe.ui.view.activity.aucshiporder_packingidStarterKey";

    private static final String AUCSHIPORDER_ENHANCECHARGE_KEY = "com.pelredor.tpe.ui.view.activity.aucshiporder_enhancechargeStarterKey";

    private static final String AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY = "com.pelredor.tpe.ui.view.activity.aucshiporder_receivertransportoverseaStarterKey";

    private static final String AUCSHIPORDER_MMSMEMO_KEY = "com.pelredor.tpe.ui.view.activity.aucshiporder_mmsmemoStarterKey";

    private static final String PACKAGE_DETAIL_TYPE_KEY = "com.pelredor.tpe.ui.view.activity.packageDetailTypeStarterKey";

    private static final String SHIPTOLOCAL_CONFIRM_KEY = "com.pelredor.tpe.ui.view.activity.shiptolocal_confirmStarterKey";

    /**
     * Restores fields from a Bundle written by save. A null bundle, as on a first launch, leaves
     * the target untouched. Each field is set only when its key exists, so a missing key keeps
     * whatever the target already holds instead of overwriting it with a default.
     */
    public static void fill(ActivityOrderDetail target, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(TYPE_KEY)) {
            // The containsKey test matters here: without it, a missing key would set type to
            // getInt's default of 0.
            target.setType(savedInstanceState.getInt(TYPE_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_OOCID_KEY)) {
            target.setAucshiporder_oocid(savedInstanceState.getString(AUCSHIPORDER_OOCID_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_PACKINGID_KEY)) {
            target.setAucshiporder_packingid(savedInstanceState.getString(AUCSHIPORDER_PACKINGID_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_ENHANCECHARGE_KEY)) {
            target.setAucshiporder_enhancecharge(savedInstanceState.getString(AUCSHIPORDER_ENHANCECHARGE_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY)) {
            target.setAucshiporder_receivertransportoversea(savedInstanceState.getString(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_MMSMEMO_KEY)) {
            target.setAucshiporder_mmsmemo(savedInstanceState.getString(AUCSHIPORDER_MMSMEMO_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(PACKAGE_DETAIL_TYPE_KEY)) {
            // The Serializable is cast back to PackageDetailType; a value of another type under
            // this key would throw ClassCastException, while a stored null passes through as null.
            target.setPackageDetailType((com.pelredor.tpe.ui.view.adapter.PackageDetailRecyclerViewAdapter.PackageDetailType) savedInstanceState.getSerializable(PACKAGE_DETAIL_TYPE_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(SHIPTOLOCAL_CONFIRM_KEY)) {
            target.setShiptolocal_confirm(savedInstanceState.getString(SHIPTOLOCAL_CONFIRM_KEY));
        }

    }

    /**
     * Writes all eight fields unconditionally, including null strings, so every key is present
     * afterwards and fill will call every setter, passing null back for any field that was null.
     * outState must not be null.
     */
    public static void save(ActivityOrderDetail target, Bundle outState) {
        outState.putInt(TYPE_KEY, target.getType());
        outState.putString(AUCSHIPORDER_OOCID_KEY, target.getAucshiporder_oocid());
        outState.putString(AUCSHIPORDER_PACKINGID_KEY, target.getAucshiporder_packingid());
        outState.putString(AUCSHIPORDER_ENHANCECHARGE_KEY, target.getAucshiporder_enhancecharge());
        outState.putString(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY, target.getAucshiporder_receivertransportoversea());
        outState.putString(AUCSHIPORDER_MMSMEMO_KEY, target.getAucshiporder_mmsmemo());
        outState.putSerializable(PACKAGE_DETAIL_TYPE_KEY, target.getPackageDetailType());
        outState.putString(SHIPTOLOCAL_CONFIRM_KEY, target.getShiptolocal_confirm());
    }

    /**
     * A null-safe check for the type extra. Call it before getValueOfTypeFrom, because that getter
     * dereferences the intent without a null test.
     */
    public static boolean isFilledValueOfTypeFrom(ActivityOrderDetail target) {
        Intent intent_ = target.getIntent();
        return intent_ != null && intent_.hasExtra(TYPE_KEY);
    }

    public static int getValueOfTypeFrom(ActivityOrderDetail target) {
        // -1 is returned both for a missing extra and for a caller that passed -1 to getIntent;
        // only isFilledValueOfTypeFrom tells the two apart.
        return target.getIntent().getIntExtra(TYPE_KEY, -1);
    }

    public static boolean isFilledValueOfAucshiporder_oocidFrom(ActivityOrderDetail target) {
        Intent intent_ = target.getIntent();
        return intent_ != null && intent_.hasExtra(AUCSHIPORDER_OOCID_KEY);
    }

    /**
     * Returns null when the extra is missing or was put as null. getIntent always puts the key, so
     * hasExtra is true even when the value is null.
     */
    public static String getValueOfAucshiporder_oocidFrom(ActivityOrderDetail target) {
        return target.getIntent().getStringExtra(AUCSHIPORDER_OOCID_KEY);
    }

    public static boolean isFilledValueOfAucshiporder_packingidFrom(ActivityOrderDetail target) {
        Intent intent_ = target.getIntent();
        return intent_ != null && intent_.hasExtra(AUCSHIPORDER_PACKINGID_KEY);
    }

    public static String getValueOfAucshiporder_packingidFrom(ActivityOrderDetail target) {
        return target.getIntent().getStringExtra(AUCSHIPORDER_PACKINGID_KEY);
    }

    public static boolean isFilledValueOfAucshiporder_enhancechargeFrom(ActivityOrderDetail target) {
        Intent intent_ = target.getIntent();
        return intent_ != null && intent_.hasExtra(AUCSHIPORDER_ENHANCECHARGE_KEY);
    }

    public static String getValueOfAucshiporder_enhancechargeFrom(ActivityOrderDetail target) {
        return target.getIntent().getStringExtra(AUCSHIPORDER_ENHANCECHARGE_KEY);
    }

    public static boolean isFilledValueOfAucshiporder_receivertransportoverseaFrom(ActivityOrderDetail target) {
        Intent intent_ = target.getIntent();
        return intent_ != null && intent_.hasExtra(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY);
    }

    public static String getValueOfAucshiporder_receivertransportoverseaFrom(ActivityOrderDetail target) {
        return target.getIntent().getStringExtra(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY);
    }

    public static boolean isFilledValueOfAucshiporder_mmsmemoFrom(ActivityOrderDetail target) {
        Intent intent_ = target.getIntent();
        return intent_ != null && intent_.hasExtra(AUCSHIPORDER_MMSMEMO_KEY);
    }

    public static String getValueOfAucshiporder_mmsmemoFrom(ActivityOrderDetail target) {
        return target.getIntent().getStringExtra(AUCSHIPORDER_MMSMEMO_KEY);
    }

    public static boolean isFilledValueOfPackageDetailTypeFrom(ActivityOrderDetail target) {
        Intent intent_ = target.getIntent();
        return intent_ != null && intent_.hasExtra(PACKAGE_DETAIL_TYPE_KEY);
    }

    /**
     * Throws ClassCastException if something other than a PackageDetailType was stored under this
     * key, and NullPointerException if the activity has no intent.
     */
    public static com.pelredor.tpe.ui.view.adapter.PackageDetailRecyclerViewAdapter.PackageDetailType getValueOfPackageDetailTypeFrom(ActivityOrderDetail target) {
        return (com.pelredor.tpe.ui.view.adapter.PackageDetailRecyclerViewAdapter.PackageDetailType) target.getIntent().getSerializableExtra(PACKAGE_DETAIL_TYPE_KEY);
    }

    public static boolean isFilledValueOfShiptolocal_confirmFrom(ActivityOrderDetail target) {
        Intent intent_ = target.getIntent();
        return intent_ != null && intent_.hasExtra(SHIPTOLOCAL_CONFIRM_KEY);
    }

    public static String getValueOfShiptolocal_confirmFrom(ActivityOrderDetail target) {
        return target.getIntent().getStringExtra(SHIPTOLOCAL_CONFIRM_KEY);
    }

    /**
     * Every extra is written whether or not it is null, so each isFilled check returns true for an
     * intent built here.
     */
    public static Intent getIntent(Context context,
                                   int type,
                                   String aucshiporder_oocid,
                                   String aucshiporder_packingid,
                                   String aucshiporder_enhancecharge,
                                   String aucshiporder_receivertransportoversea,
                                   String aucshiporder_mmsmemo,
                                   com.pelredor.tpe.ui.view.adapter.PackageDetailRecyclerViewAdapter.PackageDetailType packageDetailType,
                                   String shiptolocal_confirm) {
        Intent intent = new Intent(context, ActivityOrderDetail.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(AUCSHIPORDER_OOCID_KEY, aucshiporder_oocid);
        intent.putExtra(AUCSHIPORDER_PACKINGID_KEY, aucshiporder_packingid);
        intent.putExtra(AUCSHIPORDER_ENHANCECHARGE_KEY, aucshiporder_enhancecharge);
        intent.putExtra(AUCSHIPORDER_RECEIVERTRANSPORTOVERSEA_KEY, aucshiporder_receivertransportoversea);
        intent.putExtra(AUCSHIPORDER_MMSMEMO_KEY, aucshiporder_mmsmemo);
        // packageDetailType is stored through the Serializable form of putExtra, which matches
        // getSerializableExtra on the reading side.
        intent.putExtra(PACKAGE_DETAIL_TYPE_KEY, packageDetailType);
        intent.putExtra(SHIPTOLOCAL_CONFIRM_KEY, shiptolocal_confirm);
        return intent;
    }

    public static void start(Context context,
                             int type,
                             String aucshiporder_oocid,
                             String aucshiporder_packingid,
                             String aucshiporder_enhancecharge,
                             String aucshiporder_receivertransportoversea,
                             String aucshiporder_mmsmemo,
                             com.pelredor.tpe.ui.view.adapter.PackageDetailRecyclerViewAdapter.PackageDetailType packageDetailType,
                             String shiptolocal_confirm) {
        Intent intent = getIntent(context, type, aucshiporder_oocid, aucshiporder_packingid, aucshiporder_enhancecharge, aucshiporder_receivertransportoversea, aucshiporder_mmsmemo, packageDetailType, shiptolocal_confirm);
        // When starting from a non-Activity context, use startWithFlags with
        // FLAG_ACTIVITY_NEW_TASK, because this method adds no flags.
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context,
                                      int type,
                                      String aucshiporder_oocid,
                                      String aucshiporder_packingid,
                                      String aucshiporder_enhancecharge,
                                      String aucshiporder_receivertransportoversea,
                                      String aucshiporder_mmsmemo,
                                      com.pelredor.tpe.ui.view.adapter.PackageDetailRecyclerViewAdapter.PackageDetailType packageDetailType,
                                      String shiptolocal_confirm,
                                      int flags) {
        Intent intent = getIntent(context, type, aucshiporder_oocid, aucshiporder_packingid, aucshiporder_enhancecharge, aucshiporder_receivertransportoversea, aucshiporder_mmsmemo, packageDetailType, shiptolocal_confirm);
        // addFlags ORs the bits into the intent's existing flags. For example,
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP sets both, and 0 makes the launch
        // identical to start.
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
