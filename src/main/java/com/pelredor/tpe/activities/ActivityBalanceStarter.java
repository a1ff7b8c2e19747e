/*
 * Carries one boolean flag into ActivityBalance and keeps it across recreation. getIntent adds the
 * flag as an extra and start and startWithFlags launch that intent. The activity reads it back
 * with the isFilled/getValue pair, and save and fill move it through the saved-instance Bundle
 * under the same key.
 */
package com.pelredor.tpe.activities;

public final class ActivityBalanceStarter {
    private static final String M_IS_GO_DEPOSIT_KEY = "com.pelredor.tpe.activities.mIsGoDepositStarterKey";

	public static void fill(ActivityBalance instance, android.os.Bundle savedInstanceState) {
		if (savedInstanceState != null && savedInstanceState.containsKey(M_IS_GO_DEPOSIT_KEY)) {
			// Read only when the key is present, because getBoolean would otherwise yield false.
			instance.setMIsGoDeposit(savedInstanceState.getBoolean(M_IS_GO_DEPOSIT_KEY));
		}
	}

	public static void save(ActivityBalance instance, android.os.Bundle outState) {
		outState.putBoolean(M_IS_GO_DEPOSIT_KEY, instance.getMIsGoDeposit());
	}

	public static boolean isFilledValueOfMIsGoDepositFrom(ActivityBalance instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(M_IS_GO_DEPOSIT_KEY);
	}

	public static boolean getValueOfMIsGoDepositFrom(ActivityBalance instance) {
		// A missing extra also returns false, so only isFilledValueOfMIsGoDepositFrom can tell an
		// unsent flag from a sent false.
		return instance.getIntent().getBooleanExtra(M_IS_GO_DEPOSIT_KEY, false);
	}

	public static android.content.Intent getIntent(android.content.Context context, boolean mIsGoDeposit) {
		android.content.Intent intent = new android.content.Intent(context, ActivityBalance.class);
		intent.putExtra(M_IS_GO_DEPOSIT_KEY,mIsGoDeposit);
		return intent;
	}

	public static void start(android.content.Context context, boolean mIsGoDeposit) {
		android.content.Intent intent = getIntent(context, mIsGoDeposit);
		context.startActivity(intent);
	}

	public static void startWithFlags(android.content.Context context, boolean mIsGoDeposit, int flags) {
		android.content.Intent intent = getIntent(context, mIsGoDeposit);
		intent.addFlags(flags);
		context.startActivity(intent);
	}
}
