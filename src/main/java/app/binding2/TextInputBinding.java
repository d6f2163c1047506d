/*
 * Binds a layout with a drag handle, text field, submit button and progress views. bind() finds
 * nine children under a ConstraintLayout root in a fixed order and passes them to the private
 * constructor, which stores the root and five children as public fields. The first failed lookup
 * breaks out of a labelled block, and the ID left in id is reported by resource name in the thrown
 * exception.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.textinput.QueueTextInputLayout;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final QueueTextInputLayout inputLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance comes from bind(), which passes only views it has checked for null.
   */
  private TextInputBinding(@NonNull ConstraintLayout root, @NonNull TextInputEditText input,
      @NonNull QueueTextInputLayout inputLayout, @NonNull Button submitButton,
      @NonNull BottomSheetDragHandleView titleHandle, @NonNull LinearLayout progressBarContainer,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull ProgressBar progressBar,
      @NonNull TextView progressBarText) {
    this.root = root;
    this.input = input;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
    this.subtitle = subtitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path after a break still knows which ID failed.
    int id;
    // Lookups run from input to progressBarText; if several views are absent, the first in this
    // order is the one named. For example, a missing subtitle and progress bar report the
    // subtitle's ID.
    missingId: {
      id = 2131362073;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = 2131362074;
      QueueTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131362110;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362215;
      BottomSheetDragHandleView titleHandle = ViewBindings.findChildViewById(rootView, id);
      if (titleHandle == null) {
        break missingId;
      }

      id = 2131362511;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = 2131362620;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362621;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362873;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363237;
      TextView progressBarText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarText == null) {
        break missingId;
      }

      // Only reached with all nine views found; rootView must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new TextInputBinding((ConstraintLayout) rootView, input, inputLayout, submitButton,
          titleHandle, progressBarContainer, title, subtitle, progressBar, progressBarText);
    }
    // The resource name, not the raw number, goes into the message; an ID unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
