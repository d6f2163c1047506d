package co.jaltavo.app.core.data.push;

import kotlinx.coroutines.flow.L_2;
import kotlinx.coroutines.flow.M_2;

/**
 * Events, acknowledgements and errors each get their own channel, built from identical arguments.
 */
public final class PushChannels {
    public final L_2 pushEvents = M_2.a(1, 5, null);
    public final L_2 pushAcks = M_2.a(1, 5, null);
    public final L_2 pushErrors = M_2.a(1, 5, null);
}
