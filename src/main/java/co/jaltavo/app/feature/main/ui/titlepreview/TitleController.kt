package co.jaltavo.app.feature.main.ui.titlepreview

import android.view.View
import co.jaltavo.app.core.ui.BaseEpoxyController
import com.airbnb.epoxy.EpoxyModel

/**
 * A typed wrapper only. The screen state is split into rows (toItems) and each row is mapped on its
 * own; rendering and the retry row come from BaseEpoxyController.
 */
class TitleController(
    mapper: (TitlePreviewItem) -> List<EpoxyModel<*>>,
    retryClickListener: View.OnClickListener,
) : BaseEpoxyController<TitlePreviewData>({ toItems().flatMap(mapper) }, retryClickListener = retryClickListener) {
    fun submitData(data: TitlePreviewData) = setData(data, false, null, false)
}
