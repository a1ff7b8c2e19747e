/*
 * Binds view_campaign_by_free_domestic_shipping to its ConstraintLayout root and its one required
 * AppCompatTextView. inflate builds the tree and calls bind. bind throws NullPointerException
 * naming the id if the text view is not found under the root.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ViewCampaignByFreeDomesticShippingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewContent;

  private ViewCampaignByFreeDomesticShippingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewContent) {
    this.rootView = rootView;
    this.textViewContent = textViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCampaignByFreeDomesticShippingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root element's layout_ attributes get
    // no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCampaignByFreeDomesticShippingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_campaign_by_free_domestic_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child, the lookup and failure are written inline with no labeled block; the
   * error message has the same form as in the multi-view bindings.
   */
  @NonNull
  public static ViewCampaignByFreeDomesticShippingBinding bind(@NonNull View rootView) {
    int id = R.id.textViewContent;
    AppCompatTextView textViewContent = ViewBindings.findChildViewById(rootView, id);
    if (textViewContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the layout's root element to be a ConstraintLayout, or the cast throws
    // ClassCastException.
    return new ViewCampaignByFreeDomesticShippingBinding((ConstraintLayout) rootView,
        textViewContent);
  }
}
