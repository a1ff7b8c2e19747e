/*
 * Binds the item_deliver_noticed_japan layout to typed fields, so callers reach the checkbox,
 * containers and four text views without repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by id, in field order, and
 * builds the binding only when every one is found. The root RelativeLayout fills two fields,
 * rootView and rlContainer.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemDeliverNoticedJapanBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlCheckLayout;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlInfoLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTitle;

  /**
   * Private, so an instance comes only from bind, after every field has passed its null check.
   */
  private ItemDeliverNoticedJapanBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlCheckLayout, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlInfoLayout, @NonNull TextView tvCount, @NonNull TextView tvCount2,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightTitle) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.llContainer = llContainer;
    this.rlCheckLayout = rlCheckLayout;
    this.rlContainer = rlContainer;
    this.rlInfoLayout = rlInfoLayout;
    this.tvCount = tvCount;
    this.tvCount2 = tvCount2;
    this.tvWeight = tvWeight;
    this.tvWeightTitle = tvWeightTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliverNoticedJapanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliverNoticedJapanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attach is forced to false here. Attaching is
    // done by hand below, so bind receives the item root rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_deliver_noticed_japan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliverNoticedJapanBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path with id still holding the id that failed.
    // For example, a missing tvCount2 leaves id equal to R.id.tvCount2.
    missingId: {
      id = R.id.cbCheck;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rlCheckLayout;
      RelativeLayout rlCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so rlContainer is the root itself, cast
      // rather than looked up. A root that is not a RelativeLayout fails this cast before the
      // later lookups run.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rlInfoLayout;
      RelativeLayout rlInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightTitle;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      return new ItemDeliverNoticedJapanBinding((RelativeLayout) rootView, cbCheck, llContainer,
          rlCheckLayout, rlContainer, rlInfoLayout, tvCount, tvCount2, tvWeight, tvWeightTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
