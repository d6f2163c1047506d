/*
 * Inflates a comments section straight into a TitlePreviewCommunityComments and binds fourteen of
 * its descendants. These are an image button, a button, a ConstraintLayout, two images, four
 * CommunityCommentsProgressView instances, four text views and a UserImageView. The parent becomes
 * the binding's root, so it must be built before inflate is called, and afterwards it holds the
 * inflated children. The IDs are checked in ascending order. The first one absent stops the checks
 * and is named in a NullPointerException, while the views already added stay in parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.titlepreview.TitlePreviewCommunityComments;
import co.jaltavo.app.core.ui.view.CommunityCommentsProgressView;
import co.jaltavo.app.core.ui.view.avatar.UserImageView;

public final class TitlePreviewCommentsBinding implements ViewBinding {
  /**
   * This is the TitlePreviewCommunityComments passed to inflate, not a view created by the layout.
   */
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatImageButton buttonCommunityComments;

  @NonNull
  public final Button buttonPostItemSpoiler;

  @NonNull
  public final ConstraintLayout constraintLayoutPostItem;

  @NonNull
  public final ImageView iconLove;

  @NonNull
  public final ImageView iconLike;

  /**
   * The four progress fields come from four views with consecutive IDs. They are filled in the
   * same order the constructor receives them.
   */
  @NonNull
  public final CommunityCommentsProgressView progressCommunityCommentsLove;

  @NonNull
  public final CommunityCommentsProgressView progressCommunityCommentsLike;

  @NonNull
  public final CommunityCommentsProgressView progressCommunityCommentsMeh;

  @NonNull
  public final CommunityCommentsProgressView progressCommunityCommentsDislike;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textViewPostItemComment;

  @NonNull
  public final TextView textViewPercentage;

  @NonNull
  public final UserImageView avatar;

  /**
   * Parameters are assigned to fields by position, not by name. For example, backButton fills
   * buttonCommunityComments, progressFirst fills progressCommunityCommentsLove, and textSecond
   * fills textViewPostItemComment.
   */
  private TitlePreviewCommentsBinding(@NonNull View root, @NonNull AppCompatImageButton backButton,
      @NonNull Button commentButton, @NonNull ConstraintLayout container,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull CommunityCommentsProgressView progressFirst,
      @NonNull CommunityCommentsProgressView progressSecond,
      @NonNull CommunityCommentsProgressView progressThird,
      @NonNull CommunityCommentsProgressView progressFourth, @NonNull TextView textFirst,
      @NonNull TextView title, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull UserImageView avatar) {
    this.root = root;
    this.buttonCommunityComments = backButton;
    this.buttonPostItemSpoiler = commentButton;
    this.constraintLayoutPostItem = container;
    this.iconLove = imageFirst;
    this.iconLike = imageSecond;
    this.progressCommunityCommentsLove = progressFirst;
    this.progressCommunityCommentsLike = progressSecond;
    this.progressCommunityCommentsMeh = progressThird;
    this.progressCommunityCommentsDislike = progressFourth;
    this.textFirst = textFirst;
    this.textViewPostItemComment = textSecond;
    this.textViewPercentage = textThird;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TitlePreviewCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull TitlePreviewCommunityComments parent) {
    // The two-argument inflate attaches the layout's views to parent. The lookups then search
    // parent's subtree.
    inflater.inflate(2131558728, parent);
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = 2131361989;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(parent, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362013;
      Button commentButton = ViewBindings.findChildViewById(parent, id);
      if (commentButton == null) {
        break missingId;
      }

      id = 2131362095;
      ConstraintLayout container = ViewBindings.findChildViewById(parent, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362430;
      ImageView imageFirst = ViewBindings.findChildViewById(parent, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362431;
      ImageView imageSecond = ViewBindings.findChildViewById(parent, id);
      if (imageSecond == null) {
        break missingId;
      }

      // Each of the four progress views is checked separately. Losing any one of them fails
      // inflate even when the others exist.
      id = 2131362811;
      CommunityCommentsProgressView progressFirst = ViewBindings.findChildViewById(parent, id);
      if (progressFirst == null) {
        break missingId;
      }

      id = 2131362812;
      CommunityCommentsProgressView progressSecond = ViewBindings.findChildViewById(parent, id);
      if (progressSecond == null) {
        break missingId;
      }

      id = 2131362813;
      CommunityCommentsProgressView progressThird = ViewBindings.findChildViewById(parent, id);
      if (progressThird == null) {
        break missingId;
      }

      id = 2131362814;
      CommunityCommentsProgressView progressFourth = ViewBindings.findChildViewById(parent, id);
      if (progressFourth == null) {
        break missingId;
      }

      id = 2131363204;
      TextView textFirst = ViewBindings.findChildViewById(parent, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131363207;
      TextView title = ViewBindings.findChildViewById(parent, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363212;
      TextView textSecond = ViewBindings.findChildViewById(parent, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131363213;
      TextView textThird = ViewBindings.findChildViewById(parent, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131363327;
      UserImageView avatar = ViewBindings.findChildViewById(parent, id);
      if (avatar == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Many neighbouring parameters
      // share a type, so swapping two of them would compile but bind the wrong views.
      return new TitlePreviewCommentsBinding(parent, backButton, commentButton, container,
          imageFirst, imageSecond, progressFirst, progressSecond, progressThird, progressFourth,
          textFirst, title, textSecond, textThird, avatar);
    }
    // getResourceName throws Resources.NotFoundException for an ID it cannot resolve. Otherwise it
    // supplies the name used in the message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
