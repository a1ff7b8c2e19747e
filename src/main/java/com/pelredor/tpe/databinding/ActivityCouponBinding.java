/*
 * Gives typed access to every view of the activity_coupon layout. Both inflate overloads build the
 * view tree from R.layout.activity_coupon and pass its root to bind. bind finds each required
 * child by id and either builds a binding holding all of them or throws, naming the first id it
 * could not find. The constructor is private and only assigns, so bind is the single path to an
 * instance, and every public field is final and non-null once built. getRoot hands the root back
 * so callers can install it, for example with setContentView.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements the ViewBinding contract through getRoot. An instance holds references into one view
 * tree; binding the same layout again yields a separate object pointing at the new views.
 */
public final class ActivityCouponBinding implements ViewBinding {
  /**
   * Holds the root that bind received. bind casts it to RelativeLayout, so the layout's top
   * element must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields numbered 1 to 4 come from ids carrying the same number. For example,
   * btnCouponType2, llCouponType2Layout and tvCouponType2Price are each found under their own id
   * with suffix 2. bind checks every one, so none is null on a built binding.
   */
  @NonNull
  public final Button btnCouponType1;

  @NonNull
  public final Button btnCouponType2;

  @NonNull
  public final Button btnCouponType3;

  @NonNull
  public final Button btnCouponType4;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCouponType1Layout;

  @NonNull
  public final LinearLayout llCouponType2Layout;

  @NonNull
  public final LinearLayout llCouponType3Layout;

  @NonNull
  public final LinearLayout llCouponType4Layout;

  /**
   * Declared and looked up as a RelativeLayout. A cast of this field to LinearLayout elsewhere
   * would fail at runtime.
   */
  @NonNull
  public final RelativeLayout llUseRewardLayout;

  @NonNull
  public final RelativeLayout rlTipLayout;

  /**
   * An AppBarLayout from the material library, so the layout element must be that class or a
   * subclass.
   */
  @NonNull
  public final AppBarLayout titlelayout;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A layout element of the
   * framework class would not match this type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCouponType1Content;

  @NonNull
  public final TextView tvCouponType1Price;

  @NonNull
  public final TextView tvCouponType1Title;

  @NonNull
  public final TextView tvCouponType2Content;

  @NonNull
  public final TextView tvCouponType2Price;

  @NonNull
  public final TextView tvCouponType2Title;

  @NonNull
  public final TextView tvCouponType3Content;

  @NonNull
  public final TextView tvCouponType3Price;

  @NonNull
  public final TextView tvCouponType3Title;

  @NonNull
  public final TextView tvCouponType4Content;

  @NonNull
  public final TextView tvCouponType4Price;

  @NonNull
  public final TextView tvCouponType4Title;

  @NonNull
  public final TextView tvSelectedCoupon1Content;

  @NonNull
  public final TextView tvSelectedCoupon1Title;

  @NonNull
  public final TextView tvSelectedCoupon2Content;

  @NonNull
  public final TextView tvSelectedCoupon2Title;

  @NonNull
  public final TextView tvSelectedCoupon3Content;

  @NonNull
  public final TextView tvSelectedCoupon3Title;

  @NonNull
  public final TextView tvSelectedCoupon4Content;

  @NonNull
  public final TextView tvSelectedCoupon4Title;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUseReward;

  @NonNull
  public final TextView tvUseRewardTitle;

