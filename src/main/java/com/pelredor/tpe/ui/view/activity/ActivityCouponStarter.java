/*
 * Carries ten values into ActivityCoupon and keeps them across activity recreation. getIntent
 * packs the values as extras under fixed keys, and the four start variants launch the activity
 * with that intent. The isFilledValueOf and getValueOf pairs read each extra back from the running
 * activity's intent. save and fill copy the same values through the state Bundle. The intent and
 * the Bundle use the same key constants, so renaming a key changes both paths at once. save writes
 * every value unconditionally, while fill sets only the values whose keys are present, so a null
 * Bundle on first launch leaves the activity's fields untouched.
 */
package com.pelredor.tpe.ui.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder;
import com.pelredor.tpe.enumeration.SecondPaymentType;

public final class ActivityCouponStarter {
    /**
     * Each key is prefixed with the package path so it stays distinct from other extras or saved
     * entries in the same Bundle. The same constant serves as both the intent extra name and the
     * saved-state key.
     */
    private static final String M_COUPON_PARAMS_KEY = "com.pelredor.tpe.ui.view.activity.mCouponParamsStarterKey";

    private static final String SECOND_PAYMENT_TYPE_KEY = "com.pelredor.tpe.ui.view.activity.secondPaymentTypeStarterKey";

    /**
     * This is the only key stored as a primitive int. Every other key holds either a Serializable
     * or a String.
     */
    private static final String MEMBER_REWARDBALANCE_KEY = "com.pelredor.tpe.ui.view.activity.member_rewardbalanceStarterKey";

    private static final String SERVICEFEE_TOTAL_KEY = "com.pelredor.tpe.ui.view.activity.servicefee_totalStarterKey";

    private static final String OS_SHIPPING_FEE_TOTAL_KEY = "com.pelredor.tpe.ui.view.activity.osShippingFeeTotalStarterKey";

    private static final String TW_PACKAGING_FEE_TOTAL_KEY = "com.pelredor.tpe.ui.view.activity.twPackagingFeeTotalStarterKey";

    private static final String TW_SHIPPING_FEE_TOTAL_KEY = "com.pelredor.tpe.ui.view.activity.twShippingFeeTotalStarterKey";

    private static final String AUCSHIPORDER_CUSTOM_SERVICEFEE_KEY = "com.pelredor.tpe.ui.view.activity.aucshiporder_custom_servicefeeStarterKey";

    /**
     * Both coupon keys hold types nested in EntityShipOrder. The order coupons are stored as an
     * ArrayList so they can go through putSerializable and putExtra as one Serializable.
     */
    private static final String M_MEMBER_COUPON_KEY = "com.pelredor.tpe.ui.view.activity.mMemberCouponStarterKey";

    private static final String M_ORDER_COUPON_KEY = "com.pelredor.tpe.ui.view.activity.mOrderCouponStarterKey";

