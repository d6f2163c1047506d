/*
 * Holds a paged list as LiveData of ContentState and fills it one page at a time from a
 * PageSource, inside the given scope. load fetches with the stored token, appends or replaces the
 * data, and keeps the token pair and an exhausted flag. A failure becomes an Error state typed by
 * the injected ErrorMapper. The edit helpers publish new states through setValue, which drops any
 * state equal to the current one. retry and refresh clear the conditions that make load return
 * early.
 */
package co.jaltavo.app.core.ui.content

import androidx.lifecycle.MutableLiveData
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.analytics.events.LoadState
import co.jaltavo.app.core.data.base.mapper.ErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.pages.source.PageSource
import result.Result2
import result.exceptionOf

open class ContentLiveData<T>(
  private val scope: CoroutineScope,
  private val paginationUseCase: PageSource<T>,
  val pageSize: Int = 20,
  private val autoLoadEnabled: Boolean = true
) : MutableLiveData<ContentState<T>>(), KoinComponent {

  private val errorMapper: ErrorMapper by inject()

  /**
   * Set once a page comes back empty or with a null label. From then on load does nothing until
   * reset runs or isEndReached is cleared.
   */
  private var exhausted = false

  private var nextToken: String? = null
  var previousToken: String? = null
    private set

  private var loadJob: Job? = null

  /**
   * Removes only the first match. setItems also puts the load state back to Idle.
   */
  fun removeItem(predicate: (T) -> Boolean) {
    val current = value?.data ?: return

    val index = current.indexOfFirst(predicate)

    if (index > -1) {
      val newList = current.toMutableList()
      newList.removeAt(index)

      setItems(newList)
    }
  }

  fun removeAllMatching(predicate: (T) -> Boolean) {
    val current = value?.data ?: return

    val newList = current.toMutableList()
    newList.removeIf(predicate)

    setItems(newList)
  }

  fun getItemAt(position: Int): T? {
    return value?.data?.getOrNull(position)
  }

  fun indexOfItem(predicate: (T) -> Boolean): Int {
    return value?.data?.indexOfFirst(predicate) ?: -1
  }

  /**
   * Never returns null: before any value is set, it gives an empty ContentState, and onActive
   * compares against that to tell that nothing has loaded yet.
   */
  override fun getValue(): ContentState<T> {
    return super.getValue() ?: ContentState()
  }

  override fun onActive() {
    if (autoLoadEnabled && value == ContentState<T>()) {
      load(refreshing = false)
    }
  }

  fun load(refreshing: Boolean) {
    // Returns while a page is in flight, after an error (retry sets Idle first) or once exhausted.
    // Loading is published before the fetch, so a second call during it returns here.
    if (value.hasNoData() || value.loadState == LoadState.Loading || value.loadState is LoadState.Error || exhausted) return

    loadJob = scope.launch {
      value = value.copy(loadState = LoadState.Loading)

      val result = paginationUseCase.fetchPage(pageSize, nextToken)
      if (result is Result2.Success) {
        val page = result.value
        previousToken = nextToken
        nextToken = page.label
        // Example: fetching with a null token that returns label "b" leaves previousToken null and
        // nextToken "b". A null label marks the last page.
        exhausted = page.items.isEmpty() || page.label == null

        val data = if (refreshing) {
          page.items
        } else {
          (value.data ?: emptyList()) + page.items
        }

        value = ContentState<T>(data = data)
      } else {
        val throwable = result.exceptionOf()
        AppLogger.e(throwable)

        value = value.copy(
          loadState = LoadState.Error(errorMapper.toErrorType(throwable))
        )
      }
    }
  }

  fun refresh() {
    reset()
    load(refreshing = false)
  }

  fun reset() {
    // Cancels any fetch in flight, so its result cannot land on top of the cleared state.
    loadJob?.cancel()
    exhausted = false
    nextToken = null
    value = ContentState<T>()
  }

  fun retry() {
    value = value.copy(loadState = LoadState.Idle)
    load(refreshing = false)
  }

  fun setItemAt(position: Int, item: T) {
    val current = value?.data ?: return
    val newList = current.toMutableList()

    // position must lie inside the current list, or this throws IndexOutOfBoundsException.
    newList[position] = item

    value = value.copy(data = newList)
  }

  fun setItems(items: List<T>) {
    value = value.copy(data = items, loadState = LoadState.Idle)
  }

  override fun setValue(value: ContentState<T>) {
    // Don't apply state if data is unchanged.
    if (value != getValue()) {
      super.setValue(value)
    }
  }

  fun replaceFirstMatching(predicate: (T) -> Boolean, transform: (T) -> T) {
    val index = indexOfItem(predicate)

    // indexOfItem gives -1 when nothing matches, and getOrNull(-1) is null, so with no match the
    // list stays untouched.
    getItemAt(index)?.let { value ->
      setItemAt(index, transform(value))
    }
  }

  fun replaceAllMatching(predicate: (T) -> Boolean, transform: (T) -> T) {
    val current = value?.data ?: return

    setItems(current.map { if (predicate(it)) transform(it) else it })
  }

  /** [replaceAllMatching] with untyped functions, as the top titles' reaction collector passes them. */
  @Suppress("UNCHECKED_CAST")
  fun applyUpdate(match: (Any) -> Any, update: (Any) -> Any) =
    replaceAllMatching({ match(it as Any) as Boolean }, { update(it as Any) as T })

  companion object

  /** The exhausted flag under the name list screens set it by. */
  var isEndReached: Boolean
    get() = exhausted
    set(value) { exhausted = value }

  /** The next page token under the name list screens set it by. */
  var cursor: String?
    get() = nextToken
    set(value) { nextToken = value }
}
