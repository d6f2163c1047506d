/*
 * Binds the package's TitlePreviewData to BaseEpoxyController, passing the mapper and the retry
 * listener through unchanged, the latter as a named argument.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import android.view.View
import co.jaltavo.app.core.ui.BaseEpoxyController
import com.airbnb.epoxy.EpoxyModel

class TitleController(
    mapper: (TitlePreviewData) -> List<EpoxyModel<*>>,
    retryClickListener: View.OnClickListener,
) : BaseEpoxyController<TitlePreviewData>(mapper, retryClickListener = retryClickListener)
