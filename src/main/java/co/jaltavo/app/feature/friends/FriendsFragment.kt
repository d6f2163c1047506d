/*
 * Builds the friends screen. A chip row picks a list type. A pager that the user can't swipe shows
 * one friend list per type, and a search box, pull-to-refresh, a game carousel and a banner ad
 * player sit around it. The chip, search and list pages share the flows and the selected type held
 * by FriendsViewModel, so the view model is where these parts meet. The ExoPlayer is created in
 * onViewCreated and released in onDestroyView, so those two calls must stay paired for each view.
 */
package co.jaltavo.app.feature.friends

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import co.jaltavo.app.core.model.kevelad.Placement
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.ui.BaseBindingActivity
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.addView.AdPlayerView
import co.jaltavo.app.core.ui.chip.QueueChipGroup
import co.jaltavo.app.core.ui.viewBinding
import app.binding.FriendsFragmentBinding
import co.jaltavo.app.feature.friends.list.FriendsListPagerAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class FriendsFragment :
    BaseFragment(R.layout.friends_fragment),
    NavigationBarView.OnItemReselectedListener, KoinComponent {

    override val viewModel: FriendsViewModel by viewModel()

    val binding: FriendsFragmentBinding by viewBinding(FriendsFragmentBinding::bind)

    /**
     * This launcher is created as a field initialiser because result launchers must be registered
     * before the fragment is started. Its result callback is empty, so any returned result is
     * dropped.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * This is assigned only in onViewCreated. If onDestroyView runs before that assignment,
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var player: ExoPlayer

    override fun onNavigationItemReselected(item: MenuItem) {
        if (item.itemId == R.id.setting_friends) {
            // On a reselect of the friends tab, the back stack is popped only while this fragment
            // is hidden, which returns to it from a screen shown above it.
            if (!isVisible) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        player.release()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.parentFragment?.activity as? BaseBindingActivity<*>)?.bottomNavigation?.let {
            it.setOnItemReselectedListener(this)
        }

        // Each FriendsListType's resId serves as the chip's id, text and tag. When the view model
        // has no saved selection, the RECENT chip is checked.
        binding.chipGroup.setChips(FriendsListType.values().map { it.resId },
            viewModel.selectedListType
                ?: FriendsListType.RECENT.resId)
        binding.chipGroup.binding.chipGroup.setOnCheckedStateChangeListener(FriendsListeners(this))
        binding.secondaryViewPager.run {
            // The limit equals the number of list types, so every page stays built. With input
            // disabled, the page changes only from code.
            offscreenPageLimit = FriendsListType.values().size
            isUserInputEnabled = false
            adapter = FriendsListPagerAdapter(
                FriendsListType.values().toList(),
                this@FriendsFragment,
                viewModel.updatesFlow,
                viewModel.searchFlow,
                viewModel.categoryFlow)
        }
        binding.pullRefreshLayout.setOnRefreshListener(FriendsListeners(this))

        // an empty query is passed on as null
        binding.searchView.searchTextFlow
            .debounce(resources.getInteger(R.integer.debounce_text_millis).toLong())
            .onEach { searchQuery ->
                viewModel.searchFlow.emit(searchQuery.toString().takeIf { it.isNotEmpty() })
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        observe(viewModel.gameData, GameActionHandler(this, 0) as (Game) -> Unit)

        binding.run {
            searchView.hint = getString(R.string.search_for_active_play)
            searchView.setSearchClickListener(FriendsClickListener(this@FriendsFragment, 0))
            actionButton.setOnClickListener(FriendsClickListener(this@FriendsFragment, 2))
            appBarLayout.addOnOffsetChangedListener(FriendsOffsetChangedListener(this@FriendsFragment))
        }

        // A new player is created for each view and bound to the banner before the ad loads.
        player = AdPlayerView.createPlayer(requireContext())
        binding.bannerAdView.run {
            setPlayer(this@FriendsFragment.player)
            loadAd(Placement.FRIENDS_PAGE)
        }
    }

    override fun onResume() {
        super.onResume()

        binding.viewPager.run {
            // The adapter is rebuilt on every resume, so the games are reloaded each time the
            // screen returns.
            adapter = GameAdapter(
                viewModel.getGamesUseCase.friendsRepository.loadGames(),
                GameItemHandler(2, this, this@FriendsFragment)
            )

            // padding on the inner RecyclerView lets the neighbouring pages show at the sides
            with(getChildAt(0) as RecyclerView) {
                val pageMarginPx = resources.getDimension(R.dimen.pageMarginPx).toInt()
                val offsetPx = resources.getDimension(R.dimen.offsetPx).toInt()
                // With margin and clipToPadding off, the side pages peek in. For example, a margin
                // of 40px leaves 40px of each neighbour visible.
                setPadding(pageMarginPx, 0, pageMarginPx, 0)
                clipToPadding = false
                setPageTransformer(MarginPageTransformer(offsetPx))
            }

            // Picks a random start page without animation. With 5 games the index is 0 to 4.
            // loadGames must return at least one game here, because random() on an empty range
            // throws.
            binding.viewPager.setCurrentItem(
                (0 until viewModel.getGamesUseCase.friendsRepository.loadGames().size).random(), false)
        }

        // always force expanded on resume
        binding.appBarLayout.setExpanded(true, false)
    }

    /**
     * A MutableSharedFlow with no buffer suspends emit until every current subscriber has taken
     * the value, so the emit runs in the given scope instead of blocking the caller.
     */
    fun collectUpdates(lifecycleScope: CoroutineScope) {
        lifecycleScope.launch {
            viewModel.updatesFlow.emit(Unit)
        }
    }


    /**
     * The swipe state is cleared before navigating, so the results screen starts after the reset
     * request.
     */
    fun clearGameAndNavigate() {
        viewModel.clearGame()
        findNavController().navigate(ActionOnlyNavDirections(co.jaltavo.app.core.navigation.R.id.resultsFragment))
    }

    private fun QueueChipGroup.setChips(chipIds: List<Int>, selectedId: Int) {
        // Old chips are removed first, so repeated calls don't add duplicate chips.
        this.binding.chipGroup.removeAllViews()

        chipIds.forEach { chipId ->
            val chip = Chip(context, null, R.attr.queueChipStyle).apply {
                id = chipId
                text = this@setChips.context.getString(chipId)
                tag = chipId
                isChecked = id == selectedId
            }

            this.binding.chipGroup.addView(chip)
        }
    }
}
