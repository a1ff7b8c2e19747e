/*
 * Gives typed access to the dialog_declare layout: a RelativeLayout root holding a cancel icon,
 * the app bar and toolbar with its title, and a content TextView. Callers obtain it from either
 * inflate method, both of which pass the inflated root to bind, or by calling bind on an existing
 * tree. bind finds all five child views before constructing the object. If one is missing it
 * throws NullPointerException with that view's resource name.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogDeclareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final AppBarLayout titlelayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DialogDeclareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull AppBarLayout titlelayout, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.titlelayout = titlelayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvContent = tvContent;
  }

  /**
   * Typed as RelativeLayout so callers get the root's layout class without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own root and not the parent.
    // Attaching is done below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_declare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeclareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null. For example, a missing toolbar leaves id at R.id.toolbar, so
    // toolbar_title and tvContent are never searched and the message names toolbar.
    missingId: {
      id = R.id.ivCancel;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when no view matches.
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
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

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogDeclareBinding((RelativeLayout) rootView, ivCancel, titlelayout, toolbar,
          toolbarTitle, tvContent);
    }
    // The resource name makes the error point to the missing layout entry instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
