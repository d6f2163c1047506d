/*
 * One class serves two composables. Which constructor builds it sets mode, and invoke dispatches
 * on that mode. Mode 1 calls TitleResultsList and mode 0 calls ResultsContent. Both pass the same
 * stored modifier, titles, content slot, loading flag, three actions, scroll value and items list,
 * followed by the composer and the stored flags with the low bit set.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.y0_2;
import androidx.lifecycle.I_2;

import functions.ComposeLambda0;
import functions.ComposeLambda2;

import java.util.ArrayList;
import java.util.List;

import kotlin.z_2;

public final class SoloSwipeResultsLambdaF implements ComposeLambda2 {
  /**
   * Mode is 1 from the first constructor and 0 from the second. No other value is ever assigned.
   */
  public final int mode;
  public final androidx.compose.ui.g_2 modifier;
  public final List titles;
  public final ComposeLambda2 content;
  public final boolean isLoading;
  public final ComposeLambda0 onClose;
  public final ComposeLambda0 onSelect;
  public final ComposeLambda0 onRemove;
  public final I_2 scrollState;
  public final ArrayList items;
  public final int flags;

  /**
   * The constructors are told apart by parameter types. This one takes a g_2 modifier and puts
   * isLoading before content; the other takes g_2.a_2 and puts content first.
   */
  public SoloSwipeResultsLambdaF(final androidx.compose.ui.g_2 modifier, final List titles, final boolean isLoading, final ComposeLambda2 content, final ComposeLambda0 onClose, final ComposeLambda0 onSelect, final ComposeLambda0 onRemove, final I_2 scrollState, final ArrayList items, final int flags) {
    this.mode = 1;
    this.modifier = modifier;
    this.titles = titles;
    this.isLoading = isLoading;
    this.content = content;
    this.onClose = onClose;
    this.onSelect = onSelect;
    this.onRemove = onRemove;
    this.scrollState = scrollState;
    this.items = items;
    this.flags = flags;
  }

  public SoloSwipeResultsLambdaF(final androidx.compose.ui.g_2.a_2 modifier, final List titles, final ComposeLambda2 content, final boolean isLoading, final ComposeLambda0 onClose, final ComposeLambda0 onSelect, final ComposeLambda0 onRemove, final I_2 scrollState, final ArrayList items, final int flags) {
    this.mode = 0;
    this.modifier = modifier;
    this.titles = titles;
    this.content = content;
    this.isLoading = isLoading;
    this.onClose = onClose;
    this.onSelect = onSelect;
    this.onRemove = onRemove;
    this.scrollState = scrollState;
    this.items = items;
    this.flags = flags;
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    // Because mode is only ever 0 or 1, the default branch handles exactly mode 1.
    switch (this.mode) {
      default: {
        final i_2 composer = (i_2)o;
        ((Integer)o2).getClass();
        // The low bit is forced on, so stored flags of 4 become 5.
        final int updatedChanged = y0_2.a(this.flags | 0x1);
        SoloSwipeResultsKt.TitleResultsList(this.modifier, this.titles, this.isLoading, this.content, this.onClose, this.onSelect, this.onRemove, this.scrollState, this.items, composer, updatedChanged);
        return z_2.a;
      }
      case 0: {
        final i_2 composer = (i_2)o;
        ((Integer)o2).getClass();
        final int updatedChanged = y0_2.a(this.flags | 0x1);
        // The cast back to g_2.a_2 holds because only the constructor whose modifier parameter has
        // that type sets mode 0.
        SoloSwipeResultsKt.ResultsContent((androidx.compose.ui.g_2.a_2)this.modifier, this.titles, this.content, this.isLoading, this.onClose, this.onSelect, this.onRemove, this.scrollState, this.items, composer, updatedChanged);
        return z_2.a;
      }
    }
  }
}
