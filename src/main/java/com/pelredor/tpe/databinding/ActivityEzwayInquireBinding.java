/*
 * Binds the activity_ezway_inquire layout, whose root is a LinearLayout, to typed fields for its
 * app bar, toolbar, title and depiction text views, code input and search button. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and builds the object
 * only when every lookup succeeded; otherwise it throws with the first id not found. The fields
 * are public and final, so callers read views straight from the instance, while the private root
 * is exposed through getRoot.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityEzwayInquireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonSearchEzway;

  @NonNull
  public final AppCompatEditText editTextEzwayCode;

  @NonNull
  public final AppCompatTextView textViewDepiction;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only path to an instance, and every field is non-null by construction.
   */
  private ActivityEzwayInquireBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonSearchEzway,
      @NonNull AppCompatEditText editTextEzwayCode,
      @NonNull AppCompatTextView textViewDepiction, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonSearchEzway = buttonSearchEzway;
    this.editTextEzwayCode = editTextEzwayCode;
    this.textViewDepiction = textViewDepiction;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEzwayInquireBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the view comes back detached and without layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEzwayInquireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view itself; the parent
    // only supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_ezway_inquire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEzwayInquireBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the break leaves the
    // block, id still names that view. For example, if both buttonSearchEzway and toolbar are
    // absent, the message names buttonSearchEzway, because it is checked second and the later
    // lookups never run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonSearchEzway;
      AppCompatButton buttonSearchEzway = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchEzway == null) {
        break missingId;
      }

      id = R.id.editTextEzwayCode;
      AppCompatEditText editTextEzwayCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextEzwayCode == null) {
        break missingId;
      }

      id = R.id.textViewDepiction;
      AppCompatTextView textViewDepiction = ViewBindings.findChildViewById(rootView, id);
      if (textViewDepiction == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for instance when
      // bind is handed the root of a different layout.
      return new ActivityEzwayInquireBinding((LinearLayout) rootView, appBarLayout,
          buttonSearchEzway, editTextEzwayCode, textViewDepiction, textViewTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
