/*
 * Gives typed access to the dialog_edit_customs_fee layout: a RelativeLayout root with a save
 * button, cancel icon, two LinearLayout containers, the app bar and toolbar with its title, and a
 * total-fee text view. Both inflate methods inflate the layout and pass its root to bind. bind can
 * also wrap a view tree the caller already has. bind resolves all eight child ids in a fixed order
 * and builds the binding only if every one is found. Otherwise it throws with the name of the
 * first missing id, so callers never see a binding with absent views.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogEditCustomsFeeBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's outermost element must be of that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final fields, each guaranteed non-null because bind checks every lookup before calling
   * the constructor.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llActionLayout;

  @NonNull
  public final LinearLayout llBlockContainer;

  @NonNull
  public final AppBarLayout titlelayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Typed as AppCompatTextView rather than TextView. The view under this id must be an
   * AppCompatTextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTotalCustomsFee;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private DialogEditCustomsFeeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llActionLayout,
      @NonNull LinearLayout llBlockContainer, @NonNull AppBarLayout titlelayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull AppCompatTextView tvTotalCustomsFee) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivCancel = ivCancel;
    this.llActionLayout = llActionLayout;
    this.llBlockContainer = llBlockContainer;
    this.titlelayout = titlelayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvTotalCustomsFee = tvTotalCustomsFee;
  }

  /**
   * Returns the root as RelativeLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCustomsFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCustomsFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root, not the parent. The
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_edit_customs_fee, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCustomsFeeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The id field tracks the lookup in progress. For example, if llBlockContainer is absent, the
    // break leaves id at R.id.llBlockContainer, the last four lookups are skipped, and the
    // exception names llBlockContainer.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById searches rootView's descendants, never rootView itself, and returns null
      // when no view has the id.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llActionLayout;
      LinearLayout llActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActionLayout == null) {
        break missingId;
      }

      id = R.id.llBlockContainer;
      LinearLayout llBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBlockContainer == null) {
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

      id = R.id.tvTotalCustomsFee;
      AppCompatTextView tvTotalCustomsFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCustomsFee == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views.
      return new DialogEditCustomsFeeBinding((RelativeLayout) rootView, btnSave, ivCancel,
          llActionLayout, llBlockContainer, titlelayout, toolbar, toolbarTitle, tvTotalCustomsFee);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
