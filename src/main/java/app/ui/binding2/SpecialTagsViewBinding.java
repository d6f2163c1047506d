package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.poster.PosterView;
import co.jaltavo.app.core.ui.view.SpecialTagsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the special-tags layout. Once inflate returns, every field is non-null and
 * belongs to a root that is already attached to a SpecialTagsView.
 */
public final class SpecialTagsViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final PosterView poster;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ConstraintLayout tagsLayout;

  @NonNull
  public final TextView tagText;

  private SpecialTagsViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull PosterView poster,
      @NonNull ImageView badge, @NonNull ConstraintLayout tagsLayout, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.poster = poster;
    this.badge = badge;
    this.tagsLayout = tagsLayout;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, which is then cast
   * to ConstraintLayout and added to the parent. Each call adds another copy of the layout to the
   * same parent.
   */
  @NonNull
  public static SpecialTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull SpecialTagsView parent) {
    View rootView = inflater.inflate(2131558712, parent, false);
    parent.addView(rootView);
    int id;
    // Lookups run in a fixed order and stop at the first absent view. Only descendants of the root
    // are searched, never the root itself.
    missingId: {
      id = 2131362238;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362409;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362783;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362790;
      PosterView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = 2131363027;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131363191;
      // tagsLayout is bound as a ConstraintLayout, so a view of another type under this id fails
      // with ClassCastException instead of NullPointerException.
      ConstraintLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = 2131363237;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new SpecialTagsViewBinding((ConstraintLayout) rootView, image, title, subtitle, poster,
          badge, tagsLayout, tagText);
    }
    // The same message format is used for every missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
