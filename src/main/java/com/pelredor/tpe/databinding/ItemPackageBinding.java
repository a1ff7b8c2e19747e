/*
 * Binds the item_package layout, a RelativeLayout root holding an image view and seven text views,
 * to public final fields. inflate builds the tree and hands its root to bind, which takes the root
 * as llContainer and then resolves the eight children by id in a fixed order. If any child is
 * absent, bind throws a NullPointerException naming the first one missing.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup but the root view itself, so it is never reported missing.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvAucorderPlatform;

  @NonNull
  public final TextView tvAucorderTitle;

  @NonNull
  public final TextView tvAucshiporderReceivetimeLocal;

  @NonNull
  public final TextView tvAucshiporderWonprice;

  @NonNull
  public final TextView tvAucshiporderWonpriceLocal;

  @NonNull
  public final TextView tvShipOrderNum;

  @NonNull
  public final TextView tvStatus;

  private ItemPackageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llContainer,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvAucorderPlatform,
      @NonNull TextView tvAucorderTitle, @NonNull TextView tvAucshiporderReceivetimeLocal,
      @NonNull TextView tvAucshiporderWonprice, @NonNull TextView tvAucshiporderWonpriceLocal,
      @NonNull TextView tvShipOrderNum, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.sdvImage = sdvImage;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvAucorderTitle = tvAucorderTitle;
    this.tvAucshiporderReceivetimeLocal = tvAucshiporderReceivetimeLocal;
    this.tvAucshiporderWonprice = tvAucshiporderWonprice;
    this.tvAucshiporderWonpriceLocal = tvAucshiporderWonpriceLocal;
    this.tvShipOrderNum = tvShipOrderNum;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the returned root is not added to any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root rather than parent; parent, when
    // given, supplies layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any id is checked.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.sdvImage;
      // Yields null when no view under rootView carries this id, which sends control to the throw
      // below with id still set to R.id.sdvImage.
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tvAucorderPlatform;
      TextView tvAucorderPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderPlatform == null) {
        break missingId;
      }

      id = R.id.tvAucorderTitle;
      TextView tvAucorderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderTitle == null) {
        break missingId;
      }

      id = R.id.tvAucshiporderReceivetimeLocal;
      TextView tvAucshiporderReceivetimeLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvAucshiporderReceivetimeLocal == null) {
        break missingId;
      }

      id = R.id.tvAucshiporderWonprice;
      TextView tvAucshiporderWonprice = ViewBindings.findChildViewById(rootView, id);
      if (tvAucshiporderWonprice == null) {
        break missingId;
      }

      id = R.id.tvAucshiporderWonpriceLocal;
      TextView tvAucshiporderWonpriceLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvAucshiporderWonpriceLocal == null) {
        break missingId;
      }

      id = R.id.tvShipOrderNum;
      TextView tvShipOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShipOrderNum == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same object already held
      // as llContainer.
      return new ItemPackageBinding((RelativeLayout) rootView, llContainer, sdvImage,
          tvAucorderPlatform, tvAucorderTitle, tvAucshiporderReceivetimeLocal,
          tvAucshiporderWonprice, tvAucshiporderWonpriceLocal, tvShipOrderNum, tvStatus);
    }
    // For example, with every view but tvShipOrderNum present, the lookups pass through
    // tvAucshiporderWonpriceLocal, id becomes R.id.tvShipOrderNum, and the message ends with that
    // entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
