/*
 * Gives typed access to the views of the fragment_member layout, so callers don't repeat id
 * lookups. An instance comes from one of the inflate methods, which inflate
 * R.layout.fragment_member and pass the result to bind, or from calling bind directly on a root
 * the caller already holds. bind finds each child by its R.id in a fixed order and throws at the
 * first one that is absent. When all are present, it hands every view to the private constructor,
 * which stores them in final fields. The object holds no other state: each field keeps pointing at
 * the same view for the object's whole life, and getRoot returns the RelativeLayout the lookups
 * started from.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * Implementing ViewBinding lets code that knows only the interface still reach the root view
 * through getRoot.
 */
public final class FragmentMemberBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is the starting point of every lookup and
   * is not itself one of the views looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewAppointmentSelfPickup;

  @NonNull
  public final AppCompatImageView imageViewAppointmentSelfPickupArrow;

  @NonNull
  public final AppCompatImageView imageViewMyMessage;

  @NonNull
  public final AppCompatImageView imageViewQrCode;

  @NonNull
  public final AppCompatImageView imageViewQrCodeArrow;

  @NonNull
  public final AppCompatImageView imageViewVerifyMessageByClose;

  @NonNull
  public final AppCompatImageView imageViewViewMyMessageArrow;

  /**
   * The declared field type is the type bind assigns from findChildViewById, so a layout view
   * whose class is not an ImageView makes bind fail with ClassCastException rather than store a
   * wrong view.
   */
  @NonNull
  public final ImageView imgAccSetting;

  @NonNull
  public final ImageView imgBalanceManagement;

  @NonNull
  public final ImageView imgDeliver;

  @NonNull
  public final ImageView imgEzwayInquire;

  @NonNull
  public final ImageView imgFAQ;

  @NonNull
  public final ImageView imgInvite;

  @NonNull
  public final ImageView imgPushManagement;

  /**
   * Containers are exposed as their concrete layout classes. A type change in the layout file must
   * be matched here, in the constructor parameter and in the local variable in bind.
   */
  @NonNull
  public final LinearLayout llAtTaiwan;

  @NonNull
  public final LinearLayout llDepositBlock;

  @NonNull
  public final LinearLayout llOverSeaDeliver;

  @NonNull
  public final LinearLayout llOverSeaShipped;

  @NonNull
  public final LinearLayout llSecPayment;

  @NonNull
  public final LinearLayout llVerifyBlock;

  @NonNull
  public final RelativeLayout rlAccSetting;

  @NonNull
  public final RelativeLayout rlBalanceManagement;

  @NonNull
  public final RelativeLayout rlDataArea;

  @NonNull
  public final RelativeLayout rlDeliver;

  @NonNull
  public final RelativeLayout rlEzwayInquire;

  @NonNull
  public final RelativeLayout rlFAQ;

  @NonNull
  public final RelativeLayout rlInvite;

  @NonNull
  public final RelativeLayout rlPushManagement;

  @NonNull
  public final TextView textViewAppointmentSelfPickup;

  @NonNull
  public final TextView textViewMemberBalance;

  @NonNull
  public final TextView textViewMemberBalanceTitle;

  @NonNull
  public final TextView textViewMemberRewardBalance;

  @NonNull
  public final TextView textViewMyMessage;

  /**
   * Unlike most neighbouring text fields, this one is typed AppCompatTextView, so the view in the
   * layout must be assignable to that class or bind fails when it casts.
   */
  @NonNull
  public final AppCompatTextView textViewMyMessageBadge;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final AppCompatTextView textViewVerifyMessageByDescription;

  @NonNull
  public final TextView tvAccountSetting;

  @NonNull
  public final TextView tvAtTaiwan;

  @NonNull
  public final TextView tvBalanceManagement;

  @NonNull
  public final TextView tvCountOverSeaDeliver;

  @NonNull
  public final TextView tvEzwayInquire;

  @NonNull
  public final TextView tvFAQ;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvOverSeaShipped;

  @NonNull
  public final TextView tvPushManagement;

  @NonNull
  public final TextView tvSecPayment;

  @NonNull
  public final ConstraintLayout viewAppointmentSelfPickup;

  @NonNull
  public final ConstraintLayout viewBalanceBlock;

  @NonNull
  public final ConstraintLayout viewBalanceBlockContent;

  /**
   * Holds a nested binding rather than a view: the included error layout's own children are
   * reached through this object, and its root is the view found under R.id.viewError.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final ConstraintLayout viewMyMessage;

  @NonNull
  public final ConstraintLayout viewScanQrCodeDoLogin;

  @NonNull
  public final ConstraintLayout viewVerifyMessage;

  /**
   * Only bind calls this constructor, passing arguments in field declaration order. Many
   * parameters share a type, so two swapped arguments of the same type would still compile and
   * silently point fields at the wrong views.
   */
  private FragmentMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewAppointmentSelfPickup,
      @NonNull AppCompatImageView imageViewAppointmentSelfPickupArrow,
      @NonNull AppCompatImageView imageViewMyMessage, @NonNull AppCompatImageView imageViewQrCode,
      @NonNull AppCompatImageView imageViewQrCodeArrow,
      @NonNull AppCompatImageView imageViewVerifyMessageByClose,
      @NonNull AppCompatImageView imageViewViewMyMessageArrow, @NonNull ImageView imgAccSetting,
      @NonNull ImageView imgBalanceManagement, @NonNull ImageView imgDeliver,
      @NonNull ImageView imgEzwayInquire, @NonNull ImageView imgFAQ, @NonNull ImageView imgInvite,
      @NonNull ImageView imgPushManagement, @NonNull LinearLayout llAtTaiwan,
      @NonNull LinearLayout llDepositBlock, @NonNull LinearLayout llOverSeaDeliver,
      @NonNull LinearLayout llOverSeaShipped, @NonNull LinearLayout llSecPayment,
      @NonNull LinearLayout llVerifyBlock, @NonNull RelativeLayout rlAccSetting,
      @NonNull RelativeLayout rlBalanceManagement, @NonNull RelativeLayout rlDataArea,
      @NonNull RelativeLayout rlDeliver, @NonNull RelativeLayout rlEzwayInquire,
      @NonNull RelativeLayout rlFAQ, @NonNull RelativeLayout rlInvite,
      @NonNull RelativeLayout rlPushManagement, @NonNull TextView textViewAppointmentSelfPickup,
      @NonNull TextView textViewMemberBalance, @NonNull TextView textViewMemberBalanceTitle,
      @NonNull TextView textViewMemberRewardBalance, @NonNull TextView textViewMyMessage,
      @NonNull AppCompatTextView textViewMyMessageBadge, @NonNull TextView textViewUserName,
      @NonNull AppCompatTextView textViewVerifyMessageByDescription,
      @NonNull TextView tvAccountSetting, @NonNull TextView tvAtTaiwan,
      @NonNull TextView tvBalanceManagement, @NonNull TextView tvCountOverSeaDeliver,
      @NonNull TextView tvEzwayInquire, @NonNull TextView tvFAQ, @NonNull TextView tvInvite,
      @NonNull TextView tvOverSeaShipped, @NonNull TextView tvPushManagement,
      @NonNull TextView tvSecPayment, @NonNull ConstraintLayout viewAppointmentSelfPickup,
      @NonNull ConstraintLayout viewBalanceBlock, @NonNull ConstraintLayout viewBalanceBlockContent,
      @NonNull CommonApiErrorBinding viewError, @NonNull ConstraintLayout viewMyMessage,
      @NonNull ConstraintLayout viewScanQrCodeDoLogin, @NonNull ConstraintLayout viewVerifyMessage) {
    // Plain stores with no null checks; the non-null guarantee comes entirely from the checks in
    // bind before this call.
    this.rootView = rootView;
    this.imageViewAppointmentSelfPickup = imageViewAppointmentSelfPickup;
    this.imageViewAppointmentSelfPickupArrow = imageViewAppointmentSelfPickupArrow;
    this.imageViewMyMessage = imageViewMyMessage;
    this.imageViewQrCode = imageViewQrCode;
    this.imageViewQrCodeArrow = imageViewQrCodeArrow;
    this.imageViewVerifyMessageByClose = imageViewVerifyMessageByClose;
    this.imageViewViewMyMessageArrow = imageViewViewMyMessageArrow;
    this.imgAccSetting = imgAccSetting;
    this.imgBalanceManagement = imgBalanceManagement;
    this.imgDeliver = imgDeliver;
    this.imgEzwayInquire = imgEzwayInquire;
    this.imgFAQ = imgFAQ;
    this.imgInvite = imgInvite;
    this.imgPushManagement = imgPushManagement;
    this.llAtTaiwan = llAtTaiwan;
    this.llDepositBlock = llDepositBlock;
    this.llOverSeaDeliver = llOverSeaDeliver;
    this.llOverSeaShipped = llOverSeaShipped;
    this.llSecPayment = llSecPayment;
    this.llVerifyBlock = llVerifyBlock;
    this.rlAccSetting = rlAccSetting;
    this.rlBalanceManagement = rlBalanceManagement;
    this.rlDataArea = rlDataArea;
    this.rlDeliver = rlDeliver;
    this.rlEzwayInquire = rlEzwayInquire;
    this.rlFAQ = rlFAQ;
    this.rlInvite = rlInvite;
    this.rlPushManagement = rlPushManagement;
    this.textViewAppointmentSelfPickup = textViewAppointmentSelfPickup;
    this.textViewMemberBalance = textViewMemberBalance;
    this.textViewMemberBalanceTitle = textViewMemberBalanceTitle;
    this.textViewMemberRewardBalance = textViewMemberRewardBalance;
    this.textViewMyMessage = textViewMyMessage;
    this.textViewMyMessageBadge = textViewMyMessageBadge;
    this.textViewUserName = textViewUserName;
    this.textViewVerifyMessageByDescription = textViewVerifyMessageByDescription;
    this.tvAccountSetting = tvAccountSetting;
    this.tvAtTaiwan = tvAtTaiwan;
    this.tvBalanceManagement = tvBalanceManagement;
    this.tvCountOverSeaDeliver = tvCountOverSeaDeliver;
    this.tvEzwayInquire = tvEzwayInquire;
    this.tvFAQ = tvFAQ;
    this.tvInvite = tvInvite;
    this.tvOverSeaShipped = tvOverSeaShipped;
    this.tvPushManagement = tvPushManagement;
    this.tvSecPayment = tvSecPayment;
    this.viewAppointmentSelfPickup = viewAppointmentSelfPickup;
    this.viewBalanceBlock = viewBalanceBlock;
    this.viewBalanceBlockContent = viewBalanceBlockContent;
    this.viewError = viewError;
    this.viewMyMessage = viewMyMessage;
    this.viewScanQrCodeDoLogin = viewScanQrCodeDoLogin;
    this.viewVerifyMessage = viewVerifyMessage;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get the
   * concrete root class without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object passed to bind, so it is the view a fragment or parent would display
    // or attach.
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root is not attached anywhere. Because
   * LayoutInflater gets no parent, it creates no LayoutParams for the root's own layout
   * attributes.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build LayoutParams for the root, but attachToRoot
    // stays false. That way inflate returns the inflated layout root itself, whereas passing true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding. If bind then throws because a view is missing, the root
    // has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Builds a binding from an existing root. Every view is looked up beneath rootView, and the root
   * itself must be a RelativeLayout, a cast checked only after all children are found.
   */
  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id kept in "id".
    int id;
    // The block's only normal exit is the return at its end. Reaching the code after the block
    // therefore always means some lookup came back null.
    missingId: {
      id = R.id.imageViewAppointmentSelfPickup;
      // ViewBindings.findChildViewById searches the descendants of rootView, not the root itself.
      // Its generic result is cast to the local's declared type, so a view of the wrong class
      // fails here with ClassCastException.
      AppCompatImageView imageViewAppointmentSelfPickup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppointmentSelfPickup == null) {
        break missingId;
      }

      id = R.id.imageViewAppointmentSelfPickupArrow;
      AppCompatImageView imageViewAppointmentSelfPickupArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppointmentSelfPickupArrow == null) {
        break missingId;
      }

      id = R.id.imageViewMyMessage;
      AppCompatImageView imageViewMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMyMessage == null) {
        break missingId;
      }

      id = R.id.imageViewQrCode;
      AppCompatImageView imageViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQrCode == null) {
        break missingId;
      }

      id = R.id.imageViewQrCodeArrow;
      AppCompatImageView imageViewQrCodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQrCodeArrow == null) {
        break missingId;
      }

      id = R.id.imageViewVerifyMessageByClose;
      AppCompatImageView imageViewVerifyMessageByClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerifyMessageByClose == null) {
        break missingId;
      }

      id = R.id.imageViewViewMyMessageArrow;
      AppCompatImageView imageViewViewMyMessageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewViewMyMessageArrow == null) {
        break missingId;
      }

      // Lookups run in field declaration order, and only the first absent view is reported. For
      // example, if imgFAQ is absent, the 11 lookups before it succeed, id becomes R.id.imgFAQ,
      // and the error names imgFAQ even if views later in the order are missing too.
      id = R.id.imgAccSetting;
      ImageView imgAccSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgAccSetting == null) {
        break missingId;
      }

      id = R.id.imgBalanceManagement;
      ImageView imgBalanceManagement = ViewBindings.findChildViewById(rootView, id);
      if (imgBalanceManagement == null) {
        break missingId;
      }

      id = R.id.imgDeliver;
      ImageView imgDeliver = ViewBindings.findChildViewById(rootView, id);
      if (imgDeliver == null) {
        break missingId;
      }

      id = R.id.imgEzwayInquire;
      ImageView imgEzwayInquire = ViewBindings.findChildViewById(rootView, id);
      if (imgEzwayInquire == null) {
        break missingId;
      }

      id = R.id.imgFAQ;
      ImageView imgFAQ = ViewBindings.findChildViewById(rootView, id);
      if (imgFAQ == null) {
        break missingId;
      }

      id = R.id.imgInvite;
      ImageView imgInvite = ViewBindings.findChildViewById(rootView, id);
      if (imgInvite == null) {
        break missingId;
      }

      id = R.id.imgPushManagement;
      ImageView imgPushManagement = ViewBindings.findChildViewById(rootView, id);
      if (imgPushManagement == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so at any break id names exactly the view whose
      // lookup just returned null, not one found earlier.
      id = R.id.llAtTaiwan;
      LinearLayout llAtTaiwan = ViewBindings.findChildViewById(rootView, id);
      if (llAtTaiwan == null) {
        break missingId;
      }

      id = R.id.llDepositBlock;
      LinearLayout llDepositBlock = ViewBindings.findChildViewById(rootView, id);
      if (llDepositBlock == null) {
        break missingId;
      }

      id = R.id.llOverSeaDeliver;
      LinearLayout llOverSeaDeliver = ViewBindings.findChildViewById(rootView, id);
      if (llOverSeaDeliver == null) {
        break missingId;
      }

      id = R.id.llOverSeaShipped;
      LinearLayout llOverSeaShipped = ViewBindings.findChildViewById(rootView, id);
      if (llOverSeaShipped == null) {
        break missingId;
      }

      id = R.id.llSecPayment;
      LinearLayout llSecPayment = ViewBindings.findChildViewById(rootView, id);
      if (llSecPayment == null) {
        break missingId;
      }

      id = R.id.llVerifyBlock;
      LinearLayout llVerifyBlock = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyBlock == null) {
        break missingId;
      }

      id = R.id.rlAccSetting;
      RelativeLayout rlAccSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlAccSetting == null) {
        break missingId;
      }

      id = R.id.rlBalanceManagement;
      RelativeLayout rlBalanceManagement = ViewBindings.findChildViewById(rootView, id);
      if (rlBalanceManagement == null) {
        break missingId;
      }

      // A container and the views it holds are looked up independently from the root, so a view
      // nested in rlDataArea is found whether or not it is checked before or after rlDataArea.
      id = R.id.rlDataArea;
      RelativeLayout rlDataArea = ViewBindings.findChildViewById(rootView, id);
      if (rlDataArea == null) {
        break missingId;
      }

      id = R.id.rlDeliver;
      RelativeLayout rlDeliver = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliver == null) {
        break missingId;
      }

      id = R.id.rlEzwayInquire;
      RelativeLayout rlEzwayInquire = ViewBindings.findChildViewById(rootView, id);
      if (rlEzwayInquire == null) {
        break missingId;
      }

      id = R.id.rlFAQ;
      RelativeLayout rlFAQ = ViewBindings.findChildViewById(rootView, id);
      if (rlFAQ == null) {
        break missingId;
      }

      id = R.id.rlInvite;
      RelativeLayout rlInvite = ViewBindings.findChildViewById(rootView, id);
      if (rlInvite == null) {
        break missingId;
      }

      id = R.id.rlPushManagement;
      RelativeLayout rlPushManagement = ViewBindings.findChildViewById(rootView, id);
      if (rlPushManagement == null) {
        break missingId;
      }

      id = R.id.textViewAppointmentSelfPickup;
      TextView textViewAppointmentSelfPickup = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppointmentSelfPickup == null) {
        break missingId;
      }

      id = R.id.textViewMemberBalance;
      TextView textViewMemberBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemberBalance == null) {
        break missingId;
      }

      id = R.id.textViewMemberBalanceTitle;
      TextView textViewMemberBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemberBalanceTitle == null) {
        break missingId;
      }

      id = R.id.textViewMemberRewardBalance;
      TextView textViewMemberRewardBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemberRewardBalance == null) {
        break missingId;
      }

      id = R.id.textViewMyMessage;
      TextView textViewMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyMessage == null) {
        break missingId;
      }

      id = R.id.textViewMyMessageBadge;
      AppCompatTextView textViewMyMessageBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyMessageBadge == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.textViewVerifyMessageByDescription;
      AppCompatTextView textViewVerifyMessageByDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerifyMessageByDescription == null) {
        break missingId;
      }

      id = R.id.tvAccountSetting;
      TextView tvAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSetting == null) {
        break missingId;
      }

      id = R.id.tvAtTaiwan;
      TextView tvAtTaiwan = ViewBindings.findChildViewById(rootView, id);
      if (tvAtTaiwan == null) {
        break missingId;
      }

      id = R.id.tvBalanceManagement;
      TextView tvBalanceManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceManagement == null) {
        break missingId;
      }

      id = R.id.tvCountOverSeaDeliver;
      TextView tvCountOverSeaDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOverSeaDeliver == null) {
        break missingId;
      }

      id = R.id.tvEzwayInquire;
      TextView tvEzwayInquire = ViewBindings.findChildViewById(rootView, id);
      if (tvEzwayInquire == null) {
        break missingId;
      }

      id = R.id.tvFAQ;
      TextView tvFAQ = ViewBindings.findChildViewById(rootView, id);
      if (tvFAQ == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvOverSeaShipped;
      TextView tvOverSeaShipped = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSeaShipped == null) {
        break missingId;
      }

      id = R.id.tvPushManagement;
      TextView tvPushManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvPushManagement == null) {
        break missingId;
      }

      id = R.id.tvSecPayment;
      TextView tvSecPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvSecPayment == null) {
        break missingId;
      }

      id = R.id.viewAppointmentSelfPickup;
      ConstraintLayout viewAppointmentSelfPickup = ViewBindings.findChildViewById(rootView, id);
      if (viewAppointmentSelfPickup == null) {
        break missingId;
      }

      id = R.id.viewBalanceBlock;
      ConstraintLayout viewBalanceBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewBalanceBlock == null) {
        break missingId;
      }

      id = R.id.viewBalanceBlockContent;
      ConstraintLayout viewBalanceBlockContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBalanceBlockContent == null) {
        break missingId;
      }

      // The included error layout is found as a plain View because its binding type, not this
      // class, decides what its root must be.
      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Runs only after the null check, so CommonApiErrorBinding.bind always gets a real view.
      // Anything it throws propagates straight out of this method and does not pass through the
      // missingId path below.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      // Lookups resume after the nested bind. A failure inside the included layout is therefore
      // raised before any of the remaining three views are checked.
      id = R.id.viewMyMessage;
      ConstraintLayout viewMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMyMessage == null) {
        break missingId;
      }

      id = R.id.viewScanQrCodeDoLogin;
      ConstraintLayout viewScanQrCodeDoLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewScanQrCodeDoLogin == null) {
        break missingId;
      }

      id = R.id.viewVerifyMessage;
      ConstraintLayout viewVerifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyMessage == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup. A root that is not a
      // RelativeLayout is thus reported only when all children are present; a missing child is
      // reported first.
      return new FragmentMemberBinding((RelativeLayout) rootView, imageViewAppointmentSelfPickup,
          imageViewAppointmentSelfPickupArrow, imageViewMyMessage, imageViewQrCode,
          imageViewQrCodeArrow, imageViewVerifyMessageByClose, imageViewViewMyMessageArrow,
          imgAccSetting, imgBalanceManagement, imgDeliver, imgEzwayInquire, imgFAQ, imgInvite,
          imgPushManagement, llAtTaiwan, llDepositBlock, llOverSeaDeliver, llOverSeaShipped,
          llSecPayment, llVerifyBlock, rlAccSetting, rlBalanceManagement, rlDataArea, rlDeliver,
          rlEzwayInquire, rlFAQ, rlInvite, rlPushManagement, textViewAppointmentSelfPickup,
          textViewMemberBalance, textViewMemberBalanceTitle, textViewMemberRewardBalance,
          textViewMyMessage, textViewMyMessageBadge, textViewUserName,
          textViewVerifyMessageByDescription, tvAccountSetting, tvAtTaiwan, tvBalanceManagement,
          tvCountOverSeaDeliver, tvEzwayInquire, tvFAQ, tvInvite, tvOverSeaShipped,
          tvPushManagement, tvSecPayment, viewAppointmentSelfPickup, viewBalanceBlock,
          viewBalanceBlockContent, binding_viewError, viewMyMessage, viewScanQrCodeDoLogin,
          viewVerifyMessage);
    }
    // Runs only on the failure path, so successful binds never do a resource-name lookup.
    // getResourceName turns the numeric id into text such as package:id/imgFAQ.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message ends in the resource name, for example
    // Missing required view with ID: package:id/imgFAQ. No binding object is returned or partly
    // built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
