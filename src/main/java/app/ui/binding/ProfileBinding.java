/*
 * Binds an already-inflated layout rooted in a CustomSwipeToRefresh, giving typed access to its
 * app bar, toolbar, tabs, filter controls, text views, buttons, blur views, list, progress bar and
 * error view. bind looks up thirty-five child views by resource ID, one after another, stopping at
 * the first null and throwing a NullPointerException that names that resource. When every lookup
 * succeeds, the root is cast and passed with the found views to the private constructor, which
 * copies them into public final fields. The root ends up stored twice, as rootView and as
 * refreshLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.buttons.QueueFilterButton;
import co.jaltavo.app.core.ui.content.ErrorRetryView;
import co.jaltavo.app.core.ui.util.CustomSwipeToRefresh;
import co.jaltavo.app.core.ui.view.avatar.AvatarPillView;
import co.jaltavo.app.core.ui.view.avatar.UserImageView;
import co.jaltavo.app.feature.main.ui.profile.view.BumpTextView;
import co.jaltavo.app.feature.main.ui.profile.view.ProfileFilterGroup;
import co.jaltavo.app.feature.main.ui.profile.view.ProfileTabLayout;
import co.jaltavo.app.feature.main.ui.profile.view.QueueProfileButtonGroup;
import co.jaltavo.app.feature.main.ui.profile.view.QueueProfileToolbarView;

import com.google.android.material.appbar.AppBarLayout;

import eightbitlab.com.blurview.BlurView;

public final class ProfileBinding implements ViewBinding {
    /**
     * The same object as refreshLayout; bind casts the layout's root to CustomSwipeToRefresh, so
     * the root must be of that type.
     */
    public final CustomSwipeToRefresh rootView;

    public final AppBarLayout appBar;

    public final BlurView blurView;

    public final BlurView blurView2;

    public final TextView bumpText;

    public final QueueProfileButtonGroup buttonGroup;

    public final TextView captionText;

    public final ConstraintLayout contentLayout;

    public final CoordinatorLayout coordinator;

    public final TextView countText;

    public final QueueFilterButton filterButton;

    public final ProfileFilterGroup filterGroup;

    public final TextView footerText;

    public final BumpTextView labelText;

    public final LinearLayout linearLayout;

    public final TextView nameText;

    public final ErrorRetryView errorView;

    public final TextView primaryText;

    public final Button primaryButton;

    public final TextView profileSecondaryText;

    public final QueueProfileToolbarView profileToolbar;

    public final TextView profileTertiaryText;

    public final TextView quaternaryText;

    public final TextView quinaryText;

    public final AvatarPillView avatarPill;

    public final ProgressBar progressBar;

    /**
     * Assigned from the cast root rather than from a child lookup, so it holds the same reference
     * as rootView.
     */
    public final CustomSwipeToRefresh refreshLayout;

    public final RecyclerView recyclerView;

    public final UserImageView userImage;

    public final TextView titleView;

    public final Button secondaryButton;

    public final ProfileTabLayout profileTabs;

    public final TextView statText;

    public final ConstraintLayout buttonContainer;

    /**
     * Parameters are matched purely by position and many neighbouring ones share the TextView
     * type, so an argument moved out of place at the call in bind still compiles but points a
     * field at the wrong view; keep this list and that call in step. The assignments below follow
     * parameter order, not field declaration order.
     */
    private ProfileBinding(CustomSwipeToRefresh rootView, Barrier pillBarrier, TextView footerText,
            BumpTextView labelText, QueueFilterButton filterButton,
            QueueProfileButtonGroup buttonGroup, CoordinatorLayout coordinator,
            TextView profileSecondaryText, TextView profileTertiaryText,
            TextView quaternaryText, TextView quinaryText, TextView titleView,
            ProfileFilterGroup filterGroup,
            AvatarPillView avatarPill, TextView nameText, UserImageView userImage,
            TextView statText, TextView countText, TextView bumpText, TextView captionText,
            TextView primaryText, AppBarLayout appBar, LinearLayout linearLayout,
            RecyclerView recyclerView, ErrorRetryView errorView,
            ProfileTabLayout profileTabs, ConstraintLayout contentLayout,
            ProgressBar progressBar, CustomSwipeToRefresh refreshLayout,
            BlurView blurView, Button primaryButton, CardView primaryCard,
            ConstraintLayout buttonContainer, BlurView blurView2, Button secondaryButton,
            CardView profileSecondaryCard, QueueProfileToolbarView profileToolbar) {
        this.rootView = rootView;
        this.footerText = footerText;
        this.labelText = labelText;
        this.filterButton = filterButton;
        this.buttonGroup = buttonGroup;
        this.coordinator = coordinator;
        this.profileSecondaryText = profileSecondaryText;
        this.profileTertiaryText = profileTertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.titleView = titleView;
        this.filterGroup = filterGroup;
        this.avatarPill = avatarPill;
        this.nameText = nameText;
        this.userImage = userImage;
        this.statText = statText;
        this.countText = countText;
        this.bumpText = bumpText;
        this.captionText = captionText;
        this.primaryText = primaryText;
        this.appBar = appBar;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
        this.profileTabs = profileTabs;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.blurView = blurView;
        this.primaryButton = primaryButton;
        this.blurView2 = blurView2;
        this.secondaryButton = secondaryButton;
        this.profileToolbar = profileToolbar;
        this.buttonContainer = buttonContainer;
    }

    /**
     * Returns the swipe-to-refresh root given to bind, the view a host attaches; it is the same
     * reference as refreshLayout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The caller passes the root of the already-inflated layout; lookups run in a fixed sequence
     * and the first missing view ends them, so a layout lacking several IDs reports only the
     * earliest one in this order.
     */
    public static ProfileBinding bind(View rootView) {
        // Kept outside the labeled block so the error path after it can read which ID was last
        // attempted.
        int id;
        missingId: {
            id = 2131361935;
            // Every lookup below follows the same shape: set id, search the root's children, break
            // out on null. A view added to this list needs its own id assignment before its
            // search, or a failure would be reported under the previous view's ID.
            Barrier pillBarrier = ViewBindings.findChildViewById(rootView, id);
            if (pillBarrier == null) {
                break missingId;
            }

            id = 2131361942;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131361983;
            // The variable's declared type drives the cast in the generic lookup, so if the view
            // under this ID is not a BumpTextView the assignment throws ClassCastException instead
            // of taking the missing-view path.
            BumpTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131361999;
            QueueFilterButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = 2131362031;
            QueueProfileButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroup == null) {
                break missingId;
            }

            id = 2131362115;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            // Five plain TextView lookups start here, through titleView, so the declared type
            // gives no protection against pairing an ID with the wrong variable; check each
            // pairing against the layout when editing.
            id = 2131362122;
            TextView profileSecondaryText = ViewBindings.findChildViewById(rootView, id);
            if (profileSecondaryText == null) {
                break missingId;
            }

            id = 2131362123;
            TextView profileTertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (profileTertiaryText == null) {
                break missingId;
            }

            id = 2131362124;
            TextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
            if (quaternaryText == null) {
                break missingId;
            }

            id = 2131362125;
            TextView quinaryText = ViewBindings.findChildViewById(rootView, id);
            if (quinaryText == null) {
                break missingId;
            }

            id = 2131362127;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362334;
            ProfileFilterGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
            if (filterGroup == null) {
                break missingId;
            }

            id = 2131362359;
            AvatarPillView avatarPill = ViewBindings.findChildViewById(rootView, id);
            if (avatarPill == null) {
                break missingId;
            }

            id = 2131362360;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131362443;
            UserImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            // Another run of five TextView lookups, from statText to primaryText, where the same
            // pairing caution applies.
            id = 2131362485;
            TextView statText = ViewBindings.findChildViewById(rootView, id);
            if (statText == null) {
                break missingId;
            }

            id = 2131362486;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131362487;
            TextView bumpText = ViewBindings.findChildViewById(rootView, id);
            if (bumpText == null) {
                break missingId;
            }

            id = 2131362488;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = 2131362489;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = 2131362793;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131362795;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131362798;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362802;
            ErrorRetryView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = 2131362803;
            ProfileTabLayout profileTabs = ViewBindings.findChildViewById(rootView, id);
            if (profileTabs == null) {
                break missingId;
            }

            id = 2131362804;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362817;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // This cast happens before the remaining lookups, so a root of another type fails with
            // a ClassCastException even if a later child is also missing; a child missing earlier
            // in the list still breaks out first and yields the NullPointerException.
            CustomSwipeToRefresh refreshLayout = (CustomSwipeToRefresh) rootView;

            id = 2131362997;
            // blurView and blurView2 share the BlurView type and are told apart only by their IDs,
            // so keep each ID with its own variable.
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = 2131362998;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131362999;
            CardView primaryCard = ViewBindings.findChildViewById(rootView, id);
            if (primaryCard == null) {
                break missingId;
            }

            id = 2131363026;
            ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = 2131363048;
            BlurView blurView2 = ViewBindings.findChildViewById(rootView, id);
            if (blurView2 == null) {
                break missingId;
            }

            id = 2131363049;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = 2131363050;
            CardView profileSecondaryCard = ViewBindings.findChildViewById(rootView, id);
            if (profileSecondaryCard == null) {
                break missingId;
            }

            id = 2131363263;
            QueueProfileToolbarView profileToolbar = ViewBindings.findChildViewById(rootView, id);
            if (profileToolbar == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument and passed once more as
            // refreshLayout, so both fields end up holding one object.
            return new ProfileBinding((CustomSwipeToRefresh) rootView, pillBarrier, footerText, labelText, filterButton, buttonGroup, coordinator, profileSecondaryText, profileTertiaryText, quaternaryText, quinaryText, titleView, filterGroup, avatarPill, nameText, userImage, statText, countText, bumpText, captionText, primaryText, appBar, linearLayout, recyclerView, errorView, profileTabs, contentLayout, progressBar, refreshLayout, blurView, primaryButton, primaryCard, buttonContainer, blurView2, secondaryButton, profileSecondaryCard, profileToolbar);
        }
        // Only reached through a break; for example, if every view up to the progress bar is found
        // but the first blur view is not, id still holds the blur view's ID and the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException even though nothing was dereferenced, so code that
        // wants to handle a failed bind must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
