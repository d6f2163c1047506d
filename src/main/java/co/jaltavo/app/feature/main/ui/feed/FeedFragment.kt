/*
 * Hosts the feed's tabbed pager. On view creation it registers a lifecycle observer, gives the
 * pager a FeedPagerAdapter and turns off swiping. When the activity was launched with the
 * "openFeedDiscover" intent action, it jumps the pager to the Discover page. Last, it links the
 * tabs to the pager through FeedTabCallbacks.
 */
package co.jaltavo.app.feature.main.ui.feed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.main.R
import app.ui.binding.PagerTabsBinding
import com.google.android.material.tabs.TabLayoutMediator
import observers.FeedLifecycleObserver
import app.ui.view.ViewHelper

class FeedFragment : Fragment(R.layout.fragment_feed) {

  private val binding: PagerTabsBinding by viewBinding(PagerTabsBinding::bind)

  private val lifecycleObserver = FeedLifecycleObserver { this }

  /**
   * A fragment field, not view state, so a view rebuilt from the back stack does not jump to
   * Discover again.
   */
  private var discoverOpened = false

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    ViewHelper.installListener(view)

    lifecycle.addObserver(lifecycleObserver)

    // With swiping off, pages change only through tab taps or setCurrentItem.
    binding.pager.isUserInputEnabled = false
    binding.pager.adapter = FeedPagerAdapter(this)

    // Switch to the Discover tab once when opened with the "openFeedDiscover" action
    val action = activity?.intent?.action
    if (action == "openFeedDiscover" && !discoverOpened) {
      discoverOpened = true
      binding.pager.setCurrentItem(1, false)
    }

    // The mediator needs the pager's adapter in place before attach(), so this runs after the
    // adapter is set.
    TabLayoutMediator(binding.tabs, binding.pager, FeedTabCallbacks(this)).attach()
  }
}
