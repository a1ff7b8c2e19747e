/*
 * Maps the views of the activity_payment_result_for_aftee layout onto typed final fields: an app
 * bar, a scrolling body, state and logo images, state and order-id texts and a confirm button. The
 * inflate overloads only create the view tree. bind does the lookups in field order and hands the
 * results to the private constructor, so every instance it returns has all nine views present. A
 * missing view stops binding at once with an exception rather than producing a partly filled
 * object.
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
 * A view binding object class for the layout file <code>activity_payment_result_for_aftee.xml</code>.
 *
 * <p>This class provides direct access to the views that have been given an ID using the
 * <code>android:id</code> XML attribute. By using this class you can refer to views
 * from your code without needing to use methods like {@link android.app.Activity#findViewById}.</p>
 */
public final class ActivityPaymentResultForAfteeBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it typed as ConstraintLayout instead of
   * plain View.
   */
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
  public final AppCompatTextView textViewAfteePayOrderId;

  @NonNull
  public final AppCompatTextView textViewAfteePayState;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPaymentResultForAfteeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonConfirm,
      @NonNull AppCompatImageView imageViewAfteePayState,
      @NonNull AppCompatImageView imageViewLogo, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView textViewAfteePayOrderId,
      @NonNull AppCompatTextView textViewAfteePayState, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonConfirm = buttonConfirm;
    this.imageViewAfteePayState = imageViewAfteePayState;
    this.imageViewLogo = imageViewLogo;
    this.nestedScrollView = nestedScrollView;
    this.textViewAfteePayOrderId = textViewAfteePayOrderId;
    this.textViewAfteePayState = textViewAfteePayState;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentResultForAfteeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentResultForAfteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; passing parent only lets it produce matching
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_payment_result_for_aftee, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; this path dereferences parent, so parent cannot be null
      // when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentResultForAfteeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception below.
    missingId: {
      // Lookups run in the same order as the fields, so when several views are missing the first
      // one in this order is reported.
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

      id = R.id.textViewAfteePayOrderId;
      AppCompatTextView textViewAfteePayOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewAfteePayOrderId == null) {
        break missingId;
      }

      id = R.id.textViewAfteePayState;
      AppCompatTextView textViewAfteePayState = ViewBindings.findChildViewById(rootView, id);
      if (textViewAfteePayState == null) {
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

      // Reached only when all nine lookups succeeded; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ActivityPaymentResultForAfteeBinding((ConstraintLayout) rootView, appBarLayout,
          buttonConfirm, imageViewAfteePayState, imageViewLogo, nestedScrollView,
          textViewAfteePayOrderId, textViewAfteePayState, textViewTitle, toolbar);
    }
    // For instance, if appBarLayout and buttonConfirm are found but imageViewAfteePayState is
    // missing, id still holds R.id.imageViewAfteePayState and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so bind never yields a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