  /**
   * Performs no checks of its own. Non-null fields depend on bind having rejected every missing
   * view before calling this, and the argument order must match the field list exactly because
   * many parameters share a type.
   */
  private ActivityCouponBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCouponType1,
      @NonNull Button btnCouponType2, @NonNull Button btnCouponType3,
      @NonNull Button btnCouponType4, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llCouponType1Layout, @NonNull LinearLayout llCouponType2Layout,
      @NonNull LinearLayout llCouponType3Layout, @NonNull LinearLayout llCouponType4Layout,
      @NonNull RelativeLayout llUseRewardLayout, @NonNull RelativeLayout rlTipLayout,
      @NonNull AppBarLayout titlelayout, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCouponType1Content, @NonNull TextView tvCouponType1Price,
      @NonNull TextView tvCouponType1Title, @NonNull TextView tvCouponType2Content,
      @NonNull TextView tvCouponType2Price, @NonNull TextView tvCouponType2Title,
      @NonNull TextView tvCouponType3Content, @NonNull TextView tvCouponType3Price,
      @NonNull TextView tvCouponType3Title, @NonNull TextView tvCouponType4Content,
      @NonNull TextView tvCouponType4Price, @NonNull TextView tvCouponType4Title,
      @NonNull TextView tvSelectedCoupon1Content, @NonNull TextView tvSelectedCoupon1Title,
      @NonNull TextView tvSelectedCoupon2Content, @NonNull TextView tvSelectedCoupon2Title,
      @NonNull TextView tvSelectedCoupon3Content, @NonNull TextView tvSelectedCoupon3Title,
      @NonNull TextView tvSelectedCoupon4Content, @NonNull TextView tvSelectedCoupon4Title,
      @NonNull TextView tvTip, @NonNull TextView tvUseReward, @NonNull TextView tvUseRewardTitle) {
    this.rootView = rootView;
    this.btnCouponType1 = btnCouponType1;
    this.btnCouponType2 = btnCouponType2;
    this.btnCouponType3 = btnCouponType3;
    this.btnCouponType4 = btnCouponType4;
    this.llContainer = llContainer;
    this.llCouponType1Layout = llCouponType1Layout;
    this.llCouponType2Layout = llCouponType2Layout;
    this.llCouponType3Layout = llCouponType3Layout;
    this.llCouponType4Layout = llCouponType4Layout;
    this.llUseRewardLayout = llUseRewardLayout;
    this.rlTipLayout = rlTipLayout;
    this.titlelayout = titlelayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCouponType1Content = tvCouponType1Content;
    this.tvCouponType1Price = tvCouponType1Price;
    this.tvCouponType1Title = tvCouponType1Title;
    this.tvCouponType2Content = tvCouponType2Content;
    this.tvCouponType2Price = tvCouponType2Price;
    this.tvCouponType2Title = tvCouponType2Title;
    this.tvCouponType3Content = tvCouponType3Content;
    this.tvCouponType3Price = tvCouponType3Price;
    this.tvCouponType3Title = tvCouponType3Title;
    this.tvCouponType4Content = tvCouponType4Content;
    this.tvCouponType4Price = tvCouponType4Price;
    this.tvCouponType4Title = tvCouponType4Title;
    this.tvSelectedCoupon1Content = tvSelectedCoupon1Content;
    this.tvSelectedCoupon1Title = tvSelectedCoupon1Title;
    this.tvSelectedCoupon2Content = tvSelectedCoupon2Content;
    this.tvSelectedCoupon2Title = tvSelectedCoupon2Title;
    this.tvSelectedCoupon3Content = tvSelectedCoupon3Content;
    this.tvSelectedCoupon3Title = tvSelectedCoupon3Title;
    this.tvSelectedCoupon4Content = tvSelectedCoupon4Content;
    this.tvSelectedCoupon4Title = tvSelectedCoupon4Title;
    this.tvTip = tvTip;
    this.tvUseReward = tvUseReward;
    this.tvUseRewardTitle = tvUseRewardTitle;
  }

  /**
   * Returns the same object bind received, cast once. Nothing is inflated or looked up here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container. This suits an
   * activity that passes getRoot to setContentView.
   */
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false with a null parent keeps the two-argument overload from reaching
    // parent.addView with a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only by the inflater to create LayoutParams for the root.
   * Calling with attachToParent true and a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout's own root. bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    // Attaching by hand after inflation keeps root as the layout's own RelativeLayout whichever
    // way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree that is already inflated, such as one created by inflate or by another
   * inflation path. It either returns a full binding or throws; it never returns null or a partly
   * filled object.
   */
  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts the binding.
    int id;
    // id is declared outside this labeled block so that after a break it still holds the id whose
    // lookup failed. Every path that finishes the block normally ends in return, so control
    // reaches the code after the block only through a break.
    missingId: {
      id = R.id.btnCouponType1;
      // The generic result is cast to Button at this assignment. A view with this id but another
      // class throws ClassCastException here instead of causing a break.
      Button btnCouponType1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponType1 == null) {
        break missingId;
      }

      id = R.id.btnCouponType2;
      Button btnCouponType2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponType2 == null) {
        break missingId;
      }

      id = R.id.btnCouponType3;
      Button btnCouponType3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponType3 == null) {
        break missingId;
      }

      id = R.id.btnCouponType4;
      Button btnCouponType4 = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponType4 == null) {
        break missingId;
      }

      // From here the lookups go on in the same order as the constructor parameters. That order
      // decides which id is reported when several are missing.
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llCouponType1Layout;
      LinearLayout llCouponType1Layout = ViewBindings.findChildViewById(rootView, id);
      if (llCouponType1Layout == null) {
        break missingId;
      }

      id = R.id.llCouponType2Layout;
      LinearLayout llCouponType2Layout = ViewBindings.findChildViewById(rootView, id);
      if (llCouponType2Layout == null) {
        break missingId;
      }

      id = R.id.llCouponType3Layout;
      LinearLayout llCouponType3Layout = ViewBindings.findChildViewById(rootView, id);
      if (llCouponType3Layout == null) {
        break missingId;
      }

      id = R.id.llCouponType4Layout;
      LinearLayout llCouponType4Layout = ViewBindings.findChildViewById(rootView, id);
      if (llCouponType4Layout == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout, matching the field's declared type.
      id = R.id.llUseRewardLayout;
      RelativeLayout llUseRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (llUseRewardLayout == null) {
        break missingId;
      }

      id = R.id.rlTipLayout;
      RelativeLayout rlTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTipLayout == null) {
        break missingId;
      }

      // A failure here requires the material AppBarLayout class to match the layout element.
      id = R.id.titlelayout;
      AppBarLayout titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }

      // The assignment casts to the androidx Toolbar. An element of another Toolbar class makes
      // this lookup throw ClassCastException rather than break.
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

      id = R.id.tvCouponType1Content;
      TextView tvCouponType1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType1Content == null) {
        break missingId;
      }

      id = R.id.tvCouponType1Price;
      TextView tvCouponType1Price = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType1Price == null) {
        break missingId;
      }

      id = R.id.tvCouponType1Title;
      TextView tvCouponType1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType1Title == null) {
        break missingId;
      }

      id = R.id.tvCouponType2Content;
      TextView tvCouponType2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType2Content == null) {
        break missingId;
      }

      id = R.id.tvCouponType2Price;
      TextView tvCouponType2Price = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType2Price == null) {
        break missingId;
      }

      id = R.id.tvCouponType2Title;
      TextView tvCouponType2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType2Title == null) {
        break missingId;
      }

      id = R.id.tvCouponType3Content;
      TextView tvCouponType3Content = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType3Content == null) {
        break missingId;
      }

      id = R.id.tvCouponType3Price;
      TextView tvCouponType3Price = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType3Price == null) {
        break missingId;
      }

      id = R.id.tvCouponType3Title;
      TextView tvCouponType3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType3Title == null) {
        break missingId;
      }

      id = R.id.tvCouponType4Content;
      TextView tvCouponType4Content = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType4Content == null) {
        break missingId;
      }

      id = R.id.tvCouponType4Price;
      TextView tvCouponType4Price = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType4Price == null) {
        break missingId;
      }

      id = R.id.tvCouponType4Title;
      TextView tvCouponType4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType4Title == null) {
        break missingId;
      }

      // Begins the eight selected-coupon text lookups: title and content for each of the numbers 1
      // to 4, checked in the same way as the other children.
      id = R.id.tvSelectedCoupon1Content;
      TextView tvSelectedCoupon1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCoupon1Content == null) {
        break missingId;
      }

      id = R.id.tvSelectedCoupon1Title;
      TextView tvSelectedCoupon1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCoupon1Title == null) {
        break missingId;
      }

      id = R.id.tvSelectedCoupon2Content;
      TextView tvSelectedCoupon2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCoupon2Content == null) {
        break missingId;
      }

      id = R.id.tvSelectedCoupon2Title;
      TextView tvSelectedCoupon2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCoupon2Title == null) {
        break missingId;
      }

      id = R.id.tvSelectedCoupon3Content;
      TextView tvSelectedCoupon3Content = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCoupon3Content == null) {
        break missingId;
      }

      id = R.id.tvSelectedCoupon3Title;
      TextView tvSelectedCoupon3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCoupon3Title == null) {
        break missingId;
      }

      id = R.id.tvSelectedCoupon4Content;
      TextView tvSelectedCoupon4Content = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCoupon4Content == null) {
        break missingId;
      }

      id = R.id.tvSelectedCoupon4Title;
      TextView tvSelectedCoupon4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCoupon4Title == null) {
        break missingId;
      }

      // The last three lookups cover the tip and reward texts. The container RelativeLayouts
      // rlTipLayout and llUseRewardLayout were already checked above.
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUseReward;
      TextView tvUseReward = ViewBindings.findChildViewById(rootView, id);
      if (tvUseReward == null) {
        break missingId;
      }

      // Last required child. If both btnCouponType1 and this view were missing, the message would
      // name btnCouponType1, because that check runs first and breaks before this one.
      id = R.id.tvUseRewardTitle;
      TextView tvUseRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRewardTitle == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child is found. A missing child is reported
      // as a NullPointerException even when the root is not a RelativeLayout; only a complete tree
      // reaches this cast.
      return new ActivityCouponBinding((RelativeLayout) rootView, btnCouponType1, btnCouponType2,
          btnCouponType3, btnCouponType4, llContainer, llCouponType1Layout, llCouponType2Layout,
          llCouponType3Layout, llCouponType4Layout, llUseRewardLayout, rlTipLayout, titlelayout,
          toolbar, toolbarTitle, tvCouponType1Content, tvCouponType1Price, tvCouponType1Title,
          tvCouponType2Content, tvCouponType2Price, tvCouponType2Title, tvCouponType3Content,
          tvCouponType3Price, tvCouponType3Title, tvCouponType4Content, tvCouponType4Price,
          tvCouponType4Title, tvSelectedCoupon1Content, tvSelectedCoupon1Title,
          tvSelectedCoupon2Content, tvSelectedCoupon2Title, tvSelectedCoupon3Content,
          tvSelectedCoupon3Title, tvSelectedCoupon4Content, tvSelectedCoupon4Title, tvTip,
          tvUseReward, tvUseRewardTitle);
    }
    // Reached only through a break, with id still set to the failing R.id value. getResourceName
    // turns that number into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so callers of bind and inflate are not forced to catch it. A
    // layout lacking tvTip, for example, produces "Missing required view with ID: " followed by
    // the package, then id/tvTip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
