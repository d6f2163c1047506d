/*
 * Epoxy controller that builds models from four inputs: data, a loading flag, an error and an
 * empty flag. The empty state replaces everything. Otherwise, while loading, a loading factory (if
 * given) replaces the list. Otherwise the mapped data models come first, followed by a full-width
 * loading row or an error-retry row.
 */
package co.jaltavo.app.core.ui

import android.view.View
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.ui.content.EmptyStateModel
import co.jaltavo.app.core.ui.content.ErrorRetryViewModel
import co.jaltavo.app.core.ui.content.LoadingViewHolderModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed4EpoxyController

open class BaseEpoxyController<T>(
  private val mapper: T.() -> List<EpoxyModel<*>>,
  private val loadingStateFactory: (() -> EpoxyModel<*>)? = null,
  private val emptyStateFactory: () -> EpoxyModel<*> = { emptyStateModel() },
  private val retryClickListener: View.OnClickListener
) : Typed4EpoxyController<T?, Boolean, ErrorType?, Boolean>() {

  public override fun buildModels(data: T?, isLoading: Boolean, error: ErrorType?, isEmpty: Boolean) {
    if (isEmpty) {
      add(emptyStateFactory())
      return
    } else if (isLoading && loadingStateFactory != null) {
      add(loadingStateFactory.invoke())
      return
    }

    // hasData is false when data is null or mapper returns no models, and it makes the error view
    // full-screen.
    val hasData = data?.run {
      val mappedData = mapper(this)
      add(mappedData)
      mappedData.isNotEmpty()
    } ?: false

    // Loading wins over error, so with isLoading true and an error set only the loading row
    // appears.
    if (isLoading) {
      add(LoadingViewHolderModel().apply {
        id("Loading")
        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      })
    } else if (error != null) {
      add(ErrorRetryViewModel().apply {
        id("ErrorView")
        error(error)
        isFullScreen(!hasData)
        clickListener(retryClickListener)
        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      })
    }
  }

  companion object {
      fun emptyStateModel(): EpoxyModel<*> {
          return EmptyStateModel().apply {
              id("EmptyView")
              text(R.string.no_conversations)
              spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
          }
      }
    }
}
