/*
 * Inflates a FrameLayout holding an AppCompatTextView label and a LetterBorderTextView into a
 * StrokedTextView parent, adds the root to it, and binds both text views. inflate checks label
 * first, then borderedText, and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import co.jaltavo.app.core.ui.view.strokedtext.LetterBorderTextView;
import co.jaltavo.app.core.ui.view.strokedtext.StrokedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StrokedTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final LetterBorderTextView borderedText;

  private StrokedTextBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView label,
      @NonNull LetterBorderTextView borderedText) {
    this.rootView = rootView;
    this.label = label;
    this.borderedText = borderedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StrokedTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull StrokedTextView parent) {
    View rootView = inflater.inflate(2131558716, parent, false);
    parent.addView(rootView);
    int id;
    missingId: {
      id = 2131363293;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131363294;
      // The generic lookup casts to the custom border class on assignment, so the layout must
      // declare that class under this id.
      LetterBorderTextView borderedText = ViewBindings.findChildViewById(rootView, id);
      if (borderedText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; both children were searched under it, not under parent.
      return new StrokedTextBinding((FrameLayout) rootView, label, borderedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
