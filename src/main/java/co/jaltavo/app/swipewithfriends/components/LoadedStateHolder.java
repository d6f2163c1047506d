package co.jaltavo.app.swipewithfriends.components;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.U0;

/**
 * Holds one snapshot state, which is null until a value is written.
 */
public final class LoadedStateHolder {
    public final ParcelableSnapshotMutableState state = U0.f(null);
}
