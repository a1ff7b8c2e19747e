/*
 * Binds the activity_biding_lose layout: the inflate methods build it and pass its root to bind,
 * which finds eight required children by ID. Three of those children are passed on to the bind
 * methods of their own binding classes. The result therefore holds nested bindings for them rather
 * than plain views. A missing child stops construction with an exception.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBidingLoseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SwipeRefreshLayout swipe;

    @NonNull
    public final AppBarLayout titlelayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Holds the result of CommonApiErrorBinding.bind on the view found under viewError, not the
     * view itself.
     */
    @NonNull
    public final CommonApiErrorBinding viewError;

    @NonNull
    public final CommonLoadingBinding viewLoading;

    @NonNull
    public final CommonNodataBinding viewNoData;

    private ActivityBidingLoseBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvList,
            @NonNull SwipeRefreshLayout swipe, @NonNull AppBarLayout titlelayout, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle, @NonNull CommonApiErrorBinding viewError,
            @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.swipe = swipe;
        this.titlelayout = titlelayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewError = viewError;
        this.viewLoading = viewLoading;
        this.viewNoData = viewNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBidingLoseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBidingLoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so bind receives the new root rather than the parent;
        // a non-null parent still supplies layout params, and addView attaches the root afterwards
        // if asked.
        View root = inflater.inflate(R.layout.activity_biding_lose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBidingLoseBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first one missing ends in an exception.
        int id;
        missingId: {
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.swipe;
            SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) {
                break missingId;
            }

            id = R.id.titlelayout;
            AppBarLayout titlelayout = ViewBindings.findChildViewById(rootView, id);
            if (titlelayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.viewError;
            // Looked up as a plain View because only the nested binding below needs a concrete
            // type; its null check runs first, so the nested bind never receives null.
            View viewError = ViewBindings.findChildViewById(rootView, id);
            if (viewError == null) {
                break missingId;
            }
            // A failure inside this nested bind is not caught here, and it stops the outer bind
            // before viewLoading is searched.
            CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

            id = R.id.viewLoading;
            View viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }
            CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

            id = R.id.viewNoData;
            View viewNoData = ViewBindings.findChildViewById(rootView, id);
            if (viewNoData == null) {
                break missingId;
            }
            CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

            // Reached only after all eight lookups and the three nested binds succeed; the root
            // must be a RelativeLayout or the cast throws a ClassCastException.
            return new ActivityBidingLoseBinding((RelativeLayout) rootView, rvList, swipe, titlelayout, toolbar,
                    toolbarTitle, binding_viewError, binding_viewLoading, binding_viewNoData);
        }
        // id still holds the ID whose lookup failed, so the message names that view in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
