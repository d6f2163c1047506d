/*
 * Builds navigation requests for the main graph: each companion factory returns a small data class
 * that pairs one fixed action resource id with the arguments for that action. NavDirections is the
 * Navigation library's contract of an actionId plus an arguments Bundle. Each arguments getter
 * builds a fresh Bundle on every read. For object values it picks putParcelable or putSerializable
 * by checking whether the declared parameter type implements Parcelable or Serializable. Instances
 * share no state, and every value is fixed when the direction is constructed.
 */
package co.jaltavo.app.feature.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.badges.BadgeListParams
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.spinner.SpinnerParams
import co.jaltavo.app.core.model.users.UserFilter
import co.jaltavo.app.core.ui.share.ShareParams
import co.jaltavo.app.feature.review.ui.review.ReviewTitleSheetParams
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only holds the companion
 * factories and the nested direction types.
 */
class MainNavDirections private constructor() {
    companion object {
        /**
         * The direction stores the caller's array itself, with no copy made here, so later changes
         * to that array show up in this direction's equality and in the Bundles it builds.
         */
        fun openTagsSheet(params: Array<String>): NavDirections {
            return OpenTagsSheet(params)
        }

        /**
         * Both values are required; the resulting Bundle holds them under "title" and "feedStats".
         */
        fun openCommunityReviewSheet(
            title: Title,
            feedStats: FeedStats
        ): NavDirections {
            return OpenCommunityReviewSheet(
                title,
                feedStats
            )
        }

        /**
         * reactionEventBuilder defaults to null, and a null builder is still written to the Bundle
         * as a key with a null value when ReportingEventBuilder passes the interface check.
         */
        fun openReviewTitleSheet(
            params: ReviewTitleSheetParams,
            reactionEventBuilder: ReportingEventBuilder? = null
        ): NavDirections {
            return OpenReviewTitleSheet(
                params,
                reactionEventBuilder
            )
        }

        /**
         * Only title is required; the defaults carry through to the Bundle as null strings and a
         * false extendSynopsis flag.
         */
        fun openTitlePreview(
            title: Title,
            srcTitleId: String? = null,
            relatedUserHandle: String? = null,
            extendSynopsis: Boolean = false
        ): NavDirections {
            return OpenTitlePreview(
                title,
                srcTitleId,
                relatedUserHandle,
                extendSynopsis
            )
        }

        /**
         * Here title may be null, unlike the openCommunityReviewSheet and openCommentsList
         * factories, which require one.
         */
        fun showCommentMenu(
            comment: FeedItem,
            title: Title?,
            reportBuilder: ReportingEventBuilder? = null,
            deleteBuilder: ReportingEventBuilder? = null
        ): NavDirections {
            return ShowCommentMenu(
                comment,
                title,
                reportBuilder,
                deleteBuilder
            )
        }

        fun openShare(params: ShareParams): NavDirections {
            return OpenShare(params)
        }

        fun openSpinner(params: SpinnerParams): NavDirections {
            return OpenSpinner(params)
        }

        fun openBadges(params: BadgeListParams): NavDirections {
            return OpenBadges(params)
        }

        fun openSearchUsers(userHandle: String, userFilter: UserFilter): NavDirections {
            return OpenSearchUsers(userHandle, userFilter)
        }

        /**
         * Takes no arguments, so directions built here always carry showSortBySection = true; a
         * false value is only possible through the OpenFilter constructor directly.
         */
        fun openFilter(): NavDirections {
            return OpenFilter()
        }

        fun openInviteFriends(userHandle: String?): NavDirections {
            return OpenInviteFriends(userHandle)
        }

        /**
         * The parameter is narrowed to GameType.Collaborator although OpenSwipeWithFriends accepts
         * any GameType, so this factory only builds collaborator games.
         */
        fun openSwipeWithFriends(gameType: GameType.Collaborator, game: Game? = null): NavDirections {
            return OpenSwipeWithFriends(gameType, game)
        }

        /**
         * With no title passed, OpenDirectRecommendation stores a null "title" entry, or no entry
         * at all if Title implements neither interface.
         */
        fun openDirectRecommendation(title: Title? = null): NavDirections {
            return OpenDirectRecommendation(title)
        }

        /**
         * userHandle has no default here, unlike the OpenCommentsList constructor, so callers of
         * this factory must pass it explicitly, even if only as null.
         */
        fun openCommentsList(title: Title, feedId: Long, userHandle: String?): NavDirections {
            return OpenCommentsList(title, feedId, userHandle)
        }
    }

