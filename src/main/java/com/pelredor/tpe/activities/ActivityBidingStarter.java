/*
 * Passes sixteen auction-bid values, one boolean and fifteen strings, into ActivityBiding and
 * keeps them across recreation. getIntent packs every value as an intent extra, and the four start
 * methods build that intent and launch it, optionally with added flags or for a result. Inside the
 * activity, each isFilledValueOf…From and getValueOf…From pair reads one extra back from the
 * launch intent, while save and fill copy the same sixteen values into and out of the
 * saved-instance Bundle. Each value uses one key constant for both the intent extra and the Bundle
 * entry, so adding a value means adding a key and updating fill, save, getIntent and every launch
 * signature together.
 */
package com.pelredor.tpe.activities;

public final class ActivityBidingStarter {
    /**
     * Each key string is prefixed with the package and suffixed with StarterKey. fill only
     * restores an entry whose key matches exactly, so save, fill and getIntent must all use the
     * same constant for a given value.
     */
    private static final String FROM_BIDORBUY_KEY = "com.pelredor.tpe.activities.fromBidorbuyStarterKey";
    private static final String AUCORDER_ID_KEY = "com.pelredor.tpe.activities.aucorder_idStarterKey";
    private static final String BIDORBUY_KEY = "com.pelredor.tpe.activities.bidorbuyStarterKey";
    private static final String BIDS_KEY = "com.pelredor.tpe.activities.bidsStarterKey";
    private static final String MINTOBID_KEY = "com.pelredor.tpe.activities.mintobidStarterKey";
    private static final String BIDORBUY_LOCAL_KEY = "com.pelredor.tpe.activities.bidorbuyLocalStarterKey";
    private static final String CURRENT_PRICE_KEY = "com.pelredor.tpe.activities.currentPriceStarterKey";
    private static final String CURRENT_PRICE_LOCAL_KEY = "com.pelredor.tpe.activities.currentPriceLocalStarterKey";
    private static final String QUANTITY_KEY = "com.pelredor.tpe.activities.quantityStarterKey";
    private static final String END_TIME_LOCAL_KEY = "com.pelredor.tpe.activities.endTimeLocalStarterKey";
    private static final String TITLE_KEY = "com.pelredor.tpe.activities.titleStarterKey";
    private static final String IMG_KEY = "com.pelredor.tpe.activities.imgStarterKey";
    private static final String AUCORDER_PLATFORM_ID_KEY = "com.pelredor.tpe.activities.aucorder_platform_idStarterKey";
    private static final String BIDTYPE_KEY = "com.pelredor.tpe.activities.bidtypeStarterKey";
    private static final String BIDSTATUS_KEY = "com.pelredor.tpe.activities.bidstatusStarterKey";
    private static final String EXRATE_KEY = "com.pelredor.tpe.activities.exrateStarterKey";

