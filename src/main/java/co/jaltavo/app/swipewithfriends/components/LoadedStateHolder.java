/*
 * Holds one observable ShakeConfig slot that starts as null. Under the structural policy, writing
 * a value equal by equals counts as no change.
 */
package co.jaltavo.app.swipewithfriends.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class LoadedStateHolder {
    public final MutableState<ShakeConfig> state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
