/*
 * Builds the launch Intent for ActivityCoupon and moves ten values between callers, the activity
 * and its saved state. Callers use getIntent or one of the four start variants, and each argument
 * is put as an extra under a fixed key. ActivityCoupon reads those extras back through the
 * isFilledValueOf and getValueOf pairs, and uses save and fill to write and restore the same ten
 * values in a Bundle when it is recreated. The same key constants serve both the Intent extras and
 * the Bundle, so both paths must keep agreeing on every key and value type.
 */
package com.pelredor.tpe.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelredor.tpe.activities.ActivityCoupon.CouponParams;
import com.pelredor.tpe.entities.EntityShipOrder.MemberCoupon;
import com.pelredor.tpe.entities.EntityShipOrder.OrderCoupon;

import java.util.ArrayList;

/**
 * Holds only static helpers and no state, so each call works on the ActivityCoupon or Context it
 * is given.
 */
public final class ActivityCouponStarter {
  /**
   * Each key below is shared by the Intent extra, save and fill, so changing one string changes
   * what all three paths read and write.
   */
  private static final String SECTYPE_KEY = "com.pelredor.tpe.activities.sectypeStarterKey";

  private static final String M_COUPON_PARAMS_KEY = "com.pelredor.tpe.activities.mCouponParamsStarterKey";

  private static final String MEMBER_REWARDBALANCE_KEY = "com.pelredor.tpe.activities.member_rewardbalanceStarterKey";

  private static final String SERVICEFEE_TOTAL_KEY = "com.pelredor.tpe.activities.servicefee_totalStarterKey";

  private static final String OS_SHIPPING_FEE_TOTAL_KEY = "com.pelredor.tpe.activities.osShippingFeeTotalStarterKey";

  private static final String TW_PACKAGING_FEE_TOTAL_KEY = "com.pelredor.tpe.activities.twPackagingFeeTotalStarterKey";

  private static final String TW_SHIPPING_FEE_TOTAL_KEY = "com.pelredor.tpe.activities.twShippingFeeTotalStarterKey";

  private static final String AUCSHIPORDER_CUSTOM_SERVICEFEE_KEY = "com.pelredor.tpe.activities.aucshiporder_custom_servicefeeStarterKey";

  private static final String M_MEMBER_COUPON_KEY = "com.pelredor.tpe.activities.mMemberCouponStarterKey";

  private static final String M_ORDER_COUPON_KEY = "com.pelredor.tpe.activities.mOrderCouponStarterKey";

  /**
   * Copies back only the entries the Bundle contains; with a null Bundle, as on a first launch, or
   * a missing key, the matching field keeps its current value. Because save writes every key, a
   * Bundle produced by save restores all ten fields.
   */
  public static void fill(ActivityCoupon instance, Bundle savedInstanceState) {
    if(savedInstanceState != null && savedInstanceState.containsKey(SECTYPE_KEY)) {
      instance.setSectype( savedInstanceState.getInt(SECTYPE_KEY) );
    }
    if(savedInstanceState != null && savedInstanceState.containsKey(M_COUPON_PARAMS_KEY)) {
      // Bundle.containsKey is true even when save stored null, so a null CouponParams is restored
      // as null rather than skipped.
      instance.setMCouponParams( (CouponParams) savedInstanceState.getSerializable(M_COUPON_PARAMS_KEY) );
    }
    if(savedInstanceState != null && savedInstanceState.containsKey(MEMBER_REWARDBALANCE_KEY)) {
      // getInt is safe here only because containsKey was checked; otherwise it would silently
      // return 0.
      instance.setMember_rewardbalance( savedInstanceState.getInt(MEMBER_REWARDBALANCE_KEY) );
    }
    if(savedInstanceState != null && savedInstanceState.containsKey(SERVICEFEE_TOTAL_KEY)) {
      instance.setServicefee_total( savedInstanceState.getString(SERVICEFEE_TOTAL_KEY) );
    }
    if(savedInstanceState != null && savedInstanceState.containsKey(OS_SHIPPING_FEE_TOTAL_KEY)) {
      instance.setOsShippingFeeTotal( savedInstanceState.getString(OS_SHIPPING_FEE_TOTAL_KEY) );
    }
    if(savedInstanceState != null && savedInstanceState.containsKey(TW_PACKAGING_FEE_TOTAL_KEY)) {
      instance.setTwPackagingFeeTotal( savedInstanceState.getString(TW_PACKAGING_FEE_TOTAL_KEY) );
    }
    if(savedInstanceState != null && savedInstanceState.containsKey(TW_SHIPPING_FEE_TOTAL_KEY)) {
      instance.setTwShippingFeeTotal( savedInstanceState.getString(TW_SHIPPING_FEE_TOTAL_KEY) );
    }
    if(savedInstanceState != null && savedInstanceState.containsKey(AUCSHIPORDER_CUSTOM_SERVICEFEE_KEY)) {
      instance.setAucshiporder_custom_servicefee( savedInstanceState.getString(AUCSHIPORDER_CUSTOM_SERVICEFEE_KEY) );
    }
    if(savedInstanceState != null && savedInstanceState.containsKey(M_MEMBER_COUPON_KEY)) {
      instance.setMMemberCoupon( (MemberCoupon) savedInstanceState.getSerializable(M_MEMBER_COUPON_KEY) );
    }
    if(savedInstanceState != null && savedInstanceState.containsKey(M_ORDER_COUPON_KEY)) {
      // The cast is unchecked, so a list holding other element types is not detected here and
      // would fail only when an element is used as an OrderCoupon.
      instance.setMOrderCoupon( (ArrayList<OrderCoupon>) savedInstanceState.getSerializable(M_ORDER_COUPON_KEY) );
    }
  }

