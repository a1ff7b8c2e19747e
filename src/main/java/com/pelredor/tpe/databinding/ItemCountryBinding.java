/*
 * Wraps the item_country layout, a LinearLayout row with one TextView, in typed references. Both
 * inflate overloads build the tree and pass it to bind, which looks up the child by ID and throws
 * if it is absent. A returned binding therefore always has every field set, and bind can also wrap
 * a row inflated elsewhere.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the one root view for both. The
   * layout's root must be a LinearLayout, or a ClassCastException is thrown.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCountryName;

  private ItemCountryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    LinearLayout llRoot = (LinearLayout) rootView;

    TextView tvCountryName = ViewBindings.findChildViewById(rootView, R.id.tvCountryName);
    if (tvCountryName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvCountryName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCountryBinding((LinearLayout) rootView, llRoot, tvCountryName);
  }
}
