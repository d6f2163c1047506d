/*
 * Holds the parameters of a paged comments request for one title: handle, reply and latest-action
 * flags, filters, page size, page token, sort and title action. Because data classes compare array
 * properties by reference, equals and hashCode are written by hand.
 */
package comments

import co.jaltavo.app.core.model.comments.FeedFilter
import co.jaltavo.app.core.model.comments.FeedSort

data class CommentsForTitleQuery(
    val titleId: String,
    val userHandle: String?,
    val includeReplies: Boolean,
    val latestAction: Boolean,
    val filters: Array<FeedFilter>?,
    val pageSize: Int,
    val pageToken: String?,
    val feedSort: FeedSort?,
    val titleAction: String? = null,
) {
    // Filters are compared by content rather than by array identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, and null gives false.
        if (javaClass != other?.javaClass) return false

        other as CommentsForTitleQuery

        if (titleId != other.titleId) return false
        if (userHandle != other.userHandle) return false
        if (includeReplies != other.includeReplies) return false
        if (latestAction != other.latestAction) return false
        // Both filter arrays being null counts as equal, but exactly one being null does not.
        if (filters != null) {
            if (other.filters == null) return false
            // contentEquals is order-sensitive, so filters [A, B] and [B, A] make two queries
            // unequal.
            if (!filters.contentEquals(other.filters)) return false
        } else if (other.filters != null) return false
        if (pageSize != other.pageSize) return false
        if (pageToken != other.pageToken) return false
        if (feedSort != other.feedSort) return false
        return titleAction == other.titleAction
    }

    override fun hashCode(): Int {
        // Each field is mixed in with the same fields used by equals, so equal queries always hash
        // alike and the class stays usable as a map key.
        var result = titleId.hashCode()
        result = 31 * result + (userHandle?.hashCode() ?: 0)
        result = 31 * result + includeReplies.hashCode()
        result = 31 * result + latestAction.hashCode()
        // contentHashCode gives two separate arrays with the same elements the same hash, matching
        // contentEquals; null contributes 0.
        result = 31 * result + (filters?.contentHashCode() ?: 0)
        result = 31 * result + pageSize
        result = 31 * result + (pageToken?.hashCode() ?: 0)
        result = 31 * result + (feedSort?.hashCode() ?: 0)
        result = 31 * result + (titleAction?.hashCode() ?: 0)
        return result
    }
}
