/*
 * Holds typed references to the views of the fragment_my_message layout so callers can reach them
 * without repeated lookups. The caller gets an instance either from an inflate method, which
 * inflates the layout and passes its root to bind, or by calling bind on a root that is already
 * inflated. bind looks up each required child by id and wraps three included sub-layouts in their
 * own binding objects. It then either builds the immutable holder or throws, naming the first id
 * it could not find.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentMyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSendMessage;

  @NonNull
  public final AppCompatEditText editTextSendMessage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a binding object for an included layout rather than a raw view; bind builds it from the
   * view found under this id.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  @NonNull
  public final ConstraintLayout viewSendMessage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentMyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSendMessage, @NonNull AppCompatEditText editTextSendMessage,
      @NonNull RecyclerView recyclerView, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData,
      @NonNull ConstraintLayout viewSendMessage) {
    this.rootView = rootView;
    this.buttonSendMessage = buttonSendMessage;
    this.editTextSendMessage = editTextSendMessage;
    this.recyclerView = recyclerView;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewSendMessage = viewSendMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is inflated without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the returned view is
    // the layout root that bind can search rather than the parent; a non-null parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_my_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step writes id before searching, so after a break id still names the view that
      // failed; lookups run in this order and only the first missing view is reported.
      id = R.id.buttonSendMessage;
      Button buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.editTextSendMessage;
      AppCompatEditText editTextSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextSendMessage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewError;
      // Found as a plain View and then handed to the included layout's own bind, so the field
      // stores that binding object rather than the view itself.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      id = R.id.viewSendMessage;
      ConstraintLayout viewSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewSendMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new FragmentMyMessageBinding((ConstraintLayout) rootView, buttonSendMessage,
          editTextSendMessage, recyclerView, binding_viewError, binding_viewLoading,
          binding_viewNoData, viewSendMessage);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message reads
    // as a view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
