/*
 * Binds the fragment_account_setting layout, whose root is a LinearLayout, to a logout Button and
 * five ConstraintLayout children exposed as final fields. inflate creates the view tree and hands
 * its root to bind. bind checks the six children by id in order and throws a NullPointerException
 * naming the first one absent. The root itself is exposed twice: as the private rootView behind
 * getRoot and as the public viewRoot field.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final ConstraintLayout viewDeleteAccount;

  @NonNull
  public final ConstraintLayout viewEzWayIdVerify;

  @NonNull
  public final ConstraintLayout viewMemberAddress;

  @NonNull
  public final ConstraintLayout viewMemberData;

  @NonNull
  public final ConstraintLayout viewMemberVerify;

  /**
   * Same object as rootView; bind takes it from the root without any lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private FragmentAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonLogout, @NonNull ConstraintLayout viewDeleteAccount,
      @NonNull ConstraintLayout viewEzWayIdVerify, @NonNull ConstraintLayout viewMemberAddress,
      @NonNull ConstraintLayout viewMemberData, @NonNull ConstraintLayout viewMemberVerify,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.buttonLogout = buttonLogout;
    this.viewDeleteAccount = viewDeleteAccount;
    this.viewEzWayIdVerify = viewEzWayIdVerify;
    this.viewMemberAddress = viewMemberAddress;
    this.viewMemberData = viewMemberData;
    this.viewMemberVerify = viewMemberVerify;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added to it with addView.
   */
  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only six ids are searched here; the seventh field, viewRoot, comes from the root itself
    // below.
    missingId: {
      id = R.id.buttonLogout;
      Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.viewDeleteAccount;
      ConstraintLayout viewDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteAccount == null) {
        break missingId;
      }

      id = R.id.viewEzWayIdVerify;
      ConstraintLayout viewEzWayIdVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewEzWayIdVerify == null) {
        break missingId;
      }

      id = R.id.viewMemberAddress;
      ConstraintLayout viewMemberAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberAddress == null) {
        break missingId;
      }

      id = R.id.viewMemberData;
      ConstraintLayout viewMemberData = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberData == null) {
        break missingId;
      }

      id = R.id.viewMemberVerify;
      ConstraintLayout viewMemberVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberVerify == null) {
        break missingId;
      }

      // The root doubles as viewRoot. A root that is not a LinearLayout throws ClassCastException
      // here before the constructor runs.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new FragmentAccountSettingBinding((LinearLayout) rootView, buttonLogout,
          viewDeleteAccount, viewEzWayIdVerify, viewMemberAddress, viewMemberData,
          viewMemberVerify, viewRoot);
    }
    // Reached only after a break, with id holding the first child that was not found; if
    // viewMemberData alone is absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
