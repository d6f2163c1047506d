/*
 * Wraps a two-argument reaction handler as a no-argument callback bound to one title, so invoking
 * it hands that title and its reaction to the handler.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults;

import co.jaltavo.app.core.model.titles.Reaction;
import co.jaltavo.app.core.model.titles.Title;

import functions.ComposeLambda0;
import functions.ComposeLambda2;

import kotlin.z_2;

final class ReactionCallback implements ComposeLambda0<z_2> {
  public final ComposeLambda2 onReaction;
  public final Title title;

  public ReactionCallback(final ComposeLambda2<? super Title, ? super Reaction, z_2> onReaction, final Title title) {
    this.onReaction = onReaction;
    this.title = title;
  }

  @Override
  public final Object invoke() {
    // The reaction field is read when the callback runs, so the handler gets whatever reaction the
    // title holds at that moment.
    final Title title = this.title;
    this.onReaction.invoke((Object)title, (Object)title.reaction);
    return z_2.a;
  }
}
