/*
 * Wraps the view_ezway_no_finding layout, which exposes no child views, so the binding holds just
 * its ConstraintLayout root.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelredor.tpe.R;

public final class ViewEzwayNoFindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewEzwayNoFindingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEzwayNoFindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEzwayNoFindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching is requested, it is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ezway_no_finding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEzwayNoFindingBinding bind(@NonNull View rootView) {
    // With no IDs to look up, the only checks are this explicit null test and the cast below. The
    // cast throws ClassCastException for a root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewEzwayNoFindingBinding((ConstraintLayout) rootView);
  }
}
