/*
 * Passes one int, deliver, to ActivityDeliverManagement through an Intent extra, and keeps it
 * across saved state in a Bundle under the same key. getIntent builds the Intent, start and
 * startWithFlags launch it, and save and fill copy the activity's value out to and back in from a
 * Bundle.
 */
package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityDeliverManagementStarter {
  private static final String DELIVER_KEY = "com.pelredor.tpe.activities.deliverStarterKey";

  public static boolean isFilledValueOfDeliverFrom(ActivityDeliverManagement activityDeliverManagement) {
    final Intent intent = activityDeliverManagement.getIntent();
    if (intent == null) return false;
    if (!intent.hasExtra(DELIVER_KEY)) return false;
    return true;
  }

  /**
   * getIntExtra returns -1 when the key is missing, so a launch that passed deliver = -1 reads the
   * same as one that passed nothing. isFilledValueOfDeliverFrom tells the two apart.
   */
  public static int getValueOfDeliverFrom(ActivityDeliverManagement activityDeliverManagement) {
    return activityDeliverManagement.getIntent().getIntExtra(
        DELIVER_KEY,
        -1
    );
  }

  public static Intent getIntent(
      Context c,
      int deliver
  ) {
    final Intent intent = new Intent(c, ActivityDeliverManagement.class);
    intent.putExtra(DELIVER_KEY, deliver);
    return intent;
  }

  public static void start(Context c, int deliver) {
    final Intent intent = getIntent(
        c,
        deliver
    );
    c.startActivity(intent);
  }

  public static void startWithFlags(Context c, int deliver,final int flags) {
    final Intent intent = getIntent(
        c,
        deliver
    );
    intent.addFlags(flags);
    c.startActivity(intent);
  }

  public static void save(ActivityDeliverManagement activityDeliverManagement, Bundle state) {
    state.putInt(DELIVER_KEY, activityDeliverManagement.getDeliver());
  }

  public static void fill(ActivityDeliverManagement activityDeliverManagement, Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey(DELIVER_KEY)) {
      activityDeliverManagement.setDeliver(savedInstanceState.getInt(DELIVER_KEY));
    }
  }
}
