/*
 * Gives typed, non-null access to the views of the view_campaign_style_1 layout. A caller either
 * inflates the layout through one of the inflate overloads, which both end in bind, or passes an
 * already inflated tree straight to bind. bind resolves nine child IDs one after another and
 * constructs the holder only when every lookup succeeded, so each public field is set once and is
 * never null afterwards. getRoot hands back the ConstraintLayout at the top of the tree, which the
 * caller adds to a parent or uses as content.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ViewCampaignStyle1Binding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed only through getRoot, which narrows
   * the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields below point into the same tree as rootView. Each is final and assigned once
   * in the constructor from the lookups in bind.
   */
  @NonNull
  public final CardView cardViewTitle;

  @NonNull
  public final AppCompatImageView imageViewTitle;

  @NonNull
  public final AppCompatImageView imageViewTitleActivityRule;

  @NonNull
  public final AppCompatTextView textViewActivityRuleDivider;

  @NonNull
  public final AppCompatTextView textViewContent;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final AppCompatTextView textViewTitleActivityRule;

  @NonNull
  public final ConstraintLayout viewActivityRule;

  @NonNull
  public final ConstraintLayout viewTitle;

  /**
   * Private, so instances come only from bind, which makes sure every argument was found before it
   * gets here.
   */
  private ViewCampaignStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewTitle, @NonNull AppCompatImageView imageViewTitle,
      @NonNull AppCompatImageView imageViewTitleActivityRule,
      @NonNull AppCompatTextView textViewActivityRuleDivider,
      @NonNull AppCompatTextView textViewContent, @NonNull AppCompatTextView textViewTitle,
      @NonNull AppCompatTextView textViewTitleActivityRule,
      @NonNull ConstraintLayout viewActivityRule, @NonNull ConstraintLayout viewTitle) {
    this.rootView = rootView;
    this.cardViewTitle = cardViewTitle;
    this.imageViewTitle = imageViewTitle;
    this.imageViewTitleActivityRule = imageViewTitleActivityRule;
    this.textViewActivityRuleDivider = textViewActivityRuleDivider;
    this.textViewContent = textViewContent;
    this.textViewTitle = textViewTitle;
    this.textViewTitleActivityRule = textViewTitleActivityRule;
    this.viewActivityRule = viewActivityRule;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCampaignStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached. The caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCampaignStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced to false, so the inflater can build parent-typed
    // layout params for the root while attaching stays with the check below. The inflate call
    // therefore always returns the layout root. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.view_campaign_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout lacking one of the IDs surfaces here as the
    // exception bind throws.
    return bind(root);
  }

  @NonNull
  public static ViewCampaignStyle1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out, id still
    // holds the ID that failed. Lookups run in a fixed order, so only the first missing view is
    // reported. For example, if both textViewContent and viewTitle are absent, the message names
    // textViewContent.
    missingId: {
      id = R.id.cardViewTitle;
      // findChildViewById returns null rather than throwing when no view with this ID exists under
      // rootView, which is what the null check relies on.
      CardView cardViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTitle == null) {
        break missingId;
      }

      id = R.id.imageViewTitle;
      AppCompatImageView imageViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitle == null) {
        break missingId;
      }

      id = R.id.imageViewTitleActivityRule;
      AppCompatImageView imageViewTitleActivityRule = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitleActivityRule == null) {
        break missingId;
      }

      id = R.id.textViewActivityRuleDivider;
      AppCompatTextView textViewActivityRuleDivider = ViewBindings.findChildViewById(rootView, id);
      if (textViewActivityRuleDivider == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      AppCompatTextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitleActivityRule;
      AppCompatTextView textViewTitleActivityRule = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleActivityRule == null) {
        break missingId;
      }

      id = R.id.viewActivityRule;
      ConstraintLayout viewActivityRule = ViewBindings.findChildViewById(rootView, id);
      if (viewActivityRule == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      ConstraintLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Passing any other root
      // type to bind throws ClassCastException here, even when all IDs were found.
      return new ViewCampaignStyle1Binding((ConstraintLayout) rootView, cardViewTitle,
          imageViewTitle, imageViewTitleActivityRule, textViewActivityRuleDivider, textViewContent,
          textViewTitle, textViewTitleActivityRule, viewActivityRule, viewTitle);
    }
    // Only reached through a break; getResourceName turns the failing ID into a readable name,
    // e.g. "com.pelredor.tpe:id/textViewTitle", for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null so that bind's @NonNull result holds: callers get either a
    // fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
