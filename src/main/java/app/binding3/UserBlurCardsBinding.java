/*
 * Inflates the user_blur_cards layout and binds three BlurViews, three CardViews and three
 * UserItemViews, plus two dividers, a guideline and a title. inflate looks up these thirteen
 * children in a fixed order and builds the binding only when every one is present; the first
 * missing id is reported in a NullPointerException. Most ids come from the feature module's R
 * class, while guideline and title come from the app module's R class. The root is returned
 * unattached.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.user.UserItemView;
import co.jaltavo.app.feature.updates.R;

import eightbitlab.com.blurview.BlurView;

public final class UserBlurCardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurBottom;

  @NonNull
  public final BlurView blurMiddle;

  @NonNull
  public final BlurView blurTop;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardMiddle;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  /**
   * The user fields are named one, two and three, while the blur and card fields use top, middle
   * and bottom. Nothing in this class pairs a user with a card.
   */
  @NonNull
  public final UserItemView userOne;

  @NonNull
  public final UserItemView userThree;

  @NonNull
  public final UserItemView userTwo;

  /**
   * The parameters list userTwo before userThree, while the fields declare userThree before
   * userTwo. Assignments go by name, so only the call in inflate has to match the parameter order.
   */
  private UserBlurCardsBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurBottom,
      @NonNull BlurView blurMiddle, @NonNull BlurView blurTop, @NonNull CardView cardBottom,
      @NonNull CardView cardMiddle, @NonNull CardView cardTop, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull Guideline guideline, @NonNull TextView title,
      @NonNull UserItemView userOne, @NonNull UserItemView userTwo,
      @NonNull UserItemView userThree) {
    this.rootView = rootView;
    this.blurBottom = blurBottom;
    this.blurMiddle = blurMiddle;
    this.blurTop = blurTop;
    this.cardBottom = cardBottom;
    this.cardMiddle = cardMiddle;
    this.cardTop = cardTop;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.userOne = userOne;
    this.userThree = userThree;
    this.userTwo = userTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBlurCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller must add getRoot() to a container. parent, which may be
    // null, only shapes the root's layout parameters.
    View rootView = inflater.inflate(R.layout.user_blur_cards, parent, false);
    int id;
    missingId: {
      // Lookups start with the three blurs, then the cards, dividers, guideline, title and users,
      // and this order decides which id a failure reports.
      id = R.id.blur_bottom;
      BlurView blurBottom = ViewBindings.findChildViewById(rootView, id);
      if (blurBottom == null) {
        break missingId;
      }

      id = R.id.blur_middle;
      BlurView blurMiddle = ViewBindings.findChildViewById(rootView, id);
      if (blurMiddle == null) {
        break missingId;
      }

      id = R.id.blur_top;
      BlurView blurTop = ViewBindings.findChildViewById(rootView, id);
      if (blurTop == null) {
        break missingId;
      }

      id = R.id.card_bottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.card_middle;
      CardView cardMiddle = ViewBindings.findChildViewById(rootView, id);
      if (cardMiddle == null) {
        break missingId;
      }

      id = R.id.card_top;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // guideline and title resolve through co.jaltavo.app.R rather than the feature R imported
      // above, so these two ids are declared in the app module's resources.
      id = co.jaltavo.app.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = co.jaltavo.app.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_one;
      UserItemView userOne = ViewBindings.findChildViewById(rootView, id);
      if (userOne == null) {
        break missingId;
      }

      id = R.id.user_two;
      UserItemView userTwo = ViewBindings.findChildViewById(rootView, id);
      if (userTwo == null) {
        break missingId;
      }

      id = R.id.user_three;
      UserItemView userThree = ViewBindings.findChildViewById(rootView, id);
      if (userThree == null) {
        break missingId;
      }

      // userTwo is passed before userThree to match the constructor's parameter order.
      return new UserBlurCardsBinding((ConstraintLayout) rootView, blurBottom, blurMiddle, blurTop,
          cardBottom, cardMiddle, cardTop, dividerBottom, dividerTop, guideline, title, userOne,
          userTwo, userThree);
    }
    // The failing id may come from either R class, so getResourceName gives its full
    // package-qualified name, which shows which module's id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
