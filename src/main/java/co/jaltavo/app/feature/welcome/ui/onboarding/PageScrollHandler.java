/*
 * Adapts a three-argument q_2 callback into scroll updates on an OnboardingPageIndicator. The
 * result of updatePositionFromScroll is returned unchanged.
 */
package co.jaltavo.app.feature.welcome.ui.onboarding;

import k6.q_2;

public final class PageScrollHandler implements q_2 {
   public final OnboardingPageIndicator indicator;

   public PageScrollHandler(OnboardingPageIndicator indicator) {
      this.indicator = indicator;
   }

   @Override
   public final Object h(Object position, Object offset, Object offsetPixels) {
      // The casts throw ClassCastException if position is not an Integer or offset is not a Float.
      // A null position or offset throws NullPointerException on unboxing.
      int pagePosition = (Integer) position;
      float pageOffset = (Float) offset;
      return OnboardingPageIndicator.updatePositionFromScroll(indicator, pagePosition, pageOffset);
   }
}
