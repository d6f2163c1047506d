/*
 * Acts as a predicate or an updater depending on field. Fields 0 and any unlisted value report
 * whether a CategoryListItem holds a title with id value, and field 1 compares value with a User's
 * id. Fields 2 to 5 set a NotificationText's parts to a one-element array of value and return that
 * same object, changed in place. Because the result type is Any, callers cast it, as
 * DiscoverViewModel does to Boolean.
 */
package co.jaltavo.app.feature.discover.ui

import app.categories.CategoryListItem
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.feature.main.ui.notifications.NotificationText

class StringMatchFunction(val value: String, val field: Int) : (Any) -> Any {
    override fun invoke(it: Any): Any = when (field) {
        // find stops at the first title whose id matches, so the result is true if any title
        // matches.
        0 -> (it as CategoryListItem).titles.find { category ->
            category.title.id == value
        } != null
        1 -> value == (it as User).id
        2 -> (it as NotificationText).apply {
            parts = arrayOf(value)
        }
        3 -> (it as NotificationText).apply {
            parts = arrayOf(value)
        }
        4 -> (it as NotificationText).apply {
            parts = arrayOf(value)
        }
        5 -> (it as NotificationText).apply {
            parts = arrayOf(value)
        }
        else -> (it as CategoryListItem).titles.find { category ->
            category.title.id == value
        } != null
    }
}
