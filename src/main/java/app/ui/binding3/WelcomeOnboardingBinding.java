/*
 * Inflates the onboarding layout and binds it. After inflating a detached tree, inflate requires
 * five children in order and throws NullPointerException naming the first one missing. Otherwise
 * it keeps the root together with a floating action button, a ViewPager2, the page indicator and a
 * title text.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.jaltavo.app.feature.welcome.ui.onboarding.OnboardingPageIndicator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelcomeOnboardingBinding
  implements ViewBinding
{
  public final ConstraintLayout rootView;
  public final FloatingActionButton fab;
  public final ViewPager2 pager;
  public final OnboardingPageIndicator pageIndicator;
  public final TextView titleText;

  /**
   * Each call inflates a fresh tree, so two bindings never share views.
   */
  public static WelcomeOnboardingBinding inflate(LayoutInflater paramLayoutInflater)
  {
    // The null parent with attachToRoot false means the caller must attach getRoot itself, and no
    // parent's layout parameters are applied at inflation.
    View localView = paramLayoutInflater.inflate(2131558431, null, false);

    // i is updated before each lookup, so the failure path reports the ID that was not found.
    int i = 2131362541;
    ImageView localImageView = (ImageView)ViewBindings.findChildViewById(localView, i);
    if (localImageView != null)
    {
      i = 2131362643;
      FloatingActionButton localFloatingActionButton = (FloatingActionButton)ViewBindings.findChildViewById(localView, i);
      if (localFloatingActionButton != null)
      {
        i = 2131362668;
        ViewPager2 localViewPager2 = (ViewPager2)ViewBindings.findChildViewById(localView, i);
        if (localViewPager2 != null)
        {
          i = 2131362741;
          OnboardingPageIndicator localOnboardingPageIndicator = (OnboardingPageIndicator)ViewBindings.findChildViewById(localView, i);
          if (localOnboardingPageIndicator != null)
          {
            i = 2131362961;
            TextView localTextView = (TextView)ViewBindings.findChildViewById(localView, i);
            if (localTextView != null) {
              // The inflated root is cast to ConstraintLayout, so the layout's top element must be
              // one or this throws ClassCastException.
              return new WelcomeOnboardingBinding((ConstraintLayout)localView, localImageView, localFloatingActionButton, localViewPager2, localOnboardingPageIndicator, localTextView);
            }
          }
        }
      }
    }
    // Reached after any failed lookup; the message carries the resource name for the ID left in i.
    String resourceName = localView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot()
  {
    return rootView;
  }

  private WelcomeOnboardingBinding(ConstraintLayout paramConstraintLayout, ImageView imageView, FloatingActionButton paramFloatingActionButton, ViewPager2 paramViewPager2, OnboardingPageIndicator paramOnboardingPageIndicator, TextView paramTextView)
  {
    rootView = paramConstraintLayout;
    fab = paramFloatingActionButton;
    pager = paramViewPager2;
    pageIndicator = paramOnboardingPageIndicator;
    titleText = paramTextView;
  }
}
