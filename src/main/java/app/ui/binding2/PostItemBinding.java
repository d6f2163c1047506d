/*
 * Merges the post_item layout into a PostItemView and checks eighteen views beneath it, keeping
 * sixteen in final fields. The inflate method looks each view up in a fixed order and stops at the
 * first one not found: two barriers, six buttons, badge image, content layout, avatar image,
 * divider, body text, name, handle, time, count and user avatar. The parent itself serves as the
 * binding's root, so every field refers to a view inside that PostItemView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.R;
import co.jaltavo.app.core.ui.expandabletextview.ExpandableTextView;
import co.jaltavo.app.core.ui.postitem.PostItemView;
import co.jaltavo.app.core.ui.view.avatar.UserImageView;

import com.google.android.material.button.MaterialButton;

public final class PostItemBinding implements ViewBinding {
    /**
     * getRoot returns this, so callers receive the PostItemView itself rather than a view inside
     * it.
     */
    public final View rootView;

    /**
     * Found by first_button; the other five buttons follow the same ordinal pattern, each with its
     * own ID.
     */
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialButton thirdButton;

    @NonNull
    public final MaterialButton fourthButton;

    @NonNull
    public final MaterialButton fifthButton;

    @NonNull
    public final MaterialButton sixthButton;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Nested ConstraintLayout found by content_layout, distinct from the root, which is the
     * PostItemView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView avatarImage;

    /**
     * Typed only as View, so a view of any class can carry the divider ID without failing the
     * assignment.
     */
    @NonNull
    public final View divider;

    /**
     * The lookup's generic result is assigned to this type, so a view of another class under
     * body_text fails with ClassCastException instead of the null check.
     */
    @NonNull
    public final ExpandableTextView bodyText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView handleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    /**
     * user_avatar is a UserImageView, separate from avatar_image, which is a plain ImageView; both
     * are required.
     */
    @NonNull
    public final UserImageView userAvatar;

    // The barriers are only required to be present; they are not kept.
    private PostItemBinding(@NonNull View rootView, @NonNull Barrier firstBarrier,
            @NonNull Barrier secondBarrier, @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
            @NonNull MaterialButton fourthButton, @NonNull MaterialButton fifthButton,
            @NonNull MaterialButton sixthButton, @NonNull ImageView badgeImage,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView avatarImage,
            @NonNull View divider, @NonNull ExpandableTextView bodyText,
            @NonNull TextView nameText, @NonNull TextView handleText, @NonNull TextView timeText,
            @NonNull TextView countText, @NonNull UserImageView userAvatar) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.bodyText = bodyText;
        this.nameText = nameText;
        this.handleText = handleText;
        this.timeText = timeText;
        this.countText = countText;
        this.userAvatar = userAvatar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each call appends another copy of the layout to parent, and the lookups scan parent's
     * children from the first, so a second call on the same parent would bind the first copy's
     * views again.
     */
    @NonNull
    public static PostItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull PostItemView parent) {
        // The layout is inflated directly into the parent, which becomes the root.
        inflater.inflate(R.layout.post_item, parent);
        // Holds the ID of the lookup in progress; after a break it is the ID reported in the
        // exception.
        int id;
        missingId: {
            // The barriers are checked first, so a layout missing both a barrier and a button
            // reports the barrier.
            id = R.id.first_barrier;
            Barrier firstBarrier = ViewBindings.findChildViewById(parent, id);
            if (firstBarrier == null) {
                break missingId;
            }

            id = R.id.second_barrier;
            Barrier secondBarrier = ViewBindings.findChildViewById(parent, id);
            if (secondBarrier == null) {
                break missingId;
            }

            // Buttons are resolved in ordinal order; if third_button and fifth_button are both
            // absent, the exception names third_button because the block exits at the first null.
            id = R.id.first_button;
            MaterialButton firstButton = ViewBindings.findChildViewById(parent, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            MaterialButton secondButton = ViewBindings.findChildViewById(parent, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.third_button;
            MaterialButton thirdButton = ViewBindings.findChildViewById(parent, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.fourth_button;
            MaterialButton fourthButton = ViewBindings.findChildViewById(parent, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = R.id.fifth_button;
            MaterialButton fifthButton = ViewBindings.findChildViewById(parent, id);
            if (fifthButton == null) {
                break missingId;
            }

            id = R.id.sixth_button;
            MaterialButton sixthButton = ViewBindings.findChildViewById(parent, id);
            if (sixthButton == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(parent, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(parent, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(parent, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(parent, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.body_text;
            ExpandableTextView bodyText = ViewBindings.findChildViewById(parent, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(parent, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.handle_text;
            TextView handleText = ViewBindings.findChildViewById(parent, id);
            if (handleText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(parent, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(parent, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            UserImageView userAvatar = ViewBindings.findChildViewById(parent, id);
            if (userAvatar == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null, which is why every kept
            // field can be annotated @NonNull.
            return new PostItemBinding(parent, firstBarrier, secondBarrier, firstButton,
                    secondButton, thirdButton, fourthButton, fifthButton, sixthButton, badgeImage,
                    contentLayout, avatarImage, divider, bodyText, nameText, handleText, timeText,
                    countText, userAvatar);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // reads like "Missing required view with ID: <package>:id/divider".
        String missingId = parent.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a partially bound
        // PostItemBinding; the views already inflated into parent stay there.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
