package com.pelredor.tpe.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Holds the extra and saved-state keys for WebActivity's URL and title.
 */
public final class WebActivityStarter {

    private static final String M_U_R_L_KEY = "com.pelredor.tpe.activities.mURLStarterKey";

    private static final String M_TITLE_KEY = "com.pelredor.tpe.activities.mTitleStarterKey";

    public static void fill(WebActivity instance,
            @Nullable Bundle savedState) {
        // The URL and title are set only when their keys are present; a null bundle leaves both
        // untouched.
        if (savedState != null && savedState.containsKey(M_U_R_L_KEY)) {
            instance.setMURL(savedState.getString(M_U_R_L_KEY));
        }
        if (savedState != null && savedState.containsKey(M_TITLE_KEY)) {
            instance.setMTitle(savedState.getString(M_TITLE_KEY));
        }
    }

    public static void save(WebActivity instance,
                            @NonNull Bundle outState) {
        // Null values are still written, so a later fill sets the matching field to null.
        outState.putString(M_U_R_L_KEY, instance.getMURL());
        outState.putString(M_TITLE_KEY, instance.getMTitle());
    }

    /**
     * Does {@link WebActivity} instance has field(mURL) that has value
     */
    public static boolean isFilledValueOfMURLFrom(
            @NonNull WebActivity instance) {
        Intent intent = instance.getIntent();
        return intent != null && intent.hasExtra(M_U_R_L_KEY);
    }

    /**
     * Gets starter intent extra(mURL field) value from {@link WebActivity} instance.
     * @return value of starter intent extra(mURL field)
     */
    public static java.lang.String getValueOfMURLFrom(
            @NonNull WebActivity instance) {
        // This throws if the activity has no intent and returns null if the URL extra is absent.
        return instance.getIntent().getStringExtra(M_U_R_L_KEY);
    }

    /**
     * Does {@link WebActivity} instance has field(mTitle) that has value
     */
    public static boolean isFilledValueOfMTitleFrom(
            @NonNull WebActivity instance) {
        Intent intent = instance.getIntent();
        return intent != null && intent.hasExtra(M_TITLE_KEY);
    }

    /**
     * Gets starter intent extra(mTitle field) value from {@link WebActivity} instance.
     * @return value of starter intent extra(mTitle field)
     */
    public static java.lang.String getValueOfMTitleFrom(
            @NonNull WebActivity instance) {
        return instance.getIntent().getStringExtra(M_TITLE_KEY);
    }

    /**
     * Create an intent for {@link WebActivity}.
     */
    public static Intent getIntent(Context context, @NonNull java.lang.String mURL, @NonNull java.lang.String mTitle) {
        // Both extras are always present on an intent built here.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(M_U_R_L_KEY, mURL);
        intent.putExtra(M_TITLE_KEY, mTitle);
        return intent;
    }

    /**
     * Start activity {@link WebActivity} with required parameters.
     */
    public static void start(Context context, @NonNull java.lang.String mURL, @NonNull java.lang.String mTitle) {
        Intent starter = getIntent(context, mURL, mTitle);
        context.startActivity(starter);
    }

    /**
     * Start activity {@link WebActivity} with required parameters and launch flags
     */
    public static void startWithFlags(Context context, @NonNull java.lang.String mURL, @NonNull java.lang.String mTitle, int flags) {
        Intent starter = getIntent(context, mURL, mTitle);
        // The given flags are added to the intent's current flags.
        starter.addFlags(flags);
        context.startActivity(starter);
    }
}