    /**
     * Restores a field only when the Bundle is non-null and contains its key, so a missing key
     * keeps whatever value the activity already holds. Each cast assumes the stored object has the
     * type save wrote, and a different type under the same key throws ClassCastException here.
     */
    public static void fill(final ActivityCoupon activity, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(SECOND_PAYMENT_TYPE_KEY)) {
            // The enum can be read back with getSerializable because save stores it with
            // putSerializable, and Java enums are Serializable.
            activity.setSecondPaymentType((SecondPaymentType) savedInstanceState.getSerializable(SECOND_PAYMENT_TYPE_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(M_COUPON_PARAMS_KEY)) {
            activity.setMCouponParams((ActivityCoupon.CouponParams) savedInstanceState.getSerializable(M_COUPON_PARAMS_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(MEMBER_REWARDBALANCE_KEY)) {
            // This line runs only when the key exists, so getInt's fallback of 0 for a missing key
            // is never used.
            activity.setMember_rewardbalance(savedInstanceState.getInt(MEMBER_REWARDBALANCE_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(SERVICEFEE_TOTAL_KEY)) {
            activity.setServicefee_total(savedInstanceState.getString(SERVICEFEE_TOTAL_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(OS_SHIPPING_FEE_TOTAL_KEY)) {
            activity.setOsShippingFeeTotal(savedInstanceState.getString(OS_SHIPPING_FEE_TOTAL_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(TW_PACKAGING_FEE_TOTAL_KEY)) {
            activity.setTwPackagingFeeTotal(savedInstanceState.getString(TW_PACKAGING_FEE_TOTAL_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(TW_SHIPPING_FEE_TOTAL_KEY)) {
            activity.setTwShippingFeeTotal(savedInstanceState.getString(TW_SHIPPING_FEE_TOTAL_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_CUSTOM_SERVICEFEE_KEY)) {
            activity.setAucshiporder_custom_servicefee(savedInstanceState.getString(AUCSHIPORDER_CUSTOM_SERVICEFEE_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(M_MEMBER_COUPON_KEY)) {
            activity.setMMemberCoupon((EntityShipOrder.MemberCoupon) savedInstanceState.getSerializable(M_MEMBER_COUPON_KEY));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(M_ORDER_COUPON_KEY)) {
            // This cast is unchecked. The runtime checks only that the object is an ArrayList; a
            // wrong element type would fail later, when an element is read as OrderCoupon.
            activity.setMOrderCoupon((java.util.ArrayList<EntityShipOrder.OrderCoupon>) savedInstanceState.getSerializable(M_ORDER_COUPON_KEY));
        }
    }

    /**
     * Writes all ten values on every call, including nulls returned by the getters. A null stored
     * under a key still makes containsKey true, so fill then passes null to the setter. outState
     * must be non-null, because it is dereferenced directly.
     */
    public static void save(final ActivityCoupon activity, Bundle outState) {
        outState.putSerializable(SECOND_PAYMENT_TYPE_KEY, activity.getSecondPaymentType());
        outState.putSerializable(M_COUPON_PARAMS_KEY, activity.getMCouponParams());
        // The reward balance is stored as a primitive, so it always round-trips as an int, even
        // when the activity holds the absent marker of -1 read from the intent.
        outState.putInt(MEMBER_REWARDBALANCE_KEY, activity.getMember_rewardbalance());
        outState.putString(SERVICEFEE_TOTAL_KEY, activity.getServicefee_total());
        outState.putString(OS_SHIPPING_FEE_TOTAL_KEY, activity.getOsShippingFeeTotal());
        outState.putString(TW_PACKAGING_FEE_TOTAL_KEY, activity.getTwPackagingFeeTotal());
        outState.putString(TW_SHIPPING_FEE_TOTAL_KEY, activity.getTwShippingFeeTotal());
        outState.putString(AUCSHIPORDER_CUSTOM_SERVICEFEE_KEY, activity.getAucshiporder_custom_servicefee());
        outState.putSerializable(M_MEMBER_COUPON_KEY, activity.getMMemberCoupon());
        outState.putSerializable(M_ORDER_COUPON_KEY, activity.getMOrderCoupon());
    }

    /**
     * Returns true only when the activity has an intent and that intent carries the key. The
     * matching getValueOf calls getIntent without a null check, so callers use this test first.
     */
    public static boolean isFilledValueOfSecondPaymentTypeFrom(final ActivityCoupon activity) {
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasExtra(SECOND_PAYMENT_TYPE_KEY)) return true;
        return false;
    }

    public static SecondPaymentType getValueOfSecondPaymentTypeFrom(final ActivityCoupon activity) {
        // If the extra is absent, getSerializableExtra returns null, and the cast passes null
        // through without error.
        return (SecondPaymentType) activity.getIntent().getSerializableExtra(SECOND_PAYMENT_TYPE_KEY);
    }

    public static boolean isFilledValueOfMCouponParamsFrom(final ActivityCoupon activity) {
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasExtra(M_COUPON_PARAMS_KEY)) return true;
        return false;
    }

    public static ActivityCoupon.CouponParams getValueOfMCouponParamsFrom(final ActivityCoupon activity) {
        return (ActivityCoupon.CouponParams) activity.getIntent().getSerializableExtra(M_COUPON_PARAMS_KEY);
    }

    public static boolean isFilledValueOfMember_rewardbalanceFrom(final ActivityCoupon activity) {
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasExtra(MEMBER_REWARDBALANCE_KEY)) return true;
        return false;
    }

    public static int getValueOfMember_rewardbalanceFrom(final ActivityCoupon activity) {
        // If the key is absent, -1 is returned. A caller that really passed -1 looks the same, so
        // only isFilledValueOfMember_rewardbalanceFrom can tell the two cases apart.
        return activity.getIntent().getIntExtra(MEMBER_REWARDBALANCE_KEY, -1);
    }

    public static boolean isFilledValueOfServicefee_totalFrom(final ActivityCoupon activity) {
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasExtra(SERVICEFEE_TOTAL_KEY)) return true;
        return false;
    }

    public static String getValueOfServicefee_totalFrom(final ActivityCoupon activity) {
        // getStringExtra returns null both when the key is absent and when a null String was put
        // under it.
        return activity.getIntent().getStringExtra(SERVICEFEE_TOTAL_KEY);
    }

    public static boolean isFilledValueOfOsShippingFeeTotalFrom(final ActivityCoupon activity) {
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasExtra(OS_SHIPPING_FEE_TOTAL_KEY)) return true;
        return false;
    }

    public static String getValueOfOsShippingFeeTotalFrom(final ActivityCoupon activity) {
        return activity.getIntent().getStringExtra(OS_SHIPPING_FEE_TOTAL_KEY);
    }

    public static boolean isFilledValueOfTwPackagingFeeTotalFrom(final ActivityCoupon activity) {
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasExtra(TW_PACKAGING_FEE_TOTAL_KEY)) return true;
        return false;
    }

    public static String getValueOfTwPackagingFeeTotalFrom(final ActivityCoupon activity) {
        return activity.getIntent().getStringExtra(TW_PACKAGING_FEE_TOTAL_KEY);
    }

    public static boolean isFilledValueOfTwShippingFeeTotalFrom(final ActivityCoupon activity) {
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasExtra(TW_SHIPPING_FEE_TOTAL_KEY)) return true;
        return false;
    }

    public static String getValueOfTwShippingFeeTotalFrom(final ActivityCoupon activity) {
        return activity.getIntent().getStringExtra(TW_SHIPPING_FEE_TOTAL_KEY);
    }

    public static boolean isFilledValueOfAucshiporder_custom_servicefeeFrom(final ActivityCoupon activity) {
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasExtra(AUCSHIPORDER_CUSTOM_SERVICEFEE_KEY)) return true;
        return false;
    }

    public static String getValueOfAucshiporder_custom_servicefeeFrom(final ActivityCoupon activity) {
        return activity.getIntent().getStringExtra(AUCSHIPORDER_CUSTOM_SERVICEFEE_KEY);
    }

    public static boolean isFilledValueOfMMemberCouponFrom(final ActivityCoupon activity) {
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasExtra(M_MEMBER_COUPON_KEY)) return true;
        return false;
    }

    public static EntityShipOrder.MemberCoupon getValueOfMMemberCouponFrom(final ActivityCoupon activity) {
        // This returns null when the extra is absent or was put as null, so callers handle a
        // missing member coupon themselves.
        return (EntityShipOrder.MemberCoupon) activity.getIntent().getSerializableExtra(M_MEMBER_COUPON_KEY);
    }

    public static boolean isFilledValueOfMOrderCouponFrom(final ActivityCoupon activity) {
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasExtra(M_ORDER_COUPON_KEY)) return true;
        return false;
    }

    public static java.util.ArrayList<EntityShipOrder.OrderCoupon> getValueOfMOrderCouponFrom(final ActivityCoupon activity) {
        // As in fill, this is an unchecked cast. Only the ArrayList type is verified, not the
        // element type.
        return (java.util.ArrayList<EntityShipOrder.OrderCoupon>) activity.getIntent().getSerializableExtra(M_ORDER_COUPON_KEY);
    }

    /**
     * Builds an explicit intent that names ActivityCoupon as its target. Every argument is put
     * under its key, including null ones, so for any intent built here hasExtra reports true for
     * all ten keys. The start variants below all build their intent through this method, so a
     * change here reaches every launch path.
     */
    public static Intent getIntent(Context context, SecondPaymentType _secondPaymentType, ActivityCoupon.CouponParams _mCouponParams, int _member_rewardbalance, String _servicefee_total, String _osShippingFeeTotal, String _twPackagingFeeTotal, String _twShippingFeeTotal, String _aucshiporder_custom_servicefee, EntityShipOrder.MemberCoupon _mMemberCoupon, java.util.ArrayList<EntityShipOrder.OrderCoupon> _mOrderCoupon) {
        Intent intent = new Intent(context, ActivityCoupon.class);
        intent.putExtra(SECOND_PAYMENT_TYPE_KEY, _secondPaymentType);
        intent.putExtra(M_COUPON_PARAMS_KEY, _mCouponParams);
        // The value goes through the int overload of putExtra, which is why getIntExtra can read
        // it back.
        intent.putExtra(MEMBER_REWARDBALANCE_KEY, _member_rewardbalance);
        intent.putExtra(SERVICEFEE_TOTAL_KEY, _servicefee_total);
        intent.putExtra(OS_SHIPPING_FEE_TOTAL_KEY, _osShippingFeeTotal);
        intent.putExtra(TW_PACKAGING_FEE_TOTAL_KEY, _twPackagingFeeTotal);
        intent.putExtra(TW_SHIPPING_FEE_TOTAL_KEY, _twShippingFeeTotal);
        intent.putExtra(AUCSHIPORDER_CUSTOM_SERVICEFEE_KEY, _aucshiporder_custom_servicefee);
        intent.putExtra(M_MEMBER_COUPON_KEY, _mMemberCoupon);
        intent.putExtra(M_ORDER_COUPON_KEY, _mOrderCoupon);
        return intent;
    }

    public static void start(Context context, SecondPaymentType _secondPaymentType, ActivityCoupon.CouponParams _mCouponParams, int _member_rewardbalance, String _servicefee_total, String _osShippingFeeTotal, String _twPackagingFeeTotal, String _twShippingFeeTotal, String _aucshiporder_custom_servicefee, EntityShipOrder.MemberCoupon _mMemberCoupon, java.util.ArrayList<EntityShipOrder.OrderCoupon> _mOrderCoupon) {
        // Starts the activity from any Context. When that Context is not an Activity, Android
        // generally needs FLAG_ACTIVITY_NEW_TASK, which startWithFlags can supply.
        context.startActivity(getIntent(context, _secondPaymentType, _mCouponParams, _member_rewardbalance, _servicefee_total, _osShippingFeeTotal, _twPackagingFeeTotal, _twShippingFeeTotal, _aucshiporder_custom_servicefee, _mMemberCoupon, _mOrderCoupon));
    }

    public static void startWithFlags(Context context, SecondPaymentType _secondPaymentType, ActivityCoupon.CouponParams _mCouponParams, int _member_rewardbalance, String _servicefee_total, String _osShippingFeeTotal, String _twPackagingFeeTotal, String _twShippingFeeTotal, String _aucshiporder_custom_servicefee, EntityShipOrder.MemberCoupon _mMemberCoupon, java.util.ArrayList<EntityShipOrder.OrderCoupon> _mOrderCoupon, int flags) {
        Intent intent = getIntent(context, _secondPaymentType, _mCouponParams, _member_rewardbalance, _servicefee_total, _osShippingFeeTotal, _twPackagingFeeTotal, _twShippingFeeTotal, _aucshiporder_custom_servicefee, _mMemberCoupon, _mOrderCoupon);
        // addFlags ORs the given bits into the intent's existing flags. getIntent sets no flags,
        // so the result equals flags.
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * This method takes an Activity rather than a Context because the result returns to the
     * caller's onActivityResult, tagged with requestCode.
     */
    public static void startForResult(Activity caller, SecondPaymentType _secondPaymentType, ActivityCoupon.CouponParams _mCouponParams, int _member_rewardbalance, String _servicefee_total, String _osShippingFeeTotal, String _twPackagingFeeTotal, String _twShippingFeeTotal, String _aucshiporder_custom_servicefee, EntityShipOrder.MemberCoupon _mMemberCoupon, java.util.ArrayList<EntityShipOrder.OrderCoupon> _mOrderCoupon, int requestCode) {
        caller.startActivityForResult(getIntent(caller, _secondPaymentType, _mCouponParams, _member_rewardbalance, _servicefee_total, _osShippingFeeTotal, _twPackagingFeeTotal, _twShippingFeeTotal, _aucshiporder_custom_servicefee, _mMemberCoupon, _mOrderCoupon), requestCode);
    }

    public static void startWithFlagsForResult(Activity caller, SecondPaymentType _secondPaymentType, ActivityCoupon.CouponParams _mCouponParams, int _member_rewardbalance, String _servicefee_total, String _osShippingFeeTotal, String _twPackagingFeeTotal, String _twShippingFeeTotal, String _aucshiporder_custom_servicefee, EntityShipOrder.MemberCoupon _mMemberCoupon, java.util.ArrayList<EntityShipOrder.OrderCoupon> _mOrderCoupon, int requestCode, int flags) {
        Intent intent = getIntent(caller, _secondPaymentType, _mCouponParams, _member_rewardbalance, _servicefee_total, _osShippingFeeTotal, _twPackagingFeeTotal, _twShippingFeeTotal, _aucshiporder_custom_servicefee, _mMemberCoupon, _mOrderCoupon);
        // The flags are merged before the launch, so both the flags and the requestCode apply to
        // the same start.
        intent.addFlags(flags);
        caller.startActivityForResult(intent, requestCode);
    }

}
