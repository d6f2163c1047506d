/*
 * Binds a layout whose root is itself an AppCompatTextView, so the root and firstText are the same
 * view object and no child lookup is done.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class DualTextBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView firstText;

  private DualTextBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView firstText) {
    this.rootView = rootView;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualTextBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558718, null, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is not an AppCompatTextView, and
    // the single instance is passed for both constructor arguments.
    AppCompatTextView textView = (AppCompatTextView) rootView;
    return new DualTextBinding(textView, textView);
  }
}
