/*
 * Passes two string lists and a title to PhotosActivity and keeps them when the activity is
 * recreated. getIntent and the start methods put the values as extras, and the activity reads them
 * back with the isFilled/getValueOf pairs. It writes its current values with save and restores
 * them with fill, all under the same three keys. The title is saved from getTitle_2 and restored
 * through setTitle.
 */
package com.pelredor.tpe.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public final class PhotosActivityStarter {

    private static final String IMGS_KEY = "com.pelredor.tpe.ui.view.activity.imgsStarterKey";
    private static final String IMG_DESCS_KEY = "com.pelredor.tpe.ui.view.activity.img_descsStarterKey";
    private static final String TITLE_KEY = "com.pelredor.tpe.ui.view.activity.titleStarterKey";

    /**
     * Each entry is restored only if its key is in the bundle; a null bundle changes nothing, and
     * a list saved as null comes back as null.
     */
    public static void fill(PhotosActivity target, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(IMGS_KEY)) {
            ArrayList<String> value = savedInstanceState.getStringArrayList(IMGS_KEY);
            target.setImgs(value);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(IMG_DESCS_KEY)) {
            ArrayList<String> value = savedInstanceState.getStringArrayList(IMG_DESCS_KEY);
            target.setImg_descs(value);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(TITLE_KEY)) {
            String value = savedInstanceState.getString(TITLE_KEY);
            target.setTitle(value);
        }
    }

    /**
     * Puts all three keys even when a value is null, so a later fill sets each field again.
     */
    public static void save(PhotosActivity target, Bundle outState) {
        outState.putStringArrayList(IMGS_KEY, target.getImgs());
        outState.putStringArrayList(IMG_DESCS_KEY, target.getImg_descs());
        outState.putString(TITLE_KEY, target.getTitle_2());
    }

    public static boolean isFilledValueOfImgsFrom(PhotosActivity starter) {
        Intent data = starter.getIntent();
        if (data == null) {
            return false;
        }
        return data.hasExtra(IMGS_KEY);
    }

    /**
     * Assumes a non-null intent, unlike isFilledValueOfImgsFrom; an absent key yields null rather
     * than an empty list.
     */
    public static ArrayList<String> getValueOfImgsFrom(PhotosActivity starter) {
        Intent data = starter.getIntent();
        return data.getStringArrayListExtra(IMGS_KEY);
    }

    public static boolean isFilledValueOfImg_descsFrom(PhotosActivity starter) {
        Intent data = starter.getIntent();
        if (data == null) {
            return false;
        }
        return data.hasExtra(IMG_DESCS_KEY);
    }

    public static ArrayList<String> getValueOfImg_descsFrom(PhotosActivity starter) {
        Intent data = starter.getIntent();
        return data.getStringArrayListExtra(IMG_DESCS_KEY);
    }

    public static boolean isFilledValueOfTitleFrom(PhotosActivity starter) {
        Intent data = starter.getIntent();
        if (data == null) {
            return false;
        }
        return data.hasExtra(TITLE_KEY);
    }

    /**
     * Same precondition as the list getters: call isFilledValueOfTitleFrom first if the intent may
     * be missing.
     */
    public static String getValueOfTitleFrom(PhotosActivity starter) {
        Intent data = starter.getIntent();
        return data.getStringExtra(TITLE_KEY);
    }

    /**
     * The lists go in as string-list extras, matching getStringArrayListExtra on the reading side,
     * while the title goes under TITLE_KEY as a plain string.
     */
    public static Intent getIntent(Context context, ArrayList<String> imgs,
                                   ArrayList<String> img_descs, String title_2) {
        Intent intent = new Intent(context, PhotosActivity.class);
        intent.putStringArrayListExtra(IMGS_KEY, imgs);
        intent.putStringArrayListExtra(IMG_DESCS_KEY, img_descs);
        intent.putExtra(TITLE_KEY, title_2);
        return intent;
    }

    public static void start(Context context, ArrayList<String> imgs,
                             ArrayList<String> img_descs, String title_2) {
        Intent intent = getIntent(context, imgs, img_descs, title_2);
        context.startActivity(intent);
    }

    /**
     * The flags are ORed in before startActivity, since getIntent sets none itself.
     */
    public static void startWithFlags(Context context, ArrayList<String> imgs,
                                      ArrayList<String> img_descs, String title_2,
                                      int flags) {
        Intent intent = getIntent(context, imgs, img_descs, title_2);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
