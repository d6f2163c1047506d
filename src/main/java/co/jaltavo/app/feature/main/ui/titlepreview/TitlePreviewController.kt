package co.jaltavo.app.feature.main.ui.titlepreview

import addedby.AddedByFriendsText
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import callbacks.BoundAction
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.events.LoadStatus
import co.jaltavo.app.core.model.remoteconfig.PromotionContentId
import co.jaltavo.app.core.model.titles.WatchedReactionGroup
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.IndexedAction
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.core.ui.setOnDebouncedClickListener
import co.jaltavo.app.core.ui.titlepreview.CommunityCommentsModel
import co.jaltavo.app.core.ui.titlepreview.TitlePreviewCommunityComments
import co.jaltavo.app.core.ui.video.TitlePlayerView
import co.jaltavo.app.core.ui.video.TitlePreviewVideoModel
import co.jaltavo.app.core.ui.video.TitlePreviewVideoView
import co.jaltavo.app.core.ui.view.SimilarTitlesModel
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.ui.titlepreview.view.DividerModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.FriendsFilterModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.PromotionBannerModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.PromotionDisclaimerModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.SynopsisModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitleAdModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitleHeaderModel
import friends.AddedByFriendsModel
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import posts.PostModel

/**
 * Single callback class whose behaviour is picked by caseIndex. Each index casts the argument to
 * its own expected type, so passing the wrong type throws ClassCastException.
 */
