package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;

/**
 * Holds the extra and saved-state keys for PhotosActivity: the image list, the description list
 * and the title.
 */
public final class PhotosActivityStarter {

    private static final String IMGS_KEY = "com.pelredor.tpe.activities.imgsStarterKey";

    private static final String IMG_DESCS_KEY = "com.pelredor.tpe.activities.img_descsStarterKey";

    private static final String TITLE_KEY = "com.pelredor.tpe.activities.titleStarterKey";

    public static void fill(PhotosActivity instance,
            @Nullable Bundle savedState) {
        if (savedState != null && savedState.containsKey(IMGS_KEY)) {
            // The lists are restored only when their keys are present, so a null bundle keeps the
            // current values.
            instance.setImgs(savedState.getStringArrayList(IMGS_KEY));
        }
        if (savedState != null && savedState.containsKey(IMG_DESCS_KEY)) {
            instance.setImg_descs(savedState.getStringArrayList(IMG_DESCS_KEY));
        }
        if (savedState != null && savedState.containsKey(TITLE_KEY)) {
            instance.setTitle(savedState.getString(TITLE_KEY));
        }
    }

    public static void save(PhotosActivity instance,
                            @NonNull Bundle outState) {
        outState.putStringArrayList(IMGS_KEY, instance.getImgs());
        outState.putStringArrayList(IMG_DESCS_KEY, instance.getImg_descs());
        // The title is saved from getTitle_2, not from the activity's own getTitle, and fill
        // restores it through setTitle.
        outState.putString(TITLE_KEY, instance.getTitle_2());
    }

    /**
     * Does {@link PhotosActivity} instance has field(imgs) that has value
     */
    public static boolean isFilledValueOfImgsFrom(
            @NonNull PhotosActivity instance) {
        Intent intent = instance.getIntent();
        // Returns false when there is no intent, so it is safe to call before the getter, which
        // needs one.
        return intent != null && intent.hasExtra(IMGS_KEY);
    }

    /**
     * Gets starter intent extra(imgs field) value from {@link PhotosActivity} instance.
     * @return value of starter intent extra(imgs field)
     */
    public static java.util.ArrayList<java.lang.String> getValueOfImgsFrom(
            @NonNull PhotosActivity instance) {
        // This returns null if the extra is absent or was stored under another type.
        return instance.getIntent().getStringArrayListExtra(IMGS_KEY);
    }

    /**
     * Does {@link PhotosActivity} instance has field(img_descs) that has value
     */
    public static boolean isFilledValueOfImg_descsFrom(
            @NonNull PhotosActivity instance) {
        Intent intent = instance.getIntent();
        return intent != null && intent.hasExtra(IMG_DESCS_KEY);
    }

    /**
     * Gets starter intent extra(img_descs field) value from {@link PhotosActivity} instance.
     * @return value of starter intent extra(img_descs field)
     */
    public static java.util.ArrayList<java.lang.String> getValueOfImg_descsFrom(
            @NonNull PhotosActivity instance) {
        return instance.getIntent().getStringArrayListExtra(IMG_DESCS_KEY);
    }

    /**
     * Does {@link PhotosActivity} instance has field(title) that has value
     */
    public static boolean isFilledValueOfTitleFrom(
            @NonNull PhotosActivity instance) {
        Intent intent = instance.getIntent();
        return intent != null && intent.hasExtra(TITLE_KEY);
    }

    /**
     * Gets starter intent extra(title field) value from {@link PhotosActivity} instance.
     * @return value of starter intent extra(title field)
     */
    public static java.lang.String getValueOfTitleFrom(
            @NonNull PhotosActivity instance) {
        return instance.getIntent().getStringExtra(TITLE_KEY);
    }


    /**
     * Create an intent for {@link PhotosActivity}.
     */
    public static Intent getIntent(Context context, @NonNull ArrayList<String> imgs, @NonNull ArrayList<String> img_descs, @NonNull java.lang.String title) {
        Intent intent = new Intent(context, PhotosActivity.class);
        // Both lists are put in as string array lists; read them back with
        // getStringArrayListExtra.
        intent.putStringArrayListExtra(IMGS_KEY, imgs);
        intent.putStringArrayListExtra(IMG_DESCS_KEY, img_descs);
        intent.putExtra(TITLE_KEY, title);
        return intent;
    }


    /**
     * Start activity {@link PhotosActivity} with required parameters.
     */
    public static void start(Context context, @NonNull ArrayList<String> imgs, @NonNull ArrayList<String> img_descs, @NonNull java.lang.String title) {
        Intent starter = getIntent(context, imgs, img_descs, title);
        context.startActivity(starter);
    }

    /**
     * Start activity {@link PhotosActivity} with required parameters and launch flags
     */
    public static void startWithFlags(Context context, @NonNull ArrayList<String> imgs, @NonNull ArrayList<String> img_descs, @NonNull java.lang.String title, int flags) {
        Intent starter = getIntent(context, imgs, img_descs, title);
        // Flags are ORed into the intent's existing flags.
        starter.addFlags(flags);
        context.startActivity(starter);
    }
}
