/*
 * Turns the inflated address-book list layout into one object holding its frame container, app
 * bar, toolbar and toolbar title. inflate builds the tree from activity_addressbooklist, attaches
 * it to a parent only on request, and passes the root to bind. bind finds the four views by id in
 * a fixed order and returns a binding only when all are present.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAddressbooklistBinding implements ViewBinding {
    public final FrameLayout frameContainer;
    public final AppBarLayout titlelayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    /**
     * Returned by getRoot; bind casts the given root to LinearLayout, so another root type fails
     * with a ClassCastException.
     */
    private final LinearLayout rootView;

    private ActivityAddressbooklistBinding(LinearLayout rootView, FrameLayout frameLayout, AppBarLayout appBarLayout, Toolbar toolbar, TextView textView) {
        this.rootView = rootView;
        this.frameContainer = frameLayout;
        this.titlelayout = appBarLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAddressbooklistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddressbooklistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the root joins parent only when attachToParent is true, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.activity_addressbooklist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddressbooklistBinding bind(View rootView) {
        // id always names the lookup in progress, so the exception below reports the first view
        // that was not found.
        int id = R.id.frameContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameContainer);
        if (frameLayout != null) {
            id = R.id.titlelayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.titlelayout);
            if (appBarLayout != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    id = R.id.toolbarTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
                    if (textView != null) {
                        return new ActivityAddressbooklistBinding((LinearLayout) rootView, frameLayout, appBarLayout, toolbar, textView);
                    }
                }
            }
        }
        // Thrown on the first null lookup, with the missing view's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
