/*
 * Binds the delete-account screen's layout to typed fields. inflate builds the view tree without
 * letting the inflater attach it, then hands the root to bind. bind finds each required child by
 * id in a fixed order. A missing child stops the lookup and throws an exception that names it.
 * Otherwise every view goes into one immutable instance, and getRoot returns the layout root.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * Holds the views of the activity_delete_account layout, looked up once by id so callers need no
 * further lookups.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewContent;

  /**
   * Holds a nested binding for the included loading layout rather than the raw view, so that
   * layout's own children are reached through it.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout viewContent, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewContent = viewContent;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below, so the call always returns the inflated root rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewContent;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Built only after the included view was found, so the nested binding is never given null.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, toolbar, viewContent,
          binding_viewLoading);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
