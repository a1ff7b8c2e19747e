/*
 * Wraps the inflated order-online-result layout so its child views are reached through typed final
 * fields. Either inflate overload inflates the layout with attachToRoot false, adds the root to
 * the parent when asked, and passes that root to bind. bind looks up each child ID in a fixed
 * order and builds the binding through the private constructor when all are present; otherwise it
 * throws, naming the first missing ID.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every public field is a plain view with no nested layout binding, and bind checks each for null
 * before the private constructor is called.
 */
public final class ActivityMercariOrderOnlineResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final AppCompatImageView imageViewAfteePayState;

  @NonNull
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView textViewAfteePayState;

  @NonNull
  public final AppCompatTextView textViewLogTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMercariOrderOnlineResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonConfirm,
      @NonNull AppCompatImageView imageViewAfteePayState, @NonNull AppCompatImageView imageViewLogo,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView textViewAfteePayState,
      @NonNull AppCompatTextView textViewLogTitle, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonConfirm = buttonConfirm;
    this.imageViewAfteePayState = imageViewAfteePayState;
    this.imageViewLogo = imageViewLogo;
    this.nestedScrollView = nestedScrollView;
    this.textViewAfteePayState = textViewAfteePayState;
    this.textViewLogTitle = textViewLogTitle;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMercariOrderOnlineResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added with
   * parent.addView after inflation; inflating with attachToRoot false keeps the returned view the
   * layout root that bind expects.
   */
  @NonNull
  public static ActivityMercariOrderOnlineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mercari_order_online_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup so that after a break it names the view that was not found,
   * and lookups stop at the first miss. For example, if imageViewLogo is missing, the three views
   * before it are found, id holds R.id.imageViewLogo, and nestedScrollView and the later IDs are
   * never searched.
   */
  @NonNull
  public static ActivityMercariOrderOnlineResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.imageViewAfteePayState;
      AppCompatImageView imageViewAfteePayState = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAfteePayState == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      AppCompatImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textViewAfteePayState;
      AppCompatTextView textViewAfteePayState = ViewBindings.findChildViewById(rootView, id);
      if (textViewAfteePayState == null) {
        break missingId;
      }

      id = R.id.textViewLogTitle;
      AppCompatTextView textViewLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other root type fails
      // here even when every child view was found.
      return new ActivityMercariOrderOnlineResultBinding((ConstraintLayout) rootView, appBarLayout,
          buttonConfirm, imageViewAfteePayState, imageViewLogo, nestedScrollView,
          textViewAfteePayState, textViewLogTitle, textViewTitle, toolbar);
    }
    // getResourceName converts the stored numeric ID into its full resource name for the message,
    // so the exception names the exact layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
