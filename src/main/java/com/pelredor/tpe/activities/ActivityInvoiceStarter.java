/*
 * Hands invoice parameters, an int sectype and a list of package items to ActivityInvoice and
 * preserves them across recreation. getIntent puts the three values as extras; start,
 * startWithFlags and the two for-result variants launch with that Intent. The activity reads each
 * extra through an isFilled check and a getter. save and fill mirror the same fields into the
 * saved-state Bundle using the same keys. Both object values travel as Serializable, so
 * InvoiceParams and the list contents must be serializable.
 */
package com.pelredor.tpe.activities;

import android.content.Intent;
import android.os.Bundle;

public final class ActivityInvoiceStarter {

    private static final String M_INVOICE_PARAMS_KEY = "com.pelredor.tpe.activities.mInvoiceParamsStarterKey";
    /**
     * Used for both the extra and the saved int, so a change here also orphans previously saved
     * state.
     */
    private static final String SECTYPE_KEY = "com.pelredor.tpe.activities.sectypeStarterKey";
    private static final String M_PACKAGE_ITEMS_KEY = "com.pelredor.tpe.activities.mPackageItemsStarterKey";

    /**
     * Skips everything when state is null. Each present key overwrites its field, including the
     * object fields restored as null when they were saved null.
     */
    public static void fill(ActivityInvoice var, Bundle state) {
        if (state != null && state.containsKey(M_INVOICE_PARAMS_KEY)) {
            var.setMInvoiceParams((com.pelredor.tpe.activities.ActivityInvoice.InvoiceParams) state.getSerializable(M_INVOICE_PARAMS_KEY));
        }
        if (state != null && state.containsKey(SECTYPE_KEY)) {
            var.setSectype(state.getInt(SECTYPE_KEY));
        }
        if (state != null && state.containsKey(M_PACKAGE_ITEMS_KEY)) {
            // The raw ArrayList cast does not check element types; a wrong element type surfaces
            // only when an item is read as PackageItem.
            var.setMPackageItems((java.util.ArrayList) state.getSerializable(M_PACKAGE_ITEMS_KEY));
        }
    }

    /**
     * The two object values go in through putSerializable, so the Bundle holds them in serialized
     * form. sectype is written as a primitive int.
     */
    public static void save(ActivityInvoice var, Bundle state) {
        state.putSerializable(M_INVOICE_PARAMS_KEY, var.getMInvoiceParams());
        state.putInt(SECTYPE_KEY, var.getSectype());
        state.putSerializable(M_PACKAGE_ITEMS_KEY, var.getMPackageItems());
    }

    public static boolean isFilledValueOfMInvoiceParamsFrom(ActivityInvoice var) {
        Intent intent = var.getIntent();
        return intent != null && intent.hasExtra(M_INVOICE_PARAMS_KEY);
    }

    public static com.pelredor.tpe.activities.ActivityInvoice.InvoiceParams getValueOfMInvoiceParamsFrom(ActivityInvoice var) {
        return (com.pelredor.tpe.activities.ActivityInvoice.InvoiceParams) var.getIntent().getSerializableExtra(M_INVOICE_PARAMS_KEY);
    }

    public static boolean isFilledValueOfSectypeFrom(ActivityInvoice var) {
        Intent intent = var.getIntent();
        return intent != null && intent.hasExtra(SECTYPE_KEY);
    }

    /**
     * Returns -1 if the extra was not sent, so a real sectype of -1 cannot be told apart without
     * the isFilled check. Assumes a non-null Intent.
     */
    public static int getValueOfSectypeFrom(ActivityInvoice var) {
        return var.getIntent().getIntExtra(SECTYPE_KEY, -1);
    }

    public static boolean isFilledValueOfMPackageItemsFrom(ActivityInvoice var) {
        Intent intent = var.getIntent();
        return intent != null && intent.hasExtra(M_PACKAGE_ITEMS_KEY);
    }

    /**
     * Unchecked raw cast: a missing extra gives null, and element types are taken on trust.
     */
    public static java.util.ArrayList<com.pelredor.tpe.entities.EntityShipOrder.PackageItem> getValueOfMPackageItemsFrom(ActivityInvoice var) {
        return (java.util.ArrayList) var.getIntent().getSerializableExtra(M_PACKAGE_ITEMS_KEY);
    }

    /**
     * The list is put through the Serializable overload of putExtra, which matches the
     * getSerializableExtra read in the getter.
     */
    public static Intent getIntent(final android.content.Context context, com.pelredor.tpe.activities.ActivityInvoice.InvoiceParams mInvoiceParams, int sectype, java.util.ArrayList<com.pelredor.tpe.entities.EntityShipOrder.PackageItem> mPackageItems) {
        Intent intent = new Intent(context, ActivityInvoice.class);
        intent.putExtra(M_INVOICE_PARAMS_KEY, mInvoiceParams);
        intent.putExtra(SECTYPE_KEY, sectype);
        intent.putExtra(M_PACKAGE_ITEMS_KEY, mPackageItems);
        return intent;
    }

    public static void start(final android.content.Context context, com.pelredor.tpe.activities.ActivityInvoice.InvoiceParams mInvoiceParams, int sectype, java.util.ArrayList<com.pelredor.tpe.entities.EntityShipOrder.PackageItem> mPackageItems) {
        Intent intent = getIntent(context, mInvoiceParams, sectype, mPackageItems);
        context.startActivity(intent);
    }

    public static void startWithFlags(final android.content.Context context, com.pelredor.tpe.activities.ActivityInvoice.InvoiceParams mInvoiceParams, int sectype, java.util.ArrayList<com.pelredor.tpe.entities.EntityShipOrder.PackageItem> mPackageItems, int flags) {
        Intent intent = getIntent(context, mInvoiceParams, sectype, mPackageItems);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * The caller receives the outcome in onActivityResult with this requestCode.
     */
    public static void startForResult(final android.app.Activity activity, com.pelredor.tpe.activities.ActivityInvoice.InvoiceParams mInvoiceParams, int sectype, java.util.ArrayList<com.pelredor.tpe.entities.EntityShipOrder.PackageItem> mPackageItems, int requestCode) {
        Intent intent = getIntent(activity, mInvoiceParams, sectype, mPackageItems);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Flags are added before the launch; getIntent supplies none, so only these flags apply.
     */
    public static void startWithFlagsForResult(final android.app.Activity activity, com.pelredor.tpe.activities.ActivityInvoice.InvoiceParams mInvoiceParams, int sectype, java.util.ArrayList<com.pelredor.tpe.entities.EntityShipOrder.PackageItem> mPackageItems, int requestCode, int flags) {
        Intent intent = getIntent(activity, mInvoiceParams, sectype, mPackageItems);
        intent.addFlags(flags);
        activity.startActivityForResult(intent, requestCode);
    }

}
