/*
 * Shows a title's community comments as a paged Epoxy list under a filter header whose tabs narrow
 * the list by reaction. The base fragment renders the view model's pagedContent through mapItems,
 * which turns every PostItemData2 into a PostItemViewModel. Like and emoji taps on a model go back
 * to the view model, while user, reply and view taps leave as Direction events sent to the host
 * activity when it is an EventSink. onViewCreated attaches analytics and activity observers,
 * builds one tab per community reaction from the nav args' feed stats, and forwards tab selections
 * to viewModel.onReactionSelected.
 */
package co.jaltavo.app.feature.main.ui.comment.community

import analytics.ScreenViewObserver
import analytics.SearchScreenEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import ui.fragment.ActivityChromeObserver
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.model.titles.CommunityReactionGroup
import co.jaltavo.app.core.ui.content.BaseContentFragment
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.core.ui.extensions.loadResourceImage as setIconRes
import co.jaltavo.app.core.ui.postitem.PostItemData2
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.main.R
import app.ui.binding.CommunityFilterListBinding as FragmentCommentsReviewListBinding
import app.ui.binding.IconLabelLinearBinding
import co.jaltavo.app.feature.main.ui.titlepreview.view.TabReactionSelectedListener
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import app.navigation.Direction
import app.navigation.EventSink
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.defaults.KoinDefinitionDispatcher
import app.postitem.PostItemViewModel
import app.recycler.SpacingDecoration
import app.ui.softinput.ActivityKeyboardModeObserver

