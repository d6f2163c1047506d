package co.jaltavo.app.core.ui

import android.view.View
import co.jaltavo.app.core.ui.search.QueueSearchView

/** `button.onClick { ... }`: see [ViewClickBinder.bind]. */
fun View.onClick(action: (View) -> Any?) = ViewClickBinder.bind(this, action)

/** `button.bind { ... }`: see [ViewClickBinder.bind]. */
fun View.bind(action: (View) -> Any?) = ViewClickBinder.bind(this, action)

/** `button.setDebouncedClickListener { ... }`: see [ViewClickBinder.bind]. */
fun View.setDebouncedClickListener(action: (View) -> Any?) = ViewClickBinder.bind(this, action)

/** A search bar's tap: see [QueueSearchView.setSearchClickListener]. */
fun QueueSearchView.doOnSearchClick(action: (View) -> Any?) = setSearchClickListener { action(it) }
