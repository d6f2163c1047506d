/*
 * Passes an ActionUpdate to upstream only when its content, cast to UpdateReactionResult, has a
 * reaction listed in ThanksReactions.reactions. A failed cast throws ClassCastException.
 */
package co.jaltavo.app.feature.main.ui.main

import kotlinx.coroutines.flow.FlowCollector
import app.result2.UpdateReactionResult
import thanks.ThanksReactions
import actions.ActionUpdate

class MainViewModelFilterCollector2<T>(val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (ThanksReactions.reactions.contains(((value as ActionUpdate<*>).content as UpdateReactionResult).reaction)) {
            upstream.emit(value)
        }
    }
}
