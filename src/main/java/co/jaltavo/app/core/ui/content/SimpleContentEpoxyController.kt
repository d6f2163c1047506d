/*
 * Renders ContentState like ContentEpoxyController but always passes not-loading and no error. It
 * has no loading factory and a retry listener that does nothing, so only the data and the empty
 * flag reach setData.
 */
package co.jaltavo.app.core.ui.content

import androidx.lifecycle.Observer
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.ui.BaseEpoxyController
import com.airbnb.epoxy.EpoxyModel

class SimpleContentEpoxyController<T>(
  contentMapper: (List<T>) -> List<EpoxyModel<*>>,
  emptyStateFactory: () -> EpoxyModel<*>
) : BaseEpoxyController<List<T>>(contentMapper, null, emptyStateFactory, { /* No retry action. */ }),
  Observer<ContentState<T>> {
  override fun onChanged(state: ContentState<T>) {
    setData(state.data, false, null, state.hasNoData())
  }
}
