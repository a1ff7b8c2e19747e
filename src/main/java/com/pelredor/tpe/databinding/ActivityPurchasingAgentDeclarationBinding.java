/*
 * Binds the seven child views of the activity_purchasing_agent_declaration layout, plus its
 * ConstraintLayout root, to typed final fields. inflate builds the tree and passes its root to
 * bind; bind can also be called on a root that is already inflated. bind looks the children up in
 * order and throws a NullPointerException naming the first id that is absent; unlike the list
 * screens it wraps no nested bindings.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPurchasingAgentDeclarationBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final CheckBox checkBoxAgree;

  @NonNull
  public final AppCompatImageView imageViewShadow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout viewBottom;

  private ActivityPurchasingAgentDeclarationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonConfirm,
      @NonNull CheckBox checkBoxAgree, @NonNull AppCompatImageView imageViewShadow,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ConstraintLayout viewBottom) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonConfirm = buttonConfirm;
    this.checkBoxAgree = checkBoxAgree;
    this.imageViewShadow = imageViewShadow;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasingAgentDeclarationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is returned unattached, with no layout parameters resolved from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasingAgentDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching happens through addView only when
    // attachToParent is true, and then parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_purchasing_agent_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasingAgentDeclarationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // id is set just before each lookup, so after a break it holds the failing id; if
    // buttonConfirm is found but checkBoxAgree is not, the exception names R.id.checkBoxAgree's
    // resource, and imageViewShadow onward are never looked up.
    missingId: {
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

      id = R.id.checkBoxAgree;
      CheckBox checkBoxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree == null) {
        break missingId;
      }

      id = R.id.imageViewShadow;
      AppCompatImageView imageViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws a
      // ClassCastException even when all seven children were found.
      return new ActivityPurchasingAgentDeclarationBinding((ConstraintLayout) rootView, appBarLayout,
          buttonConfirm, checkBoxAgree, imageViewShadow, toolbar, toolbarTitle, viewBottom);
    }
    // Only reached through a break; getResourceName gives the package:type/name form of the id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
