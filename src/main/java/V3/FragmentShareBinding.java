/*
 * Looks up the thirteen child views of an already inflated share screen by resource id and keeps
 * them as public final fields, so callers can reach each view without searching again. bind is the
 * only way to build an instance. It checks the ids one after another in a fixed order and stops at
 * the first one with no matching view. On success every field is non-null. On failure it throws a
 * NullPointerException naming that id's resource. getRoot returns the same view that was passed to
 * bind.
 */
package V3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.content.ErrorRetryView;
import co.jaltavo.app.feature.share.ui.ShareItemView;

/**
 * Binding of the share screen's layout, bound to the fragment's view.
 */
public final class FragmentShareBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as a plain View: it is never checked against a type or an id,
     * unlike the children.
     */
    private final View rootView;

    public final ImageView backButton;

    public final LinearLayout contentLayout;

    public final ShareItemView copyLinkItem;

    public final ShareItemView facebookStoriesItem;

    public final LinearLayout headerContainer;

    public final ShareItemView instagramStoriesItem;

    public final ShareItemView messagesItem;

    public final ShareItemView moreOptionsItem;

    public final ProgressBar progressBar;

    public final ErrorRetryView retryView;

    public final ShareItemView snapchatItem;

    public final ShareItemView twitterItem;

    public final Button viewTitleButton;

    /**
     * Private, so the only caller is bind, which has already checked every view for null.
     */
    private FragmentShareBinding(View rootView, ImageView backButton, LinearLayout contentLayout,
            ShareItemView copyLinkItem, ShareItemView facebookStoriesItem, LinearLayout headerContainer,
            ShareItemView instagramStoriesItem, ShareItemView messagesItem, ShareItemView moreOptionsItem,
            ProgressBar progressBar, ErrorRetryView retryView, ShareItemView snapchatItem,
            ShareItemView twitterItem, Button viewTitleButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.copyLinkItem = copyLinkItem;
        this.facebookStoriesItem = facebookStoriesItem;
        this.headerContainer = headerContainer;
        this.instagramStoriesItem = instagramStoriesItem;
        this.messagesItem = messagesItem;
        this.moreOptionsItem = moreOptionsItem;
        this.progressBar = progressBar;
        this.retryView = retryView;
        this.snapchatItem = snapchatItem;
        this.twitterItem = twitterItem;
        this.viewTitleButton = viewTitleButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must already contain the share screen's views, because
     * ViewBindings.findChildViewById searches the views under rootView and not rootView itself.
     */
    public static FragmentShareBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was not
        // found.
        int id;
        // A labelled block instead of nested ifs: any break skips the return and falls through to
        // the throw below.
        missingId: {
            // Ids are checked in field order: if both back_button and content_layout were absent,
            // the error names back_button, the first one checked.
            id = R.id.back_button;
            // findChildViewById is generic, so its result is cast to the declared type here; a
            // view of another class under this id fails with ClassCastException, not with a null.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.copy_link_item;
            ShareItemView copyLinkItem = ViewBindings.findChildViewById(rootView, id);
            if (copyLinkItem == null) {
                break missingId;
            }
            id = R.id.facebook_stories_item;
            ShareItemView facebookStoriesItem = ViewBindings.findChildViewById(rootView, id);
            if (facebookStoriesItem == null) {
                break missingId;
            }
            id = R.id.header_container;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }
            id = R.id.instagram_stories_item;
            ShareItemView instagramStoriesItem = ViewBindings.findChildViewById(rootView, id);
            if (instagramStoriesItem == null) {
                break missingId;
            }
            id = R.id.messages_item;
            ShareItemView messagesItem = ViewBindings.findChildViewById(rootView, id);
            if (messagesItem == null) {
                break missingId;
            }
            id = R.id.more_options_item;
            ShareItemView moreOptionsItem = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionsItem == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.retry_view;
            ErrorRetryView retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }
            id = R.id.snapchat_item;
            ShareItemView snapchatItem = ViewBindings.findChildViewById(rootView, id);
            if (snapchatItem == null) {
                break missingId;
            }
            id = R.id.twitter_item;
            ShareItemView twitterItem = ViewBindings.findChildViewById(rootView, id);
            if (twitterItem == null) {
                break missingId;
            }
            id = R.id.view_title_button;
            Button viewTitleButton = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleButton == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups returned a view.
            return new FragmentShareBinding(rootView, backButton, contentLayout, copyLinkItem,
                    facebookStoriesItem, headerContainer, instagramStoriesItem, messagesItem,
                    moreOptionsItem, progressBar, retryView, snapchatItem, twitterItem, viewTitleButton);
        }
        // getResourceName gives the id's full name in the form package:id/entry, and throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout without one of these views therefore fails at bind time instead of later, when
        // the field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
