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
import co.jaltavo.app.core.ui.postitem.PostItemData
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.databinding.FragmentCommentsListBinding
import co.jaltavo.app.feature.main.ui.comment.suggestions.CommentsSuggestionsViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import feed.FeedLifecycleObserver
import feed.SearchScreenEvent
import app.navigation.Direction
import app.navigation.EventSink
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import postitem.PostItemEmojiSelectedListener
import app.postitem.PostItemViewModel
import app.recycler.DividerDecoration
import app.recycler.SpacingDecoration
import app.ui.softinput.ActivityKeyboardModeObserver

class CommentsListFragment : BaseContentFragment<PostItemData>(R.layout.fragment_comments_list) {
    /**
     * Both view models receive the same navigation args, which are read only when a view model is
     * first created.
     */
    private val viewModel: CommentsListViewModel by viewModel { parametersOf(args) }
    private val suggestionsViewModel: CommentsSuggestionsViewModel by viewModel { parametersOf(args) }
    private val binding by viewBinding(FragmentCommentsListBinding::bind)
    private val args by navArgs<CommentsListFragmentArgs>()

    /**
     * Lazy because requireActivity() throws until the fragment is attached.
     */
    private val visibilityObserver by lazy { ActivityChromeObserver(requireActivity()) { false } }

    private val viewTimeObserver by lazy { ActivityKeyboardModeObserver(requireActivity()) { _, _ -> /* no-op */ } }

    private val contentObserver by lazy { SearchScreenEvent() }

    private val lifecycleHelper = FeedLifecycleObserver { viewModel.reloadContent() }

    override val recyclerView: EpoxyRecyclerView
        get() = binding.epoxyRecyclerView

    override val contentLiveData: ContentLiveData<PostItemData>
        get() = viewModel.contentLiveData

    override fun mapItems(items: List<PostItemData>): ArrayList<PostItemViewModel> {
        return ArrayList<PostItemViewModel>().apply {
            items.forEach {
                PostItemViewModel().apply {
                    setItemId(it.feedItem.id)
                    setUserClickListener { feedItem -> trackItemEvent(feedItem, AnalyticsEvent.EVENT_ITEM_TAPPED) }
                    setReplyClickListener { feedItem -> navigateToReplies(feedItem.id.toString()) }
                    setExtraActionsClickListener { feedItem -> findNavController().navigate(CommentsListFragmentDirections.comment(feedItem)) }
                    setThanksToClickListener { feedItem -> findNavController().navigate(CommentsListFragmentDirections.thanksTo(feedItem)) }
                    setPostItemReactionsClickListener { feedItem -> findNavController().navigate(CommentsListFragmentDirections.emojis(feedItem)) }
                    setEmojiReactionSelectedListener(object : PostItemEmojiSelectedListener {
                        override fun onEmojiSelected(feedItem: FeedItem, emoji: String) {
                            trackItemEvent(feedItem, AnalyticsEvent.EVENT_ITEM_REACTION_SUBMITTED)
                            viewModel.onEmojiSelected(feedItem, emoji)
                        }
                    })
                    // Tracking runs before the update, so the logged position and size come from
                    // the list as it stood when tapped.
                    setLikeCommentChangedListener { feedItem ->
                        trackItemEvent(feedItem, AnalyticsEvent.EVENT_ITEM_LIKED)
                        viewModel.updateLike(feedItem)
                    }
                    // Every item carries the same listener asking for the next page, so the
                    // request can fire many times.
                    setViewListener { viewModel.requestNextPage() }
                    setItemData(it)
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

        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.contentLiveData.observe(viewLifecycleOwner, contentObserver)

        val decoration = SpacingDecoration(
            resources.getDimensionPixelOffset(R.dimen.commentSpacingItem),
            resources.getDimensionPixelOffset(R.dimen.commentSpacingContainer)
        ) { true }
        recyclerView.addItemDecoration(decoration)
        recyclerView.addItemDecoration(DividerDecoration())

        binding.secondList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val controller = SimpleContentEpoxyController(
            { binding.commentInput.onSuggestionClicked(it) },
            { it.id }
        )
        binding.secondList.setController(controller)
        suggestionsViewModel.suggestions.observe(viewLifecycleOwner, controller)

        binding.commentInput.setListener(suggestionsViewModel)

        suggestionsViewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is CommentsSuggestionsViewModel.Event.CommentsSubmitted -> {
                    // Clears the input only after the submission event arrives.
                    binding.commentInput.reset()
                }
            }
        }
    }

    private fun navigateToReplies(itemId: String) {
        val activity = requireActivity()
        (activity as? EventSink)?.send(Direction.StringFlagDirection(value = itemId))
    }

    private fun trackItemEvent(feedItem: FeedItem, event: AnalyticsEvent) {
        ReportingEventBuilder(AnalyticsNamespace.COMMENTS, event)
            .setFeedItem(
                feedItem,
                viewModel.contentLiveData.value.data?.indexOfFirst { it.feedItem.id == feedItem.id },
                viewModel.contentLiveData.value.data?.size
            )
            .run { AnalyticsTracker.logEvent(build()) }
    }
}
