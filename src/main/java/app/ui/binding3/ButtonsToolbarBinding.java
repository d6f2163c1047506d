/*
 * Binds an already inflated toolbar layout to typed references. bind looks up five required
 * children by resource ID in a fixed order and stops at the first one that is absent, throwing
 * with its resource name. When all five are found, it wraps the root view and exposes its two
 * buttons as fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.view.QueueToolbarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonsToolbarBinding
  implements ViewBinding
{
  public final ConstraintLayout rootView;
  public final Button firstButton;
  public final Button secondButton;

  public static ButtonsToolbarBinding bind(View view)
  {
    // i is reassigned before each lookup, so when one returns null it still holds the ID that the
    // error message reports.
    int i = 2131361991;
    Button localButton1 = (Button)ViewBindings.findChildViewById(view, i);
    if (localButton1 != null)
    {
      i = 2131362000;
      Button localButton2 = (Button)ViewBindings.findChildViewById(view, i);
      if (localButton2 != null)
      {
        i = 2131362831;
        ImageView localImageView = (ImageView)ViewBindings.findChildViewById(view, i);
        if (localImageView != null)
        {
          i = 2131363237;
          TextView localTextView = (TextView)ViewBindings.findChildViewById(view, i);
          if (localTextView != null)
          {
            i = 2131363262;
            QueueToolbarView localQueueToolbarView = (QueueToolbarView)ViewBindings.findChildViewById(view, i);
            if (localQueueToolbarView != null) {
              // The passed view itself is cast to ConstraintLayout, so a root of another type
              // fails with ClassCastException instead of the missing-view error.
              return new ButtonsToolbarBinding((ConstraintLayout)view, localButton1, localButton2, localImageView, localTextView, localQueueToolbarView);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric ID held in i
    // into its resource name for the message.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot()
  {
    return rootView;
  }

  private ButtonsToolbarBinding(ConstraintLayout paramConstraintLayout1, Button button1, Button button2, ImageView logoImage, TextView logoText, QueueToolbarView paramQueueToolbarView)
  {
    rootView = paramConstraintLayout1;
    firstButton = button1;
    secondButton = button2;
  }
}
