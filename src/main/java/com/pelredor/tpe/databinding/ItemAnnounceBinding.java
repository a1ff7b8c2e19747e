/*
 * Binds the item_announce layout, whose root is a LinearLayout, to eight typed view fields.
 * inflate builds the view tree, optionally adds it to a parent, then delegates to bind. bind
 * resolves each child id in a fixed order and constructs the binding only after all eight lookups
 * succeed. If any lookup returns null, the rest are skipped and a NullPointerException carries the
 * resource name of the view that was not found.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * All view fields are final and are filled only through bind, so a binding always reflects the
 * tree it was built from.
 */
public final class ItemAnnounceBinding implements ViewBinding {
  /**
   * Holds the argument given to bind, typed as LinearLayout; getRoot is the only way it is
   * exposed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once bind returns, so callers can use these fields without
   * null checks.
   */
  @NonNull
  public final AppCompatImageView imageViewIsReadState;

  @NonNull
  public final AppCompatImageView imageViewLeftArrow;

  @NonNull
  public final TextView tvAnnTypeImportant;

  @NonNull
  public final TextView tvAnnTypePromotion;

  @NonNull
  public final TextView tvAnnTypeTop;

  @NonNull
  public final TextView tvAnnounceDate;

  @NonNull
  public final TextView tvAnnounceTitle;

  @NonNull
  public final LinearLayout viewContent;

  private ItemAnnounceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewIsReadState,
      @NonNull AppCompatImageView imageViewLeftArrow, @NonNull TextView tvAnnTypeImportant,
      @NonNull TextView tvAnnTypePromotion, @NonNull TextView tvAnnTypeTop,
      @NonNull TextView tvAnnounceDate, @NonNull TextView tvAnnounceTitle,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.imageViewIsReadState = imageViewIsReadState;
    this.imageViewLeftArrow = imageViewLeftArrow;
    this.tvAnnTypeImportant = tvAnnTypeImportant;
    this.tvAnnTypePromotion = tvAnnTypePromotion;
    this.tvAnnTypeTop = tvAnnTypeTop;
    this.tvAnnounceDate = tvAnnounceDate;
    this.tvAnnounceTitle = tvAnnounceTitle;
    this.viewContent = viewContent;
  }

  /**
   * The covariant return type lets callers use the LinearLayout directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent here only affects how the root's layout params are generated.
    // Attachment is left to the explicit addView call, so the inflater never attaches the root
    // itself.
    View root = inflater.inflate(R.layout.item_announce, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must give a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnounceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in 'id'.
    int id;
    // Control reaches the code after this block only through a break, and by then id names the
    // view that could not be found.
    missingId: {
      id = R.id.imageViewIsReadState;
      // If the view found under this id is not an AppCompatImageView, the assignment throws
      // ClassCastException rather than returning null.
      AppCompatImageView imageViewIsReadState = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIsReadState == null) {
        // Leaving here means none of the other seven views are looked up; with
        // imageViewIsReadState missing, the error names it even if others are absent too.
        break missingId;
      }

      id = R.id.imageViewLeftArrow;
      AppCompatImageView imageViewLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeftArrow == null) {
        break missingId;
      }

      id = R.id.tvAnnTypeImportant;
      TextView tvAnnTypeImportant = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnTypeImportant == null) {
        break missingId;
      }

      id = R.id.tvAnnTypePromotion;
      TextView tvAnnTypePromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnTypePromotion == null) {
        break missingId;
      }

      id = R.id.tvAnnTypeTop;
      TextView tvAnnTypeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnTypeTop == null) {
        break missingId;
      }

      id = R.id.tvAnnounceDate;
      TextView tvAnnounceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceDate == null) {
        break missingId;
      }

      id = R.id.tvAnnounceTitle;
      TextView tvAnnounceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemAnnounceBinding((LinearLayout) rootView, imageViewIsReadState,
          imageViewLeftArrow, tvAnnTypeImportant, tvAnnTypePromotion, tvAnnTypeTop, tvAnnounceDate,
          tvAnnounceTitle, viewContent);
    }
    // getResourceName yields the full package:type/name form of the id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
