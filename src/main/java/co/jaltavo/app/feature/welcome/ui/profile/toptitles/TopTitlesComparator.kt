package co.jaltavo.app.feature.welcome.ui.profile.toptitles

import app.categories.CategoryListItem

class TopTitlesComparator(
    private val titles: List<String>,
) : Comparator<CategoryListItem> {
    // Items matching the first title are sorted ahead of the rest
    override fun compare(o1: CategoryListItem, o2: CategoryListItem): Int = compareValues(
        o2.streamingProvider == titles.firstOrNull(),
        o1.streamingProvider == titles.firstOrNull()
    )
}
