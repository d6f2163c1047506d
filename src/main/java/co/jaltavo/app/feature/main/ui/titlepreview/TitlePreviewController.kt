/*
 * Builds the title preview screen and handles its callbacks through one Function1 whose fixed
 * caseIndex picks what invoke does with an untyped argument. Depending on the case, it navigates
 * back, opens a profile, changes the comment reaction filter, fills or builds analytics events, or
 * assembles the ordered list of view models for the screen. Several models built in the else
 * branch get new controllers with indices 1, 2, 4 and 5 as their listeners, so the same class
 * serves as both list builder and callback target. All branches read shared state from the
 * fragment (viewModel, args, binding, controller, adPlayers).
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import app.friends2.AddedByFriends
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import callbacks.BoundAction
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.events.LoadState
import co.jaltavo.app.core.model.remoteconfig.PromotionContentId
import co.jaltavo.app.core.model.titles.WatchedReactionGroup
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.IndexedAction
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.core.ui.debounceOnClick
import co.jaltavo.app.core.ui.titlepreview.TitlePreviewCommunityCommentsModel
import co.jaltavo.app.core.ui.titlepreview.TitlePreviewCommunityComments
import co.jaltavo.app.core.ui.video.TitlePlayerView
import co.jaltavo.app.core.ui.video.TitlePreviewVideoModel
import co.jaltavo.app.core.ui.video.TitlePreviewVideoView
import co.jaltavo.app.core.ui.view.SimilarTitlesItemViewModel
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewDividerViewModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewYourFriendsFilterModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewPromotionBannerViewModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewPromotionDisclaimerViewModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewSynopsisModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewAdViewBottomModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewModel
import app.titlepreview.TitlePreviewAddedByModel
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import app.postitem.PostItemViewModel

/**
 * caseIndex is set once at construction and never changes. Each call casts the argument to the
 * type its branch expects, so passing the wrong type throws ClassCastException. Any index outside
 * 0 to 9, such as 10 or -1, goes to the else branch.
 */
