/*
 * Wraps the view tree of the activity_edit_special_service_by_purchasing_agent_order layout. It
 * holds the ConstraintLayout root and a nested ActivitySpecialServiceBinding built from the child
 * with id viewActivitySpecialService. Callers either inflate the layout, which ends in bind, or
 * call bind on an existing tree. Because bind is the only place that creates an instance, an
 * object exists only once that child was found.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ActivityEditSpecialServiceByPurchasingAgentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by passing the found child view to ActivitySpecialServiceBinding.bind, so any lookups
   * that class does run during this class's bind and can throw from here.
   */
  @NonNull
  public final ActivitySpecialServiceBinding viewActivitySpecialService;

  private ActivityEditSpecialServiceByPurchasingAgentOrderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ActivitySpecialServiceBinding viewActivitySpecialService) {
    this.rootView = rootView;
    this.viewActivitySpecialService = viewActivitySpecialService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSpecialServiceByPurchasingAgentOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSpecialServiceByPurchasingAgentOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attachToRoot false, so it can supply layout params
    // without adding the view. The adding is done by hand just below, which means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_special_service_by_purchasing_agent_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSpecialServiceByPurchasingAgentOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.viewActivitySpecialService;
      View viewActivitySpecialService = ViewBindings.findChildViewById(rootView, id);
      if (viewActivitySpecialService == null) {
        break missingId;
      }
      ActivitySpecialServiceBinding binding_viewActivitySpecialService = ActivitySpecialServiceBinding.bind(viewActivitySpecialService);

      return new ActivityEditSpecialServiceByPurchasingAgentOrderBinding((ConstraintLayout) rootView,
          binding_viewActivitySpecialService);
    }
    // Reached only through the break, when the lookup returned null; getResourceName turns the int
    // id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
