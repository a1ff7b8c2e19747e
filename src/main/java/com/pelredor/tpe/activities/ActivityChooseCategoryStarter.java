/*
 * Creates the launch Intent for ActivityChooseCategory with two boolean flags and copies those
 * same two values between the activity and a Bundle. Callers start the screen through getIntent or
 * one of the start variants. The activity reads its launch values back through the isFilled and
 * getValue pairs. Each key serves both as the Intent extra name and as the Bundle entry name, so
 * launch data and saved state use one naming scheme.
 */
package com.pelredor.tpe.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityChooseCategoryStarter{
	/**
	 * These two keys are shared by the Intent extras and the saved-state Bundle, so renaming one
	 * changes both formats at once.
	 */
	private final static String M_IS_CREATE_CUSTOM_CATEGORY_KEY = "com.pelredor.tpe.activities.mIsCreateCustomCategoryStarterKey";
	private final static String M_IS_FILTER_KEY = "com.pelredor.tpe.activities.mIsFilterStarterKey";
	/**
	 * A null bundle or a missing key leaves the activity's current value alone, because the setter
	 * is skipped rather than given false.
	 */
	public static void fill(ActivityChooseCategory activity, Bundle bundle){
		if(bundle != null && bundle.containsKey(M_IS_CREATE_CUSTOM_CATEGORY_KEY)){
			activity.setMIsCreateCustomCategory(bundle.getBoolean(M_IS_CREATE_CUSTOM_CATEGORY_KEY));
		}
		if(bundle != null && bundle.containsKey(M_IS_FILTER_KEY)){
			activity.setMIsFilter(bundle.getBoolean(M_IS_FILTER_KEY));
		}
	}

	/**
	 * Writes both flags unconditionally, so a later fill on this bundle always finds both keys;
	 * the bundle must not be null.
	 */
	public static void save(ActivityChooseCategory activity, Bundle bundle){
		bundle.putBoolean(M_IS_CREATE_CUSTOM_CATEGORY_KEY, activity.getMIsCreateCustomCategory());
		bundle.putBoolean(M_IS_FILTER_KEY, activity.getMIsFilter());
	}

	/**
	 * Checks for the extra's presence, because the matching getter cannot tell an absent extra
	 * from an explicit false.
	 */
	public static boolean isFilledValueOfMIsCreateCustomCategoryFrom(ActivityChooseCategory activity){
		Intent starter = activity.getIntent();
		return starter != null && starter.hasExtra(M_IS_CREATE_CUSTOM_CATEGORY_KEY);
	}

	/**
	 * Falls back to false when the extra is absent, and it uses the Intent without the null check
	 * above, so call isFilled first.
	 */
	public static boolean getValueOfMIsCreateCustomCategoryFrom(ActivityChooseCategory activity){
		Intent starter = activity.getIntent();
		return starter.getBooleanExtra(M_IS_CREATE_CUSTOM_CATEGORY_KEY, false);
	}


	public static boolean isFilledValueOfMIsFilterFrom(ActivityChooseCategory activity){
		Intent starter = activity.getIntent();
		return starter != null && starter.hasExtra(M_IS_FILTER_KEY);
	}

	public static boolean getValueOfMIsFilterFrom(ActivityChooseCategory activity){
		Intent starter = activity.getIntent();
		return starter.getBooleanExtra(M_IS_FILTER_KEY, false);
	}


	/**
	 * Builds an explicit Intent aimed at ActivityChooseCategory and stores both flags as extras,
	 * even when they are false.
	 */
	public static Intent getIntent(Context context,
								   boolean mIsCreateCustomCategory,
								   boolean mIsFilter){
		Intent starter = new Intent(context, ActivityChooseCategory.class);
		starter.putExtra(M_IS_CREATE_CUSTOM_CATEGORY_KEY, mIsCreateCustomCategory);
		
		starter.putExtra(M_IS_FILTER_KEY, mIsFilter);
		
		return starter;
	}

	public static void start(Context context,
								   boolean mIsCreateCustomCategory,
								   boolean mIsFilter){
		Intent starter = getIntent(context,
					mIsCreateCustomCategory,
					mIsFilter);
		context.startActivity(starter);
	}

	/**
	 * The given flags are OR-ed onto the freshly built Intent, which carries no flags of its own.
	 */
	public static void startWithFlags(Context context,
								   boolean mIsCreateCustomCategory,
								   boolean mIsFilter, int flags){
		Intent starter = getIntent(context,
					mIsCreateCustomCategory,
					mIsFilter);
		starter.addFlags(flags);
		context.startActivity(starter);
	}
	
	/**
	 * Takes an Activity rather than a Context because the result comes back through that
	 * activity's result callback under requestCode.
	 */
	public static void startForResult(Activity activityFrom,
					boolean mIsCreateCustomCategory, boolean mIsFilter,
					int requestCode){
		Intent starter = getIntent(activityFrom,
					mIsCreateCustomCategory,
					mIsFilter);

		activityFrom.startActivityForResult(starter, requestCode);
	}

	public static void startWithFlagsForResult(Activity activityFrom, 
			boolean mIsCreateCustomCategory, boolean mIsFilter, 
			int requestCode, int flags){
		Intent starter = getIntent(activityFrom,
					mIsCreateCustomCategory,
					mIsFilter);

		starter.addFlags(flags);
		activityFrom.startActivityForResult(starter, requestCode);
	}
}
