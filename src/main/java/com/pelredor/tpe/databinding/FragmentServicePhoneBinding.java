/*
 * Wraps the service-phone layout, whose RelativeLayout root holds three RelativeLayouts and three
 * TextViews. Both inflate overloads pass the inflated tree to bind, which finds the six children
 * by id in a fixed order. bind builds the binding only if all six exist; otherwise it throws with
 * the name of the first missing id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentServicePhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlFbGroup;

  @NonNull
  public final RelativeLayout rlLineAcc;

  @NonNull
  public final RelativeLayout rlServicePhone;

  @NonNull
  public final TextView textViewBusinessHours;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances exist only after bind has found all six children. It only copies the
   * references into the final fields.
   */
  private FragmentServicePhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlFbGroup, @NonNull RelativeLayout rlLineAcc,
      @NonNull RelativeLayout rlServicePhone, @NonNull TextView textViewBusinessHours,
      @NonNull TextView tvServicePhone, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.rlFbGroup = rlFbGroup;
    this.rlLineAcc = rlLineAcc;
    this.rlServicePhone = rlServicePhone;
    this.textViewBusinessHours = textViewBusinessHours;
    this.tvServicePhone = tvServicePhone;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent serves only to produce LayoutParams, and a true
    // attachToParent then requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_service_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentServicePhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On break, id holds the lookup that failed. For example, if rlLineAcc is absent, the message
    // names rlLineAcc and the four later lookups are never tried.
    missingId: {
      id = R.id.rlFbGroup;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when nothing matches. A view with this id but of another class throws ClassCastException
      // on this assignment.
      RelativeLayout rlFbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlFbGroup == null) {
        break missingId;
      }

      id = R.id.rlLineAcc;
      RelativeLayout rlLineAcc = ViewBindings.findChildViewById(rootView, id);
      if (rlLineAcc == null) {
        break missingId;
      }

      id = R.id.rlServicePhone;
      RelativeLayout rlServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (rlServicePhone == null) {
        break missingId;
      }

      id = R.id.textViewBusinessHours;
      TextView textViewBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewBusinessHours == null) {
        break missingId;
      }

      id = R.id.tvServicePhone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentServicePhoneBinding((RelativeLayout) rootView, rlFbGroup, rlLineAcc,
          rlServicePhone, textViewBusinessHours, tvServicePhone, tvVersion);
    }
    // Resolves id into its package:type/entry name so the unchecked NullPointerException names the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
