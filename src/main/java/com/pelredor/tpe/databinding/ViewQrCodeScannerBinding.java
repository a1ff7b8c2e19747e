/*
 * Binds the views of the view_qr_code_scanner layout, which include a barcode surface and a
 * viewfinder from the journeyapps scanner library. Unlike the other bindings here, inflate adds
 * the layout's content directly into the given parent and then binds the parent itself. The
 * binding's root is therefore that parent, not a newly created view.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public final class ViewQrCodeScannerBinding implements ViewBinding {
  /**
   * Typed as plain View because bind stores whatever root it receives without casting. After
   * inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final ConstraintLayout viewScanFrame;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final ViewfinderView zxingViewfinderView;

  private ViewQrCodeScannerBinding(@NonNull View rootView,
      @NonNull AppCompatTextView textViewDescription, @NonNull ConstraintLayout viewScanFrame,
      @NonNull BarcodeView zxingBarcodeSurface, @NonNull ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
    this.viewScanFrame = viewScanFrame;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The method inflates into parent and then binds it, so a null parent is rejected with a
    // NullPointerException naming it before either step runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the lookups in bind
    // find the new views among parent's children.
    inflater.inflate(R.layout.view_qr_code_scanner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQrCodeScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.viewScanFrame;
      ConstraintLayout viewScanFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewScanFrame == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      // No cast is made here, so rootView may be any View that holds the four ids.
      return new ViewQrCodeScannerBinding(rootView, textViewDescription, viewScanFrame,
          zxingBarcodeSurface, zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
