/*
 * Binds an inflated form layout to typed fields. bind walks eighteen required child lookups in a
 * fixed nested order, each guarded by a null check. Only when every child is found does it hand
 * them all, with the root cast to ConstraintLayout, to the private constructor. The first absent
 * child ends the walk, and its ID becomes a resource name in the thrown NullPointerException. The
 * constructor copies the arguments it keeps into public final fields, so a binding does not change
 * after creation.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.textinput.PhoneInputLayout;
import co.jaltavo.app.core.ui.textinput.QueueTextInputLayout;
import co.jaltavo.app.core.ui.view.QueueToolbarView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding
  implements ViewBinding
{
  /**
   * The view handed to bind, cast; getRoot returns this same instance.
   */
  public final ConstraintLayout rootView;
  public final AutoCompleteTextView countryField;

  /**
   * Six fields share the QueueTextInputLayout type, so only argument position in the constructor
   * call decides which found view lands in which field, and the compiler cannot catch a swap.
   */
  public final QueueTextInputLayout firstNameLayout;
  public final MaterialButton continueButton;
  public final QueueTextInputLayout lastNameLayout;

  public final Button cancelButton;
  public final AppCompatImageButton clearButton;
  public final PhoneInputLayout phoneLayout;
  public final QueueTextInputLayout addressLayout;
  public final QueueTextInputLayout cityLayout;
  public final AutoCompleteTextView stateField;

  public final QueueTextInputLayout zipLayout;
  public final QueueTextInputLayout countryLayout;
  /**
   * A LinearLayout found among the root's descendants, not the root itself.
   */
  public final LinearLayout formContainer;
  public final ShapeableImageView avatarImage;
  public final Button submitButton;
  public final QueueToolbarView toolbar;

  /**
   * Nothing is cached: each call repeats all lookups on the given view. That view must already
   * contain the whole tree, because bind inflates nothing itself.
   */
  public static FormScreenBinding bind(View paramView)
  {

    // i always holds the ID of the lookup in progress, so after a null result the failure path
    // names exactly that child.
    int i = 2131361890;
    // A child found under this ID but of another class throws ClassCastException here rather than
    // the missing-view error.
    AutoCompleteTextView countryField = (AutoCompleteTextView)ViewBindings.findChildViewById(paramView, i);
    if (countryField != null)
    {
      i = 2131361891;
      QueueTextInputLayout localQueueTextInputLayout1 = (QueueTextInputLayout)ViewBindings.findChildViewById(paramView, i);
      if (localQueueTextInputLayout1 != null)
      {
        i = 2131361943;
        MaterialButton localMaterialButton = (MaterialButton)ViewBindings.findChildViewById(paramView, i);
        if (localMaterialButton != null)
        {
          i = 2131361944;
          QueueTextInputLayout localQueueTextInputLayout2 = (QueueTextInputLayout)ViewBindings.findChildViewById(paramView, i);
          if (localQueueTextInputLayout2 != null)
          {
            i = 2131361959;
            // The barrier is looked up and required like any widget, so dropping it from the
            // layout makes bind throw.
            Barrier localBarrier = (Barrier)ViewBindings.findChildViewById(paramView, i);
            if (localBarrier != null)
            {
              i = 2131362037;
              Button localButton1 = (Button)ViewBindings.findChildViewById(paramView, i);
              if (localButton1 != null)
              {
                i = 2131362048;
                AppCompatImageButton localAppCompatImageButton = (AppCompatImageButton)ViewBindings.findChildViewById(paramView, i);
                if (localAppCompatImageButton != null)
                {
                  i = 2131362140;
                  PhoneInputLayout localPhoneInputLayout = (PhoneInputLayout)ViewBindings.findChildViewById(paramView, i);
                  if (localPhoneInputLayout != null)
                  {
                    i = 2131362195;
                    QueueTextInputLayout localQueueTextInputLayout3 = (QueueTextInputLayout)ViewBindings.findChildViewById(paramView, i);
                    if (localQueueTextInputLayout3 != null)
                    {
                      i = 2131362235;
                      QueueTextInputLayout localQueueTextInputLayout4 = (QueueTextInputLayout)ViewBindings.findChildViewById(paramView, i);
                      if (localQueueTextInputLayout4 != null)
                      {
                        i = 2131362385;
                        AutoCompleteTextView stateField = (AutoCompleteTextView)ViewBindings.findChildViewById(paramView, i);
                        if (stateField != null)
                        {
                          i = 2131362386;
                          QueueTextInputLayout zipLayout = (QueueTextInputLayout)ViewBindings.findChildViewById(paramView, i);
                          if (zipLayout != null)
                          {
                            i = 2131362406;
                            QueueTextInputLayout countryLayout = (QueueTextInputLayout)ViewBindings.findChildViewById(paramView, i);
                            if (countryLayout != null)
                            {
                              i = 2131362534;
                              LinearLayout formContainer = (LinearLayout)ViewBindings.findChildViewById(paramView, i);
                              if (formContainer != null)
                              {
                                i = 2131362794;
                                // Likewise, the scroll view must exist for bind to succeed.
                                ScrollView localScrollView = (ScrollView)ViewBindings.findChildViewById(paramView, i);
                                if (localScrollView != null)
                                {
                                  i = 2131362801;
                                  ShapeableImageView avatarImage = (ShapeableImageView)ViewBindings.findChildViewById(paramView, i);
                                  if (avatarImage != null)
                                  {
                                    i = 2131362884;
                                    Button submitButton = (Button)ViewBindings.findChildViewById(paramView, i);
                                    if (submitButton != null)
                                    {
                                      // This toolbar ID is the same one the other bindings in this
                                      // package look up for their QueueToolbarView.
                                      i = 2131363262;
                                      QueueToolbarView toolbar = (QueueToolbarView)ViewBindings.findChildViewById(paramView, i);
                                      if (toolbar != null) {
                                        // Arguments are positional and must follow the
                                        // constructor's parameter order exactly; the root cast
                                        // fails with ClassCastException if the view passed in is
                                        // not a ConstraintLayout.
                                        return new FormScreenBinding((ConstraintLayout)paramView, countryField, localQueueTextInputLayout1, localMaterialButton, localQueueTextInputLayout2, localBarrier, localButton1, localAppCompatImageButton, localPhoneInputLayout, localQueueTextInputLayout3, localQueueTextInputLayout4, stateField, zipLayout, countryLayout, formContainer, localScrollView, avatarImage, submitButton, toolbar);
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
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a lookup returned null; the message names the failing child by its
    // resource name rather than its numeric ID.
    String resourceName = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot()
  {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * values are stored as given without further checks.
   */
  private FormScreenBinding(ConstraintLayout paramConstraintLayout, AutoCompleteTextView countryField, QueueTextInputLayout firstNameLayout, MaterialButton continueButton, QueueTextInputLayout lastNameLayout, Barrier permissionBarrier, Button cancelButton, AppCompatImageButton clearButton, PhoneInputLayout phoneLayout, QueueTextInputLayout addressLayout, QueueTextInputLayout cityLayout, AutoCompleteTextView stateField, QueueTextInputLayout zipLayout, QueueTextInputLayout countryLayout, LinearLayout formContainer, ScrollView contentContainer, ShapeableImageView avatarImage, Button submitButton, QueueToolbarView paramQueueToolbarView)
  {
    rootView = paramConstraintLayout;
    this.countryField = countryField;
    this.firstNameLayout = firstNameLayout;
    this.continueButton = continueButton;
    this.lastNameLayout = lastNameLayout;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.cityLayout = cityLayout;
    this.stateField = stateField;
    this.zipLayout = zipLayout;
    this.countryLayout = countryLayout;
    this.formContainer = formContainer;
    this.avatarImage = avatarImage;
    this.submitButton = submitButton;
    toolbar = paramQueueToolbarView;
  }
}
