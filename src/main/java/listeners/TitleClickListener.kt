package listeners

import co.jaltavo.app.core.model.titles.Title

/**
 * Told which title of a top-titles row was tapped.
 */
fun interface TitleClickListener {
    fun onTitleClick(title: Title)
}