class CommunityCommentsReviewFragment :
    BaseContentFragment<PostItemData2>(R.layout.fragment_comments_review_list) {

    private val binding by viewBinding(FragmentCommentsReviewListBinding::bind)

    internal val navArgs: CommunityCommentsReviewFragmentArgs by navArgs()
    /**
     * Read through the view binding, so it is only valid while the fragment's view exists.
     */
    override val recyclerView: EpoxyRecyclerView
        get() = binding.list

    /**
     * The title from the nav args is passed into the view model's constructor, so it is scoped to
     * this title.
     */
    val viewModel: CommunityCommentsReviewListViewModel by viewModel {
        parametersOf(navArgs.title)
    }

    override val contentLiveData: ContentLiveData<PostItemData2>
        get() = viewModel.pagedContent

    override fun mapItems(items: List<PostItemData2>): List<EpoxyModel<*>> {
        // One model per item, kept in the order the paged content delivers them.
        return mutableListOf<EpoxyModel<*>>().apply {
            addAll(
                items.map { item ->
                    PostItemViewModel().apply {
                        // Epoxy matches models across updates by this id, so every feed item needs
                        // a distinct one.
                        id(item.feedItem.id)
                        // Reads the handle from the model's current data; a null handle dispatches
                        // nothing.
                        userClickListener { model, _, _, _ ->
                            model.itemData.userHandle?.let(::dispatchEvent)
                        }
                        // Uses the item captured when the model was built; if the host activity is
                        // not an EventSink, the tap is dropped.
                        replyClickListener { _, _, _, _ ->
                            (requireActivity() as? EventSink)?.send(Direction.ReactionDirection(navArgs.title, item.userHandle, item.feedItem.reaction, item.feedItem, null))
                        }
                        // The menu, thanks-to and reactions taps go through CommentItemClickHandler.
                        extraActionsClickListener(CommentItemClickHandler(this@CommunityCommentsReviewFragment, 4))
                        thanksToClickListener(CommentItemClickHandler(this@CommunityCommentsReviewFragment, 0))
                        postItemReactionsClickListener(CommentItemClickHandler(this@CommunityCommentsReviewFragment, 1))
                        emojiReactionSelectedListener { reaction, feedItem ->
                            viewModel.onEmojiReactionSelected(feedItem, reaction)
                        }
                        // Passes the feed item from the model's own data, so the view model sees
                        // the item as bound at tap time.
                        likeCommentChangedListener { model, _, _, _ ->
                            viewModel.onLikeChanged(model.itemData.feedItem)
                        }
                        viewListener {
                            dispatchEvent(it)
                        }
                        horizontalMargin(0)
                        itemData(item)
                        showLine(true)
                    }
                }
            )
        }
    }

    /**
     * Lazy so that the fragment and activity are only touched on first access in onViewCreated;
     * requireActivity throws before the fragment is attached.
     */
    private val activityChromeObserver: ActivityChromeObserver by lazy {
        ActivityChromeObserver(
            this
        )
    }
    private val activityKeyboardModeObserver: ActivityKeyboardModeObserver by lazy {
        ActivityKeyboardModeObserver(
            requireActivity()
        )
    }
    private val searchScreenEvent: SearchScreenEvent by lazy {
        // Both the card and content ids carry the same title id.
        SearchScreenEvent(AnalyticsNamespace.COMMENTS) { it.cardId = navArgs.title.id; it.contentId = navArgs.title.id }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, unlike the three observers below, which follow the
        // fragment's own lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(AnalyticsScreenName.COMMENTS, navArgs.title.id))
        lifecycle.addObserver(activityChromeObserver)
        lifecycle.addObserver(activityKeyboardModeObserver)
        lifecycle.addObserver(searchScreenEvent)

        // The same SearchScreenEvent also observes the paged content, scoped to the view so it
        // stops with the view.
        viewModel.pagedContent.observe(viewLifecycleOwner, searchScreenEvent)

        val spacingDecoration = SpacingDecoration(
            resources.getDimensionPixelOffset(R.dimen.post_item_horizontal_gutter),
            resources.getDimensionPixelOffset(R.dimen.grid_2),
            KoinDefinitionDispatcher(9) as (Int, Int) -> Int
        )

        val communityFilter = binding.filter

        with(communityFilter) {
            title = getString(R.string.review)
            feedStats = navArgs.feedStats.copy(communityReactions = navArgs.feedStats.communityReactions)
        }

        // One tab per community reaction: the ALL group shows a label only, the others an icon and count
        val filterBinding = communityFilter.binding
        // Registered before any tab is added: TabLayout selects the first tab added to an empty
        // layout, so the first reaction is also reported to the view model.
        filterBinding.tabs.addOnTabSelectedListener(
            TabReactionSelectedListener { reaction ->
                viewModel.onReactionSelected(reaction)
            }
        )
        val tabLayout = filterBinding.tabs
        // Clears existing tabs so the tab row matches feedStats exactly, with no leftovers from
        // the layout.
        tabLayout.removeAllTabs()
        communityFilter.feedStats.communityReactions?.forEach { reaction ->
            val tab = tabLayout.newTab()
            // The tab keeps its reaction object as its tag.
            tab.tag = reaction
            val tabBinding = IconLabelLinearBinding.inflate(LayoutInflater.from(communityFilter.context))
            val tabIcon = tabBinding.iconView
            val tabText = tabBinding.labelText
            // Example: LIKE with count 12 shows its icon and "12", WATCHED shows only its icon,
            // and ALL shows only the "all" label.
            if (reaction.reaction != CommunityReactionGroup.ALL) {
                tabIcon.visibility = View.VISIBLE
                when (reaction.reaction) {
                    CommunityReactionGroup.WATCHED -> tabText.visibility = View.GONE
                    else -> {
                        tabText.visibility = View.VISIBLE
                        tabText.text = reaction.reactionCount.toString()
                    }
                }
                val skinToneProvider = communityFilter.skinToneProvider
                val iconRes = when (reaction.reaction) {
                    CommunityReactionGroup.LOVE -> R.drawable.ic_reaction_love
                    CommunityReactionGroup.LIKE ->
                        skinToneProvider.likeIconRes() ?: R.drawable.ic_reaction_like
                    CommunityReactionGroup.LAUGH -> R.drawable.ic_reaction_laugh
                    CommunityReactionGroup.MEH -> R.drawable.ic_reaction_meh
                    CommunityReactionGroup.WATCHING -> R.drawable.ic_reaction_watching
                    CommunityReactionGroup.QUEUED -> R.drawable.ic_reaction_queue
                    CommunityReactionGroup.DISLIKE ->
                        skinToneProvider.dislikeIconRes() ?: R.drawable.ic_reaction_dislike
                    CommunityReactionGroup.WOW -> R.drawable.ic_reaction_wow
                    CommunityReactionGroup.SAD -> R.drawable.ic_reaction_sad
                    else -> -1
                }
                tabIcon.setIconRes(iconRes)
            } else {
                tabIcon.visibility = View.GONE
                tabText.setText(R.string.all)
            }
            tabText.setTextColor(
                ContextCompat.getColorStateList(communityFilter.context, R.color.community_tab_text)
            )
            // Clearing the tint lets each reaction drawable keep its own colours.
            tabIcon.imageTintList = null
            tab.customView = tabBinding.root
            tabLayout.addTab(tab)
        }
        // Shows the title set on the filter above.
        filterBinding.firstText.text = communityFilter.title
        // The title's written reviews (the ALL group carries -1, no count); a missing count is treated as zero.
        val totalCount = navArgs.title.writtenReviewsCount ?: 0
        // For example, a null count shows "0".
        filterBinding.secondText.text = totalCount.toString()

        // Added after the tabs are built; onViewCreated runs for every new view, and each view
        // gets a new recycler view and decoration.
        recyclerView.addItemDecoration(spacingDecoration)
    }

    /**
     * Wraps the string in a StringFlagDirection; nothing is sent when the host activity is not an
     * EventSink, and requireActivity throws if the fragment is detached.
     */
    fun dispatchEvent(event: String) {
        (requireActivity() as? EventSink)?.send(Direction.StringFlagDirection(event))
    }
}
