/*
 * Gives typed access to the views of the item_purchasing_agent_detail_product layout after
 * confirming they exist. The inflate overloads build the tree from that resource and pass its root
 * to bind. bind looks up 15 child IDs in order and throws a NullPointerException naming the first
 * one missing. Unlike the children, viewRoot is not looked up: it is the root view itself, so the
 * binding stores the same ConstraintLayout in both rootView and viewRoot. All references are final
 * and fixed once bind returns.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Instances come only from bind through the private constructor; the fields never change
 * afterwards.
 */
public final class ItemPurchasingAgentDetailProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSpecialService;

  @NonNull
  public final AppCompatImageView imageViewReply;

  @NonNull
  public final ImageView imageViewTriangle;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatTextView textViewCustomerMemo;

  @NonNull
  public final AppCompatTextView textViewPlatform;

  @NonNull
  public final AppCompatTextView textViewPrice;

  @NonNull
  public final AppCompatTextView textViewQuantity;

  @NonNull
  public final AppCompatTextView textViewReply;

  @NonNull
  public final AppCompatTextView textViewSpec;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final ConstraintLayout viewMemo;

  /**
   * Refers to the same object as rootView, so changes made through either one affect the same
   * view.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final ConstraintLayout viewServiceMemo;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Receives the root twice, once as rootView and once as viewRoot; bind passes the same object
   * for both.
   */
  private ItemPurchasingAgentDetailProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSpecialService, @NonNull AppCompatImageView imageViewReply,
      @NonNull ImageView imageViewTriangle, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull AppCompatTextView textViewCustomerMemo, @NonNull AppCompatTextView textViewPlatform,
      @NonNull AppCompatTextView textViewPrice, @NonNull AppCompatTextView textViewQuantity,
      @NonNull AppCompatTextView textViewReply, @NonNull AppCompatTextView textViewSpec,
      @NonNull AppCompatTextView textViewTitle, @NonNull ConstraintLayout viewContent,
      @NonNull ConstraintLayout viewMemo, @NonNull ConstraintLayout viewRoot,
      @NonNull ConstraintLayout viewServiceMemo, @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.buttonSpecialService = buttonSpecialService;
    this.imageViewReply = imageViewReply;
    this.imageViewTriangle = imageViewTriangle;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewCustomerMemo = textViewCustomerMemo;
    this.textViewPlatform = textViewPlatform;
    this.textViewPrice = textViewPrice;
    this.textViewQuantity = textViewQuantity;
    this.textViewReply = textViewReply;
    this.textViewSpec = textViewSpec;
    this.textViewTitle = textViewTitle;
    this.viewContent = viewContent;
    this.viewMemo = viewMemo;
    this.viewRoot = viewRoot;
    this.viewServiceMemo = viewServiceMemo;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the XML root's layout_ size attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static ItemPurchasingAgentDetailProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater size the root from the XML without
   * adding it; adding happens below only when attachToParent is true.
   */
  @NonNull
  public static ItemPurchasingAgentDetailProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_purchasing_agent_detail_product, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view tree; the root must be a ConstraintLayout and each found child must
   * match its variable's class, else ClassCastException is thrown at that assignment.
   */
  @NonNull
  public static ItemPurchasingAgentDetailProductBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it naming the missing
    // view; success returns inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.buttonSpecialService;
      // findChildViewById searches descendants but skips rootView itself, which is why the root is
      // not fetched this way below.
      Button buttonSpecialService = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpecialService == null) {
        break missingId;
      }

      id = R.id.imageViewReply;
      AppCompatImageView imageViewReply = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReply == null) {
        break missingId;
      }

      id = R.id.imageViewTriangle;
      ImageView imageViewTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTriangle == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.textViewCustomerMemo;
      AppCompatTextView textViewCustomerMemo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerMemo == null) {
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

      id = R.id.textViewQuantity;
      AppCompatTextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewReply;
      AppCompatTextView textViewReply = ViewBindings.findChildViewById(rootView, id);
      if (textViewReply == null) {
        break missingId;
      }

      id = R.id.textViewSpec;
      AppCompatTextView textViewSpec = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpec == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewMemo;
      ConstraintLayout viewMemo = ViewBindings.findChildViewById(rootView, id);
      if (viewMemo == null) {
        break missingId;
      }

      // No lookup here: the root itself fills the viewRoot role, and a search that skips the root
      // could not find it. The cast throws ClassCastException if the root is another class. It
      // runs before viewServiceMemo and viewTop are checked, so such a root fails here even when
      // those are missing.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewServiceMemo;
      ConstraintLayout viewServiceMemo = ViewBindings.findChildViewById(rootView, id);
      if (viewServiceMemo == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in viewRoot.
      return new ItemPurchasingAgentDetailProductBinding((ConstraintLayout) rootView,
          buttonSpecialService, imageViewReply, imageViewTriangle, simpleDraweeView,
          textViewCustomerMemo, textViewPlatform, textViewPrice, textViewQuantity, textViewReply,
          textViewSpec, textViewTitle, viewContent, viewMemo, viewRoot, viewServiceMemo, viewTop);
    }
    // Converts the failing numeric ID to its full resource name, for example one ending in
    // id/viewMemo, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