class TitlePreviewController(
    val fragment: TitlePreviewFragment,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * Most branches return Unit. Index 7 returns the built analytics event, and any unlisted index
     * returns the list of models for the title.
     */
    override fun invoke(argument: Any?): Any? = when (caseIndex) {
        0 -> run {
            argument as View
            fragment.findNavController().s()
            Unit
        }
        // These indices receive a user id string rather than a User.
        1, 2, 4 -> run {
            val userId = argument as String
            fragment.openProfile(userId = userId)
            Unit
        }
        3 -> run {
            val similarTitle = argument as TitlePreviewData

            // Rebound on every data update so that sharing always uses the latest title data.
            fragment.binding.shareButton.setOnDebouncedClickListener(IndexedAction(13, fragment, similarTitle))

            val similarTitleData = similarTitle.friendsFeed
            // Only Loaded counts as loaded. Only Failed supplies an error type; any other status
            // passes null.
            val isLoaded = similarTitleData.status == LoadStatus.Loaded
            val error = (similarTitleData.status as? LoadStatus.Failed)?.errorType
            fragment.controller.setData(
                similarTitle,
                isLoaded,
                error,
                false,
            )
            // The key includes the title id, so a result reaches only the listener for that title.
            // Registering again with the same key replaces the earlier listener.
            fragment.setFragmentResultListener(
                "similarTitleActionResult-${similarTitle.title.id}",
                SimilarTitleResultListener(0, fragment, similarTitle)
            )
            Unit
        }
        5 -> run {
            val reactionGroup = argument as WatchedReactionGroup
            fragment.context?.vibrate(25L, 10)
            val viewModel = fragment.getViewModel()
            // Maps the selected group to the reaction filter sent to the feed
            viewModel.feedQuery.reaction = when (reactionGroup.ordinal) {
                // Relies on the declaration order of WatchedReactionGroup. Reordering or inserting
                // constants silently changes the filter sent, and an ordinal above 7 throws. Index
                // 0 clears the filter.
                0 -> null
                1 -> "LOVE"
                2 -> "LIKE"
                3 -> "MEH"
                4 -> "DISLIKE"
                5 -> "WITH_REVIEW"
                6 -> "WATCHING"
                7 -> "QUEUE"
                else -> throw NoWhenBranchMatchedException()
            }
            // The query is changed first so that the refresh loads the feed with the new filter.
            viewModel.feed.refresh()
            Unit
        }
        6 -> run {
            val event = argument as ReportingEventBuilder
            // Mutates the given builder in place; nothing is returned to the caller.
            event.titleId = fragment.getNavArgs().title.id
            Unit
        }
        7 -> run {
            val oldPosition = argument as Long
            ReportingEventBuilder(
                namespace = AnalyticsNamespace.TITLE,
                event = AnalyticsEvent.END
            ).apply {
                loadDuration(oldPosition)
                titleId = fragment.getNavArgs().title.id
            }.build()
        }
        // These indices receive a full User and open that user's profile.
        8, 9 -> run {
            val lookAlikeUser = argument as User
            fragment.openProfile(userId = lookAlikeUser.id)
            Unit
        }
        else -> run {
            // Add order below is display order: video, header, review, synopsis, banner, friends,
            // community, similar titles, friends feed, disclaimer, ad.
            val title = argument as TitlePreviewData

            ArrayList<Any>().apply {
                val videoResource = TitlePreviewVideoView.Config(
                    videoId = title.title.videosId,
                    imageUrl = title.title.image?.url,
                    isMuted = fragment.getViewModel().isMuted,
                    useTrailer = true,
                )

                val exoPlayer = try {
                    val ctx = fragment.requireContext()
                    // Each build creates another player and appends it to fragment.players.
                    TitlePlayerView.createPlayer(context = ctx).also { player ->
                        fragment.players.add(player)
                    }
                } catch (e: Exception) {
                    // Downstream code checks for null player, and doesn't add video view
                    // to UI if player is null.
                    null
                }

                exoPlayer?.let { videoPlayer ->
                    TitlePreviewVideoModel().apply {
                        id(videoResource.videoId)
                        config(videoResource)
                        player(videoPlayer)
                    }
                }?.also(::add)

                TitleHeaderModel().apply {
                    id("header-${title.title.id}")
                    title(title.title)
                    // False when the community feed has no items yet or they are null.
                    hasCommunityComments(fragment.getViewModel().feed.currentState().items?.isNotEmpty() == true)
                    onTrailerClicked(TitleClickListener(fragment, title.title, 0))
                    onSkipTrailerClicked(TitleClickListener(fragment, title.title, 1))
                    onAddClicked(FragmentActionListener(fragment, 10))
                    onWatchedClicked(TitleActionListener(fragment, title.title, 1))
                    onShareClicked(FragmentActionListener(fragment, 11))
                    onCommentsClicked(FragmentActionListener(fragment, 12))
                }.also(::add)

                // The review block adds a separator above the review. createSeparator may return
                // null, in which case no separator is added.
                title.review?.also { review ->
                    val divMargin = fragment.context?.resources?.getDimensionPixelSize(
                        R.dimen.title_preview_divider_margin
                    ) ?: 0
                    fragment.createSeparator(title.title.id, bottomMargin = divMargin)?.also(::add)

                    PostModel().apply {
                        id("myReview-${review.author.id}")
                        postItem(review)
                        margin(fragment.context?.resources?.getDimensionPixelSize(R.dimen.page_margin) ?: 0)
                        onProfileClick(FragmentActionListener(fragment, 7))
                        onTextClick(BoundAction(fragment, review, title.title, 6))
                        onToggleLoveClick(FragmentActionListener(fragment, 8))
                        onUpvoteClick(PostActionListener(review, fragment, 0))
                        onDownvoteClick(PostActionListener(review, fragment, 1))
                        onImageClick(FragmentEventListener(fragment, 1))
                        onReactionClick(FragmentActionListener(fragment, 9))
                        onMentionClick(TitlePreviewController(fragment, 4))
                    }.also(::add)
                }

                title.title.synopsis?.also {
                    // The synopsis gets the comment margin only when a review sits above it;
                    // otherwise the margin is 0.
                    val synopsisMargin = if (title.review !== null) {
                        fragment.activity?.resources?.getDimensionPixelSize(
                            R.dimen.title_preview_comment_margin
                        )
                    } else null

                    SynopsisModel().apply {
                        id("synopsys-${title.title.id}")
                        margin(synopsisMargin ?: 0)
                        title(title.title)
                        shouldExpand(fragment.getNavArgs().expandSynopsis)
                    }.also(::add)

                    // Without a review, the separator goes after the synopsis instead of before
                    // the review.
                    if (title.review == null) {
                        fragment.createSeparator(
                            title.title.id,
                            fragment.context?.resources?.getDimensionPixelSize(R.dimen.title_preview_divider_margin) ?: 0
                        )?.also(::add)
                    }
                }

                // Only the first banner entry is used, and it is skipped when disabled.
                title.title.promotion
                    ?.content
                    ?.firstOrNull { it.id == PromotionContentId.BANNER.id }
                    ?.takeIf { it.isEnabled }
                    ?.also { promo ->
                        PromotionBannerModel().apply {
                            id("promotionBanner-${promo.id}")
                            promotionContent(promo)
                            onClick(FragmentActionListener(fragment, 5))
                        }.also(::add)
                    }

                // Keeps divider ids unique. With friends shown, dividers are divider_0..divider_3.
                // Without friends, community and similar titles use divider_0 and divider_1, and
                // the friends filter uses divider_2.
                var dividerIndex = 0L
                if (title.title.addedByFriends.isNotEmpty()) {
                    DividerModel().apply {
                        id("divider_0")
                        showBackground(false)
                    }.also(::add)

                    AddedByFriendsModel().apply {
                        id("addedByFriends")
                        addedBy(
                            AddedByFriendsText(
                                title.title.activeUser,
                                title.title.addedByFriends
                            )
                        )
                        margin(fragment.context?.resources?.getDimensionPixelSize(R.dimen.page_margin) ?: 0)
                        onClick(FragmentActionListener(fragment, 4))
                    }.also(::add)
                    dividerIndex = 1L
                }

                val similarTitles = title.similarTitles

                // Community stats show only after release and only when at least one reaction
                // count is above zero.
                title.communityStats
                    ?.takeIf {
                        // The release date must be "yyyy-MM-dd'T'HH:mm:ss" and is read as UTC. Any
                        // other format throws DateTimeParseException and aborts building the whole
                        // list.
                        val now = ZonedDateTime.now()
                        val releaseDate = title.title.releaseDate
                        releaseDate != null && now.isAfter(
                            ZonedDateTime.parse(
                                releaseDate,
                                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneId.of("UTC"))
                            )
                        )
                    }
                    ?.takeIf { it.feedStats?.userReactions?.any { reaction -> reaction.value > 0 } == true }
                    ?.also { stats ->
                        DividerModel().apply {
                            id("divider_${dividerIndex++}")
                            showBackground(false)
                        }.also(::add)

                        val sideMargin = fragment.context?.resources?.getDimensionPixelSize(
                            R.dimen.page_margin
                        ) ?: 0
                        // Only the last section gets a bottom margin
                        val bottomMargin = if (similarTitles.isNullOrEmpty()) sideMargin else 0

                        CommunityCommentsModel().apply {
                            id("community_comments")
                            communityStats(stats)
                            margins(
                                TitlePreviewCommunityComments.Margins(
                                    leftMargin = sideMargin,
                                    topMargin = 0,
                                    rightMargin = sideMargin,
                                    bottomMargin = bottomMargin
                                )
                            )
                            onClick(BoundAction(stats, fragment, title.title, 5))
                            onUserClick(TitlePreviewController(fragment, 2))
                        }.also(::add)
                    }

                similarTitles
                    ?.takeIf { titles -> titles.isNotEmpty() }
                    ?.also { titles ->
                        DividerModel().apply {
                            id("divider_${dividerIndex++}")
                            showBackground(false)
                        }.also(::add)

                        SimilarTitlesModel().apply {
                            id("similar_titles")
                            movies(titles)
                            clickListener(FragmentEventListener(fragment, 2))
                            addWatchlistClickListener(IndexedAction(14, fragment, title.title.id))
                        }.also(::add)
                    }

                // Hidden only when friendsWatched plus friendsToWatch equals 0, e.g. 0 and null
                // gives 0. A null friendsWatched makes the sum null, which is not 0, so the
                // section shows.
                title.userFeedStats
                    ?.takeIf { it.friendsWatched?.plus(it.friendsToWatch ?: 0) != 0 }
                    ?.also { userFeedStats ->
                        DividerModel().apply {
                            // Not incremented, since no divider follows this one.
                            id("divider_$dividerIndex")
                            showBackground(false)
                        }.also(::add)

                        FriendsFilterModel().apply {
                            id("Your friends filter")
                            feedStats(userFeedStats)
                            // Falls back to an empty string when the fragment has no context.
                            friendsText(fragment.context?.getString(R.string.play_friends) ?: "")
                            onReactionGroupSelected(TitlePreviewController(fragment, 5))
                        }.also(::add)

                        // Muted posts are dropped, and each remaining post is followed by its own
                        // divider. Model ids come from post ids, so each post id must appear once.
                        title.friendsFeed.items
                            ?.filterNot { content -> content.post().muted }
                            ?.map { content ->
                                PostModel().apply {
                                    id(content.post().id)
                                    margin(0)
                                    onProfileClick(FragmentActionListener(fragment, 0))
                                    onTextClick(BoundAction(fragment, content, title.title, 4))
                                    onToggleLoveClick(FragmentActionListener(fragment, 1))
                                    onUpvoteClick(TitleActionListener(fragment, title.title, 0))
                                    onDownvoteClick(FragmentActionListener(fragment, 2))
                                    onImageClick(FragmentEventListener(fragment, 0))
                                    onReactionClick(FragmentActionListener(fragment, 3))
                                    onMentionClick(TitlePreviewController(fragment, 1))
                                    postItem(content)
                                }
                            }
                            ?.flatMap {
                                listOf(
                                    it,
                                    DividerModel().apply {
                                        id("divider_${it.postItem().post().id}")
                                        showBackground(true)
                                    }
                                )
                            }
                            ?.also(::addAll)
                    }

                title.title.promotion
                    ?.content
                    ?.firstOrNull { it.id == PromotionContentId.DISCLAIMER.id }
                    ?.takeIf { it.isEnabled }
                    ?.also { promo ->
                        PromotionDisclaimerModel().apply {
                            id("promotionDisclaimer-${promo.id}")
                            promotionContent(promo)
                            onClick(FragmentActionListener(fragment, 6))
                        }.also(::add)
                    }

                val adMargin = fragment.context?.resources?.getDimensionPixelSize(
                    R.dimen.title_preview_divider_margin
                ) ?: 0
                // The ad row is added only when an ads player is available.
                fragment.getAdsPlayer()?.also { adsPlayer ->
                    TitleAdModel().apply {
                        id("title-ad-bottom-${title.title.id}")
                        player(adsPlayer)
                        margin(adMargin)
                    }.also(::add)
                }
            }
        }
    }
}