    data class OpenBadges(
        val params: BadgeListParams
    ) : NavDirections {
        override val actionId = R.id.open_badges
        /**
         * The getter is recomputed on every access, so each read creates a new Bundle and edits
         * made to one returned Bundle never reach later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check tests the declared class BadgeListParams, not the runtime class of
                // params, so the branch taken is the same for every instance. For example, if
                // BadgeListParams implements Parcelable, every call stores params with
                // putParcelable under "params".
                if (Parcelable::class.java.isAssignableFrom(BadgeListParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BadgeListParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    // This branch is reached only if BadgeListParams implements neither interface;
                    // the exception surfaces when arguments is read, not when the direction is
                    // created.
                    throw UnsupportedOperationException(BadgeListParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Data classes compare array properties by reference, so equals, hashCode and toString are
     * overridden below to work on the array's contents.
     */
    data class OpenTagsSheet(
        val params: Array<String>
    ) : NavDirections {
        override val actionId = R.id.open_tags_sheet
        /**
         * Two instances built from separate arrayOf("a", "b") arrays are equal here even though
         * the arrays are different objects.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenTagsSheet) return false
            if (!params.contentEquals(other.params)) return false
            return true
        }

        /**
         * This has to stay in step with equals: content-equal arrays give the same
         * contentHashCode, so equal directions hash alike in sets and maps.
         */
        override fun hashCode(): Int {
            return params.contentHashCode()
        }

        /**
         * contentToString prints the elements, giving OpenTagsSheet(params=[a, b]) instead of the
         * array's identity string.
         */
        override fun toString(): String {
            return "OpenTagsSheet(params=${params.contentToString()})"
        }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The array needs no interface check because Bundle has a dedicated String array
                // method.
                result.putStringArray("params", this.params)
                return result
            }
    }

