/*
 * Shows a comment thread as an Epoxy list, with a second list of mention suggestions under the
 * comment input. Items from the list view model's content live data become post item view models.
 * Their taps go to CommentItemClickListener by type, and reactions are logged before they are
 * handled. onViewCreated attaches the lifecycle observers, decorates the thread list and binds the
 * suggestions list, whose user rows insert a mention into the input. The input's listener and the
 * event source for CommentsListActionHandler are both the suggestions view model.
 */
package co.jaltavo.app.feature.main.ui.comment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import ui.fragment.ActivityChromeObserver
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.ui.content.BaseContentFragment
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.core.ui.content.SimpleContentEpoxyController
import co.jaltavo.app.core.ui.postitem.PostItemData2 as PostItemData
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.main.R
import app.ui.binding.CommentsBinding as FragmentCommentsListBinding
import co.jaltavo.app.feature.main.ui.comment.suggestions.CommentsSuggestionsEmptyStateModel
import co.jaltavo.app.feature.main.ui.comment.suggestions.CommentsSuggestionsViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import observers.FeedLifecycleObserver
import analytics.SearchScreenEvent
import app.defaults.KoinDefinitionDispatcher
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.postitem.PostItemView
import com.airbnb.epoxy.OnModelClickListener
import ui.useritem.UserItemViewModel
import app.navigation.Direction
import app.navigation.EventSink
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.postitem.PostItemViewModel
import app.recycler.DividerDecoration
import app.recycler.SpacingDecoration
import app.ui.softinput.ActivityKeyboardModeObserver

class CommentsListFragment : BaseContentFragment<PostItemData>(R.layout.comments) {
    /**
     * The list's view model takes the title and the user handle, the suggestions' the feed id; the
     * navigation args are read only when a view model is first created.
     */
    internal val viewModel: CommentsListViewModel by viewModel { parametersOf(args.title, args.userHandle) }
    internal val suggestionsViewModel: CommentsSuggestionsViewModel by viewModel { parametersOf(args.feedId) }
    internal val binding by viewBinding(FragmentCommentsListBinding::bind)
    internal val args by navArgs<CommentsListFragmentArgs>()

    private val visibilityObserver by lazy { ActivityChromeObserver(this) }

    /**
     * Lazy, so requireActivity() runs on first use in onViewCreated, when the fragment is
     * attached, and not at construction, when it would throw.
     */
    private val viewTimeObserver by lazy { ActivityKeyboardModeObserver(requireActivity()) }

    private val contentObserver by lazy {
        // Card id and content id are both set from the title's id. The same object is registered
        // below as a lifecycle observer and as the content live data's observer.
        SearchScreenEvent(AnalyticsNamespace.COMMENTS) { it.cardId = args.title.id; it.contentId = args.title.id }
    }

    /**
     * The lambda only refreshes the thread's content; when it runs is up to FeedLifecycleObserver.
     */
    private val lifecycleHelper = FeedLifecycleObserver { viewModel.contentLiveData.refresh() }

    override val recyclerView: EpoxyRecyclerView
        get() = binding.commentList

    override val contentLiveData: ContentLiveData<PostItemData>
        get() = viewModel.contentLiveData

