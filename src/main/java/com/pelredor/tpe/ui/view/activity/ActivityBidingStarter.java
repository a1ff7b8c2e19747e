/*
 * Carries twenty values into ActivityBiding, once as Intent extras when the screen is opened and
 * once through a Bundle when its state is saved and restored, under one private string key per
 * value. A caller builds the Intent with getIntent or one of the four start methods that wrap it.
 * The activity can then test and read each extra through a matching isFilledValueOf and getValueOf
 * pair, and round-trip its fields with save and fill. The key constants are the only shared state:
 * each value's writer and readers look up the same constant, so they always agree on the key.
 */
package com.pelredor.tpe.ui.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelredor.tpe.enumeration.PurchaseType;

/**
 * Every member is static, so callers use the class name directly and never hold an instance; a new
 * value needs a key, a line in fill and save, an extra in getIntent, a new parameter on each start
 * method, and its own reader pair.
 */
public final class ActivityBidingStarter {
    /**
     * Each key carries the package prefix, so it is unlikely to clash with an extra another caller
     * puts into the same Intent or Bundle; the same constant serves the Intent path and the Bundle
     * path.
     */
    private static final String FROM_BIDORBUY_KEY = "com.pelredor.tpe.ui.view.activity.fromBidorbuyStarterKey";
    private static final String FROM_IS_STORE_KEY = "com.pelredor.tpe.ui.view.activity.fromIsStoreStarterKey";
    private static final String PURCHASE_TYPE_KEY = "com.pelredor.tpe.ui.view.activity.purchaseTypeStarterKey";
    private static final String AUCORDER_ID_KEY = "com.pelredor.tpe.ui.view.activity.aucorder_idStarterKey";
    private static final String BIDORBUY_KEY = "com.pelredor.tpe.ui.view.activity.bidorbuyStarterKey";
    private static final String BIDS_KEY = "com.pelredor.tpe.ui.view.activity.bidsStarterKey";
    private static final String MINTOBID_KEY = "com.pelredor.tpe.ui.view.activity.mintobidStarterKey";
    private static final String BIDORBUY_LOCAL_KEY = "com.pelredor.tpe.ui.view.activity.bidorbuyLocalStarterKey";
    private static final String CURRENT_PRICE_KEY = "com.pelredor.tpe.ui.view.activity.currentPriceStarterKey";
    private static final String CURRENT_PRICE_LOCAL_KEY = "com.pelredor.tpe.ui.view.activity.currentPriceLocalStarterKey";
    private static final String QUANTITY_KEY = "com.pelredor.tpe.ui.view.activity.quantityStarterKey";
    private static final String END_TIME_LOCAL_KEY = "com.pelredor.tpe.ui.view.activity.endTimeLocalStarterKey";
    private static final String TITLE_KEY = "com.pelredor.tpe.ui.view.activity.titleStarterKey";
    private static final String IMG_KEY = "com.pelredor.tpe.ui.view.activity.imgStarterKey";
    private static final String AUCORDER_PLATFORM_ID_KEY = "com.pelredor.tpe.ui.view.activity.aucorder_platform_idStarterKey";
    private static final String BIDTYPE_KEY = "com.pelredor.tpe.ui.view.activity.bidtypeStarterKey";
    private static final String BIDSTATUS_KEY = "com.pelredor.tpe.ui.view.activity.bidstatusStarterKey";
    private static final String EXRATE_KEY = "com.pelredor.tpe.ui.view.activity.exrateStarterKey";
    private static final String TAX_RATE_KEY = "com.pelredor.tpe.ui.view.activity.taxRateStarterKey";
    private static final String TAX_IN_BIDOR_BUY_KEY = "com.pelredor.tpe.ui.view.activity.taxInBidorBuyStarterKey";

