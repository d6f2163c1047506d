/*
 * Binds a layout whose root is a media3 PlayerView; rootView and player hold the same instance,
 * taken from one constructor argument.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final PlayerView rootView;

  @NonNull
  public final PlayerView player;

  private PlayerBinding(@NonNull PlayerView rootView) {
    this.rootView = rootView;
    this.player = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558429, null, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new PlayerBinding((PlayerView) rootView);
  }
}
