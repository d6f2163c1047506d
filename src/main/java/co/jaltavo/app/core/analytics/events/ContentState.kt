/*
 * Pairs an optional item list with its load state. hasNoData is true only for a non-null empty
 * list.
 */
package co.jaltavo.app.core.analytics.events

data class ContentState<T>(
    val data: List<T>? = null,
    val loadState: LoadState = LoadState.Idle,
) {

    constructor(loadState: LoadState) : this(null, loadState)

    fun hasNoData() = data?.isEmpty() == true
}