    data class OpenCommunityReviewSheet(
        val title: Title,
        val feedStats: FeedStats
    ) : NavDirections {
        override val actionId = R.id.open_community_review_sheet
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each value is checked on its own. Title is handled first, so if Title implements
                // neither interface the exception is thrown before FeedStats is examined.
                if (Parcelable::class.java.isAssignableFrom(Title::class.java)) {
                    result.putParcelable("title", this.title as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Title::class.java)) {
                    result.putSerializable("title", this.title as Serializable?)
                } else {
                    throw UnsupportedOperationException(Title::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(FeedStats::class.java)) {
                    result.putParcelable("feedStats", this.feedStats as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FeedStats::class.java)) {
                    result.putSerializable("feedStats", this.feedStats as Serializable)
                } else {
                    throw UnsupportedOperationException(FeedStats::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class OpenInviteFriends(
        val userHandle: String?
    ) : NavDirections {
        override val actionId = R.id.open_invite_friends
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null handle still creates the key, holding null, so a reader finds the key
                // present but without a value.
                result.putString("userHandle", this.userHandle)
                return result
            }
    }

    data class OpenShare(
        val params: ShareParams
    ) : NavDirections {
        override val actionId = R.id.open_share
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ShareParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ShareParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(ShareParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * comment and title fail loudly if their types cannot be stored, while the two builders are
     * optional: their branches below have no final else.
     */
    data class ShowCommentMenu(
        val `comment`: FeedItem,
        val `title`: Title?,
        val reportBuilder: ReportingEventBuilder? = null,
        val deleteBuilder: ReportingEventBuilder? = null
    ) : NavDirections {
        override val actionId = R.id.show_comment_menu
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FeedItem::class.java)) {
                    result.putParcelable("comment", this.`comment` as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FeedItem::class.java)) {
                    result.putSerializable("comment", this.`comment` as Serializable)
                } else {
                    throw UnsupportedOperationException(FeedItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Title::class.java)) {
                    result.putParcelable("title", this.`title` as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Title::class.java)) {
                    result.putSerializable("title", this.`title` as Serializable?)
                } else {
                    throw UnsupportedOperationException(Title::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike comment and title, no exception follows these branches. If
                // ReportingEventBuilder implements neither interface, reportBuilder is left out of
                // the Bundle. If it does implement one, a null builder is stored as a null value
                // under "reportBuilder".
                if (Parcelable::class.java.isAssignableFrom(ReportingEventBuilder::class.java)) {
                    result.putParcelable("reportBuilder", this.reportBuilder as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReportingEventBuilder::class.java)) {
                    result.putSerializable("reportBuilder", this.reportBuilder as Serializable?)
                }
                // deleteBuilder follows the same rule and is checked separately, but both tests
                // use the same class, so the two builders always take the same branch.
                if (Parcelable::class.java.isAssignableFrom(ReportingEventBuilder::class.java)) {
                    result.putParcelable("deleteBuilder", this.deleteBuilder as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReportingEventBuilder::class.java)) {
                    result.putSerializable("deleteBuilder", this.deleteBuilder as Serializable?)
                }
                return result
            }
    }

    /**
     * The true default matters because openFilter() never passes a value.
     */
    data class OpenFilter(
        val showSortBySection: Boolean = true
    ) : NavDirections {
        override val actionId = R.id.open_filter
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key is always written, so it is present even when the default is used.
                result.putBoolean("showSortBySection", this.showSortBySection)
                return result
            }
    }

    data class OpenSpinner(
        val params: SpinnerParams
    ) : NavDirections {
        override val actionId = R.id.open_spinner
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SpinnerParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SpinnerParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(SpinnerParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * userHandle is non-null and stored as a plain string; only userFilter goes through the
     * Parcelable/Serializable check.
     */
    data class OpenSearchUsers(
        val userHandle: String,
        val userFilter: UserFilter
    ) : NavDirections {
        override val actionId = R.id.open_search_users
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("userHandle", this.userHandle)
                if (Parcelable::class.java.isAssignableFrom(UserFilter::class.java)) {
                    result.putParcelable("userFilter", this.userFilter as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserFilter::class.java)) {
                    result.putSerializable("userFilter", this.userFilter as Serializable)
                } else {
                    throw UnsupportedOperationException(UserFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class OpenCommentsList(
        val `title`: Title,
        val feedId: Long,
        val userHandle: String? = null
    ) : NavDirections {
        override val actionId = R.id.open_comments_list
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Title is required here; a Title implementing neither interface throws before
                // userHandle or feedId are written.
                if (Parcelable::class.java.isAssignableFrom(Title::class.java)) {
                    result.putParcelable("title", this.`title` as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Title::class.java)) {
                    result.putSerializable("title", this.`title` as Serializable)
                } else {
                    throw UnsupportedOperationException(Title::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("userHandle", this.userHandle)
                // feedId is stored as a primitive long under "feedId", so it is present in every
                // Bundle that gets past the Title check.
                result.putLong("feedId", this.feedId)
                return result
            }
    }

    /**
     * gameType is declared as GameType, so the check below tests GameType itself, not the
     * Collaborator subtype that openSwipeWithFriends passes in.
     */
    data class OpenSwipeWithFriends(
        val gameType: GameType,
        val game: Game? = null
    ) : NavDirections {
        override val actionId = R.id.open_swipe_with_friends
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GameType::class.java)) {
                    result.putParcelable("gameType", this.gameType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GameType::class.java)) {
                    result.putSerializable("gameType", this.gameType as Serializable)
                } else {
                    throw UnsupportedOperationException(GameType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // game is optional. If Game implements neither interface, no "game" entry is added
                // and nothing is thrown. Otherwise a null game is stored as a null value under
                // "game".
                if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
                    result.putParcelable("game", this.game as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
                    result.putSerializable("game", this.game as Serializable?)
                }
                return result
            }
    }

    data class OpenDirectRecommendation(
        val title: Title? = null
    ) : NavDirections {
        override val actionId = R.id.open_direct_recommendation
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // With no else branch, a Title implementing neither interface is not an error
                // here: the "title" key is simply absent. The same Title type makes other
                // directions in this file throw.
                if (Parcelable::class.java.isAssignableFrom(Title::class.java)) {
                    result.putParcelable("title", this.title as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Title::class.java)) {
                    result.putSerializable("title", this.title as Serializable?)
                }
                return result
            }
    }

    data class OpenTitlePreview(
        val `title`: Title,
        val srcTitleId: String? = null,
        val relatedUserHandle: String? = null,
        val extendSynopsis: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.open_title_preview
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Title is checked first, so a Title that implements neither interface throws
                // before any of the three later keys are written.
                if (Parcelable::class.java.isAssignableFrom(Title::class.java)) {
                    result.putParcelable("title", this.`title` as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Title::class.java)) {
                    result.putSerializable("title", this.`title` as Serializable)
                } else {
                    throw UnsupportedOperationException(Title::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Nullable strings are stored even when null, and extendSynopsis is always
                // written, so all four keys appear in every Bundle that gets past the Title check.
                result.putString("srcTitleId", this.srcTitleId)
                result.putString("relatedUserHandle", this.relatedUserHandle)
                result.putBoolean("extendSynopsis", this.extendSynopsis)
                return result
            }
    }

    data class OpenReviewTitleSheet(
        val params: ReviewTitleSheetParams,
        val reactionEventBuilder: ReportingEventBuilder? = null
    ) : NavDirections {
        override val actionId = R.id.open_review_title_sheet
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // params is mandatory and throws when unsupported, matching the other required
                // parameter types in this file.
                if (Parcelable::class.java.isAssignableFrom(ReviewTitleSheetParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReviewTitleSheetParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(ReviewTitleSheetParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // reactionEventBuilder follows the optional-builder rule used in ShowCommentMenu:
                // it is skipped silently if ReportingEventBuilder implements neither interface,
                // and stored as a null value when it is null.
                if (Parcelable::class.java.isAssignableFrom(ReportingEventBuilder::class.java)) {
                    result.putParcelable("reactionEventBuilder", this.reactionEventBuilder as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReportingEventBuilder::class.java)) {
                    result.putSerializable("reactionEventBuilder", this.reactionEventBuilder as Serializable?)
                }
                return result
            }
    }
}
