/*
 * Immutable value holding a feed id, a reaction and a count. equals, hashCode and toString each
 * use all three fields.
 */
package app.postitem;

import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup;

public final class PostReactionsDetail {
    public final long feedId;
    public final PostReactionsPopup.Reactions reaction;
    public final int count;

    public PostReactionsDetail(long feedId, PostReactionsPopup.Reactions reaction, int count) {
        this.feedId = feedId;
        this.reaction = reaction;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostReactionsDetail)) {
            return false;
        }
        PostReactionsDetail postReactionsDetail = (PostReactionsDetail) other;
        // reaction is compared with ==, so two details match only when they hold the same
        // Reactions instance.
        return this.feedId == postReactionsDetail.feedId &&
                this.reaction == postReactionsDetail.reaction && this.count == postReactionsDetail.count;
    }

    @Override
    public final int hashCode() {
        // Example: feedId 1, null reaction and count 2 give 1*31 = 31, plus 0 is 31, times 31 is
        // 961, plus 2 is 963.
        int hash = Long.hashCode(this.feedId) * 31;
        PostReactionsPopup.Reactions reaction = this.reaction;
        return ((((hash + (reaction == null ? 0 : reaction.hashCode())) * 31) + Integer.hashCode(this.count)));
    }

    @Override
    public final String toString() {
        return "PostReactionsDetail(feedId=" + this.feedId + ", reaction=" + this.reaction + ", count=" +
                this.count + ')';
    }
}
