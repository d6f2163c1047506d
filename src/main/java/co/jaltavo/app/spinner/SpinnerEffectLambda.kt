/*
 * Function object whose behaviour is chosen by mode. Mode 0 wraps the TitlePreviewHandler in a
 * SpinnerLifecycleObserver, passes that observer to the owner's lifecycle, and returns a
 * SpinnerLifecycleDisposable holding all three; any other mode forwards the incoming queue state
 * and the held title to the owner callback and returns Unit.
 */
package co.jaltavo.app.spinner

import androidx.compose.runtime.i0_2
import androidx.lifecycle.LifecycleOwner

import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewHandler

class SpinnerEffectLambda(
    private val mode: Int,
    private val owner: Any?,
    private val state: Any?
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                val observer = state as TitlePreviewHandler
                val lifecycle = SpinnerLifecycleObserver(observer)
                val lifecycleOwner = owner as LifecycleOwner
                lifecycleOwner.lifecycle.a(lifecycle)
                SpinnerLifecycleDisposable(
                    observer, lifecycleOwner, lifecycle
                )
            }

            else -> {
                val queueState = arg as QueueMediaButton.QueueState
                // The non-null assertion below throws if the held title is null, so this branch
                // needs a title to be set before it runs.
                val title = (state as i0_2<*>).value as Title?
                @Suppress("UNCHECKED_CAST")
                (owner as (Title, QueueMediaButton.QueueState) -> Unit).invoke(
                    title!!,
                    queueState
                )
                kotlin.Unit
            }
        }
    }
}
