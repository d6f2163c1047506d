/*
 * Inflates a ConstraintLayout title row into a TitleItemView parent and binds a QueueMediaButton,
 * a ShapeableImageView and two TextViews. The root is inflated with the parent's layout params,
 * added to the parent, and searched in order. The first missing child raises a
 * NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.buttons.QueueMediaButton;
import co.jaltavo.app.core.ui.titles.TitleItemView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QueueMediaButton mediaButton;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView sub;

  private TitleItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull QueueMediaButton mediaButton, @NonNull ShapeableImageView image,
      @NonNull TextView title, @NonNull TextView sub) {
    this.rootView = rootView;
    this.mediaButton = mediaButton;
    this.image = image;
    this.title = title;
    this.sub = sub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull TitleItemView parent) {
    // attachToRoot false makes inflate return the layout root itself, which the lookups and the
    // cast below depend on.
    View rootView = inflater.inflate(2131558722, parent, false);
    // The root joins parent before any lookup, so a failure leaves it attached.
    parent.addView(rootView);
    int id;
    missingId: {
      id = 2131361976;
      // QueueMediaButton is a custom view; the layout must declare that class under this id, or
      // the assignment throws ClassCastException.
      QueueMediaButton mediaButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaButton == null) {
        break missingId;
      }

      id = 2131362473;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363288;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363302;
      // sub is the last lookup, and reaching it means the three earlier views exist.
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four children were found.
      return new TitleItemBinding2((ConstraintLayout) rootView, mediaButton, image, title, sub);
    }
    // For example, a row missing only sub reports the resource name of 2131363302.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
