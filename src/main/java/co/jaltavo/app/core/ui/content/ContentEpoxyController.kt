/*
 * Turns a stream of ContentState into an Epoxy list. As a LiveData Observer, each state it
 * receives is split into the data, a loading flag, an error type and an empty flag, and these go
 * to the base controller's setData. The base controller then builds models from the mapper and
 * factories given here. The secondary constructor wraps untyped factories in casts that run only
 * when each factory is called.
 */
package co.jaltavo.app.core.ui.content

import android.view.View
import androidx.lifecycle.Observer
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.analytics.events.LoadState
import co.jaltavo.app.core.ui.BaseEpoxyController
import com.airbnb.epoxy.EpoxyModel
import functions.ComposeLambda0

class ContentEpoxyController<T>(
  contentMapper: (List<T>) -> List<EpoxyModel<*>>,
  loadingFactory: (() -> EpoxyModel<*>)? = null,
  retryClickListener: View.OnClickListener,
  emptyStateFactory: () -> EpoxyModel<*>
) : BaseEpoxyController<List<T>>(contentMapper, loadingFactory, emptyStateFactory, retryClickListener),
  Observer<ContentState<T>> {

  /** Built from loosely typed factories, as the add-friends screen passes its handlers. */
  @Suppress("UNCHECKED_CAST")
  constructor(
    contentMapper: (Any?) -> Any?,
    loadingFactory: ComposeLambda0<*>?,
    retryClickListener: View.OnClickListener,
    emptyStateFactory: ComposeLambda0<*>,
  ) : this(
    { items: List<T> -> contentMapper(items) as List<EpoxyModel<*>> },
    loadingFactory?.let { { it() as EpoxyModel<*> } },
    retryClickListener,
    { emptyStateFactory() as EpoxyModel<*> },
  )
  override fun onChanged(state: ContentState<T>) {
    val loading = state.loadState == LoadState.Loading
    // Only an Error load state gives an error type; every other state passes null.
    val errorType = (state.loadState as? LoadState.Error)?.errorType
    setData(state.data, loading, errorType, state.hasNoData())
  }
}