    /**
     * Builds one row model per item, in input order, keyed by the feed item's id so Epoxy can
     * match rows across updates. An empty list yields an empty ArrayList.
     */
    override fun mapItems(items: List<PostItemData>): ArrayList<PostItemViewModel> {
        return ArrayList<PostItemViewModel>().apply {
            items.forEach {
                PostItemViewModel().apply {
                    id(it.feedItem.id)
                    userClickListener(clickListener(CommentItemClickListener.USER))
                    replyClickListener(clickListener(CommentItemClickListener.REPLY))
                    extraActionsClickListener(clickListener(CommentItemClickListener.MORE_OPTIONS))
                    thanksToClickListener(clickListener(CommentItemClickListener.THANKS_TO))
                    postItemReactionsClickListener(clickListener(CommentItemClickListener.LIKES))
                    // The analytics event is logged before the reaction is applied. A new
                    // CommentReactionListener is created for each reaction and invoked at once.
                    emojiReactionSelectedListener { reaction, feedItem ->
                        trackItemEvent(feedItem, AnalyticsEvent.EVENT_ITEM_REACTION_SUBMITTED)
                        CommentReactionListener(this@CommentsListFragment)(reaction, feedItem)
                    }
                    likeCommentChangedListener(clickListener(CommentItemClickListener.LIKE))
                    // A tapped mention opens that user's profile.
                    viewListener { navigateToReplies(it) }
                    // The item data is set after all listeners are attached.
                    itemData(it)
                }.let(::add)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(visibilityObserver)
        lifecycle.addObserver(viewTimeObserver)
        lifecycle.addObserver(lifecycleHelper)
        lifecycle.addObserver(contentObserver)

        // Bound to viewLifecycleOwner, so the observation ends when the view is destroyed, not the
        // fragment.
        viewModel.contentLiveData.observe(viewLifecycleOwner, contentObserver)

        // Item and container spacing come from dimension resources in pixels. The third argument
        // is used as an (Int, Int) -> Int function.
        val decoration = SpacingDecoration(
            resources.getDimensionPixelOffset(R.dimen.commentSpacingItem),
            resources.getDimensionPixelOffset(R.dimen.commentSpacingContainer),
            KoinDefinitionDispatcher(8) as (Int, Int) -> Int
        )
        recyclerView.addItemDecoration(decoration)
        // Decorations apply in the order added, spacing first, then dividers.
        recyclerView.addItemDecoration(DividerDecoration())

        binding.secondList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The first lambda maps each suggested user to a row keyed by handle, and tapping it
        // inserts that handle as a mention. The second lambda supplies the empty-state model under
        // a fixed id.
        val controller = SimpleContentEpoxyController<User>(
            { users -> users.map { user -> UserItemViewModel().id(user.handle).user(user).onUserClick { binding.commentInput.insertMention(user.handle, true) } } },
            { CommentsSuggestionsEmptyStateModel().id("SuggestionsEmpty") }
        )
        binding.secondList.setController(controller)
        // The controller observes suggestions, so each new value rebuilds the suggestion rows.
        suggestionsViewModel.suggestions.observe(viewLifecycleOwner, controller)

        binding.commentInput.listener = suggestionsViewModel

        suggestionsViewModel.events.observe(viewLifecycleOwner) {
            // A posted reply reloads the thread and clears the input; a failed one shows its error.
            CommentsListActionHandler(this, 0)(it)
        }
    }

    /** A row's taps, as CommentItemClickListener handles each of them. */
    @Suppress("UNCHECKED_CAST")
    private fun clickListener(type: Int) =
        CommentItemClickListener(this, type) as OnModelClickListener<PostItemViewModel, PostItemView>

    /**
     * Sends a string-flag direction labelled with itemId, which may be null. If the activity is
     * not an EventSink, nothing is sent.
     */
    internal fun navigateToReplies(itemId: String?) {
        val activity = requireActivity()
        (activity as? EventSink)?.send(Direction.StringFlagDirection(label = itemId))
    }

    /**
     * The position is the index of the first loaded item with the same feed id, and the total is
     * the loaded list's size. For example, the third of five comments gives 2 and 5. An item not
     * in the list gives -1, and with no loaded data both values are null.
     */
    internal fun trackItemEvent(feedItem: FeedItem, event: AnalyticsEvent) {
        ReportingEventBuilder(AnalyticsNamespace.COMMENTS, event)
            .apply { setFeedItem(
                feedItem,
                viewModel.contentLiveData.value?.data?.indexOfFirst { it.feedItem.id == feedItem.id },
                viewModel.contentLiveData.value?.data?.size
            ) }
            .run { AnalyticsTracker.logEvent(build()) }
    }
}
