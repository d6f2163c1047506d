/*
 * Inflates a detached ConstraintLayout layout and checks, in order, for two buttons, an
 * EmojiSkinTonePicker and a text view. The root, both buttons and the picker are kept in final
 * fields for callers. All four views must exist; the first one missing ends inflate with a
 * NullPointerException that names its resource. The button and text IDs are the same values that
 * TwoButtonsDialogBinding and TwoButtonsTextBinding look up. Each search is limited to its own
 * inflated root, so these shared IDs do not collide.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.skintone.EmojiSkinTonePicker;

public final class SkinTonePickerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final EmojiSkinTonePicker skinTonePicker;

  private SkinTonePickerBinding2(@NonNull ConstraintLayout root, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull EmojiSkinTonePicker skinTonePicker,
      @NonNull TextView text) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.skinTonePicker = skinTonePicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SkinTonePickerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, so the caller must add it to a window or container.
    View root = inflater.inflate(2131558480, null, false);
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was absent.
    missingId: {
      id = 2131362036;
      Button firstButton = ViewBindings.findChildViewById(root, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362092;
      Button secondButton = ViewBindings.findChildViewById(root, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362243;
      // The picker is looked up by ID, and its concrete type comes from the declared variable. A
      // view of another type with this ID would fail with ClassCastException rather than take the
      // missing-view path.
      EmojiSkinTonePicker skinTonePicker = ViewBindings.findChildViewById(root, id);
      if (skinTonePicker == null) {
        break missingId;
      }

      id = 2131363237;
      TextView text = ViewBindings.findChildViewById(root, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new SkinTonePickerBinding2((ConstraintLayout) root, firstButton, secondButton,
          skinTonePicker, text);
    }
    // The resource name turns the numeric ID into a readable label, so the failure message
    // identifies the missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
