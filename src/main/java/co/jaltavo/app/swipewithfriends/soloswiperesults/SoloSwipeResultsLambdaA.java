/*
 * Stores the arguments of one CompactActionButton call so the call can be replayed as a
 * two-argument callback that receives a composer and an Integer. Each stored value is forwarded
 * unchanged.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.y0_2;

import functions.ComposeLambda0;
import functions.ComposeLambda2;

import kotlin.z_2;

public final class SoloSwipeResultsLambdaA implements ComposeLambda2 {
  public final androidx.compose.ui.g_2 modifier;
  public final long userId;
  public final int flags;
  public final long titleId;
  public final long seed;
  public final ComposeLambda0 onAction;

  /**
   * The trailing changed argument is not stored. Parameters map by position: id goes to userId,
   * defaultSelectedIndex to flags, and count to titleId.
   */
  public SoloSwipeResultsLambdaA(final androidx.compose.ui.g_2 modifier, final long id, final int defaultSelectedIndex, final long count, final long seed, final ComposeLambda0 onAction, final int changed) {
    this.modifier = modifier;
    this.userId = id;
    this.flags = defaultSelectedIndex;
    this.titleId = count;
    this.seed = seed;
    this.onAction = onAction;
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    // The second argument is cast to Integer and dereferenced, but its value is dropped. A null or
    // non-Integer argument fails with an exception.
    final i_2 composer = (i_2)o;
    ((Integer)o2).getClass();
    // The flags come from the constant 1, not from the constructor's changed argument.
    final int updatedChanged = y0_2.a(1);
    SoloSwipeResultsKt.CompactActionButton(this.modifier, this.userId, this.flags, this.titleId, this.seed, this.onAction, composer, updatedChanged);
    return z_2.a;
  }
}
