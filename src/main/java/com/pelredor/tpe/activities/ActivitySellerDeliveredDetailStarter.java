/*
 * Carries nine string fields into and out of ActivitySellerDeliveredDetail through Android Intents
 * and Bundles, all keyed by the private constants below. getIntent packs the arguments into an
 * explicit intent, and start and startWithFlags launch it. Each isFilledValueOf/getValueOf pair
 * reads one field back from the activity's current intent. save copies the activity's getters into
 * a state bundle and fill restores them through its setters, so both must use the same keys for
 * values to round-trip. Every method is static, and the class holds no state beyond its key
 * constants.
 */
package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ActivitySellerDeliveredDetailStarter {
  // Each key string carries the package prefix and serves both as the intent extra name and as the
  // saved-state bundle key. Changing one stops the code from reading values already written under
  // the old key, including saved state. The same strings for the shared aucorder, image1 and
  // packingid fields appear in ActivityShipOrderDetailStarter.
  private static final String WONPRICE_LOCAL_KEY = "com.pelredor.tpe.activities.wonpriceLocalStarterKey";

  private static final String AUCORDER_ID_KEY = "com.pelredor.tpe.activities.aucorder_idStarterKey";

  private static final String AUCORDER_ITEMID_KEY = "com.pelredor.tpe.activities.aucorder_itemidStarterKey";

  private static final String AUCORDER_TITLE_KEY = "com.pelredor.tpe.activities.aucorder_titleStarterKey";

  private static final String AUCORDER_PLATFORM_ID_KEY = "com.pelredor.tpe.activities.aucorder_platform_idStarterKey";

  private static final String AUCORDER_MAXBID_KEY = "com.pelredor.tpe.activities.aucorder_maxbidStarterKey";

  private static final String AUCORDER_WONTIME_LOCAL_KEY = "com.pelredor.tpe.activities.aucorder_wontimeLocalStarterKey";

  private static final String IMAGE1_KEY = "com.pelredor.tpe.activities.image1StarterKey";

  private static final String AUCSHIPORDER_PACKINGID_KEY = "com.pelredor.tpe.activities.aucshiporder_packingidStarterKey";

  /**
   * Inject fields to Activity from the given bundle.
   */
  public static void fill(ActivitySellerDeliveredDetail target,
      Bundle savedState) {
    // Each field is guarded separately. A null bundle sets nothing, and a missing key leaves that
    // field's current value untouched instead of overwriting it with null. A key that save stored
    // with a null value is still present, so containsKey passes and the setter receives null.
    if (savedState != null && savedState.containsKey(AUCORDER_ID_KEY)) {
      target.setAucorder_id(savedState.getString(AUCORDER_ID_KEY));
    }
    if (savedState != null && savedState.containsKey(AUCORDER_ITEMID_KEY)) {
      target.setAucorder_itemid(savedState.getString(AUCORDER_ITEMID_KEY));
    }
    if (savedState != null && savedState.containsKey(AUCORDER_TITLE_KEY)) {
      target.setAucorder_title(savedState.getString(AUCORDER_TITLE_KEY));
    }
    if (savedState != null && savedState.containsKey(AUCORDER_PLATFORM_ID_KEY)) {
      target.setAucorder_platform_id(savedState.getString(AUCORDER_PLATFORM_ID_KEY));
    }
    if (savedState != null && savedState.containsKey(AUCORDER_MAXBID_KEY)) {
      target.setAucorder_maxbid(savedState.getString(AUCORDER_MAXBID_KEY));
    }
    // WONPRICE_LOCAL_KEY is declared first among the keys but restored sixth here. The order
    // between fields has no effect, because each key is read independently.
    if (savedState != null && savedState.containsKey(WONPRICE_LOCAL_KEY)) {
      target.setWonpriceLocal(savedState.getString(WONPRICE_LOCAL_KEY));
    }
    if (savedState != null && savedState.containsKey(AUCORDER_WONTIME_LOCAL_KEY)) {
      target.setAucorder_wontimeLocal(savedState.getString(AUCORDER_WONTIME_LOCAL_KEY));
    }
    if (savedState != null && savedState.containsKey(IMAGE1_KEY)) {
      target.setImage1(savedState.getString(IMAGE1_KEY));
    }
    if (savedState != null && savedState.containsKey(AUCSHIPORDER_PACKINGID_KEY)) {
      target.setAucshiporder_packingid(savedState.getString(AUCSHIPORDER_PACKINGID_KEY));
    }
  }

  // Writes all nine fields unconditionally, null values included, so a later fill finds every key
  // and restores nulls as nulls. The state bundle must be non-null, since putString is called on
  // it directly.
  public static void save(ActivitySellerDeliveredDetail target, Bundle state) {
    state.putString(AUCORDER_ID_KEY, target.getAucorder_id());
    state.putString(AUCORDER_ITEMID_KEY, target.getAucorder_itemid());
    state.putString(AUCORDER_TITLE_KEY, target.getAucorder_title());
    state.putString(AUCORDER_PLATFORM_ID_KEY, target.getAucorder_platform_id());
    state.putString(AUCORDER_MAXBID_KEY, target.getAucorder_maxbid());
    state.putString(WONPRICE_LOCAL_KEY, target.getWonpriceLocal());
    state.putString(AUCORDER_WONTIME_LOCAL_KEY, target.getAucorder_wontimeLocal());
    state.putString(IMAGE1_KEY, target.getImage1());
    state.putString(AUCSHIPORDER_PACKINGID_KEY, target.getAucshiporder_packingid());
  }

  // True only when the activity has an intent and the extra key exists. Because getIntent always
  // puts every key, an intent built there reports true even for arguments passed as null.
  public static boolean isFilledValueOfAucorder_idFrom(ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(AUCORDER_ID_KEY);
  }

  // Dereferences the intent without a null check, so pair it with isFilledValueOfAucorder_idFrom.
  // An absent key yields null from getStringExtra. The other getValueOf methods below follow the
  // same rule for their own keys.
  public static String getValueOfAucorder_idFrom(ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(AUCORDER_ID_KEY);
  }

  public static boolean isFilledValueOfAucorder_itemidFrom(ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(AUCORDER_ITEMID_KEY);
  }

  public static String getValueOfAucorder_itemidFrom(ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(AUCORDER_ITEMID_KEY);
  }

  public static boolean isFilledValueOfAucorder_titleFrom(ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(AUCORDER_TITLE_KEY);
  }

  public static String getValueOfAucorder_titleFrom(ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(AUCORDER_TITLE_KEY);
  }

  public static boolean isFilledValueOfAucorder_platform_idFrom(
      ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(AUCORDER_PLATFORM_ID_KEY);
  }

  public static String getValueOfAucorder_platform_idFrom(ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(AUCORDER_PLATFORM_ID_KEY);
  }

  public static boolean isFilledValueOfAucorder_maxbidFrom(ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(AUCORDER_MAXBID_KEY);
  }

  public static String getValueOfAucorder_maxbidFrom(ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(AUCORDER_MAXBID_KEY);
  }

  public static boolean isFilledValueOfWonpriceLocalFrom(ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(WONPRICE_LOCAL_KEY);
  }

  public static String getValueOfWonpriceLocalFrom(ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(WONPRICE_LOCAL_KEY);
  }

  public static boolean isFilledValueOfAucorder_wontimeLocalFrom(
      ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(AUCORDER_WONTIME_LOCAL_KEY);
  }

  public static String getValueOfAucorder_wontimeLocalFrom(ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(AUCORDER_WONTIME_LOCAL_KEY);
  }

  public static boolean isFilledValueOfImage1From(ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(IMAGE1_KEY);
  }

  public static String getValueOfImage1From(ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(IMAGE1_KEY);
  }

  public static boolean isFilledValueOfAucshiporder_packingidFrom(
      ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(AUCSHIPORDER_PACKINGID_KEY);
  }

  public static String getValueOfAucshiporder_packingidFrom(ActivitySellerDeliveredDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(AUCSHIPORDER_PACKINGID_KEY);
  }

  // Builds an explicit intent targeting ActivitySellerDeliveredDetail and puts all nine arguments
  // as String extras. The put order does not matter, since each extra is found by its key.
  // Argument order does matter: every parameter is a String, so swapping two, such as
  // wonpriceLocal and aucorder_wontimeLocal, still compiles and silently stores each value under
  // the other's key.
  public static Intent getIntent(Context context, String aucorder_id, String aucorder_itemid,
      String aucorder_title, String aucorder_platform_id, String aucorder_maxbid,
      String wonpriceLocal, String aucorder_wontimeLocal, String image1,
      String aucshiporder_packingid) {
    Intent intent = new Intent(context, ActivitySellerDeliveredDetail.class);
    intent.putExtra(AUCORDER_ID_KEY, aucorder_id);
    intent.putExtra(AUCORDER_ITEMID_KEY, aucorder_itemid);
    intent.putExtra(AUCORDER_TITLE_KEY, aucorder_title);
    intent.putExtra(AUCORDER_PLATFORM_ID_KEY, aucorder_platform_id);
    intent.putExtra(AUCORDER_MAXBID_KEY, aucorder_maxbid);
    intent.putExtra(WONPRICE_LOCAL_KEY, wonpriceLocal);
    intent.putExtra(AUCORDER_WONTIME_LOCAL_KEY, aucorder_wontimeLocal);
    intent.putExtra(IMAGE1_KEY, image1);
    intent.putExtra(AUCSHIPORDER_PACKINGID_KEY, aucshiporder_packingid);
    return intent;
  }

  public static void start(Context context, String aucorder_id, String aucorder_itemid,
      String aucorder_title, String aucorder_platform_id, String aucorder_maxbid,
      String wonpriceLocal, String aucorder_wontimeLocal, String image1,
      String aucshiporder_packingid) {
    // Delegates to getIntent, so start and startWithFlags build identical extras.
    Intent intent = getIntent(context, aucorder_id, aucorder_itemid, aucorder_title, aucorder_platform_id, aucorder_maxbid, wonpriceLocal, aucorder_wontimeLocal, image1, aucshiporder_packingid);
    context.startActivity(intent);
  }

  public static void startWithFlags(Context context, String aucorder_id, String aucorder_itemid,
      String aucorder_title, String aucorder_platform_id, String aucorder_maxbid,
      String wonpriceLocal, String aucorder_wontimeLocal, String image1,
      String aucshiporder_packingid, int flags) {
    Intent intent = getIntent(context, aucorder_id, aucorder_itemid, aucorder_title, aucorder_platform_id, aucorder_maxbid, wonpriceLocal, aucorder_wontimeLocal, image1, aucshiporder_packingid);
    // addFlags ORs the given bits into the intent's flags, which are empty on a fresh intent, so
    // passing 0 behaves like start. This is the route for flags such as FLAG_ACTIVITY_NEW_TASK
    // when the context is not an Activity.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
