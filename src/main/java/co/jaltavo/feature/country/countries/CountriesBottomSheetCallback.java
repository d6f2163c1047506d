/*
 * Bottom sheet callback that keeps the sheet's bottom container in place while the sheet slides,
 * and closes the countries flow once the sheet is hidden.
 */
package co.jaltavo.feature.country.countries;

import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CountriesBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
  public final CountriesBottomSheet sheet;

  public CountriesBottomSheetCallback(final CountriesBottomSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public final void onSlide(final View view, final float slideOffset) {
    // A fresh DisplayMetrics is filled on every slide event, so the current screen height is
    // always used.
    final DisplayMetrics outMetrics = new DisplayMetrics();
    final CountriesBottomSheet sheet = this.sheet;
    // For example, a 2000 px screen, a sheet top of 1200 and a container 150 high give y = 650.
    sheet.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
    // Keeps the view pinned to the bottom edge of the visible part of the screen.
    sheet.getBinding().bottomContainer.setY((float)(outMetrics.heightPixels - view.getTop() - sheet.getBinding().bottomContainer.getHeight()));
  }

  @Override
  public final void onStateChanged(final View view, final int newState) {
    // 5: the sheet has been hidden
    if (newState == 5) {
      // Only the hidden state triggers closeFlow. Every other state change is ignored.
      this.sheet.closeFlow();
    }
  }
}
