/*
 * Binds the item_over_sea_received layout, whose root is a LinearLayout, to eleven typed child
 * references: a card, an image view, five AppCompatTextViews, three TextViews and a plain View.
 * inflate builds the tree and passes its root to bind, which resolves every child by id in field
 * order and returns a binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id, so a layout change that drops or renames any of these ids fails at
 * bind time rather than later.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemOverSeaReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewItemImage;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatTextView textViewAucshiporderReceivetimeLocal;

  @NonNull
  public final AppCompatTextView textViewAucshiporderWonprice;

  @NonNull
  public final AppCompatTextView textViewAucshiporderWonpriceTitle;

  @NonNull
  public final AppCompatTextView textViewCurrentPriceLocal;

  @NonNull
  public final AppCompatTextView textViewShipOrderNumber;

  @NonNull
  public final TextView tvAucorderPlatform;

  @NonNull
  public final TextView tvAucorderTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View, so a view of any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewBottomGap;

  private ItemOverSeaReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewItemImage, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull AppCompatTextView textViewAucshiporderReceivetimeLocal,
      @NonNull AppCompatTextView textViewAucshiporderWonprice,
      @NonNull AppCompatTextView textViewAucshiporderWonpriceTitle,
      @NonNull AppCompatTextView textViewCurrentPriceLocal,
      @NonNull AppCompatTextView textViewShipOrderNumber, @NonNull TextView tvAucorderPlatform,
      @NonNull TextView tvAucorderTitle, @NonNull TextView tvStatus, @NonNull View viewBottomGap) {
    this.rootView = rootView;
    this.cardViewItemImage = cardViewItemImage;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewAucshiporderReceivetimeLocal = textViewAucshiporderReceivetimeLocal;
    this.textViewAucshiporderWonprice = textViewAucshiporderWonprice;
    this.textViewAucshiporderWonpriceTitle = textViewAucshiporderWonpriceTitle;
    this.textViewCurrentPriceLocal = textViewCurrentPriceLocal;
    this.textViewShipOrderNumber = textViewShipOrderNumber;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvAucorderTitle = tvAucorderTitle;
    this.tvStatus = tvStatus;
    this.viewBottomGap = viewBottomGap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverSeaReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach; the root is left outside
    // any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverSeaReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false regardless, because inflating attached would return parent
    // instead of the layout root that bind needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_over_sea_received, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverSeaReceivedBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.cardViewItemImage;
      // The declared type of each lookup acts as a check too: a view found under this id but of an
      // unrelated class fails with ClassCastException rather than the missing-id error.
      CardView cardViewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItemImage == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.textViewAucshiporderReceivetimeLocal;
      AppCompatTextView textViewAucshiporderReceivetimeLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucshiporderReceivetimeLocal == null) {
        break missingId;
      }

      id = R.id.textViewAucshiporderWonprice;
      AppCompatTextView textViewAucshiporderWonprice = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucshiporderWonprice == null) {
        break missingId;
      }

      id = R.id.textViewAucshiporderWonpriceTitle;
      AppCompatTextView textViewAucshiporderWonpriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucshiporderWonpriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewCurrentPriceLocal;
      AppCompatTextView textViewCurrentPriceLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPriceLocal == null) {
        break missingId;
      }

      id = R.id.textViewShipOrderNumber;
      AppCompatTextView textViewShipOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipOrderNumber == null) {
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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewBottomGap;
      View viewBottomGap = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGap == null) {
        break missingId;
      }

      // All eleven children were found; the root cast assumes the layout's top element is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemOverSeaReceivedBinding((LinearLayout) rootView, cardViewItemImage,
          simpleDraweeView, textViewAucshiporderReceivetimeLocal, textViewAucshiporderWonprice,
          textViewAucshiporderWonpriceTitle, textViewCurrentPriceLocal, textViewShipOrderNumber,
          tvAucorderPlatform, tvAucorderTitle, tvStatus, viewBottomGap);
    }
    // With tvStatus absent but earlier views present, id is R.id.tvStatus here; viewBottomGap is
    // then never checked, so only one missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
