/*
 * Carries one serializable account list item into ActivityBalanceRecordInfo and keeps it across
 * recreation. getIntent puts the item in the launch intent, and start and startWithFlags send that
 * intent. The activity reads the item back with isFilledValueOfMInfoItemFrom and
 * getValueOfMInfoItemFrom, while save and fill copy it into and out of the saved-instance Bundle.
 */
package com.pelredor.tpe.activities;

public final class ActivityBalanceRecordInfoStarter {
    /**
     * One key serves both the intent extra and the Bundle entry.
     */
    private static final String M_INFO_ITEM_KEY = "com.pelredor.tpe.activities.mInfoItemStarterKey";

	public static void fill(ActivityBalanceRecordInfo instance, android.os.Bundle savedInstanceState) {
		// A null Bundle or a missing key leaves mInfoItem unchanged.
		if (savedInstanceState != null && savedInstanceState.containsKey(M_INFO_ITEM_KEY)) {
			instance.setMInfoItem((com.pelredor.tpe.entities.EntityGetAccount.ListItem) savedInstanceState.getSerializable(M_INFO_ITEM_KEY));
		}
	}

	public static void save(ActivityBalanceRecordInfo instance, android.os.Bundle outState) {
		// Stores the item even when it is null, so the key is present and a later fill restores
		// null.
		outState.putSerializable(M_INFO_ITEM_KEY, instance.getMInfoItem());
	}

	public static boolean isFilledValueOfMInfoItemFrom(ActivityBalanceRecordInfo instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(M_INFO_ITEM_KEY);
	}

	public static com.pelredor.tpe.entities.EntityGetAccount.ListItem getValueOfMInfoItemFrom(ActivityBalanceRecordInfo instance) {
		// Needs a launch intent, and the cast matches the ListItem type that getIntent stores.
		return (com.pelredor.tpe.entities.EntityGetAccount.ListItem) instance.getIntent().getSerializableExtra(M_INFO_ITEM_KEY);
	}

	public static android.content.Intent getIntent(android.content.Context context, com.pelredor.tpe.entities.EntityGetAccount.ListItem mInfoItem) {
		android.content.Intent intent = new android.content.Intent(context, ActivityBalanceRecordInfo.class);
		intent.putExtra(M_INFO_ITEM_KEY,mInfoItem);
		return intent;
	}

	public static void start(android.content.Context context, com.pelredor.tpe.entities.EntityGetAccount.ListItem mInfoItem) {
		android.content.Intent intent = getIntent(context, mInfoItem);
		context.startActivity(intent);
	}

	public static void startWithFlags(android.content.Context context, com.pelredor.tpe.entities.EntityGetAccount.ListItem mInfoItem, int flags) {
		android.content.Intent intent = getIntent(context, mInfoItem);
		intent.addFlags(flags);
		context.startActivity(intent);
	}
}
