package co.jaltavo.app.core.ui

import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.share.ShareParams
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewData
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewFragment

/**
 * A title preview callback with one bound value. index 13 shares the title of the bound screen
 * data; any other index opens the preview of the title it is given, with the bound title id as
 * source.
 */
class IndexedAction(
    val index: Int,
    val fragment: TitlePreviewFragment,
    val value: Any?,
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        val directions = when (index) {
            13 -> MainNavDirections.openShare(ShareParams.Title((value as TitlePreviewData).title))
            else -> MainNavDirections.openTitlePreview(argument as Title, srcTitleId = value as String)
        }
        fragment.findNavController().navigate(directions)
    }
}
