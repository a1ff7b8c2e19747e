/*
 * Gives typed access to the views of the item_purchasing_agent_order layout, including a
 * RecyclerView, after checking that each exists. Both inflate overloads build the tree from that
 * resource and hand its root to bind. bind looks up 10 child IDs in order and throws a
 * NullPointerException naming the first one not found. Otherwise it stores all of them with the
 * root in a new instance whose fields never change.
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
 * Created only by bind; each field refers to a view found once at bind time.
 */
public final class ItemPurchasingAgentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRetryPayment;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager, so the caller must
   * supply them before rows appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textViewPackingId;

  @NonNull
  public final AppCompatTextView textViewPrice;

  @NonNull
  public final AppCompatTextView textViewPriceLocal;

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final ConstraintLayout viewPlatform;

  @NonNull
  public final ConstraintLayout viewPrice;

  /**
   * Called only after all ten lookups succeeded, so every argument is non-null; parameters map to
   * fields in order.
   */
  private ItemPurchasingAgentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRetryPayment, @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textViewPackingId,
      @NonNull AppCompatTextView textViewPrice, @NonNull AppCompatTextView textViewPriceLocal,
      @NonNull ConstraintLayout viewAction, @NonNull ConstraintLayout viewContent,
      @NonNull ConstraintLayout viewPlatform, @NonNull ConstraintLayout viewPrice) {
    this.rootView = rootView;
    this.buttonRetryPayment = buttonRetryPayment;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textViewPackingId = textViewPackingId;
    this.textViewPrice = textViewPrice;
    this.textViewPriceLocal = textViewPriceLocal;
    this.viewAction = viewAction;
    this.viewContent = viewContent;
    this.viewPlatform = viewPlatform;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchasingAgentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout_ attributes are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchasingAgentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attachToRoot is false, so the view
    // joins parent solely through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_purchasing_agent_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchasingAgentOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID that was not found;
    // for example, a layout without viewPlatform ends here with id set to R.id.viewPlatform.
    missingId: {
      id = R.id.buttonRetryPayment;
      // Descendants are searched, not rootView itself; a view of another class under the ID throws
      // ClassCastException on this assignment.
      Button buttonRetryPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetryPayment == null) {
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

      id = R.id.textViewPackingId;
      AppCompatTextView textViewPackingId = ViewBindings.findChildViewById(rootView, id);
      if (textViewPackingId == null) {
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

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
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

      // The root is cast last; a root that is not a ConstraintLayout throws ClassCastException
      // here after all children were found.
      return new ItemPurchasingAgentOrderBinding((ConstraintLayout) rootView, buttonRetryPayment,
          imageView, recyclerView, textViewPackingId, textViewPrice, textViewPriceLocal, viewAction,
          viewContent, viewPlatform, viewPrice);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
