/*
 * Binds the views of item_complete_quote_order to typed fields. inflate builds the tree,
 * optionally adds it to a parent and passes it to bind, which finds ten child views by ID and
 * builds the binding only when all are present. A missing view makes bind throw a
 * NullPointerException naming that view's resource, so any binding it returns has every field set.
 * The root must be a ConstraintLayout, because bind casts it to one before handing it to the
 * constructor.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * Each public field is final and non-null once built; getRoot returns the ConstraintLayout the
 * tree was inflated into.
 */
public final class ItemCompleteQuoteOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Only located here; giving it an adapter and layout manager is left to whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textViewDiscount;

  @NonNull
  public final AppCompatTextView textViewPlatform;

  @NonNull
  public final AppCompatTextView textViewPrice;

  @NonNull
  public final AppCompatTextView textViewPriceLocal;

  @NonNull
  public final AppCompatTextView textViewQuoteId;

  @NonNull
  public final ConstraintLayout viewPlatform;

  @NonNull
  public final ConstraintLayout viewPrice;

  /**
   * Private so a binding can only be built by bind after all ten lookups succeed.
   */
  private ItemCompleteQuoteOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textViewDiscount,
      @NonNull AppCompatTextView textViewPlatform, @NonNull AppCompatTextView textViewPrice,
      @NonNull AppCompatTextView textViewPriceLocal, @NonNull AppCompatTextView textViewQuoteId,
      @NonNull ConstraintLayout viewPlatform, @NonNull ConstraintLayout viewPrice) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textViewDiscount = textViewDiscount;
    this.textViewPlatform = textViewPlatform;
    this.textViewPrice = textViewPrice;
    this.textViewPriceLocal = textViewPriceLocal;
    this.textViewQuoteId = textViewQuoteId;
    this.viewPlatform = viewPlatform;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompleteQuoteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompleteQuoteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params matching it, but attaching is deferred to
    // the check below.
    View root = inflater.inflate(R.layout.item_complete_quote_order, parent, false);
    // A null parent with attachToParent true fails on addView, so callers asking for attachment
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example a view a list is reusing, and only
   * performs lookups on it.
   */
  @NonNull
  public static ItemCompleteQuoteOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookup order decides which view is named when several are absent: if both buttonConfirm and
    // viewPrice were missing, the break at buttonConfirm happens first and viewPrice is never
    // checked.
    missingId: {
      id = R.id.buttonConfirm;
      // The local's declared type is what the found view is cast to, so a view of another class
      // under this ID throws ClassCastException instead of giving null.
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      AppCompatTextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewPlatform;
      AppCompatTextView textViewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatform == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      AppCompatTextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewPriceLocal;
      AppCompatTextView textViewPriceLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceLocal == null) {
        break missingId;
      }

      id = R.id.textViewQuoteId;
      AppCompatTextView textViewQuoteId = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuoteId == null) {
        break missingId;
      }

      id = R.id.viewPlatform;
      ConstraintLayout viewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (viewPlatform == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      ConstraintLayout viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // Only reached when every lookup above returned a view; the cast fails if the layout's root
      // is not a ConstraintLayout.
      return new ItemCompleteQuoteOrderBinding((ConstraintLayout) rootView, buttonConfirm,
          imageView, recyclerView, textViewDiscount, textViewPlatform, textViewPrice,
          textViewPriceLocal, textViewQuoteId, viewPlatform, viewPrice);
    }
    // Converts the last recorded ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
