/*
 * Stores the arguments of one ActionButton call, including its changed flags, so the call can be
 * replayed through a two-argument callback that receives the composer.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.y0_2;

import functions.ComposeLambda0;
import functions.ComposeLambda2;

import kotlin.z_2;

public final class SoloSwipeResultsLambdaB implements ComposeLambda2 {
  public final androidx.compose.ui.g_2 modifier;
  public final int flags;
  public final long userId;
  public final long titleId;
  public final ComposeLambda0 onAction;
  public final int changed;

  /**
   * Parameters map by position: defaultSelectedIndex goes to flags, id to userId, and count to
   * titleId.
   */
  public SoloSwipeResultsLambdaB(final androidx.compose.ui.g_2 modifier, final int defaultSelectedIndex, final long id, final long count, final ComposeLambda0 onAction, final int changed) {
    this.modifier = modifier;
    this.flags = defaultSelectedIndex;
    this.userId = id;
    this.titleId = count;
    this.onAction = onAction;
    this.changed = changed;
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    // The second argument is unboxed and discarded, so a null throws NullPointerException.
    final i_2 composer = (i_2)o;
    ((Integer)o2).intValue();
    // The stored changed value has its lowest bit set before use. For example, 6 becomes 7, and 7
    // stays 7.
    final int updatedChanged = y0_2.a(this.changed | 0x1);
    SoloSwipeResultsKt.ActionButton(this.modifier, this.flags, this.userId, this.titleId, this.onAction, composer, updatedChanged);
    return z_2.a;
  }
}
