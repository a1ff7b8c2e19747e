/*
 * Binds the item_choose_address layout. inflate turns it into a view tree, and bind collects a
 * check image plus six text views from under a RelativeLayout root. bind returns only when all
 * seven are found; otherwise it throws a NullPointerException naming the first missing one in
 * lookup order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemChooseAddressBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final TextView textViewContactPhone;

  @NonNull
  public final TextView textViewContactPhoneTitle;

  @NonNull
  public final TextView textViewReceiveAddress;

  @NonNull
  public final TextView textViewReceiveAddressTitle;

  @NonNull
  public final TextView textViewReceiver;

  @NonNull
  public final TextView textViewReceiverTitle;

  private ItemChooseAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewCheck, @NonNull TextView textViewContactPhone,
      @NonNull TextView textViewContactPhoneTitle, @NonNull TextView textViewReceiveAddress,
      @NonNull TextView textViewReceiveAddressTitle, @NonNull TextView textViewReceiver,
      @NonNull TextView textViewReceiverTitle) {
    this.rootView = rootView;
    this.imageViewCheck = imageViewCheck;
    this.textViewContactPhone = textViewContactPhone;
    this.textViewContactPhoneTitle = textViewContactPhoneTitle;
    this.textViewReceiveAddress = textViewReceiveAddress;
    this.textViewReceiveAddressTitle = textViewReceiveAddressTitle;
    this.textViewReceiver = textViewReceiver;
    this.textViewReceiverTitle = textViewReceiverTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's own root, which bind needs;
    // with true and a non-null parent, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_choose_address, parent, false);
    // Attaching here rather than in inflate keeps the returned view the layout root; parent must
    // then be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAddressBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.imageViewCheck;
      // The checks run in field order, so this image is the one reported if several views are
      // missing, itself included.
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.textViewContactPhone;
      TextView textViewContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactPhone == null) {
        break missingId;
      }

      id = R.id.textViewContactPhoneTitle;
      TextView textViewContactPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactPhoneTitle == null) {
        break missingId;
      }

      id = R.id.textViewReceiveAddress;
      TextView textViewReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiveAddress == null) {
        break missingId;
      }

      id = R.id.textViewReceiveAddressTitle;
      TextView textViewReceiveAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiveAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewReceiver;
      TextView textViewReceiver = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiver == null) {
        break missingId;
      }

      id = R.id.textViewReceiverTitle;
      TextView textViewReceiverTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiverTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast still fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ItemChooseAddressBinding((RelativeLayout) rootView, imageViewCheck,
          textViewContactPhone, textViewContactPhoneTitle, textViewReceiveAddress,
          textViewReceiveAddressTitle, textViewReceiver, textViewReceiverTitle);
    }
    // Example: a layout with every id except textViewReceiverTitle gets through six lookups,
    // breaks at the seventh, and reports R.id.textViewReceiverTitle by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