    /**
     * A null bundle fails every check and sets nothing. Each key is tested on its own, so a
     * partial bundle updates only the fields it holds and leaves the rest unchanged. Without
     * containsKey, an absent boolean would be written as false, the absent int as 0 and absent
     * strings as null.
     */
    public static void fill(ActivityBiding activity, Bundle bundle) {
        if (bundle != null && bundle.containsKey(FROM_BIDORBUY_KEY))
            activity.setFromBidorbuy(bundle.getBoolean(FROM_BIDORBUY_KEY));
        if (bundle != null && bundle.containsKey(FROM_IS_STORE_KEY))
            activity.setFromIsStore(bundle.getBoolean(FROM_IS_STORE_KEY));
        if (bundle != null && bundle.containsKey(PURCHASE_TYPE_KEY))
            activity.setPurchaseType((PurchaseType) bundle.getSerializable(PURCHASE_TYPE_KEY));
        if (bundle != null && bundle.containsKey(AUCORDER_ID_KEY))
            activity.setAucorder_id(bundle.getString(AUCORDER_ID_KEY));
        if (bundle != null && bundle.containsKey(BIDORBUY_KEY))
            activity.setBidorbuy(bundle.getString(BIDORBUY_KEY));
        if (bundle != null && bundle.containsKey(BIDS_KEY))
            activity.setBids(bundle.getString(BIDS_KEY));
        if (bundle != null && bundle.containsKey(MINTOBID_KEY))
            activity.setMintobid(bundle.getString(MINTOBID_KEY));
        if (bundle != null && bundle.containsKey(BIDORBUY_LOCAL_KEY))
            activity.setBidorbuyLocal(bundle.getString(BIDORBUY_LOCAL_KEY));
        if (bundle != null && bundle.containsKey(CURRENT_PRICE_KEY))
            activity.setCurrentPrice(bundle.getString(CURRENT_PRICE_KEY));
        if (bundle != null && bundle.containsKey(CURRENT_PRICE_LOCAL_KEY))
            activity.setCurrentPriceLocal(bundle.getString(CURRENT_PRICE_LOCAL_KEY));
        if (bundle != null && bundle.containsKey(QUANTITY_KEY))
            activity.setQuantity(bundle.getString(QUANTITY_KEY));
        if (bundle != null && bundle.containsKey(END_TIME_LOCAL_KEY))
            activity.setEndTimeLocal(bundle.getString(END_TIME_LOCAL_KEY));
        if (bundle != null && bundle.containsKey(TITLE_KEY))
            activity.setTitle(bundle.getString(TITLE_KEY));
        if (bundle != null && bundle.containsKey(IMG_KEY))
            activity.setImg(bundle.getString(IMG_KEY));
        if (bundle != null && bundle.containsKey(AUCORDER_PLATFORM_ID_KEY))
            activity.setAucorder_platform_id(bundle.getString(AUCORDER_PLATFORM_ID_KEY));
        if (bundle != null && bundle.containsKey(BIDTYPE_KEY))
            activity.setBidtype(bundle.getString(BIDTYPE_KEY));
        if (bundle != null && bundle.containsKey(BIDSTATUS_KEY))
            activity.setBidstatus(bundle.getString(BIDSTATUS_KEY));
        if (bundle != null && bundle.containsKey(EXRATE_KEY))
            activity.setExrate(bundle.getString(EXRATE_KEY));
        // The tax rate is read as a primitive int, so it must have been written with putInt; the
        // key check keeps getInt's default of 0 from replacing a field that was never saved.
        if (bundle != null && bundle.containsKey(TAX_RATE_KEY))
            activity.setTaxRate(bundle.getInt(TAX_RATE_KEY));
        if (bundle != null && bundle.containsKey(TAX_IN_BIDOR_BUY_KEY))
            activity.setTaxInBidorBuy(bundle.getString(TAX_IN_BIDOR_BUY_KEY));
    }

    /**
     * Unlike fill, there is no null check, so the bundle must be non-null or the first put throws
     * NullPointerException. Every key is written on each call, null strings included, so a later
     * fill with this bundle calls all twenty setters.
     */
    public static void save(ActivityBiding activity, Bundle bundle) {
        bundle.putBoolean(FROM_BIDORBUY_KEY, activity.getFromBidorbuy());
        bundle.putBoolean(FROM_IS_STORE_KEY, activity.getFromIsStore());
        // This compiles only because PurchaseType is Serializable, and fill reads it back with the
        // matching getSerializable and cast.
        bundle.putSerializable(PURCHASE_TYPE_KEY, activity.getPurchaseType());
        bundle.putString(AUCORDER_ID_KEY, activity.getAucorder_id());
        bundle.putString(BIDORBUY_KEY, activity.getBidorbuy());
        bundle.putString(BIDS_KEY, activity.getBids());
        bundle.putString(MINTOBID_KEY, activity.getMintobid());
        bundle.putString(BIDORBUY_LOCAL_KEY, activity.getBidorbuyLocal());
        bundle.putString(CURRENT_PRICE_KEY, activity.getCurrentPrice());
        bundle.putString(CURRENT_PRICE_LOCAL_KEY, activity.getCurrentPriceLocal());
        bundle.putString(QUANTITY_KEY, activity.getQuantity());
        bundle.putString(END_TIME_LOCAL_KEY, activity.getEndTimeLocal());
        // The value comes from getTitle_2, while fill hands it back through setTitle.
        bundle.putString(TITLE_KEY, activity.getTitle_2());
        bundle.putString(IMG_KEY, activity.getImg());
        bundle.putString(AUCORDER_PLATFORM_ID_KEY, activity.getAucorder_platform_id());
        bundle.putString(BIDTYPE_KEY, activity.getBidtype());
        bundle.putString(BIDSTATUS_KEY, activity.getBidstatus());
        bundle.putString(EXRATE_KEY, activity.getExrate());
        // Written with putInt so that fill's getInt finds an int under this key.
        bundle.putInt(TAX_RATE_KEY, activity.getTaxRate());
        bundle.putString(TAX_IN_BIDOR_BUY_KEY, activity.getTaxInBidorBuy());
    }

