package co.jaltavo.app.core.ui

import android.view.View

/** `button.onClick { ... }`: see [ViewClickBinder.bind]. */
fun View.onClick(action: (View) -> Any?) = ViewClickBinder.bind(this, action)

/** `button.bind { ... }`: see [ViewClickBinder.bind]. */
fun View.bind(action: (View) -> Any?) = ViewClickBinder.bind(this, action)
