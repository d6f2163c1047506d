/*
 * Stores every argument of one SoloSwipeResults call so invoke can replay it with the composer it
 * receives. The call takes a modifier, the screen state, title and reaction lists, a loading flag,
 * a content slot, three no-argument actions, two I_2 values and a SingleLiveEvent. The lists and
 * state are held by reference, so a replay sees any changes made to them after construction.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.y0_2;
import androidx.lifecycle.D_2;
import androidx.lifecycle.I_2;

import co.jaltavo.app.core.ui.SingleLiveEvent;

import functions.ComposeLambda0;
import functions.ComposeLambda2;

import java.util.List;

import kotlin.z_2;

public final class SoloSwipeResultsLambdaE implements ComposeLambda2 {
  public final androidx.compose.ui.g_2.a_2 modifier;
  public final SoloSwipeResultsState state;
  public final List titles;
  public final D_2 listState;
  public final List reactions;
  public final boolean isLoading;
  public final ComposeLambda2 content;
  public final ComposeLambda0 onClose;
  public final ComposeLambda0 onSelect;
  public final ComposeLambda0 onRemove;
  public final I_2 scrollState;
  public final I_2 pagerState;
  public final SingleLiveEvent snackbarHost;

  /**
   * The final changed parameter is accepted but not kept; invoke builds its own flags instead.
   */
  public SoloSwipeResultsLambdaE(final androidx.compose.ui.g_2.a_2 modifier, final SoloSwipeResultsState state, final List titles, final D_2 listState, final List reactions, final boolean isLoading, final ComposeLambda2 content, final ComposeLambda0 onClose, final ComposeLambda0 onSelect, final ComposeLambda0 onRemove, final I_2 scrollState, final I_2 pagerState, final SingleLiveEvent snackbarHost, final int changed) {
    this.modifier = modifier;
    this.state = state;
    this.titles = titles;
    this.listState = listState;
    this.reactions = reactions;
    this.isLoading = isLoading;
    this.content = content;
    this.onClose = onClose;
    this.onSelect = onSelect;
    this.onRemove = onRemove;
    this.scrollState = scrollState;
    this.pagerState = pagerState;
    this.snackbarHost = snackbarHost;
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    // The second argument is cast to Integer and dereferenced only, so a null or non-Integer value
    // throws here.
    final i_2 composer = (i_2)o;
    ((Integer)o2).getClass();
    // The flags come from the constant 1, not from any stored value.
    final int updatedChanged = y0_2.a(1);
    final I_2 pagerState = this.pagerState;
    final SingleLiveEvent snackbarHost = this.snackbarHost;
    // Arguments are passed in constructor order, with the composer and the flags appended last.
    SoloSwipeResultsKt.SoloSwipeResults(this.modifier, this.state, this.titles, this.listState, this.reactions, this.isLoading, this.content, this.onClose, this.onSelect, this.onRemove, this.scrollState, pagerState, snackbarHost, composer, updatedChanged);
    return z_2.a;
  }
}
