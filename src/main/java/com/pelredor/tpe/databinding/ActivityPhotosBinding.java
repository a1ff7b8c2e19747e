/*
 * Binds the activity_photos layout, a pager with a close icon, number badge and bottom text area,
 * to typed final fields. bind looks up each of the six required ids and either builds the instance
 * through the private constructor or throws, naming the missing view; both inflate overloads end
 * in bind.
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
import com.pelredor.tpe.ui.view.customer.MultiTouchViewPager;

/**
 * A view binding object class for the layout file <code>activity_photos.xml</code>.
 *
 * <p>This class provides direct access to the views that have been given an ID using the
 * <code>android:id</code> XML attribute. By using this class you can refer to views
 * from your code without needing to use methods like {@link android.app.Activity#findViewById}.</p>
 */
public final class ActivityPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlNumberBg;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final RelativeLayout viewBottom;

  /**
   * The layout view under this id must be a MultiTouchViewPager, since bind assigns the found view
   * to this type.
   */
  @NonNull
  public final MultiTouchViewPager viewpager;

  private ActivityPhotosBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlNumberBg, @NonNull TextView textViewContent,
      @NonNull TextView textViewNumber, @NonNull RelativeLayout viewBottom,
      @NonNull MultiTouchViewPager viewpager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlNumberBg = rlNumberBg;
    this.textViewContent = textViewContent;
    this.textViewNumber = textViewNumber;
    this.viewBottom = viewBottom;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root; the parent only
    // shapes layout params, and adding the view is done by hand below.
    View root = inflater.inflate(R.layout.activity_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotosBinding bind(@NonNull View rootView) {
    // Holds whichever id was looked up last, which is what the error message uses after a break.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The resource id is rl_number_bg while the field is rlNumberBg; the field name is the
      // camel-cased id.
      id = R.id.rl_number_bg;
      RelativeLayout rlNumberBg = ViewBindings.findChildViewById(rootView, id);
      if (rlNumberBg == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      RelativeLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MultiTouchViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting requires a RelativeLayout root; all six children were found to get here.
      return new ActivityPhotosBinding((RelativeLayout) rootView, ivClose, rlNumberBg,
          textViewContent, textViewNumber, viewBottom, viewpager);
    }
    // Example: with ivClose present and rl_number_bg absent, the checks stop at the second lookup
    // and the message reports rl_number_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
