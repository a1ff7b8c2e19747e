/*
 * Turns the inflated account-setting layout into one object of typed view references. inflate
 * builds the view tree from activity_account_setting, attaches it to a parent only when asked, and
 * passes the root to bind. bind looks up the app bar, frame container, title text and toolbar by
 * id and builds the binding only if all four are found. Otherwise it throws before any binding
 * exists, so a binding's fields are never null.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAccountSettingBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final FrameLayout frameContainer;
    public final TextView textViewTitle;
    public final Toolbar toolbar;
    /**
     * Set from the view passed to bind, cast to ConstraintLayout, so a root of any other type
     * fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    private ActivityAccountSettingBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, FrameLayout frameLayout, TextView textView, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.frameContainer = frameLayout;
        this.textViewTitle = textView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAccountSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccountSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root by hand afterwards, so parent only supplies
        // layout parameters unless attachToParent is true; in that case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAccountSettingBinding bind(View rootView) {
        // id tracks the lookup in progress, so when a lookup returns null the exception names that
        // first missing view and later views are not searched.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.frameContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameContainer);
            if (frameLayout != null) {
                id = R.id.textViewTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
                if (textView != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        return new ActivityAccountSettingBinding((ConstraintLayout) rootView, appBarLayout, frameLayout, textView, toolbar);
                    }
                }
            }
        }
        // Only reached when a lookup failed; getResourceName turns the saved id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
