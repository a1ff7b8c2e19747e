/*
 * Passes seven string fields to ActivityShipOrderDetail through an explicit intent and restores
 * them across state saves. getIntent puts every argument as an extra, start and startWithFlags
 * launch that intent, and each isFilledValueOf/getValueOf pair reads one field back from the
 * activity's current intent. save writes all fields into a state bundle, and fill hands them back
 * through the activity's setters. The field set is ActivitySellerDeliveredDetailStarter's without
 * wonpriceLocal and aucorder_wontimeLocal, and the key strings are identical.
 */
package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ActivityShipOrderDetailStarter {
  // These strings equal the ones in ActivitySellerDeliveredDetailStarter, so an extra or bundle
  // entry written by either class is readable by the other for the seven shared fields. Renaming a
  // key here without renaming it there separates them.
  private static final String AUCORDER_ID_KEY = "com.pelredor.tpe.activities.aucorder_idStarterKey";

  private static final String AUCORDER_ITEMID_KEY = "com.pelredor.tpe.activities.aucorder_itemidStarterKey";

  private static final String AUCORDER_TITLE_KEY = "com.pelredor.tpe.activities.aucorder_titleStarterKey";

  private static final String AUCORDER_PLATFORM_ID_KEY = "com.pelredor.tpe.activities.aucorder_platform_idStarterKey";

  private static final String AUCORDER_MAXBID_KEY = "com.pelredor.tpe.activities.aucorder_maxbidStarterKey";

  private static final String IMAGE1_KEY = "com.pelredor.tpe.activities.image1StarterKey";

  private static final String AUCSHIPORDER_PACKINGID_KEY = "com.pelredor.tpe.activities.aucshiporder_packingidStarterKey";

  /**
   * Inject fields to Activity from the given bundle.
   */
  public static void fill(ActivityShipOrderDetail target, Bundle savedState) {
    // With a null bundle, no setter runs. With a missing key, that field keeps its value. With a
    // key present but holding null, as save stores for a null getter, the setter receives null.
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
    if (savedState != null && savedState.containsKey(IMAGE1_KEY)) {
      target.setImage1(savedState.getString(IMAGE1_KEY));
    }
    if (savedState != null && savedState.containsKey(AUCSHIPORDER_PACKINGID_KEY)) {
      target.setAucshiporder_packingid(savedState.getString(AUCSHIPORDER_PACKINGID_KEY));
    }
  }

  // Stores all seven getter values, nulls included, into a bundle that must be non-null, so fill
  // later finds every key present.
  public static void save(ActivityShipOrderDetail target, Bundle state) {
    state.putString(AUCORDER_ID_KEY, target.getAucorder_id());
    state.putString(AUCORDER_ITEMID_KEY, target.getAucorder_itemid());
    state.putString(AUCORDER_TITLE_KEY, target.getAucorder_title());
    state.putString(AUCORDER_PLATFORM_ID_KEY, target.getAucorder_platform_id());
    state.putString(AUCORDER_MAXBID_KEY, target.getAucorder_maxbid());
    state.putString(IMAGE1_KEY, target.getImage1());
    state.putString(AUCSHIPORDER_PACKINGID_KEY, target.getAucshiporder_packingid());
  }

  // Returns false for a null intent or a missing key. An intent from getIntent has every key, so
  // this returns true there even when aucorder_id was passed as null.
  public static boolean isFilledValueOfAucorder_idFrom(ActivityShipOrderDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(AUCORDER_ID_KEY);
  }

  // Calls getStringExtra without checking the intent, so check isFilledValueOfAucorder_idFrom
  // first. A missing key yields null. The remaining getValueOf methods share this shape.
  public static String getValueOfAucorder_idFrom(ActivityShipOrderDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(AUCORDER_ID_KEY);
  }

  public static boolean isFilledValueOfAucorder_itemidFrom(ActivityShipOrderDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(AUCORDER_ITEMID_KEY);
  }

  public static String getValueOfAucorder_itemidFrom(ActivityShipOrderDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(AUCORDER_ITEMID_KEY);
  }

  public static boolean isFilledValueOfAucorder_titleFrom(ActivityShipOrderDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(AUCORDER_TITLE_KEY);
  }

  public static String getValueOfAucorder_titleFrom(ActivityShipOrderDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(AUCORDER_TITLE_KEY);
  }

  public static boolean isFilledValueOfAucorder_platform_idFrom(ActivityShipOrderDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(AUCORDER_PLATFORM_ID_KEY);
  }

  public static String getValueOfAucorder_platform_idFrom(ActivityShipOrderDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(AUCORDER_PLATFORM_ID_KEY);
  }

  public static boolean isFilledValueOfAucorder_maxbidFrom(ActivityShipOrderDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(AUCORDER_MAXBID_KEY);
  }

  public static String getValueOfAucorder_maxbidFrom(ActivityShipOrderDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(AUCORDER_MAXBID_KEY);
  }

  public static boolean isFilledValueOfImage1From(ActivityShipOrderDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(IMAGE1_KEY);
  }

  public static String getValueOfImage1From(ActivityShipOrderDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(IMAGE1_KEY);
  }

  public static boolean isFilledValueOfAucshiporder_packingidFrom(ActivityShipOrderDetail target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(AUCSHIPORDER_PACKINGID_KEY);
  }

  public static String getValueOfAucshiporder_packingidFrom(ActivityShipOrderDetail target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(AUCSHIPORDER_PACKINGID_KEY);
  }

  // All parameters are Strings, so swapping two arguments, such as image1 and
  // aucshiporder_packingid, still compiles and stores each value under the wrong key. Extras are
  // looked up by key, so the put order itself has no effect.
  public static Intent getIntent(Context context, String aucorder_id, String aucorder_itemid,
      String aucorder_title, String aucorder_platform_id, String aucorder_maxbid, String image1,
      String aucshiporder_packingid) {
    Intent intent = new Intent(context, ActivityShipOrderDetail.class);
    intent.putExtra(AUCORDER_ID_KEY, aucorder_id);
    intent.putExtra(AUCORDER_ITEMID_KEY, aucorder_itemid);
    intent.putExtra(AUCORDER_TITLE_KEY, aucorder_title);
    intent.putExtra(AUCORDER_PLATFORM_ID_KEY, aucorder_platform_id);
    intent.putExtra(AUCORDER_MAXBID_KEY, aucorder_maxbid);
    intent.putExtra(IMAGE1_KEY, image1);
    intent.putExtra(AUCSHIPORDER_PACKINGID_KEY, aucshiporder_packingid);
    return intent;
  }

  public static void start(Context context, String aucorder_id, String aucorder_itemid,
      String aucorder_title, String aucorder_platform_id, String aucorder_maxbid, String image1,
      String aucshiporder_packingid) {
    // Builds the same intent as getIntent and launches it with the caller's context.
    Intent intent = getIntent(context, aucorder_id, aucorder_itemid, aucorder_title, aucorder_platform_id, aucorder_maxbid, image1, aucshiporder_packingid);
    context.startActivity(intent);
  }

  public static void startWithFlags(Context context, String aucorder_id, String aucorder_itemid,
      String aucorder_title, String aucorder_platform_id, String aucorder_maxbid, String image1,
      String aucshiporder_packingid, int flags) {
    Intent intent = getIntent(context, aucorder_id, aucorder_itemid, aucorder_title, aucorder_platform_id, aucorder_maxbid, image1, aucshiporder_packingid);
    // Flags are ORed onto an intent that starts with none, so 0 gives the same launch as start.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
