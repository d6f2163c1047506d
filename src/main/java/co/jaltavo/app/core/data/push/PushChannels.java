/*
 * Three separate hot streams of GameEvent values, for pushed events, acknowledgements and errors,
 * all set up the same way.
 */
package co.jaltavo.app.core.data.push;

import app.activity.GameEvent;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class PushChannels {
    /**
     * Replay 0 means collectors see only events emitted after they subscribe. One extra buffer
     * slot lets one event wait for a slow collector before emit suspends. With no collector, the
     * event is dropped.
     */
    public final MutableSharedFlow<GameEvent> pushEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<GameEvent> pushAcks = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<GameEvent> pushErrors = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
}
