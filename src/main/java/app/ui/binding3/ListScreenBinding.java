/*
 * Binds an inflated list screen to typed references. bind requires eleven children, looked up one
 * after another in nested null checks, and throws NullPointerException with the resource name of
 * the first one missing. Once all are present, the private constructor keeps the root, three
 * buttons, an Epoxy recycler view, an inner ConstraintLayout and a Group as public final fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import co.jaltavo.app.core.ui.view.QueueToolbarView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding
  implements ViewBinding
{
  public final ConstraintLayout rootView;
  public final Button primaryButton;
  public final EpoxyRecyclerView recyclerView;
  public final Button secondaryButton;
  public final Button tertiaryButton;
  /**
   * A second ConstraintLayout found by its own ID among the root's descendants, separate from
   * rootView.
   */
  public final ConstraintLayout contentLayout;
  /**
   * A ConstraintLayout Group, which lets the visibility of the views it references be set
   * together.
   */
  public final Group contentGroup;

  /**
   * The view must already hold the whole tree; bind inflates nothing and repeats all eleven
   * lookups on each call.
   */
  public static ListScreenBinding bind(View view)
  {

    // i tracks the ID being looked up, so the failure path can name the child that returned null.
    int i = 2131361885;
    Button localButton1 = (Button)ViewBindings.findChildViewById(view, i);
    if (localButton1 != null)
    {
      i = 2131362099;
      EpoxyRecyclerView localEpoxyRecyclerView = (EpoxyRecyclerView)ViewBindings.findChildViewById(view, i);
      if (localEpoxyRecyclerView != null)
      {
        i = 2131362100;
        Button localButton2 = (Button)ViewBindings.findChildViewById(view, i);
        if (localButton2 != null)
        {
          i = 2131362101;
          Button localButton3 = (Button)ViewBindings.findChildViewById(view, i);
          if (localButton3 != null)
          {
            i = 2131362102;
            // This inner layout is required like any widget; its absence fails bind with its own
            // resource name.
            ConstraintLayout localConstraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
            if (localConstraintLayout != null)
            {
              i = 2131362103;
              TextView localTextView1 = (TextView)ViewBindings.findChildViewById(view, i);
              if (localTextView1 != null)
              {
                i = 2131362104;
                TextView localTextView2 = (TextView)ViewBindings.findChildViewById(view, i);
                if (localTextView2 != null)
                {
                  i = 2131363041;
                  TextView localTextView3 = (TextView)ViewBindings.findChildViewById(view, i);
                  if (localTextView3 != null)
                  {
                    i = 2131363237;
                    TextView localTextView4 = (TextView)ViewBindings.findChildViewById(view, i);
                    if (localTextView4 != null)
                    {
                      i = 2131363242;
                      Group localGroup = (Group)ViewBindings.findChildViewById(view, i);
                      if (localGroup != null)
                      {
                        i = 2131363262;
                        QueueToolbarView localQueueToolbarView = (QueueToolbarView)ViewBindings.findChildViewById(view, i);
                        if (localQueueToolbarView != null) {
                          // Arguments are positional: three Buttons and four TextViews share
                          // types, so reordering them still compiles but binds the wrong views.
                          // The root cast fails if the view is not a ConstraintLayout.
                          return new ListScreenBinding((ConstraintLayout)view, localButton1, localEpoxyRecyclerView, localButton2, localButton3, localConstraintLayout, localTextView1, localTextView2, localTextView3, localTextView4, localGroup, localQueueToolbarView);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only reached after a null lookup; the message uses the resource name of the ID still held in
    // i.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot()
  {
    return rootView;
  }

  /**
   * Private, so bind is the only way to build one, and every value arrives already checked as
   * non-null.
   */
  private ListScreenBinding(ConstraintLayout paramConstraintLayout1, Button button1, EpoxyRecyclerView recyclerView, Button button2, Button button3, ConstraintLayout paramConstraintLayout2, TextView descriptionText, TextView descriptionSubText, TextView locationText, TextView locationSubText, Group contentGroup, QueueToolbarView paramQueueToolbarView)
  {
    rootView = paramConstraintLayout1;
    primaryButton = button1;
    this.recyclerView = recyclerView;
    secondaryButton = button2;
    tertiaryButton = button3;
    contentLayout = paramConstraintLayout2;
    this.contentGroup = contentGroup;
  }
}
