/*
 * Binds the dialog_update_category_memo layout, whose LinearLayout root contains a Material
 * TextInputEditText and its TextInputLayout, both required. The inflate overloads delegate to
 * bind, which finds the edit text first and then the layout. bind returns an instance only if both
 * exist and throws with the first missing id otherwise.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogUpdateCategoryMemoBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed by bind's cast of the passed root, so the layout must start
   * with a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText textInputEditTextMemo;

  @NonNull
  public final TextInputLayout textInputLayoutMemo;

  private DialogUpdateCategoryMemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText textInputEditTextMemo,
      @NonNull TextInputLayout textInputLayoutMemo) {
    this.rootView = rootView;
    this.textInputEditTextMemo = textInputEditTextMemo;
    this.textInputLayoutMemo = textInputLayoutMemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateCategoryMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateCategoryMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does so when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_category_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateCategoryMemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before textInputLayoutMemo, so if both are absent the error names this id.
      id = R.id.textInputEditTextMemo;
      TextInputEditText textInputEditTextMemo = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextMemo == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMemo;
      TextInputLayout textInputLayoutMemo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMemo == null) {
        break missingId;
      }

      // Reached only with both views found.
      return new DialogUpdateCategoryMemoBinding((LinearLayout) rootView, textInputEditTextMemo,
          textInputLayoutMemo);
    }
    // For example, if textInputLayoutMemo is absent, the first lookup succeeded, id is
    // R.id.textInputLayoutMemo, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
