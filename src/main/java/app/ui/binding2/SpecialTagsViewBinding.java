/*
 * Inflates a ConstraintLayout tag card into a SpecialTagsView parent and binds seven required
 * children: emoji and streaming-provider images, hashtag, position and title texts, a PosterView,
 * and an inner ConstraintLayout text container. The root is created with the parent's layout
 * params, added to the parent, then searched in a fixed order. The first absent id raises a
 * NullPointerException naming its resource.
 */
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

public final class SpecialTagsViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final TextView hashtag;

  @NonNull
  public final TextView position;

  @NonNull
  public final PosterView poster;

  @NonNull
  public final ImageView streamingProvider;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView title;

  private SpecialTagsViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emoji,
      @NonNull TextView hashtag, @NonNull TextView position, @NonNull PosterView poster,
      @NonNull ImageView streamingProvider, @NonNull ConstraintLayout textContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.hashtag = hashtag;
    this.position = position;
    this.poster = poster;
    this.streamingProvider = streamingProvider;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull SpecialTagsView parent) {
    // attachToRoot is false, so inflate returns the layout's root rather than the parent, which is
    // what the lookups and the root cast below need.
    View rootView = inflater.inflate(2131558712, parent, false);
    // Attaching happens before any lookup, so a failed lookup leaves the new root already inside
    // parent.
    parent.addView(rootView);
    int id;
    missingId: {
      id = 2131362238;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = 2131362409;
      TextView hashtag = ViewBindings.findChildViewById(rootView, id);
      if (hashtag == null) {
        break missingId;
      }

      id = 2131362783;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // The lookup casts to the custom PosterView on assignment, so the layout must declare that
      // class under this id.
      id = 2131362790;
      PosterView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = 2131363027;
      ImageView streamingProvider = ViewBindings.findChildViewById(rootView, id);
      if (streamingProvider == null) {
        break missingId;
      }

      id = 2131363191;
      // textContainer is bound as a ConstraintLayout, so a view of another type under this id fails
      // with ClassCastException instead of NullPointerException.
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // This id value is also used for subtitle in DualButtonBinding and SettingsRowBinding; the
      // search is scoped to this rootView, so the reuse does not collide.
      id = 2131363237;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The outer root and textContainer are both ConstraintLayouts but are distinct views: one is
      // the layout root, the other a child found by id.
      return new SpecialTagsViewBinding((ConstraintLayout) rootView, emoji, hashtag, position, poster,
          streamingProvider, textContainer, title);
    }
    // For example, with every view present except streamingProvider, id is 2131363027 when the
    // block breaks, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
