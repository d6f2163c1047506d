/*
 * Shows one friends tab as an Epoxy list of users, with the tab type read from the fragment
 * arguments and passed on to build the view model. RECENT rows are update cards, while SUGGESTED
 * and CONTACTS rows are user items with status and remove actions. The tab reloads on the shared
 * search and refresh flows, and it reports its row count on the item-count flow whenever items are
 * mapped or the empty state is built.
 */
package co.jaltavo.app.feature.friends.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.navigation.Direction
import app.navigation.EventSink
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.content.BaseContentFragment
import co.jaltavo.app.feature.friends.FriendsFragment
import co.jaltavo.app.feature.friends.FriendsListType
import co.jaltavo.app.feature.friends.R
import co.jaltavo.app.feature.friends.ui.RecentUpdateEmptyModel
import co.jaltavo.app.feature.friends.ui.RecentUpdateModel
import com.airbnb.epoxy.EpoxyModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.useritem.UserItemViewModel

class FriendsListFragment : BaseContentFragment<User>(edgeToEdge = true) {

  /**
   * Koin receives listType as a creation parameter, so the first read of viewModel also triggers
   * the lazy argument lookup and requires arguments to be set.
   */
  val viewModel: FriendsListViewModel by viewModel { parametersOf(listType) }

  // entry point passed in the fragment arguments
  val listType: FriendsListType by lazy {
    // Throws if there are no arguments or no "params" entry; the key must match the one written in
    // invoke.
    requireNotNull(requireArguments().getParcelable<FriendsListType>("params"))
  }

  /**
   * invoke replaces these three with flows shared across all tabs; a tab the fragment manager restored
   * (built without invoke) takes the same flows from its FriendsFragment in onViewCreated.
   */
  var refreshFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
  var searchFlow: MutableSharedFlow<String?> = MutableSharedFlow()
  var itemCountFlow: MutableSharedFlow<Pair<FriendsListType, Int>> = MutableSharedFlow()

  override val contentLiveData get() = viewModel.contentLiveData

  override fun createEpoxyBuilder(): EpoxyModel<*> {
    // report an item count of 0 for the empty state
    lifecycleScope.launch {
      itemCountFlow.emit(listType to 0)
    }
    return RecentUpdateEmptyModel()
      .id("RecentUpdatesEmptyView")
      .description(R.string.loading)
  }

  override fun mapItems(items: List<User>): List<EpoxyModel<*>> {
    // emit suspends, so it runs in the fragment's lifecycleScope; for example, 12 users on
    // CONTACTS sends (CONTACTS, 12).
    lifecycleScope.launch {
      itemCountFlow.emit(listType to items.size)
    }
    return when (listType) {
      FriendsListType.RECENT -> items.map { user ->
        RecentUpdateModel()
          .id(user.handle)
          .user(user)
          .onUserClick { _, _, _, _ -> onUserClick(user) }
      }

      // removeButtonVisible is true only for SUGGESTED, so CONTACTS rows hide the remove button.
      FriendsListType.SUGGESTED, FriendsListType.CONTACTS -> items.map { user ->
        UserItemViewModel()
          .id(user.handle)
          .user(user)
          .removeButtonVisible(listType == FriendsListType.SUGGESTED)
          .onStatusClick {
            viewModel.toggleUserStatusUseCase.track(user, null)
          }
          .onUserClick { onUserClick(user) }
          .onRemoveClick { _, _, _, _ -> onUserRemoveClick(user) }
      }
    }
  }

  override fun onResume() {
    super.onResume()

    if (listType == FriendsListType.RECENT) {
      // reload the recent updates list whenever the fragment resumes
      val data = viewModel.contentLiveData
      // Clearing isEndReached and cursor before load(true) resets the paging state held by
      // contentLiveData, so the reload is not continued from the previous position.
      data.isEndReached = false
      data.cursor = null
      data.load(true)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (parentFragment as? FriendsFragment)?.viewModel?.let {
      refreshFlow = it.updatesFlow
      searchFlow = it.searchFlow
      itemCountFlow = it.categoryFlow
    }

    // no events to search or refresh for the recommended view
    if (listType != FriendsListType.SUGGESTED) {
      // The collector lives in the view's lifecycle scope, so it is cancelled with the view and
      // launched again for the next one; a null query is passed on unchanged.
      searchFlow.onEach { query ->
        // set the current search query...
        viewModel.searchQuery = query
        when (viewModel.entryPoint) {
          FriendsListType.RECENT -> viewModel.recentUpdates.query = query
          FriendsListType.CONTACTS -> viewModel.contactsUseCase.query = query
          else -> {
            // do nothing
          }
        }
        // refresh the view
        viewModel.contentLiveData.refresh()
      }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // Every tab reloads on a refresh signal, SUGGESTED included.
    refreshFlow.onEach { viewModel.contentLiveData.refresh() }.launchIn(viewLifecycleOwner.lifecycleScope)
  }

  private fun onUserClick(user: User) {
    // Every list opens the user's profile by handle, as the cards' UserCardClickListener does.
    (requireActivity() as? EventSink)?.send(Direction.StringFlagDirection(user.handle))
  }

  private fun onUserRemoveClick(user: User) {
    viewModel.toggleUserStatusUseCase.track(user, null)
  }

  companion object {
    /**
     * As an operator invoke, this lets FriendsListFragment(params, ...) read like a constructor;
     * only params goes into the arguments bundle, and the flows are held in plain fields.
     */
    operator fun invoke(
      params: FriendsListType,
      searchFlow: MutableSharedFlow<String?>,
      itemCountFlow: MutableSharedFlow<Pair<FriendsListType, Int>>,
      refreshFlow: MutableSharedFlow<Unit>,
    ) = FriendsListFragment().apply {
      arguments = Bundle().apply { putParcelable("params", params) }
      this.searchFlow = searchFlow
      this.itemCountFlow = itemCountFlow
      this.refreshFlow = refreshFlow
    }
  }
}