  /**
   * Writes all ten values unconditionally, including null strings and objects, so fill sees every
   * key afterwards; the object values go through Java serialization and must be serializable at
   * that point.
   */
  public static void save(ActivityCoupon instance, Bundle outState) {
    outState.putInt(SECTYPE_KEY, instance.getSectype() );
    outState.putSerializable(M_COUPON_PARAMS_KEY, instance.getMCouponParams() );
    outState.putInt(MEMBER_REWARDBALANCE_KEY, instance.getMember_rewardbalance() );
    outState.putString(SERVICEFEE_TOTAL_KEY, instance.getServicefee_total() );
    outState.putString(OS_SHIPPING_FEE_TOTAL_KEY, instance.getOsShippingFeeTotal() );
    outState.putString(TW_PACKAGING_FEE_TOTAL_KEY, instance.getTwPackagingFeeTotal() );
    outState.putString(TW_SHIPPING_FEE_TOTAL_KEY, instance.getTwShippingFeeTotal() );
    outState.putString(AUCSHIPORDER_CUSTOM_SERVICEFEE_KEY, instance.getAucshiporder_custom_servicefee() );
    outState.putSerializable(M_MEMBER_COUPON_KEY, instance.getMMemberCoupon() );
    outState.putSerializable(M_ORDER_COUPON_KEY, instance.getMOrderCoupon() );
  }

  /**
   * Checks presence rather than value, because getValueOfSectypeFrom cannot tell a missing extra
   * from a real -1. Call this first, since the getValueOf methods dereference getIntent without a
   * null check.
   */
  public static boolean isFilledValueOfSectypeFrom(ActivityCoupon instance) {
    Intent intent = instance.getIntent();
    return intent != null && intent.hasExtra(SECTYPE_KEY);
  }

  public static int getValueOfSectypeFrom(ActivityCoupon instance) {
    // Returns -1 when the extra is absent; for example, an Intent built by getIntent with sectype
    // -1 gives the same result as one without the key.
    return instance.getIntent().getIntExtra(SECTYPE_KEY, -1);
  }

  public static boolean isFilledValueOfMCouponParamsFrom(ActivityCoupon instance) {
    Intent intent = instance.getIntent();
    return intent != null && intent.hasExtra(M_COUPON_PARAMS_KEY);
  }

  public static CouponParams getValueOfMCouponParamsFrom(ActivityCoupon instance) {
    // Returns null when the extra is absent, and throws ClassCastException if a different type was
    // stored under this key.
    return (CouponParams) instance.getIntent().getSerializableExtra(M_COUPON_PARAMS_KEY);
  }

  public static boolean isFilledValueOfMember_rewardbalanceFrom(ActivityCoupon instance) {
    Intent intent = instance.getIntent();
    return intent != null && intent.hasExtra(MEMBER_REWARDBALANCE_KEY);
  }

  public static int getValueOfMember_rewardbalanceFrom(ActivityCoupon instance) {
    // Like sectype, an absent reward balance reads as -1, so a true balance of -1 is only
    // distinguishable through isFilledValueOfMember_rewardbalanceFrom.
    return instance.getIntent().getIntExtra(MEMBER_REWARDBALANCE_KEY, -1);
  }

  public static boolean isFilledValueOfServicefee_totalFrom(ActivityCoupon instance) {
    Intent intent = instance.getIntent();
    return intent != null && intent.hasExtra(SERVICEFEE_TOTAL_KEY);
  }

