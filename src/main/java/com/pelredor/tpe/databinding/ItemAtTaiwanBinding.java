/*
 * Binds the item_at_taiwan layout, a LinearLayout root with eleven named child views that include
 * a CardView, a Fresco SimpleDraweeView, several AppCompatTextViews and a plain View. inflate
 * creates the tree without letting the inflater attach it, adds it to the parent only on request,
 * and passes the root to bind. bind resolves the children in a fixed order, keeping the current id
 * in a local variable. When a lookup fails, it leaves the labeled block and reports that id by
 * resource name. A binding object exists only if every lookup has succeeded, so its fields are
 * never null.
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

/**
 * The fields hold direct references into one inflated tree; the object itself keeps no other
 * state.
 */
public final class ItemAtTaiwanBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the LinearLayout passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public view fields are final and non-null once construction is done.
   */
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
   * Declared as a plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View viewBottomGap;

  private ItemAtTaiwanBinding(@NonNull LinearLayout rootView,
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

  /**
   * Returns the LinearLayout type, so callers can use the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtTaiwanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtTaiwanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params for the root, while the
    // false flag keeps attachment under the explicit check below.
    View root = inflater.inflate(R.layout.item_at_taiwan, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtTaiwanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in 'id'.
    int id;
    // Eleven lookups run in declaration order, and the first failure leaves the block with id set
    // to that view's id. For instance, if simpleDraweeView is missing, cardViewItemImage has
    // already been found, and the error names simpleDraweeView no matter what comes later.
    missingId: {
      id = R.id.cardViewItemImage;
      // findChildViewById searches below the root rather than the root itself, and yields null
      // when rootView is not a ViewGroup.
      CardView cardViewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItemImage == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      // The result is cast to the declared type on assignment, so a view of a different class
      // under this id throws ClassCastException instead of taking the missing-view path.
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
      // Because the target type is View, this lookup can only fail when the id is absent.
      View viewBottomGap = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGap == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a LinearLayout.
      return new ItemAtTaiwanBinding((LinearLayout) rootView, cardViewItemImage, simpleDraweeView,
          textViewAucshiporderReceivetimeLocal, textViewAucshiporderWonprice,
          textViewAucshiporderWonpriceTitle, textViewCurrentPriceLocal, textViewShipOrderNumber,
          tvAucorderPlatform, tvAucorderTitle, tvStatus, viewBottomGap);
    }
    // The numeric id is turned into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
