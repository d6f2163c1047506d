/*
 * Binds a layout rooted at a ConstraintLayout that holds a search field and its input layout,
 * several image buttons, a skin-tone picker, an avatar image and a toolbar. bind resolves fourteen
 * child views by id, one after another, and stops at the first one that is absent. It hands all
 * fourteen to the private constructor, which keeps eight of them as public fields alongside the
 * root. Every lookup must succeed for binding to work, including those whose views are not kept.
 * Callers reach the inflated hierarchy through getRoot.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.skintone.EmojiSkinTonePicker;
import co.jaltavo.app.core.ui.textinput.QueueTextInputLayout;
import co.jaltavo.app.core.ui.view.QueueToolbarView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmojiPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText searchInput;

  /**
   * The wrapper around searchInput, found under its own id next to the edit text's id, so the two
   * must be separate views in the layout.
   */
  @NonNull
  public final QueueTextInputLayout searchInputLayout;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Typed as the project's own picker class, so the view at this id must be that class or a
   * subclass; any other type fails the checkcast inside bind.
   */
  @NonNull
  public final EmojiSkinTonePicker skinTonePicker;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageButton moreButton;

  /**
   * Receives every view that bind found. Only eight plus the root become fields; scrollRoot,
   * header, caption, titleText, messageText and toolbar are not kept, so code that needs them must
   * find them again from getRoot.
   */
  private EmojiPickerBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button submitButton,
      @NonNull TextInputEditText searchInput, @NonNull QueueTextInputLayout searchInputLayout,
      @NonNull AppCompatImageButton clearButton, @NonNull AppCompatImageButton backButton,
      @NonNull EmojiSkinTonePicker skinTonePicker, @NonNull ScrollView scrollRoot,
      @NonNull TextView header, @NonNull TextView caption, @NonNull ShapeableImageView avatarImage,
      @NonNull AppCompatImageButton moreButton, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull QueueToolbarView toolbar) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.skinTonePicker = skinTonePicker;
    this.avatarImage = avatarImage;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout whose descendants carry all fourteen ids
   * with compatible view types. findChildViewById searches below rootView and returns the first
   * match for each id. A match of the wrong class throws ClassCastException at the assignment
   * rather than a null result.
   */
  @NonNull
  public static EmojiPickerBinding bind(@NonNull View rootView) {
    // Records which id is being resolved, because the throw after the block has no other way to
    // know which lookup failed.
    int id;
    // Every failed lookup breaks to the code after this block. The block's only other exit is the
    // return, so the throw below runs only on a missing view.
    missingId: {
      id = 2131361943;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131361944;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131361945;
      QueueTextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = 2131361946;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131362048;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362240;
      EmojiSkinTonePicker skinTonePicker = ViewBindings.findChildViewById(rootView, id);
      if (skinTonePicker == null) {
        break missingId;
      }

      // Despite its name, this is a descendant found by id, not the root, which must be a
      // ConstraintLayout for the cast in the return to hold.
      id = 2131362794;
      ScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = 2131362799;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131362800;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131362801;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362833;
      AppCompatImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = 2131363041;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363237;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131363262;
      QueueToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast relies on the
      // precondition about the root's type.
      return new EmojiPickerBinding((ConstraintLayout) rootView, submitButton, searchInput,
          searchInputLayout, clearButton, backButton, skinTonePicker, scrollRoot, header, caption,
          avatarImage, moreButton, titleText, messageText, toolbar);
    }
    // Converts the id of the first missing view into its full resource name for the exception
    // text. getResourceName itself throws Resources.NotFoundException if the id is unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