  public static String getValueOfServicefee_totalFrom(ActivityCoupon instance) {
    // Returns null both when the key is absent and when the caller passed null, while the matching
    // isFilled check is true in the second case.
    return instance.getIntent().getStringExtra(SERVICEFEE_TOTAL_KEY);
  }

  public static boolean isFilledValueOfOsShippingFeeTotalFrom(ActivityCoupon instance) {
    Intent intent = instance.getIntent();
    return intent != null && intent.hasExtra(OS_SHIPPING_FEE_TOTAL_KEY);
  }

  public static String getValueOfOsShippingFeeTotalFrom(ActivityCoupon instance) {
    return instance.getIntent().getStringExtra(OS_SHIPPING_FEE_TOTAL_KEY);
  }

  public static boolean isFilledValueOfTwPackagingFeeTotalFrom(ActivityCoupon instance) {
    Intent intent = instance.getIntent();
    return intent != null && intent.hasExtra(TW_PACKAGING_FEE_TOTAL_KEY);
  }

  public static String getValueOfTwPackagingFeeTotalFrom(ActivityCoupon instance) {
    return instance.getIntent().getStringExtra(TW_PACKAGING_FEE_TOTAL_KEY);
  }

  public static boolean isFilledValueOfTwShippingFeeTotalFrom(ActivityCoupon instance) {
    Intent intent = instance.getIntent();
    return intent != null && intent.hasExtra(TW_SHIPPING_FEE_TOTAL_KEY);
  }

  public static String getValueOfTwShippingFeeTotalFrom(ActivityCoupon instance) {
    return instance.getIntent().getStringExtra(TW_SHIPPING_FEE_TOTAL_KEY);
  }

  public static boolean isFilledValueOfAucshiporder_custom_servicefeeFrom(ActivityCoupon instance) {
    Intent intent = instance.getIntent();
    return intent != null && intent.hasExtra(AUCSHIPORDER_CUSTOM_SERVICEFEE_KEY);
  }

  /**
   * Same null rules as the other string getters: null can mean absent or passed as null.
   */
  public static String getValueOfAucshiporder_custom_servicefeeFrom(ActivityCoupon instance) {
    return instance.getIntent().getStringExtra(AUCSHIPORDER_CUSTOM_SERVICEFEE_KEY);
  }

  public static boolean isFilledValueOfMMemberCouponFrom(ActivityCoupon instance) {
    Intent intent = instance.getIntent();
    return intent != null && intent.hasExtra(M_MEMBER_COUPON_KEY);
  }

  /**
   * Returns null when absent; a wrong stored type fails with ClassCastException at this cast.
   */
  public static MemberCoupon getValueOfMMemberCouponFrom(ActivityCoupon instance) {
    return (MemberCoupon) instance.getIntent().getSerializableExtra(M_MEMBER_COUPON_KEY);
  }

  public static boolean isFilledValueOfMOrderCouponFrom(ActivityCoupon instance) {
    Intent intent = instance.getIntent();
    return intent != null && intent.hasExtra(M_ORDER_COUPON_KEY);
  }

  /**
   * Unchecked cast, as in fill: the elements are not verified to be OrderCoupon.
   */
  public static ArrayList<OrderCoupon> getValueOfMOrderCouponFrom(ActivityCoupon instance) {
    return (ArrayList<OrderCoupon>) instance.getIntent().getSerializableExtra(M_ORDER_COUPON_KEY);
  }

  /**
   * Targets ActivityCoupon explicitly and puts all ten extras even when a value is null, so every
   * isFilled check is true for an Intent built here. The start variants all build their Intent
   * through this method, so a new parameter needs adding here and in each of them.
   */
  public static Intent getIntent(Context context, int sectype, CouponParams mCouponParams,
                                 int member_rewardbalance, String servicefee_total,
                                 String osShippingFeeTotal, String twPackagingFeeTotal,
                                 String twShippingFeeTotal, String aucshiporder_custom_servicefee,
                                 MemberCoupon mMemberCoupon,
                                 ArrayList<OrderCoupon> mOrderCoupon) {
    Intent intent = new Intent(context, ActivityCoupon.class);
    intent.putExtra(SECTYPE_KEY, sectype );
    // Read back with getSerializableExtra, so the object must come back as a CouponParams for that
    // cast to hold.
    intent.putExtra(M_COUPON_PARAMS_KEY, mCouponParams );
    intent.putExtra(MEMBER_REWARDBALANCE_KEY, member_rewardbalance );
    intent.putExtra(SERVICEFEE_TOTAL_KEY, servicefee_total );
    intent.putExtra(OS_SHIPPING_FEE_TOTAL_KEY, osShippingFeeTotal );
    intent.putExtra(TW_PACKAGING_FEE_TOTAL_KEY, twPackagingFeeTotal );
    intent.putExtra(TW_SHIPPING_FEE_TOTAL_KEY, twShippingFeeTotal );
    intent.putExtra(AUCSHIPORDER_CUSTOM_SERVICEFEE_KEY, aucshiporder_custom_servicefee );
    intent.putExtra(M_MEMBER_COUPON_KEY, mMemberCoupon );
    // The whole list travels as one serialized value, so its elements are copied into the new
    // activity rather than shared with the caller.
    intent.putExtra(M_ORDER_COUPON_KEY, mOrderCoupon );
    return intent;
  }

