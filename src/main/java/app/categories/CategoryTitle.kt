/*
 * Describes one title's place in a category: its position, year, watch count and watchers, the
 * current user's reaction and its award status.
 */
package app.categories

import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.toptitle.TitleAwardStatus
import co.jaltavo.app.core.model.users.User

data class CategoryTitle(
    val title: Title,
    val categoryId: String,
    val position: Int,
    val year: Int,
    val usersWatchedCount: Int,
    val usersWatched: List<User>,
    val currentUserAction: Reaction?,
    val awardStatus: TitleAwardStatus?
) {
    /**
     * Returns a new instance with only the title replaced; every other field, including position
     * and award status, is carried over.
     */
    fun withTitle(categoryTitle: Title): CategoryTitle {
        return CategoryTitle(
            title = categoryTitle,
            categoryId = this.categoryId,
            position = this.position,
            year = this.year,
            usersWatchedCount = this.usersWatchedCount,
            usersWatched = this.usersWatched,
            currentUserAction = this.currentUserAction,
            awardStatus = this.awardStatus
        )
    }
}
