/*
 * Registers a lifecycle observer while a composable stays in composition and forwards each
 * lifecycle event, with its owner, to a callback. The second overload ignores its owner argument,
 * which can only be null, and uses the composition's current owner.
 */
package co.jaltavo.app.swipewithfriends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun LifecycleEventEffect(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    // Keyed on the owner, so a new owner removes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        val observer = LifecycleEventObserver { owner, event -> onEvent(owner, event) }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

/** The form the game's screens call, with no owner: the composition's lifecycle owner. */
@Composable
fun LifecycleEventEffect(lifecycleOwner: Nothing?, onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) =
    LifecycleEventEffect(LocalLifecycleOwner.current, onEvent)
