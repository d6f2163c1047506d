package co.jaltavo.app.spinner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Hands the events of [lifecycleOwner]'s lifecycle (the composition's owner when null) to [onEvent]
 * while this call is in composition; leaving it, [onEvent] gets a last ON_DESTROY and the observer is
 * removed ([SpinnerLifecycleDisposable]).
 */
@Composable
fun ObserveLifecycle(lifecycleOwner: LifecycleOwner?, onEvent: (Lifecycle.Event) -> Unit) {
    val owner = lifecycleOwner ?: LocalLifecycleOwner.current
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> onEvent(event) }
        owner.lifecycle.addObserver(observer)
        SpinnerLifecycleDisposable({ _, event -> onEvent(event) }, owner, observer)
    }
}
