package co.jaltavo.app.core.ui

import android.view.View

/**
 * Sets a view's click listener from a function of the clicked view. A later call replaces the
 * earlier listener.
 */
object ViewClickBinder {

    @JvmStatic
    fun bind(view: View, onClick: (View) -> Any?) {
        view.setOnClickListener { clicked -> onClick(clicked) }
    }

    @JvmStatic
    fun bindClick(view: View, onClick: (View) -> Any?) = bind(view, onClick)
}
