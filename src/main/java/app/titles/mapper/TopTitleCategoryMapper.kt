package app.titles.mapper

import app.categories.CategoryListItem
import app.categories.CategoryTitle
import app.util2.Transformer
import co.jaltavo.app.core.model.remoteconfig.Promotion
import co.jaltavo.app.core.data.titles.model.toptitle.TopTitlesDto
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.toptitle.Category
import co.jaltavo.app.core.model.titles.toptitle.Numeration
import co.jaltavo.app.core.model.titles.toptitle.TitleAwardStatus
import co.jaltavo.app.core.model.users.User
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import usermapping.UserMapper

/**
 * Maps the top titles response to its list of categories. Each entry's category details come from
 * `includes.categories`; its title references are resolved against `includes.titles` and
 * `includes.users` into [CategoryTitle]s.
 */
object TopTitleCategoryMapper : Transformer<TopTitlesDto, List<CategoryListItem>>, KoinComponent {
    /**
     * Read from Koin when the object is first used. It is joined straight to "static/", so it must
     * end with a slash.
     */
    private val apiBaseUrl: String = get(named("apiBaseUrl"))

    // Handed to the title mapping of every resolved title.
    var promotions: List<Promotion>? = null

    override fun transform(input: TopTitlesDto): List<CategoryListItem> = input.toCategories()

    /**
     * One item per data entry, in the same order. An entry whose titles all fail to resolve still
     * gives an item, with an empty title list.
     */
    private fun TopTitlesDto.toCategories(): List<CategoryListItem> = data.map { entry ->
        // Match the category by either its `id` or its `category` key; without a match the
        // category falls back to sequence numeration.
        val catDto = includes.categories?.firstOrNull { it.id == entry.category || it.category == entry.category }
        val category = if (catDto != null) {
            Category(
                id = catDto.id ?: entry.category,
                position = catDto.position,
                name = catDto.name,
                numeration = Numeration.valueOf(catDto.numeration ?: Numeration.SEQUENCE.value),
                statusBadgeVisible = catDto.statusBadgeVisible ?: false,
                imageName = catDto.imageName,
            )
        } else {
            // An unmatched category sorts at position 0 and has no name.
            Category(
                id = entry.category,
                position = 0,
                name = null,
                numeration = Numeration.SEQUENCE,
                statusBadgeVisible = false,
                imageName = null,
            )
        }

        // Resolve each reference against includes.titles; references whose title isn't included are dropped.
        val hydrated = entry.titles.mapNotNull { ref ->
            val api = includes.titles?.firstOrNull { it.id == ref.titleId } ?: return@mapNotNull null
            // The promotions list is passed even while it is still null.
            val title = TitleMapper.toTitle(api, ref.currentUserAction, TopTitleCategoryMapper.promotions)
            // Keeps the followingWatched order. Entries whose userId is missing from
            // includes.users are skipped.
            val followers = ArrayList<User>()
            ref.followingWatched?.forEach { watched ->
                val userId = watched["userId"]
                includes.users?.firstOrNull { it.id == userId }?.let { followers.add(UserMapper.toUser(it, null)) }
            }
            // The count comes from the response, so it need not equal followers.size. Missing
            // numbers become 0.
            CategoryTitle(
                title,
                category.id,
                ref.position ?: 0,
                ref.year ?: 0,
                ref.followingWatchedCount ?: 0,
                followers,
                ref.currentUserAction?.let { Reaction.valueOf(it) },
                TitleAwardStatus.valueOf(ref.status ?: TitleAwardStatus.NONE.value),
            )
        }

        // The card image is named after the category's imageName, or its id when there is none.
        val asset = category.imageName ?: category.id
        // With apiBaseUrl "base/" and asset "best", url is
        // "base/static/top-title-categories/best.png".
        CategoryListItem(
            category = category,
            streamingProvider = entry.streamingProvider,
            titles = hydrated,
            categoryIconURL = "${apiBaseUrl}static/top-title-categories/$asset.png",
        )
    }
}
