/*
 * Maps each supported Placement to its numeric ad placement id; transform delegates to
 * toPlacementId.
 */
package app.ads.mapper

import co.jaltavo.app.core.model.kevelad.Placement
import app.util2.Transformer

object PlacementIdMapper : Transformer<Placement, Int> {

  // Ad placement id for each placement
  @JvmStatic
  fun toPlacementId(placement: Placement): Int {
    // SEARCH_PAGE and SERACH_PAGE share one id; any placement not listed, UNKNOWN included, throws
    // IllegalArgumentException.
    return when (placement) {
      Placement.SPLASH -> 10358
      Placement.TITLE_LIST_PAGE -> 1758
      Placement.TITLE_LIST_PAGE_FOOTER -> 10646
      Placement.SEARCH_PAGE, Placement.SERACH_PAGE -> 10368
      Placement.WATCH_GUIDE_LIST -> 10362
      Placement.WATCH_GUIDE_LIST_TWO -> 10363
      Placement.WATCH_GUIDE_LIST_THREE -> 10364
      Placement.WATCH_GUIDE_LIST_FOUR -> 10645
      Placement.FRIENDS_PAGE -> 10647
      else -> throw IllegalArgumentException("Unknown placement: $placement")
    }
  }

  override fun transform(placement: Placement): Int {
    return toPlacementId(placement)
  }
}
