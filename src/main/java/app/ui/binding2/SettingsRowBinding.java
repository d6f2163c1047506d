/*
 * Inflates a detached ConstraintLayout settings row and checks six child views by id: a
 * MaterialButton, an ImageView, two TextViews, a MaterialSwitch and a LinearLayout. All six must
 * be present for inflate to return, and the binding keeps the button, title, toggle and subtitle
 * as fields. The first absent id aborts with a NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialSwitch toggle;

  @NonNull
  public final TextView subtitle;

  private SettingsRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull MaterialSwitch toggle,
      @NonNull LinearLayout titlesLayout, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
    this.toggle = toggle;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRowBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558470, null, false);
    int id;
    // Each lookup sets id before searching, so a break carries the id of the view that was
    // missing.
    missingId: {
      id = 2131362070;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362427;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The same id value serves as title in DualButtonBinding; lookups search only under this
      // rootView, so reusing the id across layouts does not collide.
      id = 2131362580;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup in this block is required, so a missing MaterialSwitch stops inflate just as
      // a missing title would.
      id = 2131362658;
      MaterialSwitch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = 2131362659;
      LinearLayout titlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (titlesLayout == null) {
        break missingId;
      }

      id = 2131363237;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast runs only once every child is found.
      return new SettingsRowBinding((ConstraintLayout) rootView, button, icon, title, toggle,
          titlesLayout, subtitle);
    }
    // For example, if button and icon exist but title does not, id is 2131362580 and the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
