/*
 * Binds the direct recommendation bottom sheet. bind looks up twelve required views below a
 * FrameLayout root, covering the poster, search, list, scroll container, text input, send button,
 * two share previews, the social slider and two title texts. It returns a holder of final
 * references, one per view. The lookups follow a fixed order, and the first absent view aborts
 * with a NullPointerException naming it. getRoot returns the FrameLayout type itself, so callers
 * need no cast.
 */
package co.jaltavo.app.feature.share.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.LockableNestedScrollView;
import co.jaltavo.app.core.ui.poster.PosterView;
import co.jaltavo.app.core.ui.search.QueueSearchView;
import co.jaltavo.app.feature.share.ui.ShareTitleThumbnailView;
import co.jaltavo.app.feature.share.ui.ShareTitleView;
import co.jaltavo.app.feature.share.ui.directrecommendation.SocialSliderView;

public final class BottomSheetDirectRecommendationBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final LinearLayout bottomContainer;

    public final EditText feedbackInput;

    public final PosterView poster;

    public final RecyclerView recyclerView;

    public final LockableNestedScrollView scrollView;

    public final QueueSearchView searchView;

    public final Button send;

    public final ShareTitleView shareTitleStickerView;

    public final ShareTitleThumbnailView shareTitleThumbnailView;

    public final SocialSliderView socialSlider;

    public final TextView titleInfo;

    public final TextView titleName;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; that is what
     * guarantees every field is non-null.
     */
    private BottomSheetDirectRecommendationBinding(FrameLayout rootView, LinearLayout bottomContainer,
            EditText feedbackInput, PosterView poster, RecyclerView recyclerView,
            LockableNestedScrollView scrollView, QueueSearchView searchView, Button send,
            ShareTitleView shareTitleStickerView, ShareTitleThumbnailView shareTitleThumbnailView,
            SocialSliderView socialSlider, TextView titleInfo, TextView titleName) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.feedbackInput = feedbackInput;
        this.poster = poster;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.searchView = searchView;
        this.send = send;
        this.shareTitleStickerView = shareTitleStickerView;
        this.shareTitleThumbnailView = shareTitleThumbnailView;
        this.socialSlider = socialSlider;
        this.titleInfo = titleInfo;
        this.titleName = titleName;
    }

    /**
     * Narrows the interface's View return type to FrameLayout through a covariant override, which
     * is valid because the field already has that type.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is a FrameLayout with all twelve ids below it. The lookup order
     * decides which id is reported when several are absent: if both poster and send are missing,
     * poster is checked first and is the one named.
     */
    public static BottomSheetDirectRecommendationBinding bind(View rootView) {
        int id;
        // Each break leaves id at the failing lookup's id. The block ends in a return, so the code
        // after it is reached only through a break.
        missingId: {
            id = R.id.bottom_container;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }
            id = R.id.feedback_input;
            EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
            if (feedbackInput == null) {
                break missingId;
            }
            id = R.id.poster;
            PosterView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            LockableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.search_view;
            QueueSearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.send;
            Button send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }
            id = R.id.share_title_sticker_view;
            ShareTitleView shareTitleStickerView = ViewBindings.findChildViewById(rootView, id);
            if (shareTitleStickerView == null) {
                break missingId;
            }
            id = R.id.share_title_thumbnail_view;
            ShareTitleThumbnailView shareTitleThumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (shareTitleThumbnailView == null) {
                break missingId;
            }
            id = R.id.social_slider;
            SocialSliderView socialSlider = ViewBindings.findChildViewById(rootView, id);
            if (socialSlider == null) {
                break missingId;
            }
            id = R.id.title_info;
            TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
            if (titleInfo == null) {
                break missingId;
            }
            id = R.id.title_name;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order. Swapping two views of the same
            // type, such as titleInfo and titleName, would still compile, so this order must be
            // kept matching by hand.
            return new BottomSheetDirectRecommendationBinding((FrameLayout) rootView, bottomContainer,
                    feedbackInput, poster, recyclerView, scrollView, searchView, send,
                    shareTitleStickerView, shareTitleThumbnailView, socialSlider, titleInfo, titleName);
        }
        // Builds the message from the resource name of whichever id caused the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
