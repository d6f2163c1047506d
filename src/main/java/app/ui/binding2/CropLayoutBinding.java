/*
 * Inflates a detached ConstraintLayout used for cropping and binds five required children: accept
 * and cancel MaterialButtons, a CropOverlayView, a divider View and a ZoomImageView. inflate
 * checks them in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException that names that resource. On success every field is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.crop.CropOverlayView;

import com.google.android.material.button.MaterialButton;
import com.otaliastudios.zoom.ZoomImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CropLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final CropOverlayView cropOverlay;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ZoomImageView image;

  private CropLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull CropOverlayView cropOverlay,
      @NonNull View divider, @NonNull MaterialButton cancelButton,
      @NonNull ZoomImageView image) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.cropOverlay = cropOverlay;
    this.divider = divider;
    this.cancelButton = cancelButton;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CropLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no layout params from a container; the
    // caller places getRoot() itself.
    View rootView = inflater.inflate(2131558428, null, false);
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // resource, so the later lookups are skipped.
    missingId: {
      id = 2131362037;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = 2131362142;
      CropOverlayView cropOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cropOverlay == null) {
        break missingId;
      }

      id = 2131362143;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362205;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131363371;
      // The generic lookup casts to ZoomImageView on assignment, so a view of another class under
      // this id gives ClassCastException rather than null.
      ZoomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and it runs only after every
      // child was found.
      return new CropLayoutBinding((ConstraintLayout) rootView, acceptButton, cropOverlay, divider,
          cancelButton, image);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing divider reports the name behind 2131362143.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
