/*
 * Shows a fixed user list in a vertical Epoxy RecyclerView. The controller gets a mapper that
 * builds models through ActionCallback and a factory for an empty-state model carrying the given
 * empty-state data. onViewCreated wires the layout manager and controller, then pushes the list
 * once as an Idle ContentState. Nothing in this class updates it afterwards.
 */
package app.users.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import co.jaltavo.app.R
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.analytics.events.LoadState
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.content.ContentEpoxyController
import co.jaltavo.app.core.ui.emptystateview.EmptyStateViewData
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import app.emptystate.EmptyStateViewModel
import app.postitem.ActionCallback

/**
 * All three values live only in fields, so the fragment manager cannot restore them. A rebuilt
 * fragment gets the defaults from the no-argument constructor.
 */
class UserListFragment2(
    private val list: List<User>,
    private val emptyStateViewData: EmptyStateViewData,
    private val onUserClickListener: (User) -> Unit
) : Fragment(R.layout.fragment_user_list2) {

    // The fragment manager re-creates a saved page through this constructor; its QueuedThanksToDialog
    // closes itself when restored, so these values are never shown.
    constructor() : this(emptyList(), EmptyStateViewData.Small(title = R.string.errors_default_no_thanks), {})

    /**
     * Built once per fragment instance. Clicks forward to the constructor listener, and retry does
     * nothing.
     */
    @Suppress("UNCHECKED_CAST")
    private val controller = ContentEpoxyController(
        contentMapper = { users: List<User> ->
            ActionCallback(this, 3)(users) as List<EpoxyModel<*>>
        },
        retryClickListener = {
        },
        emptyStateFactory = {
            EmptyStateViewModel().apply { id("empty_state"); emptyStateViewData = this@UserListFragment2.emptyStateViewData }
        }
    )

    /**
     * Public entry that forwards a user to the listener passed at construction.
     */
    fun onUserClick(user: User) = onUserClickListener(user)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<EpoxyRecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The controller belongs to the fragment, not the view, so a recreated view attaches the
        // same controller again.
        recyclerView.setController(controller)
        // This runs on every view creation and re-sends the same captured list each time.
        controller.onChanged(ContentState(list, LoadState.Idle))
    }
}
