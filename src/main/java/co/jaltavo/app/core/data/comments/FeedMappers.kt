/*
 * Builds the feed's domain data from transport data: it joins filter names into one string,
 * updates a feed item's reaction counts on the device when the user changes their reaction, and
 * turns a fetched page result into a page of domain items. Page conversion drops category
 * placeholders unless promotions are mixed in, and skips items the mapper fails on.
 */
package co.jaltavo.app.core.data.comments

import co.jaltavo.app.core.data.comments.model.FeedItemTypeDto
import co.jaltavo.app.core.data.comments.model.FeedItemsContainerDto
import co.jaltavo.app.core.model.comments.FeedFilter
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.ReactionStats
import co.jaltavo.app.core.model.comments.ReactionSum
import listing.ItemList
import timber.log.Timber
import mappers.FeedItemMapper
import co.jaltavo.app.core.model.remoteconfig.Promotion
import result.Result2
import result.exceptionOf
import result.successValue

/**
 * A null array gives null; names are joined with bare commas, so A and B give "A,B".
 */
internal fun joinFilterNames(filters: Array<FeedFilter>?): String? {
  return filters?.joinToString(",") { it.name }
}

// Swaps the current user's reaction for the given one (or clears it when null),
// keeping the total and the per-reaction sums in step.
internal fun FeedItem.withReaction(reactionId: String?): FeedItem {
  val stats = reactionStats ?: ReactionStats(
    count = 0,
    reactions = emptyList()
  )

  val currentReactionId = myReactionId

  var count = stats.count
  // The total changes only when going from no reaction to one or back; switching reactions keeps
  // it.
  if (currentReactionId == null && reactionId != null) {
    count += 1
  } else if (currentReactionId != null && reactionId == null) {
    count -= 1
  }

  var reactions = stats.reactions.toMutableList()

  // The old reaction's sum loses one and is dropped at zero; because the original is removed after
  // the copy is added, the copy ends up at the end of the list.
  if (currentReactionId != null) {
    val updatingSum = stats.reactions.firstOrNull {
      it.reactionId == currentReactionId
    }

    if (updatingSum != null) {
      val newCount = updatingSum.count - 1
      if (newCount > 0) {
        reactions.add(updatingSum.copy(count = newCount))
      }
      reactions.remove(updatingSum)
    }
  }

  if (reactionId != null) {
    // A reaction without a sum starts from zero. Example: switching from a (2) to absent b leaves
    // a at 1 and adds b at 1.
    val updatingSum = reactions.firstOrNull {
      it.reactionId == reactionId
    } ?: ReactionSum(reactionId, "", 0)

    reactions.remove(updatingSum)
    reactions.add(updatingSum.copy(count = updatingSum.count + 1))
  }

  return copy(
    reactionStats = ReactionStats(
      count = count,
      reactions = reactions
    ),
    myReactionId = reactionId
  )
}

internal fun Result2<FeedItemsContainerDto>.toFeedPage(
  addPromoToFeed: Boolean,
  promotions: List<Promotion>?,
): Result2<ItemList<FeedItem>> {
  return when (this) {
    is Result2.Success -> {
      val includes = successValue().includes
      val mapper = FeedItemMapper()
      mapper.includes = includes
      mapper.promotions = promotions
      Result2.Success(
        ItemList(
          items = successValue().feedItems
            .filter {
              // Category placeholders are kept only in the feed that mixes in promotions
              if (!addPromoToFeed) {
                if (it.placeholder?.type == FeedItemTypeDto.TOP_CATEGORY) {
                  return@filter false
                } else if (it.placeholder?.type == FeedItemTypeDto.AWARD_CATEGORY) {
                  return@filter false
                }
              }
              return@filter true
            }
            .mapNotNull {
              // An item that throws is logged and left out, so it does not fail the whole page.
              try {
                mapper.transform(it)
              } catch (e: Exception) {
                Timber.e(e)
                null
              }
            },
          label = successValue().meta.next
        )
      )
    }
    is Result2.Failure -> {
      // A failure passes its exception on.
      Result2.Failure(exceptionOf())
    }
  }
}
