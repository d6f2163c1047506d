/*
 * Binds a sheet layout under a ConstraintLayout root. bind() looks up seventeen child views by ID
 * in a fixed order and, once every one is found, hands them to the private constructor, which
 * stores the root and six of the children as public fields. A labelled block carries the first
 * failed lookup to one shared error path, where the ID still held in id names the missing view.
 * Callers attach getRoot() and drive the filter, clear and done buttons, title, progress bar and
 * empty animation through the fields.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.buttons.QueueFilterButton;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SheetFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final QueueFilterButton filterButton;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LottieAnimationView emptyAnimation;

  /**
   * Private, so instances come only from bind(), which has already checked that each argument is
   * non-null.
   */
  private SheetFilterBinding(@NonNull ConstraintLayout root,
      @NonNull QueueFilterButton filterButton, @NonNull CardView filterCardView,
      @NonNull CardView filterListCard, @NonNull BottomSheetDragHandleView filterSelectionHandle,
      @NonNull Button clearButton, @NonNull TextView titleText,
      @NonNull RelativeLayout titleTextContainer, @NonNull ProgressBar loadingBar,
      @NonNull ImageView loadingBarCoverLeft, @NonNull Button doneButton,
      @NonNull LottieAnimationView emptyAnimation, @NonNull RelativeLayout loadingView,
      @NonNull TextView rottenTomatoesFavoritesFilter,
      @NonNull TextView rottenTomatoesProviderFilter, @NonNull TextView streamingProviderFilter,
      @NonNull TextView tvShowTypeFilter, @NonNull TextView yearFilter) {
    this.root = root;
    this.filterButton = filterButton;
    this.clearButton = clearButton;
    this.titleText = titleText;
    this.loadingBar = loadingBar;
    this.doneButton = doneButton;
    this.emptyAnimation = emptyAnimation;
  }

  /**
   * Returns the same view that was passed to bind(), typed as View for the ViewBinding contract.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SheetFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each step sets id before its lookup and breaks on null, so when several views are absent the
    // earliest in this order is the one reported. For example, with both the clear button and the
    // year filter missing, the message names the clear button's ID.
    missingId: {
      id = 2131361999;
      QueueFilterButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = 2131362152;
      CardView filterCardView = ViewBindings.findChildViewById(rootView, id);
      if (filterCardView == null) {
        break missingId;
      }

      id = 2131362154;
      CardView filterListCard = ViewBindings.findChildViewById(rootView, id);
      if (filterListCard == null) {
        break missingId;
      }

      id = 2131362215;
      BottomSheetDragHandleView filterSelectionHandle = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectionHandle == null) {
        break missingId;
      }

      id = 2131362255;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131362621;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362826;
      RelativeLayout titleTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleTextContainer == null) {
        break missingId;
      }

      id = 2131362873;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = 2131362989;
      ImageView loadingBarCoverLeft = ViewBindings.findChildViewById(rootView, id);
      if (loadingBarCoverLeft == null) {
        break missingId;
      }

      id = 2131363020;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = 2131363047;
      LottieAnimationView emptyAnimation = ViewBindings.findChildViewById(rootView, id);
      if (emptyAnimation == null) {
        break missingId;
      }

      id = 2131363051;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131363291;
      TextView rottenTomatoesFavoritesFilter = ViewBindings.findChildViewById(rootView, id);
      if (rottenTomatoesFavoritesFilter == null) {
        break missingId;
      }

      id = 2131363295;
      TextView rottenTomatoesProviderFilter = ViewBindings.findChildViewById(rootView, id);
      if (rottenTomatoesProviderFilter == null) {
        break missingId;
      }

      id = 2131363296;
      TextView streamingProviderFilter = ViewBindings.findChildViewById(rootView, id);
      if (streamingProviderFilter == null) {
        break missingId;
      }

      id = 2131363301;
      TextView tvShowTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTypeFilter == null) {
        break missingId;
      }

      id = 2131363302;
      TextView yearFilter = ViewBindings.findChildViewById(rootView, id);
      if (yearFilter == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new SheetFilterBinding((ConstraintLayout) rootView, filterButton, filterCardView,
          filterListCard, filterSelectionHandle, clearButton, titleText, titleTextContainer,
          loadingBar, loadingBarCoverLeft, doneButton, emptyAnimation, loadingView,
          rottenTomatoesFavoritesFilter, rottenTomatoesProviderFilter, streamingProviderFilter,
          tvShowTypeFilter, yearFilter);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message, and
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception here means a layout lacking a required view is caught at bind time
    // rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