    /**
     * Returns false when the activity has no Intent, where the paired getter would throw. hasExtra
     * is true even when the stored value is null, which getIntent does for any null argument, so
     * true means "was passed", not "is non-null".
     */
    public static boolean isFilledValueOfFromBidorbuyFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(FROM_BIDORBUY_KEY);
    }

    /**
     * There is no null check on the Intent, so calling this when the activity has none throws
     * NullPointerException. A missing extra reads as false, the same as a passed false; only the
     * isFilled check above tells the two apart.
     */
    public static boolean getValueOfFromBidorbuyFrom(ActivityBiding activity) {
        return activity.getIntent().getBooleanExtra(FROM_BIDORBUY_KEY, false);
    }

    public static boolean isFilledValueOfFromIsStoreFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(FROM_IS_STORE_KEY);
    }

    public static boolean getValueOfFromIsStoreFrom(ActivityBiding activity) {
        return activity.getIntent().getBooleanExtra(FROM_IS_STORE_KEY, false);
    }

    /**
     * Same pattern as the boolean pair, keyed on PURCHASE_TYPE_KEY.
     */
    public static boolean isFilledValueOfPurchaseTypeFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(PURCHASE_TYPE_KEY);
    }

    /**
     * Returns null when the extra is absent or was passed as null. A non-PurchaseType value under
     * this key fails the cast.
     */
    public static PurchaseType getValueOfPurchaseTypeFrom(ActivityBiding activity) {
        return (PurchaseType) activity.getIntent().getSerializableExtra(PURCHASE_TYPE_KEY);
    }

    public static boolean isFilledValueOfAucorder_idFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(AUCORDER_ID_KEY);
    }

    /**
     * getStringExtra returns null both for an absent key and for a null passed to getIntent, so
     * use the isFilled method to tell them apart.
     */
    public static String getValueOfAucorder_idFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(AUCORDER_ID_KEY);
    }

    public static boolean isFilledValueOfBidorbuyFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(BIDORBUY_KEY);
    }

    public static String getValueOfBidorbuyFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(BIDORBUY_KEY);
    }

    public static boolean isFilledValueOfBidsFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(BIDS_KEY);
    }

    public static String getValueOfBidsFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(BIDS_KEY);
    }

    /**
     * Every string field from here to the end follows the same isFilled and getValueOf shape, each
     * keyed on its own constant.
     */
    public static boolean isFilledValueOfMintobidFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(MINTOBID_KEY);
    }

    public static String getValueOfMintobidFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(MINTOBID_KEY);
    }

    public static boolean isFilledValueOfBidorbuyLocalFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(BIDORBUY_LOCAL_KEY);
    }

    public static String getValueOfBidorbuyLocalFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(BIDORBUY_LOCAL_KEY);
    }

    public static boolean isFilledValueOfCurrentPriceFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(CURRENT_PRICE_KEY);
    }

    public static String getValueOfCurrentPriceFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(CURRENT_PRICE_KEY);
    }

    public static boolean isFilledValueOfCurrentPriceLocalFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(CURRENT_PRICE_LOCAL_KEY);
    }

    public static String getValueOfCurrentPriceLocalFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(CURRENT_PRICE_LOCAL_KEY);
    }

    public static boolean isFilledValueOfQuantityFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(QUANTITY_KEY);
    }

    public static String getValueOfQuantityFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(QUANTITY_KEY);
    }

    public static boolean isFilledValueOfEndTimeLocalFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(END_TIME_LOCAL_KEY);
    }

    public static String getValueOfEndTimeLocalFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(END_TIME_LOCAL_KEY);
    }

    public static boolean isFilledValueOfTitleFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(TITLE_KEY);
    }

    /**
     * Reads the extra that getIntent stored from its title argument.
     */
    public static String getValueOfTitleFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(TITLE_KEY);
    }

    public static boolean isFilledValueOfImgFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(IMG_KEY);
    }

    public static String getValueOfImgFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(IMG_KEY);
    }

    public static boolean isFilledValueOfAucorder_platform_idFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(AUCORDER_PLATFORM_ID_KEY);
    }

    public static String getValueOfAucorder_platform_idFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(AUCORDER_PLATFORM_ID_KEY);
    }

    public static boolean isFilledValueOfBidtypeFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(BIDTYPE_KEY);
    }

    public static String getValueOfBidtypeFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(BIDTYPE_KEY);
    }

    public static boolean isFilledValueOfBidstatusFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(BIDSTATUS_KEY);
    }

    public static String getValueOfBidstatusFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(BIDSTATUS_KEY);
    }

    public static boolean isFilledValueOfExrateFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(EXRATE_KEY);
    }

    public static String getValueOfExrateFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(EXRATE_KEY);
    }

    /**
     * Needed before reading the tax rate, because the getter's fallback can also arrive as a real
     * value.
     */
    public static boolean isFilledValueOfTaxRateFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(TAX_RATE_KEY);
    }

    /**
     * An absent extra yields -1. A caller that passed -1 to getIntent gets the same result, so
     * only isFilledValueOfTaxRateFrom shows whether the value was supplied. A passed 0 comes back
     * as 0.
     */
    public static int getValueOfTaxRateFrom(ActivityBiding activity) {
        return activity.getIntent().getIntExtra(TAX_RATE_KEY, -1);
    }

    public static boolean isFilledValueOfTaxInBidorBuyFrom(ActivityBiding activity) {
        Intent intent = activity.getIntent();
        return null != intent && intent.hasExtra(TAX_IN_BIDOR_BUY_KEY);
    }

    /**
     * The last reader pair; like the other string getters, it returns null for an absent key.
     */
    public static String getValueOfTaxInBidorBuyFrom(ActivityBiding activity) {
        return activity.getIntent().getStringExtra(TAX_IN_BIDOR_BUY_KEY);
    }

    /**
     * Builds an explicit Intent aimed at ActivityBiding and puts all twenty extras
     * unconditionally, nulls included, so for an Intent built here every isFilled check returns
     * true. The argument order must match the parameter list exactly. Most parameters are Strings,
     * so swapping two of them still compiles and quietly stores each value under the other's key.
     */
    public static Intent getIntent(Context context, boolean fromBidorbuy, boolean fromIsStore, PurchaseType purchaseType, String aucorder_id, String bidorbuy, String bids, String mintobid, String bidorbuyLocal, String currentPrice, String currentPriceLocal, String quantity, String endTimeLocal, String title, String img, String aucorder_platform_id,
                                  String bidtype, String bidstatus, String exrate, int taxRate, String taxInBidorBuy) {
        Intent intent = new Intent(context, ActivityBiding.class);
        intent.putExtra(FROM_BIDORBUY_KEY, fromBidorbuy);
        intent.putExtra(FROM_IS_STORE_KEY, fromIsStore);
        // Java picks the putExtra overload at compile time from the static type. PurchaseType
        // resolves to the Serializable overload, which is what getSerializableExtra reads back.
        intent.putExtra(PURCHASE_TYPE_KEY, purchaseType);
        intent.putExtra(AUCORDER_ID_KEY, aucorder_id);
        intent.putExtra(BIDORBUY_KEY, bidorbuy);
        intent.putExtra(BIDS_KEY, bids);
        intent.putExtra(MINTOBID_KEY, mintobid);
        intent.putExtra(BIDORBUY_LOCAL_KEY, bidorbuyLocal);
        intent.putExtra(CURRENT_PRICE_KEY, currentPrice);
        intent.putExtra(CURRENT_PRICE_LOCAL_KEY, currentPriceLocal);
        intent.putExtra(QUANTITY_KEY, quantity);
        intent.putExtra(END_TIME_LOCAL_KEY, endTimeLocal);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(IMG_KEY, img);
        intent.putExtra(AUCORDER_PLATFORM_ID_KEY, aucorder_platform_id);
        intent.putExtra(BIDTYPE_KEY, bidtype);
        intent.putExtra(BIDSTATUS_KEY, bidstatus);
        intent.putExtra(EXRATE_KEY, exrate);
        // The int overload stores a primitive int, which getIntExtra needs. A value written with
        // another numeric type would not be found, and the reader would fall back to -1.
        intent.putExtra(TAX_RATE_KEY, taxRate);
        intent.putExtra(TAX_IN_BIDOR_BUY_KEY, taxInBidorBuy);

        // The Intent goes back unstarted, so a caller can add flags or extras of its own before
        // using it.
        return intent;
    }

    /**
     * Delegates to getIntent, so all four start methods put identical extras. When the context is
     * not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK, which this method does not add;
     * use startWithFlags for that case.
     */
    public static void start(Context context, boolean fromBidorbuy, boolean fromIsStore, PurchaseType purchaseType, String aucorder_id, String bidorbuy, String bids, String mintobid, String bidorbuyLocal, String currentPrice, String currentPriceLocal, String quantity, String endTimeLocal, String title, String img, String aucorder_platform_id, String bidtype, String bidstatus, String exrate, int taxRate, String taxInBidorBuy) {
        Intent intent =  getIntent(context, fromBidorbuy, fromIsStore, purchaseType, aucorder_id, bidorbuy, bids, mintobid, bidorbuyLocal, currentPrice, currentPriceLocal, quantity, endTimeLocal, title, img, aucorder_platform_id, bidtype, bidstatus, exrate, taxRate, taxInBidorBuy);
        context.startActivity(intent);
    }

    /**
     * Same extras as start, plus caller-chosen launch flags, for example FLAG_ACTIVITY_NEW_TASK |
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static void startWithFlags(Context context, boolean fromBidorbuy, boolean fromIsStore, PurchaseType purchaseType, String aucorder_id, String bidorbuy, String bids, String mintobid, String bidorbuyLocal, String currentPrice, String currentPriceLocal, String quantity, String endTimeLocal, String title, String img, String aucorder_platform_id, String bidtype, String bidstatus, String exrate, int taxRate, String taxInBidorBuy, int flags) {
        Intent intent = getIntent(context, fromBidorbuy, fromIsStore, purchaseType, aucorder_id, bidorbuy, bids, mintobid, bidorbuyLocal, currentPrice, currentPriceLocal, quantity, endTimeLocal, title, img, aucorder_platform_id, bidtype, bidstatus, exrate, taxRate, taxInBidorBuy);
        // addFlags ORs into the Intent's flags. getIntent sets none, so the final flags equal the
        // argument, and passing 0 behaves like start.
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity because startActivityForResult is defined on Activity. The caller's
     * onActivityResult receives the same code, so each launch site should use a distinct value. On
     * Android, a negative code launches without delivering any result.
     */
    public static void startForResult(Activity activity, boolean fromBidorbuy, boolean fromIsStore, PurchaseType purchaseType, String aucorder_id, String bidorbuy, String bids, String mintobid, String bidorbuyLocal, String currentPrice, String currentPriceLocal, String quantity, String endTimeLocal, String title, String img, String aucorder_platform_id, String bidtype, String bidstatus, String exrate, int taxRate, String taxInBidorBuy, int code) {
        Intent intent = getIntent(activity, fromBidorbuy, fromIsStore, purchaseType, aucorder_id, bidorbuy, bids, mintobid, bidorbuyLocal, currentPrice, currentPriceLocal, quantity, endTimeLocal, title, img, aucorder_platform_id, bidtype, bidstatus, exrate, taxRate, taxInBidorBuy);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Both trailing parameters are ints, code first and then flags, so swapping them compiles and
     * launches with the wrong request code and flags.
     */
    public static void startWithFlagsForResult(Activity activity, boolean fromBidorbuy, boolean fromIsStore, PurchaseType purchaseType, String aucorder_id, String bidorbuy, String bids, String mintobid, String bidorbuyLocal, String currentPrice, String currentPriceLocal, String quantity, String endTimeLocal, String title, String img, String aucorder_platform_id, String bidtype, String bidstatus, String exrate, int taxRate, String taxInBidorBuy, int code, int flags) {
        Intent intent = getIntent(activity, fromBidorbuy, fromIsStore, purchaseType, aucorder_id, bidorbuy, bids, mintobid, bidorbuyLocal, currentPrice, currentPriceLocal, quantity, endTimeLocal, title, img, aucorder_platform_id, bidtype, bidstatus, exrate, taxRate, taxInBidorBuy);
        intent.addFlags(flags);
        // The flags were merged into the Intent just above, so they apply to this launch.
        activity.startActivityForResult(intent, code);
    }

}
