/*
 * Holds typed references to the views of the fragment_biding layout: an AppBarLayout, a Toolbar,
 * two buttons, a ScrollView, a SwipeRefreshLayout, a RelativeLayout, two CardViews and many
 * ImageViews and TextViews. Both inflate overloads end in bind. bind looks up every field's ID
 * beneath the root one at a time, then either builds the holder or throws, naming the first ID it
 * could not find. Every field here is a plain view found directly, with no nested bindings, and
 * getRoot returns the top ConstraintLayout.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentBidingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID like every other field; the lookup searches beneath rootView, so the view may sit
   * at any depth in the layout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnBidingRecord;

  @NonNull
  public final AppCompatButton btnLoseBiding;

  @NonNull
  public final AppCompatImageView imageViewDeliverManagement;

  @NonNull
  public final AppCompatImageView imageViewQuestion;

  /**
   * The fields, the constructor parameters and the lookups in bind all follow one alphabetical
   * order by ID name, from appBarLayout to viewQuestions. This makes it possible to check the long
   * constructor call against this list position by position.
   */
  @NonNull
  public final ImageView imgCreateShipOrder;

  @NonNull
  public final ImageView imgGavelAll;

  @NonNull
  public final ImageView imgGreatestBiding;

  @NonNull
  public final ImageView imgOverBiding;

  @NonNull
  public final ImageView imgOverseaPaid;

  @NonNull
  public final ImageView imgSellerContacted;

  @NonNull
  public final ImageView imgSellerDelivered;

  @NonNull
  public final ImageView imgWaitBiding;

  /**
   * A RelativeLayout found beneath the root; it is not the root itself, which bind requires to be
   * a ConstraintLayout.
   */
  @NonNull
  public final RelativeLayout rlShow;

  @NonNull
  public final ScrollView svScroll;

  /**
   * Found independently of svScroll; bind does not check how the two views are nested, only that
   * each ID exists beneath the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewDeliverManagement;

  @NonNull
  public final TextView textViewDeliverManagementTitle;

  @NonNull
  public final TextView textViewQuestions;

  @NonNull
  public final TextView textViewQuestionsTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Looked up from rootView, not from within toolbar. If the same ID occurs more than once beneath
   * the root, the first match the search reaches is the one kept.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCountAll;

  @NonNull
  public final TextView tvCountWaitBiding;

  @NonNull
  public final TextView tvCreateShipOrder;

  @NonNull
  public final TextView tvGreatestBiding;

  @NonNull
  public final TextView tvOverBiding;

  @NonNull
  public final TextView tvOverseaPaid;

  @NonNull
  public final TextView tvSellerContacted;

  @NonNull
  public final TextView tvSellerDelivered;

  /**
   * Typed as CardView, so callers can use card-specific methods on it without casting.
   */
  @NonNull
  public final CardView viewDeliverManagement;

  @NonNull
  public final CardView viewQuestions;

  /**
   * Private, so instances come only from bind. Its arguments are positional and many share a type,
   * so swapping two TextViews or two ImageViews would still compile and would bind the wrong view
   * to a field.
   */
  private FragmentBidingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnBidingRecord,
      @NonNull AppCompatButton btnLoseBiding,
      @NonNull AppCompatImageView imageViewDeliverManagement,
      @NonNull AppCompatImageView imageViewQuestion, @NonNull ImageView imgCreateShipOrder,
      @NonNull ImageView imgGavelAll, @NonNull ImageView imgGreatestBiding,
      @NonNull ImageView imgOverBiding, @NonNull ImageView imgOverseaPaid,
      @NonNull ImageView imgSellerContacted, @NonNull ImageView imgSellerDelivered,
      @NonNull ImageView imgWaitBiding, @NonNull RelativeLayout rlShow,
      @NonNull ScrollView svScroll, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textViewDeliverManagement,
      @NonNull TextView textViewDeliverManagementTitle, @NonNull TextView textViewQuestions,
      @NonNull TextView textViewQuestionsTitle, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCountAll,
      @NonNull TextView tvCountWaitBiding, @NonNull TextView tvCreateShipOrder,
      @NonNull TextView tvGreatestBiding, @NonNull TextView tvOverBiding,
      @NonNull TextView tvOverseaPaid, @NonNull TextView tvSellerContacted,
      @NonNull TextView tvSellerDelivered, @NonNull CardView viewDeliverManagement,
      @NonNull CardView viewQuestions) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBidingRecord = btnBidingRecord;
    this.btnLoseBiding = btnLoseBiding;
    this.imageViewDeliverManagement = imageViewDeliverManagement;
    this.imageViewQuestion = imageViewQuestion;
    this.imgCreateShipOrder = imgCreateShipOrder;
    this.imgGavelAll = imgGavelAll;
    this.imgGreatestBiding = imgGreatestBiding;
    this.imgOverBiding = imgOverBiding;
    this.imgOverseaPaid = imgOverseaPaid;
    this.imgSellerContacted = imgSellerContacted;
    this.imgSellerDelivered = imgSellerDelivered;
    this.imgWaitBiding = imgWaitBiding;
    this.rlShow = rlShow;
    this.svScroll = svScroll;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewDeliverManagement = textViewDeliverManagement;
    this.textViewDeliverManagementTitle = textViewDeliverManagementTitle;
    this.textViewQuestions = textViewQuestions;
    this.textViewQuestionsTitle = textViewQuestionsTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCountAll = tvCountAll;
    this.tvCountWaitBiding = tvCountWaitBiding;
    this.tvCreateShipOrder = tvCreateShipOrder;
    this.tvGreatestBiding = tvGreatestBiding;
    this.tvOverBiding = tvOverBiding;
    this.tvOverseaPaid = tvOverseaPaid;
    this.tvSellerContacted = tvSellerContacted;
    this.tvSellerDelivered = tvSellerDelivered;
    this.viewDeliverManagement = viewDeliverManagement;
    this.viewQuestions = viewQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBidingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so root is always this layout's own top view;
    // parent, when given, only shapes its layout params. With attachToParent true and a null
    // parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_biding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBidingBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out to report its missing ID.
    int id;
    // id is assigned before each lookup, so after a break it holds exactly the ID whose view was
    // absent, and the code after the block turns it into the error message.
    missingId: {
      // This is the first check: if appBarLayout is absent, no later view is looked up and the
      // message names R.id.appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBidingRecord;
      AppCompatButton btnBidingRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnBidingRecord == null) {
        break missingId;
      }

      id = R.id.btnLoseBiding;
      AppCompatButton btnLoseBiding = ViewBindings.findChildViewById(rootView, id);
      if (btnLoseBiding == null) {
        break missingId;
      }

      id = R.id.imageViewDeliverManagement;
      AppCompatImageView imageViewDeliverManagement = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeliverManagement == null) {
        break missingId;
      }

      id = R.id.imageViewQuestion;
      AppCompatImageView imageViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuestion == null) {
        break missingId;
      }

      id = R.id.imgCreateShipOrder;
      ImageView imgCreateShipOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateShipOrder == null) {
        break missingId;
      }

      id = R.id.imgGavelAll;
      ImageView imgGavelAll = ViewBindings.findChildViewById(rootView, id);
      if (imgGavelAll == null) {
        break missingId;
      }

      id = R.id.imgGreatestBiding;
      ImageView imgGreatestBiding = ViewBindings.findChildViewById(rootView, id);
      if (imgGreatestBiding == null) {
        break missingId;
      }

      id = R.id.imgOverBiding;
      ImageView imgOverBiding = ViewBindings.findChildViewById(rootView, id);
      if (imgOverBiding == null) {
        break missingId;
      }

      id = R.id.imgOverseaPaid;
      ImageView imgOverseaPaid = ViewBindings.findChildViewById(rootView, id);
      if (imgOverseaPaid == null) {
        break missingId;
      }

      id = R.id.imgSellerContacted;
      ImageView imgSellerContacted = ViewBindings.findChildViewById(rootView, id);
      if (imgSellerContacted == null) {
        break missingId;
      }

      id = R.id.imgSellerDelivered;
      ImageView imgSellerDelivered = ViewBindings.findChildViewById(rootView, id);
      if (imgSellerDelivered == null) {
        break missingId;
      }

      id = R.id.imgWaitBiding;
      ImageView imgWaitBiding = ViewBindings.findChildViewById(rootView, id);
      if (imgWaitBiding == null) {
        break missingId;
      }

      id = R.id.rlShow;
      RelativeLayout rlShow = ViewBindings.findChildViewById(rootView, id);
      if (rlShow == null) {
        break missingId;
      }

      id = R.id.svScroll;
      ScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
        break missingId;
      }

      // The order of the checks decides which ID is reported when several views are missing: with
      // both swipeRefreshLayout and toolbar absent, only swipeRefreshLayout is named.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewDeliverManagement;
      TextView textViewDeliverManagement = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliverManagement == null) {
        break missingId;
      }

      id = R.id.textViewDeliverManagementTitle;
      TextView textViewDeliverManagementTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliverManagementTitle == null) {
        break missingId;
      }

      id = R.id.textViewQuestions;
      TextView textViewQuestions = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestions == null) {
        break missingId;
      }

      id = R.id.textViewQuestionsTitle;
      TextView textViewQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestionsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvCountAll;
      TextView tvCountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAll == null) {
        break missingId;
      }

      id = R.id.tvCountWaitBiding;
      TextView tvCountWaitBiding = ViewBindings.findChildViewById(rootView, id);
      if (tvCountWaitBiding == null) {
        break missingId;
      }

      id = R.id.tvCreateShipOrder;
      TextView tvCreateShipOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateShipOrder == null) {
        break missingId;
      }

      id = R.id.tvGreatestBiding;
      TextView tvGreatestBiding = ViewBindings.findChildViewById(rootView, id);
      if (tvGreatestBiding == null) {
        break missingId;
      }

      id = R.id.tvOverBiding;
      TextView tvOverBiding = ViewBindings.findChildViewById(rootView, id);
      if (tvOverBiding == null) {
        break missingId;
      }

      id = R.id.tvOverseaPaid;
      TextView tvOverseaPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvOverseaPaid == null) {
        break missingId;
      }

      id = R.id.tvSellerContacted;
      TextView tvSellerContacted = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerContacted == null) {
        break missingId;
      }

      id = R.id.tvSellerDelivered;
      TextView tvSellerDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerDelivered == null) {
        break missingId;
      }

      id = R.id.viewDeliverManagement;
      CardView viewDeliverManagement = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliverManagement == null) {
        break missingId;
      }

      id = R.id.viewQuestions;
      CardView viewQuestions = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestions == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view exception.
      return new FragmentBidingBinding((ConstraintLayout) rootView, appBarLayout, btnBidingRecord,
          btnLoseBiding, imageViewDeliverManagement, imageViewQuestion, imgCreateShipOrder,
          imgGavelAll, imgGreatestBiding, imgOverBiding, imgOverseaPaid, imgSellerContacted,
          imgSellerDelivered, imgWaitBiding, rlShow, svScroll, swipeRefreshLayout,
          textViewDeliverManagement, textViewDeliverManagementTitle, textViewQuestions,
          textViewQuestionsTitle, toolbar, toolbarTitle, tvCountAll, tvCountWaitBiding,
          tvCreateShipOrder, tvGreatestBiding, tvOverBiding, tvOverseaPaid, tvSellerContacted,
          tvSellerDelivered, viewDeliverManagement, viewQuestions);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing card
    // reads as Missing required view with ID: followed by the package name and :id/viewQuestions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
