package co.jaltavo.app.core.ui.extensions

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun TextView.textChanges(): Flow<String> = callbackFlow {
    val watcher = TextChangeWatcher(this)
    addTextChangedListener(watcher)
    // Removing the watcher on close keeps the view from holding it after collection stops.
    awaitClose { removeTextChangedListener(watcher) }
}

fun Array<TextView>.setOnClickListeners(onClickListener: View.OnClickListener) {
    this.forEach { it.setOnClickListener(onClickListener) }
}

/** The text after each change, as the screens that validate while typing collect it. */
fun TextView.observeTextChanges(): Flow<String> = textChanges()