class TitlePreviewController(
    val fragment: TitlePreviewFragment,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * Most branches return Unit. Case 7 returns the built event, and the else branch returns the
     * ArrayList of models.
     */
    override fun invoke(argument: Any?): Any? = when (caseIndex) {
        0 -> run {
            // The cast only checks that the argument is a View. The view itself is not used
            // further.
            argument as View
            fragment.findNavController().popBackStack()
            Unit
        }
        // Indices 1, 2 and 4 share one handler that reads the argument as a handle. Index 1 comes
        // from comment posts, 2 from the community comments footer, and 4 from the user's own
        // review.
        1, 2, 4 -> run {
            val userId = argument as String
            fragment.openProfile(handle = userId)
            Unit
        }
        3 -> run {
            val similarTitle = argument as TitlePreviewData

            // The share click is bound again with the current data on every call, so a tap uses
            // the latest title data rather than the data from the first bind.
            fragment.binding.shareButton.debounceOnClick(IndexedAction(13, fragment, similarTitle))

            val similarTitleData = similarTitle.commentsState
            // Only Loading shows the loading row. Only Error supplies an error type; any other
            // status passes null.
            val isLoading = similarTitleData.loadState == LoadState.Loading
            val error = (similarTitleData.loadState as? LoadState.Error)?.errorType
            // Pushes the data, the loading flag and the error type (null unless the status is
            // Error) into the fragment's controller, with false as the fourth argument.
            fragment.controller.setData(
                similarTitle,
                isLoading,
                error,
                false,
            )
            // The key includes the title id, so only results sent for this title reach the
            // listener. Under the Fragment result API, registering again with the same key
            // replaces the earlier listener rather than stacking another one.
            fragment.setFragmentResultListener(
                "similarTitleActionResult-${similarTitle.title.id}",
                SimilarTitleResultListener(0, fragment, similarTitle)
            )
            Unit
        }
        5 -> run {
            val reactionGroup = argument as WatchedReactionGroup
            // Gives short haptic feedback before the filter changes.
            fragment.context?.vibrate(25L, 10)
            val viewModel = fragment.viewModel
            // Maps the selected group to the reaction filter sent to the feed
            viewModel.titleCommentsUseCase.cursor = when (reactionGroup.ordinal) {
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
            // Refreshing makes the pager reload from the start with the new cursor value.
            viewModel.commentsPager.refresh()
            Unit
        }
        6 -> run {
            val event = argument as ReportingEventBuilder
            // Fills the caller's builder in place and returns Unit, so the caller still builds the
            // event itself.
            event.contentId = fragment.args.title.id
            Unit
        }
        7 -> run {
            val oldPosition = argument as Long
            // Reads the argument as a duration in milliseconds and returns the built END event for
            // this title.
            ReportingEventBuilder(
                namespace = AnalyticsNamespace.TITLE,
                event = AnalyticsEvent.END
            ).apply {
                setDurationMs(oldPosition)
                contentId = fragment.args.title.id
            }.build()
        }
        8, 9 -> run {
            // Indices 8 and 9 receive a whole User and open the profile using its handle.
            val lookAlikeUser = argument as User
            fragment.openProfile(handle = lookAlikeUser.handle)
            Unit
        }
        else -> run {
            val title = argument as TitlePreviewData

            // Models are added in display order: video, header, own review, synopsis, promotion
            // banner, friends who added the title, community comments, similar titles, the friends
            // filter with its comments, disclaimer, and bottom ad.
            ArrayList<Any>().apply {
                val videoResource = TitlePreviewVideoView.Config(
                    videoId = title.title.trailerUrl,
                    imageUrl = title.title.screenImage?.imageUrl,
                    isMuted = fragment.viewModel.isMuted,
                    useTrailer = true,
                )

                // Each created player is added to fragment.adPlayers before it is used, so the
                // fragment keeps a reference to it. If creation throws, for example because
                // requireContext fails when the fragment is detached, the video row is left out.
                val exoPlayer = try {
                    val ctx = fragment.requireContext()
                    TitlePlayerView.createPlayer(context = ctx).also { player ->
                        fragment.adPlayers.add(player)
                    }
                } catch (e: Exception) {
                    // Downstream code checks for null player, and doesn't add video view
                    // to UI if player is null.
                    null
                }

                exoPlayer?.let { videoPlayer ->
                    TitlePreviewVideoModel().apply {
                        // The model id comes from the trailer URL, so two titles with the same
                        // trailer get the same id.
                        id(videoResource.videoId)
                        config(videoResource)
                        player(videoPlayer)
                    }
                }?.also(::add)

                TitlePreviewModel().apply {
                    id("header-${title.title.id}")
                    title(title.title)
                    // This reads the pager's current data rather than title.commentsState. Null
                    // data or an empty list gives false.
                    hasComments(fragment.viewModel.commentsPager.value.data?.isNotEmpty() == true)
                    onQueueMediaListener(TitlePreviewClickHandler(fragment, title.title, 0))
                    reactionClickAction(TitlePreviewClickHandler(fragment, title.title, 1))
                    posterImageClickListener(TitlePreviewClickListener(fragment, 10))
                    onTagsClickListener(TitlePreviewTitleActionListener(fragment, title.title, 1))
                    onShareClickListener(TitlePreviewClickListener(fragment, 11))
                    onPromotionClickListener(TitlePreviewClickListener(fragment, 12))
                }.also(::add)

                // The review block appears only when myReview is non-null. The ad view is added
                // above the post, and only when createAdView returns non-null.
                title.myReview?.also { review ->
                    val divMargin = fragment.context?.resources?.getDimensionPixelSize(
                        R.dimen.title_preview_divider_margin
                    ) ?: 0
                    fragment.createAdView(title.title.id, bottomMargin = divMargin)?.also(::add)

                    PostItemViewModel().apply {
                        // A review whose feed item has no user gets the id "myReview-null".
                        id("myReview-${review.feedItem.user?.id}")
                        itemData(review)
                        horizontalMargin(fragment.context?.resources?.getDimensionPixelSize(R.dimen.page_margin) ?: 0)
                        userClickListener(TitlePreviewClickListener(fragment, 7))
                        likeCommentChangedListener(BoundAction(fragment, review, title.title, 6))
                        extraActionsClickListener(TitlePreviewClickListener(fragment, 8))
                        thanksToClickListener(TitlePreviewThanksClickListener(review, fragment, 0))
                        postItemReactionsClickListener(TitlePreviewThanksClickListener(review, fragment, 1))
                        emojiReactionSelectedListener(TitlePreviewReactionHandler(fragment, 1))
                        replyClickListener(TitlePreviewClickListener(fragment, 9))
                        // Routes view taps to case 4, which opens the profile for the given
                        // handle.
                        viewListener { TitlePreviewController(fragment, 4)(it) }
                    }.also(::add)
                }

                title.title.description?.also {
                    // The synopsis gets a top margin only when the user's own review is shown
                    // above it; otherwise the margin falls back to 0.
                    val synopsisMargin = if (title.myReview !== null) {
                        fragment.activity?.resources?.getDimensionPixelSize(
                            R.dimen.title_preview_comment_margin
                        )
                    } else null

                    TitlePreviewSynopsisModel().apply {
                        id("synopsys-${title.title.id}")
                        marginTop(synopsisMargin ?: 0)
                        title(title.title)
                        extendedSynopsis(fragment.args.extendSynopsis)
                    }.also(::add)

                    // With no review, the ad view moves below the synopsis. Because this sits
                    // inside the description block, a title with neither a review nor a
                    // description shows no ad in either place.
                    if (title.myReview == null) {
                        fragment.createAdView(
                            title.title.id,
                            fragment.context?.resources?.getDimensionPixelSize(R.dimen.title_preview_divider_margin) ?: 0
                        )?.also(::add)
                    }
                }

                // Only the first content with the banner id is checked. If that content is
                // disabled, no banner is shown, even if a later entry has the same id.
                title.title.promotion
                    ?.contents
                    ?.firstOrNull { it.id == PromotionContentId.BANNER.id }
                    ?.takeIf { it.enabled }
                    ?.also { promo ->
                        TitlePreviewPromotionBannerViewModel().apply {
                            id("promotionBanner-${promo.id}")
                            promotionContent(promo)
                            onBannerClickListener(TitlePreviewClickListener(fragment, 5))
                        }.also(::add)
                    }

                // The counter keeps divider ids unique. If the friends section is shown it takes
                // divider_0 and later dividers start at 1; otherwise they start at 0.
                var dividerIndex = 0L
                if (title.title.usersFollowingAndWatched.isNotEmpty()) {
                    TitlePreviewDividerViewModel().apply {
                        id("divider_0")
                        isThinDivider = false
                    }.also(::add)

                    TitlePreviewAddedByModel().apply {
                        id("addedByFriends")
                        addedByFriends(
                            AddedByFriends(
                                title.title.totalUsersFollowingAndWatched,
                                title.title.usersFollowingAndWatched
                            )
                        )
                        horizontalMargin(fragment.context?.resources?.getDimensionPixelSize(R.dimen.page_margin) ?: 0)
                        onTapListener(TitlePreviewClickListener(fragment, 4))
                    }.also(::add)
                    dividerIndex = 1L
                }

                val similarTitles = title.similarTitles

                title.communityCommentsFeedStats
                    ?.takeIf {
                        // Community stats appear only after the release date, which is parsed as
                        // UTC. A null date hides the section. A date not matching the pattern
                        // makes parse throw, and the exception propagates out of invoke.
                        val now = ZonedDateTime.now()
                        val releaseDate = title.title.releaseDate
                        releaseDate != null && now.isAfter(
                            ZonedDateTime.parse(
                                releaseDate,
                                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneId.of("UTC"))
                            )
                        )
                    }
                    ?.takeIf { it.feedStats?.watchedReactions?.any { reaction -> reaction.reactionCount > 0 } == true }
                    ?.also { stats ->
                        TitlePreviewDividerViewModel().apply {
                            // With friends, community and similar titles all shown, the ids run
                            // divider_0, divider_1, divider_2, and the friends filter takes
                            // divider_3.
                            id("divider_${dividerIndex++}")
                            isThinDivider = false
                        }.also(::add)

                        val sideMargin = fragment.context?.resources?.getDimensionPixelSize(
                            R.dimen.page_margin
                        ) ?: 0
                        // Only the last section gets a bottom margin
                        val bottomMargin = if (similarTitles.isNullOrEmpty()) sideMargin else 0

                        TitlePreviewCommunityCommentsModel().apply {
                            id("community_comments")
                            stats(stats)
                            margins(
                                TitlePreviewCommunityComments.MarginParams(
                                    left = sideMargin,
                                    top = 0,
                                    right = sideMargin,
                                    bottom = bottomMargin
                                )
                            )
                            onTopCommentClickListener(BoundAction(stats, fragment, title.title, 5))
                            // Routes footer taps to case 2, which opens a profile by handle.
                            bottomClickListener(TitlePreviewController(fragment, 2))
                        }.also(::add)
                    }

                similarTitles
                    ?.takeIf { titles -> titles.isNotEmpty() }
                    ?.also { titles ->
                        TitlePreviewDividerViewModel().apply {
                            id("divider_${dividerIndex++}")
                            isThinDivider = false
                        }.also(::add)

                        SimilarTitlesItemViewModel().apply {
                            id("similar_titles")
                            titles(titles)
                            mediaButtonListener(TitlePreviewReactionHandler(fragment, 2))
                            // Opens the tapped similar title, passing the id of the title
                            // currently shown.
                            openTitleListener(IndexedAction(14, fragment, title.title.id))
                        }.also(::add)
                    }

                title.feedStats
                    ?.takeIf { it.totalWatched?.plus(it.totalQueued ?: 0) != 0 }
                    ?.also { userFeedStats ->
                        TitlePreviewDividerViewModel().apply {
                            // The counter is read without incrementing because this is the last
                            // divider that uses it.
                            id("divider_$dividerIndex")
                            isThinDivider = false
                        }.also(::add)

                        TitlePreviewYourFriendsFilterModel().apply {
                            id("Your friends filter")
                            feedStats(userFeedStats)
                            title(fragment.context?.getString(R.string.play_friends) ?: "")
                            // Reaction group taps go to case 5, which sets the comment filter and
                            // refreshes the pager.
                            reactionGroupListener(TitlePreviewController(fragment, 5))
                        }.also(::add)

                        // Comments are listed only when the friends filter section is shown. Posts
                        // whose user has blocking set to true are dropped, and a null data list
                        // adds nothing.
                        title.commentsState.data
                            ?.filterNot { content -> content.feedItem.user?.blocking == true }
                            ?.map { content ->
                                PostItemViewModel().apply {
                                    id(content.feedItem.id)
                                    horizontalMargin(0)
                                    userClickListener(TitlePreviewClickListener(fragment, 0))
                                    likeCommentChangedListener(BoundAction(fragment, content, title.title, 4))
                                    extraActionsClickListener(TitlePreviewClickListener(fragment, 1))
                                    thanksToClickListener(TitlePreviewTitleActionListener(fragment, title.title, 0))
                                    postItemReactionsClickListener(TitlePreviewClickListener(fragment, 2))
                                    emojiReactionSelectedListener(TitlePreviewReactionHandler(fragment, 0))
                                    replyClickListener(TitlePreviewClickListener(fragment, 3))
                                    // Routes view taps to case 1, which opens the profile for the
                                    // given handle.
                                    viewListener { TitlePreviewController(fragment, 1)(it) }
                                    itemData(content)
                                }
                            }
                            ?.flatMap {
                                listOf(
                                    it,
                                    TitlePreviewDividerViewModel().apply {
                                        // Each post is followed by a thin divider whose id is
                                        // built from that post's feed item id.
                                        id("divider_${it.itemData.feedItem.id}")
                                        isThinDivider = true
                                    }
                                )
                            }
                            ?.also(::addAll)
                    }

                // Works the same way as the banner: only the first content with the disclaimer id
                // counts, and it must be enabled to show.
                title.title.promotion
                    ?.contents
                    ?.firstOrNull { it.id == PromotionContentId.DISCLAIMER.id }
                    ?.takeIf { it.enabled }
                    ?.also { promo ->
                        TitlePreviewPromotionDisclaimerViewModel().apply {
                            id("promotionDisclaimer-${promo.id}")
                            promotionContent(promo)
                            onDisclaimerClickListener(TitlePreviewClickListener(fragment, 6))
                        }.also(::add)
                    }

                val adMargin = fragment.context?.resources?.getDimensionPixelSize(
                    R.dimen.title_preview_divider_margin
                ) ?: 0
                // The bottom ad is added only when createAdPlayer returns a player; its top margin
                // uses the divider margin dimension.
                fragment.createAdPlayer()?.also { adsPlayer ->
                    TitlePreviewAdViewBottomModel().apply {
                        id("title-ad-bottom-${title.title.id}")
                        player(adsPlayer)
                        marginTop(adMargin)
                    }.also(::add)
                }
            }
        }
    }
}
