/*
 * Feeds a RecyclerView with feed items, picking a row type from each item's feedType ordinal, plus
 * a single empty-feed row when the list is empty. Assigning items diffs the lists and dispatches
 * the changes. The RecyclerView stored on attach lets forEachVisibleTitle reach fully visible post
 * rows; the lifecycle observer added in init starts them on onStart and hands them to z on onStop.
 * bindPost fills a post row and sets up its trailer, onViewRecycled releases its players, and the
 * constructor's callbacks are passed on to the view holders.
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
import app.binding3.EmptyFeedBinding
import app.binding3.FeedPostBinding
import app.binding3.ReviewPromptBinding
import app.binding3.TitlePromptBinding
import app.binding3.UserBlurCardsBinding
import app.feed.mapping.FeedItemMapper
import app.mentions.diffAndDispatch
import app.postitem.ActionCallback
import app.ui.clicks.ViewClickListener
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.FeedItemType
import co.jaltavo.app.core.model.titles.NavigateTo
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.buttons.QueueMediaButton.QueueState
import co.jaltavo.app.core.ui.buttons.QueueRatingButton.RatingState
import co.jaltavo.app.core.ui.extensions.getStringResource
import co.jaltavo.app.core.ui.postitem.PostItemData2
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import co.jaltavo.app.core.ui.titles.FeedTitleView
import co.jaltavo.app.core.ui.video.TitlePreviewVideoView
import co.jaltavo.app.feature.updates.R
import co.jaltavo.app.feature.updates.ui.UpdatesUiLambdaDispatcher

/**
 * The updates screen's post list (its Following and Community pages): one row per feed item, by
 * its feed type: a post with its title, trailer and queue/rating buttons ([PostViewHolder]), the
 * suggested users' cards, the sync-contacts prompt, the Discord invitation; an empty list shows the
 * empty-feed row. Trailers of fully visible posts follow the lifecycle owner, as in [FeedAdapter].
 */
class UpdatesFeedAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val analyticsTab: AnalyticsTab,
    private val autoPlay: Boolean,
    private val onTitleClicked: (Title, Boolean) -> Unit,
    private val onMediaClicked: (QueueState, Title, String?) -> Unit,
    private val onRatingClicked: (RatingState, Title, String?) -> Unit,
    private val onUserClickListener: (String?) -> Unit,
    private val onReplyClickListener: (FeedItem) -> Unit,
    private val onPostItemReactionsClickListener: (PostItemData2.ReviewItemData) -> Unit,
    private val onEmojiReactionSelectedListener: (PostReactionsPopup.Reactions, FeedItem) -> Unit,
    private val thanksToClickListener: (PostItemData2.ReviewItemData) -> Unit,
    private val onExtraClickListener: (PostItemData2) -> Unit,
    private val tagClickListener: (NavigateTo, String?) -> Unit,
    private val wantToJoinDiscord: (Boolean) -> Unit,
    private val syncContacts: (Boolean) -> Unit,
    private val onUserClicked: (User) -> Unit,
    private val followUser: (User) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Every assignment diffs the old list against the new one, matching rows by feed item id. */
    var items: List<FeedItem> = emptyList()
        set(value) {
            // The previous list is read before the backing field is replaced, because
            // diffAndDispatch needs both lists to compute the changes.
            val old = field
            field = value
            diffAndDispatch(old, value) { a, b -> a.id == b.id }
        }

    /**
     * Set only between onAttachedToRecyclerView and onDetachedFromRecyclerView; while it is null,
     * forEachVisibleTitle does nothing.
     */
    private var recyclerView: RecyclerView? = null

    init {
        // Registered once, when the adapter is built. On start every fully visible post row starts
        // playback, and on stop z passes UpdatesUiLambdaDispatcher(5) over the same kind of rows,
        // so rows partly off screen get neither call.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = forEachVisibleTitle { it.startPlayback() }

            override fun onStop(owner: LifecycleOwner) = z()
        })
    }

    /** The Discord invitation's answer (ActionCallback 26 hands it on from the prompt row). */
    fun onWantToJoinDiscord(join: Boolean) = wantToJoinDiscord(join)

    /** Runs [action] on each completely visible post row. */
    fun forEachVisibleTitle(action: (PostViewHolder) -> Any?) {
        // The nullable cast returns early while detached, but a layout manager of another class
        // would throw ClassCastException instead.
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager? ?: return
        // Only completely visible positions count. With rows 2 to 4 fully shown and rows 1 and 5
        // cut off, the loop visits 2, 3 and 4, and the as? cast skips any that are not post rows.
        for (position in layoutManager.findFirstCompletelyVisibleItemPosition()..layoutManager.findLastCompletelyVisibleItemPosition()) {
            (recyclerView?.findViewHolderForAdapterPosition(position) as? PostViewHolder)?.let { action(it) }
        }
    }

    /** The tab listener's (R8) name: the visible posts play, when this list's tab is selected. */
    fun x(action: (PostViewHolder) -> Any?) = forEachVisibleTitle(action)

    /** The tab listener's (R8) name: the visible posts pause, when another tab is selected. */
    fun z() = forEachVisibleTitle(UpdatesUiLambdaDispatcher(5))

    /**
     * An empty list still reports one row so the empty-feed row has a position. A count of 1
     * therefore does not tell an empty list from a one-item list, which is why getItemViewType
     * checks items.isEmpty() before indexing.
     */
    override fun getItemCount() = if (items.isEmpty()) 1 else items.size

    /**
     * View types are FeedItemType ordinals. A null feedType counts as FEED_ITEM, which none of the
     * explicit branches in onCreateViewHolder match, so it becomes a post row.
     */
    override fun getItemViewType(position: Int) =
        if (items.isEmpty()) EMPTY else (items[position].feedType ?: FeedItemType.FEED_ITEM).ordinal

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Every view type other than EMPTY and the three prompt ordinals falls to the else branch and
     * gets a post row. Each new post holder is also registered as an observer of the owner's
     * lifecycle, alongside the adapter's own observer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            EMPTY -> ActionViewHolder(EmptyFeedBinding.inflate(inflater, parent))
            FeedItemType.JOIN_DISCORD.ordinal -> DiscordJoinViewHolder(
                ReviewPromptBinding.inflate(inflater, parent),
                wantToJoinDiscord = { ActionCallback(this, 26)(it) },
            )
            FeedItemType.SYNC_CONTACTS.ordinal -> SyncContactsViewHolder(TitlePromptBinding.inflate(inflater, parent), syncContacts)
            FeedItemType.SUGGESTED_FRIENDS.ordinal -> UserViewHolder(UserBlurCardsBinding.inflate(inflater, parent), onUserClicked, followUser)
            else -> PostViewHolder(
                FeedPostBinding.inflate(inflater, parent),
                analyticsTab,
                autoPlay,
                onTitleClicked,
                onMediaClicked,
                onRatingClicked,
                onUserClickListener,
                onReplyClickListener,
                onPostItemReactionsClickListener,
                onEmojiReactionSelectedListener,
                thanksToClickListener,
                onExtraClickListener,
                tagClickListener,
            ).also { lifecycleOwner.lifecycle.addObserver(it) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty-feed row is bound from string resources alone and never reads items.
        when (holder) {
            is ActionViewHolder -> holder.binding.emptyFeed.apply {
                setTitle(getStringResource(R.string.title_no_updates_title))
                setDescription(getStringResource(R.string.title_no_updates_description))
            }
            is UserViewHolder -> {
                val users = items[position].suggestedUsers.orEmpty()
                val binding = holder.binding
                // Cards and blur views pair by index, top to bottom, and a null suggestedUsers
                // list hides all three cards. For example, two users show and bind cards one and
                // two with blurTop and blurMiddle. Card three is hidden and left unbound, and its
                // blur view's visibility is not changed here.
                listOf(binding.userOne to binding.blurTop, binding.userTwo to binding.blurMiddle, binding.userThree to binding.blurBottom)
                    .forEachIndexed { index, (view, blur) ->
                        view.isVisible = index < users.size
                        users.getOrNull(index)?.let { holder.bindUser(it, view, blur) }
                    }
            }
            is PostViewHolder -> bindPost(holder, items[position], position)
        }
    }

    private fun bindPost(holder: PostViewHolder, item: FeedItem, position: Int) {
        holder.feedItem = item
        // A new FeedItemMapper is built for every bind, and its result is stored on the holder
        // before setItemData hands it to the item view.
        holder.postItemData = FeedItemMapper(DEFAULT_IMAGE).transform(item)
        val binding = holder.binding
        binding.accessory.isVisible = false
        binding.item.apply {
            setItemData(holder.postItemData)
            bindItemData()
            setOnUserClickListener(ViewClickListener(17, holder, item.user?.handle))
            setOnReplyClickListener(PostItemClickListener(holder, 5))
            // The same PostItemClickListener(holder, 0) is also set on the title view further
            // down, so a tap on the post body and a tap on the title go through the same listener
            // code.
            setOnViewClickListener(PostItemClickListener(holder, 0))
            setOnExtraActionsClickListener(PostItemClickListener(holder, 1))
        }
        val title = item.title
        binding.title.isVisible = title != null
        binding.mediaButton.isVisible = title != null
        binding.ratingButton.isVisible = title != null
        // A post without a title hides both video views and returns early. holder.title, the video
        // URLs and the button listeners stay as an earlier bind of this holder set them.
        if (title == null) {
            binding.videoPreview.isVisible = false
            binding.videoBackground.isVisible = false
            return
        }
        holder.title = title
        // The previous URL is kept, so rebinding the same trailer does not prepare it again.
        holder.currentVideoUrl = holder.videoUrl
        holder.videoUrl = title.trailerUrl
        binding.videoPreview.setVideoData(TitlePreviewVideoView.VideoData(holder.videoUrl, title.posterImage?.imageUrl, autoPlay))
        binding.title.analyticsTab = analyticsTab
        // There are three outcomes. A new non-null URL shows the compact title and prepares the
        // preview; a null URL shows the large title and hides both video views. An unchanged URL
        // matches neither branch, so the title view and video visibility stay as set before. For
        // example, binding trailer A and then A again skips preparation, while A then B prepares
        // B.
        when {
            holder.videoUrl != null && holder.currentVideoUrl != holder.videoUrl -> {
                binding.title.setTitle(FeedTitleView.FeedViewData.Compact(title))
                binding.videoPreview.isVisible = true
                binding.videoPreview.prepare()
                // The background player is wired only on Android 12 (API 31) and above; on older
                // versions this branch leaves the background view untouched.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    binding.videoBackground.isVisible = true
                    // playWhenReady is cleared before the HLS item is set, so loading it does not
                    // start playback. A null player skips both calls and hands the view null.
                    holder.player?.playWhenReady = false
                    holder.player?.setMediaItem(
                        MediaItem.Builder().setMimeType(MimeTypes.APPLICATION_M3U8).setUri(holder.videoUrl).build()
                    )
                    binding.videoBackground.player = holder.player
                }
            }
            holder.videoUrl == null -> {
                binding.videoBackground.isVisible = false
                binding.title.setTitle(FeedTitleView.FeedViewData.Large(title))
                binding.videoPreview.isVisible = false
            }
        }
        // The second argument is true only when the title carries a promotion.
        binding.mediaButton.setReaction(title.reaction, title.promotion != null)
        // Watched titles cannot be queued again.
        binding.mediaButton.isEnabled = binding.mediaButton.queueState != QueueState.WATCHED
        // Any other reaction, none included, shows as unrated.
        binding.ratingButton.setRatingState(
            when (title.reaction) {
                Reaction.LOVE, Reaction.LOVED_IT -> RatingState.LOVE
                Reaction.LIKE, Reaction.WANT_TO_WATCH -> RatingState.LIKE
                Reaction.MEH -> RatingState.MEH
                Reaction.DISLIKE, Reaction.NOT_INTERESTED -> RatingState.DISLIKE
                else -> RatingState.UNRATED
            }
        )
        binding.title.setOnClickListener(PostItemClickListener(holder, 0))
        binding.mediaButton.setOnQueueStateChangeListener(PostItemActionListener(holder, 1))
        binding.ratingButton.setRatingStateListener(PostItemActionListener(holder, 2))
        // Only the first row starts playing while binding; the others start with the lifecycle.
        if (position == 0) holder.startPlayback()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is PostViewHolder) {
            // Both players are released and their references nulled, so a recycled row holds no
            // player. On API 31 and above, the next bind's holder.player?. calls are then skipped
            // until a new player is assigned.
            holder.player?.release()
            holder.player = null
            holder.binding.videoPreview.player?.release()
            holder.binding.videoPreview.player = null
        }
        super.onViewRecycled(holder)
    }

    /**
     * EMPTY is negative, so it never equals a FeedItemType ordinal, which starts at 0.
     */
    companion object {
        /** The empty-feed row's view type. */
        private const val EMPTY = -2

        /** The image a post without its own shows (FeedItemMapper's default). */
        private const val DEFAULT_IMAGE = 2131231287
    }
}
