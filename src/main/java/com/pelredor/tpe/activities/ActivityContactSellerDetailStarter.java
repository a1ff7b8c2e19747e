/*
 * Passes nine string values, describing an order and its shipment, into
 * ActivityContactSellerDetail and preserves them across state saves. getIntent puts each value
 * into an explicit Intent as an extra, and start or startWithFlags launch it. Inside the activity,
 * an isFilled and getValue pair exists for each field to read the launch extras back. fill and
 * save copy the same nine values between the activity's setters and getters and a Bundle. A single
 * key constant per field names both the Intent extra and the Bundle entry.
 */
package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityContactSellerDetailStarter{
	/**
	 * Each key is used twice, as an Intent extra name and as a Bundle entry name; changing a
	 * string breaks restoring state saved under the old name.
	 */
	private final static String AUCORDER_ID_KEY = "com.pelredor.tpe.activities.aucorder_idStarterKey";
	private final static String AUCORDER_ITEMID_KEY = "com.pelredor.tpe.activities.aucorder_itemidStarterKey";
	private final static String AUCORDER_TITLE_KEY = "com.pelredor.tpe.activities.aucorder_titleStarterKey";
	private final static String AUCORDER_PLATFORM_ID_KEY = "com.pelredor.tpe.activities.aucorder_platform_idStarterKey";
	private final static String AUCORDER_MAXBID_KEY = "com.pelredor.tpe.activities.aucorder_maxbidStarterKey";
	private final static String WONPRICE_LOCAL_KEY = "com.pelredor.tpe.activities.wonpriceLocalStarterKey";
	private final static String AUCORDER_WONTIME_LOCAL_KEY = "com.pelredor.tpe.activities.aucorder_wontimeLocalStarterKey";
	private final static String IMAGE1_KEY = "com.pelredor.tpe.activities.image1StarterKey";
	private final static String AUCSHIPORDER_PACKINGID_KEY = "com.pelredor.tpe.activities.aucshiporder_packingidStarterKey";
	/**
	 * Restores each field independently, so a Bundle that holds only some keys updates only those
	 * fields and leaves the rest as they were. A null bundle changes nothing.
	 */
	public static void fill(ActivityContactSellerDetail activity, Bundle bundle){
		// The null check is repeated per field so that each block stands alone; the first missing
		// key does not stop the later ones.
		if(bundle != null && bundle.containsKey(AUCORDER_ID_KEY)){
			activity.setAucorder_id(bundle.getString(AUCORDER_ID_KEY));
		}
		if(bundle != null && bundle.containsKey(AUCORDER_ITEMID_KEY)){
			activity.setAucorder_itemid(bundle.getString(AUCORDER_ITEMID_KEY));
		}
		if(bundle != null && bundle.containsKey(AUCORDER_TITLE_KEY)){
			activity.setAucorder_title(bundle.getString(AUCORDER_TITLE_KEY));
		}
		if(bundle != null && bundle.containsKey(AUCORDER_PLATFORM_ID_KEY)){
			activity.setAucorder_platform_id(bundle.getString(AUCORDER_PLATFORM_ID_KEY));
		}
		if(bundle != null && bundle.containsKey(AUCORDER_MAXBID_KEY)){
			activity.setAucorder_maxbid(bundle.getString(AUCORDER_MAXBID_KEY));
		}
		if(bundle != null && bundle.containsKey(WONPRICE_LOCAL_KEY)){
			activity.setWonpriceLocal(bundle.getString(WONPRICE_LOCAL_KEY));
		}
		if(bundle != null && bundle.containsKey(AUCORDER_WONTIME_LOCAL_KEY)){
			activity.setAucorder_wontimeLocal(bundle.getString(AUCORDER_WONTIME_LOCAL_KEY));
		}
		if(bundle != null && bundle.containsKey(IMAGE1_KEY)){
			activity.setImage1(bundle.getString(IMAGE1_KEY));
		}
		if(bundle != null && bundle.containsKey(AUCSHIPORDER_PACKINGID_KEY)){
			activity.setAucshiporder_packingid(bundle.getString(AUCSHIPORDER_PACKINGID_KEY));
		}
	}

	/**
	 * Stores all nine getters' results even when they are null. For example, if getImage1()
	 * returns null, save still writes IMAGE1_KEY. A later fill then finds that key, and
	 * setImage1(null) is called instead of the field being skipped. The bundle must not be null.
	 */
	public static void save(ActivityContactSellerDetail activity, Bundle bundle){
		bundle.putString(AUCORDER_ID_KEY, activity.getAucorder_id());
		bundle.putString(AUCORDER_ITEMID_KEY, activity.getAucorder_itemid());
		bundle.putString(AUCORDER_TITLE_KEY, activity.getAucorder_title());
		bundle.putString(AUCORDER_PLATFORM_ID_KEY, activity.getAucorder_platform_id());
		bundle.putString(AUCORDER_MAXBID_KEY, activity.getAucorder_maxbid());
		bundle.putString(WONPRICE_LOCAL_KEY, activity.getWonpriceLocal());
		bundle.putString(AUCORDER_WONTIME_LOCAL_KEY, activity.getAucorder_wontimeLocal());
		bundle.putString(IMAGE1_KEY, activity.getImage1());
		bundle.putString(AUCSHIPORDER_PACKINGID_KEY, activity.getAucshiporder_packingid());
	}

	/**
	 * Reports whether the launching Intent exists and carries this extra. A caller can use it to
	 * tell an absent value apart from one that was passed as null.
	 */
	public static boolean isFilledValueOfAucorder_idFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter != null && starter.hasExtra(AUCORDER_ID_KEY);
	}

	/**
	 * Returns null when the extra is absent. Because the Intent is dereferenced without a null
	 * check, callers should test isFilledValueOfAucorder_idFrom first; the same holds for every
	 * getValue method below.
	 */
	public static String getValueOfAucorder_idFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter.getStringExtra(AUCORDER_ID_KEY);
	}


	public static boolean isFilledValueOfAucorder_itemidFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter != null && starter.hasExtra(AUCORDER_ITEMID_KEY);
	}

	public static String getValueOfAucorder_itemidFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter.getStringExtra(AUCORDER_ITEMID_KEY);
	}


	public static boolean isFilledValueOfAucorder_titleFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter != null && starter.hasExtra(AUCORDER_TITLE_KEY);
	}

	public static String getValueOfAucorder_titleFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter.getStringExtra(AUCORDER_TITLE_KEY);
	}


	public static boolean isFilledValueOfAucorder_platform_idFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter != null && starter.hasExtra(AUCORDER_PLATFORM_ID_KEY);
	}

	public static String getValueOfAucorder_platform_idFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter.getStringExtra(AUCORDER_PLATFORM_ID_KEY);
	}


	public static boolean isFilledValueOfAucorder_maxbidFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter != null && starter.hasExtra(AUCORDER_MAXBID_KEY);
	}

	public static String getValueOfAucorder_maxbidFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter.getStringExtra(AUCORDER_MAXBID_KEY);
	}


	public static boolean isFilledValueOfWonpriceLocalFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter != null && starter.hasExtra(WONPRICE_LOCAL_KEY);
	}

	public static String getValueOfWonpriceLocalFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter.getStringExtra(WONPRICE_LOCAL_KEY);
	}


	public static boolean isFilledValueOfAucorder_wontimeLocalFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter != null && starter.hasExtra(AUCORDER_WONTIME_LOCAL_KEY);
	}

	public static String getValueOfAucorder_wontimeLocalFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter.getStringExtra(AUCORDER_WONTIME_LOCAL_KEY);
	}


	public static boolean isFilledValueOfImage1From(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter != null && starter.hasExtra(IMAGE1_KEY);
	}

	public static String getValueOfImage1From(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter.getStringExtra(IMAGE1_KEY);
	}


	public static boolean isFilledValueOfAucshiporder_packingidFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter != null && starter.hasExtra(AUCSHIPORDER_PACKINGID_KEY);
	}

	public static String getValueOfAucshiporder_packingidFrom(ActivityContactSellerDetail activity){
		Intent starter = activity.getIntent();
		return starter.getStringExtra(AUCSHIPORDER_PACKINGID_KEY);
	}


	/**
	 * Every argument is put as a String extra, so a null argument still creates the key, and the
	 * matching isFilled method then returns true while its getter returns null.
	 */
	public static Intent getIntent(Context context,
								   String aucorder_id,
								   String aucorder_itemid,
								   String aucorder_title,
								   String aucorder_platform_id,
								   String aucorder_maxbid,
								   String wonpriceLocal,
								   String aucorder_wontimeLocal,
								   String image1,
								   String aucshiporder_packingid){
		// An explicit component Intent, so the target is fixed to ActivityContactSellerDetail
		// whatever flags are added later.
		Intent starter = new Intent(context, ActivityContactSellerDetail.class);
		starter.putExtra(AUCORDER_ID_KEY, aucorder_id);
		
		starter.putExtra(AUCORDER_ITEMID_KEY, aucorder_itemid);
		
		starter.putExtra(AUCORDER_TITLE_KEY, aucorder_title);
		
		starter.putExtra(AUCORDER_PLATFORM_ID_KEY, aucorder_platform_id);
		
		starter.putExtra(AUCORDER_MAXBID_KEY, aucorder_maxbid);
		
		starter.putExtra(WONPRICE_LOCAL_KEY, wonpriceLocal);
		
		starter.putExtra(AUCORDER_WONTIME_LOCAL_KEY, aucorder_wontimeLocal);
		
		starter.putExtra(IMAGE1_KEY, image1);
		
		starter.putExtra(AUCSHIPORDER_PACKINGID_KEY, aucshiporder_packingid);
		
		return starter;
	}

	/**
	 * Builds the Intent through getIntent, so the extras carry the same keys that fill and the
	 * getters read, then launches it from the given Context.
	 */
	public static void start(Context context,
								   String aucorder_id,
								   String aucorder_itemid,
								   String aucorder_title,
								   String aucorder_platform_id,
								   String aucorder_maxbid,
								   String wonpriceLocal,
								   String aucorder_wontimeLocal,
								   String image1,
								   String aucshiporder_packingid){
		Intent starter = getIntent(context,
					aucorder_id,
					aucorder_itemid,
					aucorder_title,
					aucorder_platform_id,
					aucorder_maxbid,
					wonpriceLocal,
					aucorder_wontimeLocal,
					image1,
					aucshiporder_packingid);
		context.startActivity(starter);
	}

	/**
	 * Like start, but it adds the caller's flags before launching. No for-result variant exists
	 * here, so this screen is only started without a request code.
	 */
	public static void startWithFlags(Context context,
								   String aucorder_id,
								   String aucorder_itemid,
								   String aucorder_title,
								   String aucorder_platform_id,
								   String aucorder_maxbid,
								   String wonpriceLocal,
								   String aucorder_wontimeLocal,
								   String image1,
								   String aucshiporder_packingid, int flags){
		Intent starter = getIntent(context,
					aucorder_id,
					aucorder_itemid,
					aucorder_title,
					aucorder_platform_id,
					aucorder_maxbid,
					wonpriceLocal,
					aucorder_wontimeLocal,
					image1,
					aucshiporder_packingid);
		// addFlags OR-s the value into the Intent's existing flags rather than replacing them;
		// passing 0 leaves the launch the same as start.
		starter.addFlags(flags);
		context.startActivity(starter);
	}
}
