/*
 * Logs an analytics screen view each time the onboarding pager selects a page. Positions 0 to 3
 * map to WELCOME_1 through WELCOME_4, and any other position throws IllegalStateException. A pager
 * with more than four pages therefore needs a new case here before it can be selected.
 */
package co.jaltavo.app.feature.welcome.ui.onboarding;

import androidx.viewpager2.widget.ViewPager2;

import co.jaltavo.app.core.analytics.AnalyticsScreenName;
import co.jaltavo.app.core.analytics.AnalyticsTracker;

public final class OnboardingPageTracker extends ViewPager2.OnPageChangeCallback {
   public final OnboardingActivity activity;

   public OnboardingPageTracker(OnboardingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPageSelected(int position) {
      int key = OnboardingActivity.ACTION_SKIP;

      AnalyticsScreenName screenName;
      switch (position) {
         case 0:
            screenName = AnalyticsScreenName.WELCOME_1;
            break;
         case 1:
            screenName = AnalyticsScreenName.WELCOME_2;
            break;
         case 2:
            screenName = AnalyticsScreenName.WELCOME_3;
            break;
         case 3:
            screenName = AnalyticsScreenName.WELCOME_4;
            break;
         default:
            // For example, selecting position 4 throws with a message ending in "position: 4", and
            // no screen view is logged.
            throw new IllegalStateException("Onboarding carousel: no tracking key for position: " + position);
      }

      // Logged only after a screen name was chosen, with null passed as the second argument.
      AnalyticsTracker.Companion.logScreenView(screenName, null);
   }
}
