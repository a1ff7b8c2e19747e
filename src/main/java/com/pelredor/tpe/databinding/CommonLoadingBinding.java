/*
 * Binds the common_loading layout, a ConstraintLayout root containing a ProgressBar and a
 * TextView. inflate creates the tree and always finishes with bind. bind finds both children by
 * id, reuses the root as rlLoadingRoot, and builds the instance only when every lookup succeeds.
 * Otherwise it throws, naming the first absent id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class CommonLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Always the same object as rootView, since bind takes it from the root rather than from a child
   * search.
   */
  @NonNull
  public final ConstraintLayout rlLoadingRoot;

  @NonNull
  public final TextView textViewMessage;

  private CommonLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rlLoadingRoot,
      @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rlLoadingRoot = rlLoadingRoot;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater returning this layout's root instead of parent.
    // Attaching is done by hand afterwards and fails on a null parent.
    View root = inflater.inflate(R.layout.common_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast after the progressBar check but before the textViewMessage check, so a root of the
      // wrong type throws ClassCastException only once progressBar has been found.
      ConstraintLayout rlLoadingRoot = (ConstraintLayout) rootView;

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new CommonLoadingBinding((ConstraintLayout) rootView, progressBar, rlLoadingRoot,
          textViewMessage);
    }
    // The name comes from the id of whichever lookup broke out. A layout lacking progressBar
    // produces a message ending in com.pelredor.tpe:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