  /**
   * Launches without extra flags; from a Context that is not an Activity, Android requires
   * FLAG_ACTIVITY_NEW_TASK, which only startWithFlags can add.
   */
  public static void start(Context context, int sectype, CouponParams mCouponParams,
                           int member_rewardbalance, String servicefee_total, String osShippingFeeTotal,
                           String twPackagingFeeTotal, String twShippingFeeTotal,
                           String aucshiporder_custom_servicefee, MemberCoupon mMemberCoupon,
                           ArrayList<OrderCoupon> mOrderCoupon) {
    Intent intent = getIntent(context, sectype, mCouponParams, member_rewardbalance, servicefee_total, osShippingFeeTotal, twPackagingFeeTotal, twShippingFeeTotal, aucshiporder_custom_servicefee, mMemberCoupon, mOrderCoupon);
    context.startActivity(intent);
  }

  public static void startWithFlags(Context context, int sectype, CouponParams mCouponParams,
                                    int member_rewardbalance, String servicefee_total,
                                    String osShippingFeeTotal, String twPackagingFeeTotal,
                                    String twShippingFeeTotal,
                                    String aucshiporder_custom_servicefee,
                                    MemberCoupon mMemberCoupon,
                                    ArrayList<OrderCoupon> mOrderCoupon, int flags) {
    Intent intent = getIntent(context, sectype, mCouponParams, member_rewardbalance, servicefee_total, osShippingFeeTotal, twPackagingFeeTotal, twShippingFeeTotal, aucshiporder_custom_servicefee, mMemberCoupon, mOrderCoupon);
    // addFlags ORs the given bits into the Intent; getIntent sets none, so the result equals
    // flags, for example FLAG_ACTIVITY_NEW_TASK alone.
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * Needs an Activity because the result is delivered to callingActivity.onActivityResult with the
   * same requestCode.
   */
  public static void startForResult(Activity callingActivity, int sectype,
                                    CouponParams mCouponParams, int member_rewardbalance,
                                    String servicefee_total, String osShippingFeeTotal,
                                    String twPackagingFeeTotal, String twShippingFeeTotal,
                                    String aucshiporder_custom_servicefee,
                                    MemberCoupon mMemberCoupon,
                                    ArrayList<OrderCoupon> mOrderCoupon, int requestCode) {
    Intent intent = getIntent(callingActivity, sectype, mCouponParams, member_rewardbalance, servicefee_total, osShippingFeeTotal, twPackagingFeeTotal, twShippingFeeTotal, aucshiporder_custom_servicefee, mMemberCoupon, mOrderCoupon);
    callingActivity.startActivityForResult(intent, requestCode);
  }

  /**
   * The parameter is named context but must be an Activity, as it receives the result; the flags
   * are added before the launch so they apply to this start.
   */
  public static void startWithFlagsForResult(Activity context, int sectype,
                                             CouponParams mCouponParams, int member_rewardbalance,
                                             String servicefee_total, String osShippingFeeTotal,
                                             String twPackagingFeeTotal,
                                             String twShippingFeeTotal,
                                             String aucshiporder_custom_servicefee,
                                             MemberCoupon mMemberCoupon,
                                             ArrayList<OrderCoupon> mOrderCoupon, int requestCode,
                                             int flags) {
    Intent intent = getIntent(context, sectype, mCouponParams, member_rewardbalance, servicefee_total, osShippingFeeTotal, twPackagingFeeTotal, twShippingFeeTotal, aucshiporder_custom_servicefee, mMemberCoupon, mOrderCoupon);
    intent.addFlags(flags);
    context.startActivityForResult(intent, requestCode);
  }
}
