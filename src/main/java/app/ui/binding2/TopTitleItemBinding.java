/*
 * Inflates a ConstraintLayout into a TopTitleItemView, attaches it, and binds five children: an
 * avatar pill, a mini button, a frame, a poster and a stroked text. The lookups run in that order,
 * each against the inflated root. The first one that returns null aborts inflate with a
 * NullPointerException naming that id. The layout stays attached to the target in that case.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.buttons.QueueMiniButton;
import co.jaltavo.app.core.ui.poster.PosterView;
import co.jaltavo.app.core.ui.titles.TopTitleItemView;
import co.jaltavo.app.core.ui.view.avatar.AvatarPillView;
import co.jaltavo.app.core.ui.view.strokedtext.StrokedTextView;

/**
 * View binding for the content of a {@link TopTitleItemView}.
 */
@SuppressWarnings("unused")
public final class TopTitleItemBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final PosterView poster;

  @NonNull
  public final StrokedTextView strokedText;

  @NonNull
  public final AvatarPillView avatarPill;

  @NonNull
  public final QueueMiniButton miniButton;

  /**
   * The parameter order matches the lookup order, not the field declaration order. Callers must
   * pass the avatar pill and mini button before the frame.
   */
  private TopTitleItemBinding(@NonNull ConstraintLayout root, @NonNull AvatarPillView avatarPill,
      @NonNull QueueMiniButton miniButton, @NonNull FrameLayout frame, @NonNull PosterView poster,
      @NonNull StrokedTextView strokedText) {
    this.root = root;
    this.avatarPill = avatarPill;
    this.miniButton = miniButton;
    this.frame = frame;
    this.poster = poster;
    this.strokedText = strokedText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates the layout, adds it to the given parent and binds its views.
   */
  @NonNull
  public static TopTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull TopTitleItemView target) {
    int id;
    // The target supplies layout params only. The view is attached explicitly on the next line,
    // before any lookup.
    View view = inflater.inflate(2131558742, target, false);
    target.addView(view);
    // The labelled block funnels every failed lookup to the single error path after it.
    missingId: {
      id = 2131361919;
      // Only the view reference is fetched here. Nothing is inflated into the avatar pill by this
      // method.
      AvatarPillView avatarPill = ViewBindings.findChildViewById(view, id);
      if (avatarPill == null) {
        break missingId;
      }
      id = 2131361976;
      QueueMiniButton miniButton = ViewBindings.findChildViewById(view, id);
      if (miniButton == null) {
        break missingId;
      }
      id = 2131361977;
      FrameLayout frame = ViewBindings.findChildViewById(view, id);
      if (frame == null) {
        break missingId;
      }
      id = 2131362790;
      PosterView poster = ViewBindings.findChildViewById(view, id);
      if (poster == null) {
        break missingId;
      }
      id = 2131363293;
      StrokedTextView strokedText = ViewBindings.findChildViewById(view, id);
      if (strokedText == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a ConstraintLayout.
      return new TopTitleItemBinding((ConstraintLayout) view, avatarPill, miniButton, frame, poster, strokedText);
    }
    // Resolves the id from the failed step to its resource name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
