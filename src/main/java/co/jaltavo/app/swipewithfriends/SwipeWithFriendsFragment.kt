/*
 * Hosts a Compose swipe screen inside a fragment. It builds the view model from the navigation
 * arguments and routes each screen callback to a navigation destination. It also swaps in an error
 * view whenever the view model emits an error. A fragment result under "reviewedTitle" refreshes
 * the reviewed titles, but only when its bundle holds REVIEWED_EXTRA_KEY. All wiring happens in
 * onViewCreated, so it is set up again each time the view is recreated.
 */
package co.jaltavo.app.swipewithfriends

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.swipewithfriends.R
import co.jaltavo.app.feature.swipewithfriends.databinding.FragmentSwipeWithFriendsBinding
import navigation.NavigationActions as InjectedDependency
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.fragment.ActivityChromeObserver

class SwipeWithFriendsFragment : BaseFragment(R.layout.fragment_swipe_with_friends) {
    /**
     * Read lazily from the fragment arguments. The view model factory and every screenType check
     * depend on it, so the arguments must be present before the view model is first used.
     */
    val navArgs by navArgs<SwipeWithFriendsFragmentArgs>()
    internal val dependency: InjectedDependency by inject()

    /**
     * The game id (-1 without a game) and the game type are passed by position, so their order
     * must match the view model's constructor parameters.
     */
    override val viewModel: SwipeWithFriendsViewModel by viewModel {
        parametersOf(
            navArgs.game?.gameId ?: -1, navArgs.gameType
        )
    }

    internal val binding by viewBinding(FragmentSwipeWithFriendsBinding::bind)

    // Created once per fragment and registered on the fragment lifecycle
    private val chromeObserver by lazy { ActivityChromeObserver(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every onViewCreated, but the lazy observer is one instance and a Lifecycle
        // ignores an observer it already holds.
        lifecycle.addObserver(chromeObserver)

        // Tied to viewLifecycleOwner, so the observer goes away with the view and is attached
        // again to the new one. Setting the toolbar as the action bar and binding it to the nav
        // controller happen only here, once an error has been emitted. AppBarConfiguration(graph)
        // treats the graph's start destination as the top level.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)

            NavigationUI.setupWithNavController(binding.toolbar, findNavController(), AppBarConfiguration(findNavController().graph))


            // Only FRIENDS_PLAN gets the image, the subtitle and an action button. That button
            // calls the same refresh as a reviewed-title result. Every other screen type gets just
            // the network error title.
            if (navArgs.screenType == SwipeWithFriendsScreenType.FRIENDS_PLAN) {
                showErrorView(
                    childLayout = binding.linearLayout,
                    image = ContextCompat.getDrawable(requireContext(), R.drawable.ill_no_results_short_queue),
                    title = R.string.networkErrorText,
                    subtitle = R.string.networkFriendsPlanErrorSubTitle,
                    onActionButtonClicked = { viewModel.emitPlanReviewedTitleRefresh() }
                )
            } else {
                showErrorView(
                    childLayout = binding.linearLayout,
                    title = R.string.networkErrorText
                )
            }
        }

        binding.composeContainer.setContent {
            // Each lambda only turns screen events into navigation. The select-members action
            // receives true as its last argument only for ADHOC_FRIENDS_PLAN. Title details always
            // opens with commingFromSearch = false.
            SwipeWithFriendsScreen(
                viewModel = viewModel,
                goBack = {
                    findNavController().navigateUp()
                },
                onNavigateToTitleDetails = { mediaTypeText, titleId ->
                    val titleDetailsScreenArguments = TitleDetailsFragmentArgs(
                        mediaType = mediaTypeText,
                        titleId = titleId,
                        commingFromSearch = false,
                        context = MixpanelContext.Swipe.Match
                    )

                    findNavController().navigate(
                        R.id.action_global_titleDetailsFragment,
                        titleDetailsScreenArguments.toBundle()
                    )
                },
                onNavigateToShowAllUsers = {
                    val viewUsersList = SwipeWithFriendsFragmentDirections.actionSwipeFragmentToViewUsersListFragment(usersIds = it)
                    findNavController().navigate(viewUsersList)
                },
                onNavigateToSelectMember = {
                    val action = SwipeWithFriendsFragmentDirections.actionSwipeFragmentToSelectMembersFragment(SelectMembersAction.CREATE_FRIENDS_PLAN, null, Logs.IntegrationLog.ADHOC_FRIENDS_PLAN_CREATION, navArgs.screenType == SwipeWithFriendsScreenType.ADHOC_FRIENDS_PLAN)
                    findNavController().navigate(action)
                },
                onNavigateToReviewTitle = { planId, titleId, analyticsPropName ->
                    val reviewListDirections =
                        SwipeWithFriendsFragmentDirections.actionSwipeWithFriendsFragmentToFriendsPlanReviewsFragment(
                            friendsPlanId = planId,
                            titleId = titleId,
                            commingFromMyPlan = true,
                            title = analyticsPropName
                        )
                    findNavController().navigate(reviewListDirections)
                }
            )
        }

        // The review sheet reports the id of the title it reviewed; a bundle without it refreshes
        // nothing.
        setFragmentResultListener("reviewedTitle") { _, bundle ->
            val reviewed = bundle.containsKey(REVIEWED_EXTRA_KEY)
            // Only the key's presence is checked and its value is never read, so a bundle carrying
            // the key with any value triggers a refresh.
            if (reviewed) {
                viewModel.emitPlanReviewedTitleRefresh()
            }
        }
    }

    companion object {
        /**
         * Must match the key the review sheet puts in its result bundle. It is separate from the
         * "reviewedTitle" request key the listener is registered under.
         */
        const val REVIEWED_EXTRA_KEY = "reviewedTitleId"
    }
}
