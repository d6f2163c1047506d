/*
 * Rerunnable content for ResultTitle. It captures every argument of one ResultTitle call, and each
 * call to n calls ResultTitleKt.ResultTitle again with those values, the composer passed to n, and
 * flags from y0_2.a(1).
 */
package co.jaltavo.app.spinner;

import androidx.compose.runtime.y0_2;
import androidx.media3.exoplayer.ExoPlayer;

import co.jaltavo.app.core.model.titles.Reaction;
import co.jaltavo.app.core.model.titles.Title;
import co.jaltavo.app.core.ui.video.TitlePreviewVideoView;

public final class SpinnerPreviewContent implements k6.p_2 {
    public final Title $title;
    public final TitlePreviewVideoView.SoundState $soundState;
    public final k6.l_2 $onTap;
    public final k6.l_2 $onSoundToggle;
    public final k6.l_2 $onReact;
    public final Reaction $reaction;
    public final ExoPlayer $exoPlayer;
    public final androidx.compose.ui.g_2.a_2 $modifier;

    /**
     * Parameters must stay in ResultTitle's order, since n forwards them by position. onTap,
     * onSoundToggle and onReact share a type, so swapping two would still compile but wire
     * callbacks to the wrong actions.
     */
    public SpinnerPreviewContent(Title title, TitlePreviewVideoView.SoundState soundState, k6.l_2 onTap, k6.l_2 onSoundToggle, k6.l_2 onReact, Reaction reaction, ExoPlayer exoPlayer, androidx.compose.ui.g_2.a_2 modifier, int changed) {
        this.$title = title;
        this.$soundState = soundState;
        this.$onTap = onTap;
        this.$onSoundToggle = onSoundToggle;
        this.$onReact = onReact;
        this.$reaction = reaction;
        this.$exoPlayer = exoPlayer;
        this.$modifier = modifier;
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        // A composer of another type throws ClassCastException, and a null changedArg throws
        // NullPointerException on the next line, before ResultTitle runs.
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedChanged = y0_2.a(1);
        ResultTitleKt.ResultTitle(this.$title, this.$soundState, this.$onTap, this.$onSoundToggle, this.$onReact, this.$reaction, this.$exoPlayer, this.$modifier, composer, updatedChanged);
        return kotlin.z_2.a;
    }
}
