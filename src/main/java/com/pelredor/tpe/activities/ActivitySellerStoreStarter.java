/*
 * Passes a seller string and a platform_id string to ActivitySellerStore. getIntent puts both as
 * extras on an explicit intent, start and startWithFlags launch it, and the
 * isFilledValueOf/getValueOf pairs read them back from the activity's intent. save and fill copy
 * the same two fields into and out of a state bundle under the same keys.
 */
package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ActivitySellerStoreStarter {
  private static final String SELLER_KEY = "com.pelredor.tpe.activities.sellerStarterKey";

  private static final String PLATFORM_ID_KEY = "com.pelredor.tpe.activities.platform_idStarterKey";

  /**
   * Inject fields to Activity from the given bundle.
   */
  public static void fill(ActivitySellerStore target,
      Bundle savedState) {
    // A null bundle or a missing key leaves the field as it is, while a key saved with a null
    // value restores null.
    if (savedState != null && savedState.containsKey(SELLER_KEY)) {
      target.setSeller(savedState.getString(SELLER_KEY));
    }
    if (savedState != null && savedState.containsKey(PLATFORM_ID_KEY)) {
      target.setPlatform_id(savedState.getString(PLATFORM_ID_KEY));
    }
  }

  public static void save(ActivitySellerStore target, Bundle state) {
    state.putString(SELLER_KEY, target.getSeller());
    state.putString(PLATFORM_ID_KEY, target.getPlatform_id());
  }

  public static boolean isFilledValueOfSellerFrom(ActivitySellerStore target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(SELLER_KEY);
  }

  // Assumes a non-null intent, unlike the isFilled check. An absent extra returns null.
  public static String getValueOfSellerFrom(ActivitySellerStore target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(SELLER_KEY);
  }

  public static boolean isFilledValueOfPlatform_idFrom(ActivitySellerStore target) {
    Intent intent = target.getIntent();
    return intent != null && intent.hasExtra(PLATFORM_ID_KEY);
  }

  public static String getValueOfPlatform_idFrom(ActivitySellerStore target) {
    Intent intent = target.getIntent();
    return intent.getStringExtra(PLATFORM_ID_KEY);
  }

  public static Intent getIntent(Context context, String seller, String platform_id) {
    Intent intent = new Intent(context, ActivitySellerStore.class);
    intent.putExtra(SELLER_KEY, seller);
    intent.putExtra(PLATFORM_ID_KEY, platform_id);
    return intent;
  }

  public static void start(Context context, String seller, String platform_id) {
    Intent intent = getIntent(context, seller, platform_id);
    context.startActivity(intent);
  }

  // addFlags merges into the fresh intent's empty flags, so 0 behaves like start.
  public static void startWithFlags(Context context, String seller, String platform_id, int flags) {
    Intent intent = getIntent(context, seller, platform_id);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