	/**
	 * Restores each value only when the Bundle holds its key. A null Bundle, as on first creation,
	 * or a missing key leaves that field untouched.
	 */
	public static void fill(ActivityBiding instance, android.os.Bundle savedInstanceState) {
		// The null check is repeated in every branch, so the sixteen blocks are independent of one
		// another and can be reordered or removed one at a time.
		if (savedInstanceState != null && savedInstanceState.containsKey(FROM_BIDORBUY_KEY)) {
			// getBoolean reads the primitive that save stored with putBoolean. The containsKey
			// guard matters because an absent key would otherwise read as false and overwrite the
			// field.
			instance.setFromBidorbuy(savedInstanceState.getBoolean(FROM_BIDORBUY_KEY));
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_ID_KEY)) {
			// Strings come back exactly as saved, including null. When save stores null for an
			// unset field, containsKey is still true, so fill writes null back rather than keeping
			// the old value.
			instance.setAucorder_id(savedInstanceState.getString(AUCORDER_ID_KEY));
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(BIDORBUY_KEY)) {
			instance.setBidorbuy(savedInstanceState.getString(BIDORBUY_KEY));
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(BIDS_KEY)) {
			instance.setBids(savedInstanceState.getString(BIDS_KEY));
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(MINTOBID_KEY)) {
			instance.setMintobid(savedInstanceState.getString(MINTOBID_KEY));
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(BIDORBUY_LOCAL_KEY)) {
			instance.setBidorbuyLocal(savedInstanceState.getString(BIDORBUY_LOCAL_KEY));
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(CURRENT_PRICE_KEY)) {
			instance.setCurrentPrice(savedInstanceState.getString(CURRENT_PRICE_KEY));
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(CURRENT_PRICE_LOCAL_KEY)) {
			instance.setCurrentPriceLocal(savedInstanceState.getString(CURRENT_PRICE_LOCAL_KEY));
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(QUANTITY_KEY)) {
			instance.setQuantity(savedInstanceState.getString(QUANTITY_KEY));
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(END_TIME_LOCAL_KEY)) {
			instance.setEndTimeLocal(savedInstanceState.getString(END_TIME_LOCAL_KEY));
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(TITLE_KEY)) {
			instance.setTitle(savedInstanceState.getString(TITLE_KEY));
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(IMG_KEY)) {
			instance.setImg(savedInstanceState.getString(IMG_KEY));
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(AUCORDER_PLATFORM_ID_KEY)) {
			instance.setAucorder_platform_id(savedInstanceState.getString(AUCORDER_PLATFORM_ID_KEY));
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(BIDTYPE_KEY)) {
			instance.setBidtype(savedInstanceState.getString(BIDTYPE_KEY));
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(BIDSTATUS_KEY)) {
			instance.setBidstatus(savedInstanceState.getString(BIDSTATUS_KEY));
		}
		if (savedInstanceState != null && savedInstanceState.containsKey(EXRATE_KEY)) {
			// Like every other value here, exrate is restored as a raw string, and this class
			// parses none of its values, numeric-looking ones included.
			instance.setExrate(savedInstanceState.getString(EXRATE_KEY));
		}
	}

	/**
	 * Writes all sixteen values unconditionally. The Bundle then always holds every key, so the
	 * next fill sets every field, null ones included.
	 */
	public static void save(ActivityBiding instance, android.os.Bundle outState) {
		// Stored as a primitive boolean because fill reads it with getBoolean, which expects that
		// type under this key.
		outState.putBoolean(FROM_BIDORBUY_KEY, instance.getFromBidorbuy());
		outState.putString(AUCORDER_ID_KEY, instance.getAucorder_id());
		outState.putString(BIDORBUY_KEY, instance.getBidorbuy());
		outState.putString(BIDS_KEY, instance.getBids());
		outState.putString(MINTOBID_KEY, instance.getMintobid());
		outState.putString(BIDORBUY_LOCAL_KEY, instance.getBidorbuyLocal());
		outState.putString(CURRENT_PRICE_KEY, instance.getCurrentPrice());
		outState.putString(CURRENT_PRICE_LOCAL_KEY, instance.getCurrentPriceLocal());
		outState.putString(QUANTITY_KEY, instance.getQuantity());
		outState.putString(END_TIME_LOCAL_KEY, instance.getEndTimeLocal());
		// Reads the title with getTitle_2, while fill restores it through setTitle. Both use
		// TITLE_KEY, so these two accessors must refer to the same stored title for the value to
		// survive a save and restore.
		outState.putString(TITLE_KEY, instance.getTitle_2());
		outState.putString(IMG_KEY, instance.getImg());
		outState.putString(AUCORDER_PLATFORM_ID_KEY, instance.getAucorder_platform_id());
		outState.putString(BIDTYPE_KEY, instance.getBidtype());
		outState.putString(BIDSTATUS_KEY, instance.getBidstatus());
		outState.putString(EXRATE_KEY, instance.getExrate());
	}

	/**
	 * True only when the activity has a launch intent and that intent carries the key. It returns
	 * false when the intent is null or lacks the extra, and it never reads the value itself.
	 */
	public static boolean isFilledValueOfFromBidorbuyFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(FROM_BIDORBUY_KEY);
	}

	public static boolean getValueOfFromBidorbuyFrom(ActivityBiding instance) {
		// getBooleanExtra returns false for a missing key, so false here cannot tell "sent false"
		// from "never sent"; the paired isFilled check makes that distinction. Unlike the isFilled
		// methods, this dereferences getIntent() directly and needs a launch intent.
		return instance.getIntent().getBooleanExtra(FROM_BIDORBUY_KEY, false);
	}

	public static boolean isFilledValueOfAucorder_idFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(AUCORDER_ID_KEY);
	}

	public static String getValueOfAucorder_idFrom(ActivityBiding instance) {
		// getStringExtra returns null both when the key is missing and when null was sent, so the
		// paired isFilled check is the only way to tell those cases apart. The remaining string
		// getters below behave the same way.
		return instance.getIntent().getStringExtra(AUCORDER_ID_KEY);
	}

	public static boolean isFilledValueOfBidorbuyFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(BIDORBUY_KEY);
	}

	public static String getValueOfBidorbuyFrom(ActivityBiding instance) {
		return instance.getIntent().getStringExtra(BIDORBUY_KEY);
	}

	public static boolean isFilledValueOfBidsFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(BIDS_KEY);
	}

	public static String getValueOfBidsFrom(ActivityBiding instance) {
		return instance.getIntent().getStringExtra(BIDS_KEY);
	}

	public static boolean isFilledValueOfMintobidFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(MINTOBID_KEY);
	}

	public static String getValueOfMintobidFrom(ActivityBiding instance) {
		return instance.getIntent().getStringExtra(MINTOBID_KEY);
	}

	public static boolean isFilledValueOfBidorbuyLocalFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(BIDORBUY_LOCAL_KEY);
	}

	public static String getValueOfBidorbuyLocalFrom(ActivityBiding instance) {
		return instance.getIntent().getStringExtra(BIDORBUY_LOCAL_KEY);
	}

	public static boolean isFilledValueOfCurrentPriceFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(CURRENT_PRICE_KEY);
	}

	public static String getValueOfCurrentPriceFrom(ActivityBiding instance) {
		return instance.getIntent().getStringExtra(CURRENT_PRICE_KEY);
	}

	public static boolean isFilledValueOfCurrentPriceLocalFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(CURRENT_PRICE_LOCAL_KEY);
	}

	public static String getValueOfCurrentPriceLocalFrom(ActivityBiding instance) {
		return instance.getIntent().getStringExtra(CURRENT_PRICE_LOCAL_KEY);
	}

	public static boolean isFilledValueOfQuantityFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(QUANTITY_KEY);
	}

	public static String getValueOfQuantityFrom(ActivityBiding instance) {
		return instance.getIntent().getStringExtra(QUANTITY_KEY);
	}

	public static boolean isFilledValueOfEndTimeLocalFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(END_TIME_LOCAL_KEY);
	}

	public static String getValueOfEndTimeLocalFrom(ActivityBiding instance) {
		return instance.getIntent().getStringExtra(END_TIME_LOCAL_KEY);
	}

	public static boolean isFilledValueOfTitleFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(TITLE_KEY);
	}

	public static String getValueOfTitleFrom(ActivityBiding instance) {
		// Reads TITLE_KEY, the same key that getIntent fills from its title argument and that save
		// and fill use for the restored title.
		return instance.getIntent().getStringExtra(TITLE_KEY);
	}

	public static boolean isFilledValueOfImgFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(IMG_KEY);
	}

	public static String getValueOfImgFrom(ActivityBiding instance) {
		return instance.getIntent().getStringExtra(IMG_KEY);
	}

	public static boolean isFilledValueOfAucorder_platform_idFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(AUCORDER_PLATFORM_ID_KEY);
	}

	public static String getValueOfAucorder_platform_idFrom(ActivityBiding instance) {
		return instance.getIntent().getStringExtra(AUCORDER_PLATFORM_ID_KEY);
	}

	public static boolean isFilledValueOfBidtypeFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(BIDTYPE_KEY);
	}

	public static String getValueOfBidtypeFrom(ActivityBiding instance) {
		return instance.getIntent().getStringExtra(BIDTYPE_KEY);
	}

	public static boolean isFilledValueOfBidstatusFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(BIDSTATUS_KEY);
	}

	public static String getValueOfBidstatusFrom(ActivityBiding instance) {
		return instance.getIntent().getStringExtra(BIDSTATUS_KEY);
	}

	public static boolean isFilledValueOfExrateFrom(ActivityBiding instance) {
		android.content.Intent intent = instance.getIntent();
		return intent != null && intent.hasExtra(EXRATE_KEY);
	}

	public static String getValueOfExrateFrom(ActivityBiding instance) {
		// Returned as exactly the string that was passed to getIntent, with no conversion.
		return instance.getIntent().getStringExtra(EXRATE_KEY);
	}

	/**
	 * Puts all sixteen arguments as extras under their keys, in parameter order. Null strings are
	 * stored too, so the matching isFilled check still returns true for them. The explicit
	 * ActivityBiding.class component makes the intent target that activity directly.
	 */
	public static android.content.Intent getIntent(android.content.Context context, boolean fromBidorbuy, String aucorder_id, String bidorbuy, String bids, String mintobid, String bidorbuyLocal, String currentPrice, String currentPriceLocal, String quantity, String endTimeLocal, String title, String img, String aucorder_platform_id, String bidtype, String bidstatus, String exrate) {
		android.content.Intent intent = new android.content.Intent(context, ActivityBiding.class);
		intent.putExtra(FROM_BIDORBUY_KEY,fromBidorbuy);
		intent.putExtra(AUCORDER_ID_KEY,aucorder_id);
		intent.putExtra(BIDORBUY_KEY,bidorbuy);
		intent.putExtra(BIDS_KEY,bids);
		intent.putExtra(MINTOBID_KEY,mintobid);
		intent.putExtra(BIDORBUY_LOCAL_KEY,bidorbuyLocal);
		intent.putExtra(CURRENT_PRICE_KEY,currentPrice);
		intent.putExtra(CURRENT_PRICE_LOCAL_KEY,currentPriceLocal);
		intent.putExtra(QUANTITY_KEY,quantity);
		intent.putExtra(END_TIME_LOCAL_KEY,endTimeLocal);
		intent.putExtra(TITLE_KEY,title);
		intent.putExtra(IMG_KEY,img);
		intent.putExtra(AUCORDER_PLATFORM_ID_KEY,aucorder_platform_id);
		intent.putExtra(BIDTYPE_KEY,bidtype);
		intent.putExtra(BIDSTATUS_KEY,bidstatus);
		intent.putExtra(EXRATE_KEY,exrate);
		return intent;
	}

	public static void start(android.content.Context context, boolean fromBidorbuy, String aucorder_id, String bidorbuy, String bids, String mintobid, String bidorbuyLocal, String currentPrice, String currentPriceLocal, String quantity, String endTimeLocal, String title, String img, String aucorder_platform_id, String bidtype, String bidstatus, String exrate) {
		// Launches with the given context and adds no flags. From a non-Activity context, Android
		// requires FLAG_ACTIVITY_NEW_TASK, which only the flag-taking variants let the caller add.
		android.content.Intent intent = getIntent(context, fromBidorbuy, aucorder_id, bidorbuy, bids, mintobid, bidorbuyLocal, currentPrice, currentPriceLocal, quantity, endTimeLocal, title, img, aucorder_platform_id, bidtype, bidstatus, exrate);
		context.startActivity(intent);
	}

	public static void startWithFlags(android.content.Context context, boolean fromBidorbuy, String aucorder_id, String bidorbuy, String bids, String mintobid, String bidorbuyLocal, String currentPrice, String currentPriceLocal, String quantity, String endTimeLocal, String title, String img, String aucorder_platform_id, String bidtype, String bidstatus, String exrate, int flags) {
		android.content.Intent intent = getIntent(context, fromBidorbuy, aucorder_id, bidorbuy, bids, mintobid, bidorbuyLocal, currentPrice, currentPriceLocal, quantity, endTimeLocal, title, img, aucorder_platform_id, bidtype, bidstatus, exrate);
		// addFlags ORs the given bits into the intent's flags instead of replacing them. getIntent
		// sets no flags, so the intent ends up with exactly the flags passed in.
		intent.addFlags(flags);
		context.startActivity(intent);
	}

	/**
	 * Takes an Activity because startActivityForResult belongs to it. requestCode comes back in
	 * that activity's onActivityResult, so the caller can tell this launch's result from others.
	 */
	public static void startForResult(android.app.Activity activity, boolean fromBidorbuy, String aucorder_id, String bidorbuy, String bids, String mintobid, String bidorbuyLocal, String currentPrice, String currentPriceLocal, String quantity, String endTimeLocal, String title, String img, String aucorder_platform_id, String bidtype, String bidstatus, String exrate, int requestCode) {
		android.content.Intent intent = getIntent(activity, fromBidorbuy, aucorder_id, bidorbuy, bids, mintobid, bidorbuyLocal, currentPrice, currentPriceLocal, quantity, endTimeLocal, title, img, aucorder_platform_id, bidtype, bidstatus, exrate);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void startWithFlagsForResult(android.app.Activity activity, boolean fromBidorbuy, String aucorder_id, String bidorbuy, String bids, String mintobid, String bidorbuyLocal, String currentPrice, String currentPriceLocal, String quantity, String endTimeLocal, String title, String img, String aucorder_platform_id, String bidtype, String bidstatus, String exrate, int requestCode, int flags) {
		// Builds the same intent as startForResult. Note that the parameter list puts requestCode
		// before flags.
		android.content.Intent intent = getIntent(activity, fromBidorbuy, aucorder_id, bidorbuy, bids, mintobid, bidorbuyLocal, currentPrice, currentPriceLocal, quantity, endTimeLocal, title, img, aucorder_platform_id, bidtype, bidstatus, exrate);
		// Flags are ORed in before launch, so they take effect for this start and combine with
		// none set by getIntent.
		intent.addFlags(flags);
		activity.startActivityForResult(intent, requestCode);
	}
}
