/*
 * Feeds a RecyclerView with one row per CategoryTitle, or with a single placeholder row of type -2
 * when the list is empty. Assigning list hands the old and new lists to diffAndDispatch. Each bind
 * fills a TitleViewHolder's video preview, title layout, queue and rating buttons and accessory
 * text, then wires clicks back to the constructor callbacks through FeedClickListener and
 * FeedActionHandler. Playback follows the lifecycle owner: on start the completely visible title
 * rows play, and on stop they are reset. The attached RecyclerView is kept so those lifecycle
 * callbacks can find visible holders, and recycled rows release their players.
 */
package co.jaltavo.app.feature.updates.ui.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.categories.CategoryTitle
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.model.comments.FeedItemType
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.buttons.QueueMediaButton.QueueState
import co.jaltavo.app.core.ui.buttons.QueueRatingButton.RatingState
import co.jaltavo.app.core.ui.debounceOnClick
import co.jaltavo.app.core.ui.extensions.getStringResource
import co.jaltavo.app.core.ui.titles.FeedTitleView
import co.jaltavo.app.core.ui.video.TitlePreviewVideoView
import co.jaltavo.app.feature.updates.R
import co.jaltavo.app.feature.updates.ui.UpdatesUiLambdaDispatcher
import app.binding3.EmptyFeedBinding
import app.binding3.FeedPostBinding
import app.binding3.ReviewPromptBinding
import app.binding3.TitlePromptBinding
import app.binding3.UserBlurCardsBinding
import app.friends2.AddedByFriends
import app.mentions.diffAndDispatch
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * The title callbacks are handed to each TitleViewHolder when it is created, so rebinding a holder
 * to another item never replaces them.
 */
class FeedAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val analyticsTab: AnalyticsTab,
    private val autoPlay: Boolean,
    private val onTitleClicked: (Title, Boolean) -> Unit,
    private val onMediaClicked: (QueueState, Title, String?) -> Unit,
    private val onRatingClicked: (RatingState, Title, String?) -> Unit,
    internal val wantToJoinDiscord : (Boolean) -> Unit,
    private val syncContacts : (Boolean) -> Unit,
    private val onUserClicked: (User) -> Unit,
    private val followUser: (User) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, and only assignment triggers the diff, so changes made inside a mutable list
     * already passed here are not seen.
     */
    var list: List<CategoryTitle> by ObservableItemsProperty()

    /**
     * Set in onAttachedToRecyclerView and cleared on detach; forEachVisibleFeedHolder reads it, so
     * the lifecycle playback calls reach no holder while no RecyclerView is attached.
     */
    private var recyclerView: RecyclerView? = null

    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                forEachVisibleFeedHolder { holder ->
                    holder.startPlayback()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                resetVisibleVideos()
            }
        })
    }

    companion object {}

    /**
     * An empty list still yields one row so the placeholder shows: 0 items gives a count of 1, and
     * 3 items give 3.
     */
    override fun getItemCount(): Int {
        return if (list.isEmpty()) {
            // Empty holder
            1
        } else {
            list.size
        }
    }

    /**
     * -2 must match the checks in onBindViewHolder and onCreateViewHolder; with items, every
     * position reports FEED_ITEM and so gets a TitleViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list.isEmpty()) {
            -2
        } else {
            FeedItemType.FEED_ITEM.ordinal
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast relies on onCreateViewHolder returning an ActionViewHolder for type -2.
        if (holder.itemViewType == -2) {
            holder as ActionViewHolder
            holder.binding.emptyFeed.apply {
                setTitle(getStringResource(R.string.title_no_updates_title))
                setDescription(getStringResource(R.string.title_no_updates_description))
            }
        } else {
            holder as TitleViewHolder
            // feedItem and title are stored on the holder because the click handlers read them
            // when a click happens, not at bind time.
            holder.feedItem = list[position]
            val title: Title = list[position].title
            holder.title = title

            // Keeps the previous URL so the when below can tell a new trailer from a rebind with
            // the same one.
            holder.currentVideoUrl = holder.videoUrl
            holder.videoUrl = title.trailerUrl

            holder.binding.apply {
                videoPreview.setVideoData(
                    TitlePreviewVideoView.VideoData(
                        videoUrl = holder.videoUrl,
                        posterUrl = title.posterImage?.imageUrl,
                        autoPlay = holder.autoPlay,
                    )
                )

                this.title.analyticsTab = holder.analyticsTab

                // A new non-null URL rebuilds the compact title and the video, and a null URL
                // shows the large title with the video hidden. The same non-null URL as the last
                // bind matches neither branch, so the title layout and players stay as they were.
                // For example, rebinding with URL A after A changes nothing here, but rebinding
                // with A after B prepares A.
                when {
                    // New video URL -> show title with video
                    holder.videoUrl != null && holder.currentVideoUrl != holder.videoUrl -> {
                        this.title.setTitle(
                            FeedTitleView.FeedViewData.Compact(
                                feedTitle = holder.title,
                            )
                        )

                        videoPreview.isVisible = true
                        videoPreview.prepare()

                        // The background video is set up only on Android 12 (API 31) and later.
                        // playWhenReady is cleared before the HLS item is set, so loading it does
                        // not start playback by itself. If holder.player is null, the calls do
                        // nothing and videoBackground gets a null player.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            videoBackground.isVisible = true
                            holder.player?.playWhenReady = false
                            val mediaItem = MediaItem.Builder()
                                .setMimeType(MimeTypes.APPLICATION_M3U8)
                                .setUri(holder.videoUrl)
                                .build()
                            holder.player?.setMediaItem(mediaItem)
                            videoBackground.player = holder.player
                        }
                    }

                    // no video URL -> show large title without video
                    holder.videoUrl == null -> {
                        videoBackground.isVisible = false
                        this.title.setTitle(
                            FeedTitleView.FeedViewData.Large(
                                feedTitle = holder.title,
                            )
                        )
                        videoPreview.isVisible = false
                    }
                }

                val reaction = holder.title.reaction
                val hasPromotion = holder.title.promotion != null
                mediaButton.setReaction(reaction, hasPromotion)
                // Read after setReaction so it uses the queue state that call just set; watched
                // titles cannot be queued again.
                mediaButton.isEnabled = mediaButton.queueState != QueueState.WATCHED

                // Maps every Reaction onto a RatingState: QUEUED, WATCHING, QUEUE, UP_NEXT and
                // NO_INTEREST count as UNRATED, WANT_TO_WATCH as LIKE and NOT_INTERESTED as
                // DISLIKE, and a null reaction also gives UNRATED. The when is exhaustive, so a
                // new Reaction value needs a branch here.
                val ratingState = when (holder.title.reaction) {
                    null -> RatingState.UNRATED
                    Reaction.WANT_TO_WATCH -> RatingState.LIKE
                    Reaction.NOT_INTERESTED -> RatingState.DISLIKE
                    Reaction.LOVED_IT -> RatingState.LOVE
                    Reaction.UNRATED -> RatingState.UNRATED
                    Reaction.MEH -> RatingState.MEH
                    Reaction.QUEUED -> RatingState.UNRATED
                    Reaction.NO_INTEREST -> RatingState.UNRATED
                    Reaction.LOVE -> RatingState.LOVE
                    Reaction.LIKE -> RatingState.LIKE
                    Reaction.DISLIKE -> RatingState.DISLIKE
                    Reaction.WATCHING, Reaction.QUEUE, Reaction.UP_NEXT -> RatingState.UNRATED
                }
                ratingButton.setRatingState(ratingState)

                // item is always hidden and accessory is shown first; the chain below picks one
                // kind of accessory content and hides accessory only when none applies.
                item.isVisible = false
                accessory.isVisible = true
                val description = holder.feedItem.title.description
                accessory.description = description
                val itemTitle = holder.feedItem.title
                val readsMore = itemTitle.usersFollowingAndWatched
                val writtenReviewsCount = itemTitle.writtenReviewsCount
                val topComment = itemTitle.topComment

                // Priority goes to friends who follow and watched, then community comments (which
                // need both a review count and a top comment), then a non-blank description. With
                // no friends, 4 reviews and a null top comment, it falls through to the
                // description.
                if (readsMore.isNotEmpty()) {
                    accessory.addedByFriends =
                        AddedByFriends(
                            totalUsersFollowingAndWatched = itemTitle.totalUsersFollowingAndWatched,
                            friends = readsMore
                        )
                } else if (writtenReviewsCount != null && topComment != null) {
                    accessory.showCommunityComments(writtenReviewsCount, topComment)
                } else if (description != null && description.isNotBlank()) {
                    if (accessory.binding.expandableTextView.canExpand()) {
                        accessory.binding.expandableTextView.apply {
                            isExpanded = !isExpanded
                            animator?.reverse()
                        }
                    }
                } else {
                    accessory.isVisible = false
                }

                // Listeners are set anew on every bind and replace the previous item's ones. They
                // capture the holder, not the item, so they act on whatever title the holder has
                // when clicked.
                this.title.setOnClickListener(FeedClickListener(holder))
                mediaButton.setOnQueueStateChangeListener(FeedActionHandler(holder))
                ratingButton.setRatingStateListener(FeedActionHandler(holder))

                // Taps on the accessory are debounced and routed through FeedActionHandler, while
                // the expandable text opens the title with the secondary flag set to true.
                accessory.debounceOnClick(FeedActionHandler(holder))
                accessory.binding.expandableTextView.setOnClickListener(
                    FeedClickListener(holder, true)
                )
            }

            // The first row starts playing as soon as it is bound, without waiting for the
            // lifecycle onStart pass.
            if (position == 0) {
                holder.startPlayback()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {

        // Each checked view type gets its own holder and binding. Any other type falls back to a
        // TitleViewHolder, which onBindViewHolder's cast expects for every type other than -2.
        if (viewType == -2) {
            return ActionViewHolder(
                binding = EmptyFeedBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
        }

        if (viewType == FeedItemType.JOIN_DISCORD.ordinal) {
            return DiscordJoinViewHolder(
                binding = ReviewPromptBinding.inflate(LayoutInflater.from(parent.context), parent),
                wantToJoinDiscord = { wantToJoinDiscord(it) },
            )
        }

        if (viewType == FeedItemType.SYNC_CONTACTS.ordinal) {
            return SyncContactsViewHolder(
                binding = TitlePromptBinding.inflate(LayoutInflater.from(parent.context), parent),
                syncContacts = syncContacts,
            )
        }

        if (viewType == FeedItemType.SUGGESTED_FRIENDS.ordinal) {
            return UserViewHolder(
                binding = UserBlurCardsBinding.inflate(LayoutInflater.from(parent.context), parent),
                onUserClicked = onUserClicked,
                followUser = followUser,
            )
        }

        return TitleViewHolder(
            binding = FeedPostBinding.inflate(LayoutInflater.from(parent.context), parent),
            analyticsTab = analyticsTab,
            autoPlay = autoPlay,
            onTitleClicked = onTitleClicked,
            onMediaClicked = onMediaClicked,
            onRatingClicked = onRatingClicked,
        )

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Both the holder's player and the preview's player are released and set to null, so a
     * recycled row keeps no live player and later null-safe calls on them do nothing.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TitleViewHolder) {
            holder.player?.release()
            holder.player = null
            holder.binding.videoPreview.player?.release()
            holder.binding.videoPreview.player = null
        }
        super.onViewRecycled(holder)
    }

    /**
     * afterChange runs after every assignment, even one of an equal list, and passes the old and
     * new lists with FeedItemIdComparator to diffAndDispatch.
     */
    private inner class ObservableItemsProperty :
        ObservableProperty<List<CategoryTitle>>(initialValue = emptyList()) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<CategoryTitle>,
            newValue: List<CategoryTitle>,
        ) {
            diffAndDispatch(oldValue, newValue, FeedItemIdComparator)
        }
    }

    /**
     * Visits only the completely visible rows between the first and last positions a
     * LinearLayoutManager reports; the cast throws if another layout manager is used. Holders in
     * that range that are not TitleViewHolders are skipped. Without an attached RecyclerView no
     * holder is found, so action never runs.
     */
    fun forEachVisibleFeedHolder(action: (TitleViewHolder) -> Any?) {
        val firstVisibleItem = (recyclerView?.layoutManager as LinearLayoutManager?)
            ?.findFirstCompletelyVisibleItemPosition()
            ?: RecyclerView.NO_POSITION
        val lastVisibleItem = (recyclerView?.layoutManager as LinearLayoutManager?)
            ?.findLastCompletelyVisibleItemPosition()
            ?: RecyclerView.NO_POSITION
        for (position in firstVisibleItem..lastVisibleItem) {
            (recyclerView?.findViewHolderForAdapterPosition(position) as? TitleViewHolder)?.let { holder ->
                action(holder)
            }
        }
    }

    /** The tab listener's (R8) name for [forEachVisibleFeedHolder]: the selected tab's rows play. */
    fun x(action: (TitleViewHolder) -> Any?) = forEachVisibleFeedHolder(action)

    /** The tab listener's (R8) name: the visible rows pause when another tab is selected. */
    fun z() = forEachVisibleFeedHolder(UpdatesUiLambdaDispatcher(1))

    /**
     * Called from onStop, so only rows completely visible when the owner stops have their video
     * reset.
     */
    private fun resetVisibleVideos() {
        forEachVisibleFeedHolder { holder ->
            holder.resetVideo()
        }
    }

    /**
     * Two items count as the same entry when their categoryId matches, whatever else changed in
     * their titles.
     */
    private object FeedItemIdComparator : (CategoryTitle, CategoryTitle) -> Boolean {

        override fun invoke(old: CategoryTitle, new: CategoryTitle): Boolean {
            return old.categoryId == new.categoryId
        }
    }
}
