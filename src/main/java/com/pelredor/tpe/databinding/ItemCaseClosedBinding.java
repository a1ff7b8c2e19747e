/*
 * Binds the views of the item_case_closed layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up each required child by id and either
 * returns a binding holding all of them or throws, naming the first child it could not find. The
 * root must be a RelativeLayout and is exposed both through getRoot and as rlContainer, so the two
 * are the same object.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemCaseClosedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEvaluation;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvAucorderPlatform;

  @NonNull
  public final TextView tvOocid;

  @NonNull
  public final TextView tvReceivetime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTransferWay;

  private ItemCaseClosedBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEvaluation,
      @NonNull RelativeLayout rlContainer, @NonNull SimpleDraweeView sdvImage,
      @NonNull TextView tvAucorderPlatform, @NonNull TextView tvOocid,
      @NonNull TextView tvReceivetime, @NonNull TextView tvTotal, @NonNull TextView tvTransferWay) {
    this.rootView = rootView;
    this.btnEvaluation = btnEvaluation;
    this.rlContainer = rlContainer;
    this.sdvImage = sdvImage;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvOocid = tvOocid;
    this.tvReceivetime = tvReceivetime;
    this.tvTotal = tvTotal;
    this.tvTransferWay = tvTransferWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaseClosedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than
    // parent, while parent still shapes the root's layout params. Attaching happens separately
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_case_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseClosedBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnEvaluation;
      Button btnEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluation == null) {
        break missingId;
      }

      // The container is the root itself rather than a child, so it is cast instead of looked up;
      // a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tvAucorderPlatform;
      TextView tvAucorderPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderPlatform == null) {
        break missingId;
      }

      id = R.id.tvOocid;
      TextView tvOocid = ViewBindings.findChildViewById(rootView, id);
      if (tvOocid == null) {
        break missingId;
      }

      id = R.id.tvReceivetime;
      TextView tvReceivetime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivetime == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTransferWay;
      TextView tvTransferWay = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferWay == null) {
        break missingId;
      }

      return new ItemCaseClosedBinding((RelativeLayout) rootView, btnEvaluation, rlContainer,
          sdvImage, tvAucorderPlatform, tvOocid, tvReceivetime, tvTotal, tvTransferWay);
    }
    // Reached only through a break, with id still holding the view that failed. For example, if
    // btnEvaluation and sdvImage are found but tvAucorderPlatform is not, id is
    // R.id.tvAucorderPlatform and the message ends with its resource name, of the form
    // package:id/tvAucorderPlatform.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
