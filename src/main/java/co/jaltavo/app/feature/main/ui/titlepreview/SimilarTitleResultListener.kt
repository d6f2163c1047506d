package co.jaltavo.app.feature.main.ui.titlepreview

import android.os.Bundle
import android.os.Parcelable

/**
 * Takes a similar title's reaction sent back under this title's result key (kind 0) to the view
 * model.
 */
class SimilarTitleResultListener(
    val kind: Int,
    val fragment: TitlePreviewFragment,
    val data: TitlePreviewData,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val key = "similarTitleActionResult-" + data.title.id
        if (requestKey != key) return
        val action = result.getParcelable<Parcelable>(key) as? SimilarTitleAction ?: return
        fragment.viewModel.updateSimilarTitle(action)
    }
}
