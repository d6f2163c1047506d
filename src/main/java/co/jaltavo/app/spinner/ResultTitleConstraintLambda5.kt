/*
 * Emits a title's constrained content as a composable body. Four references from the layout scope
 * are linked in a chain: the preview video takes the first, the title column the second, the
 * overview text the third and the actions column the fourth. Each constraint lambda names its
 * neighbouring references and is kept in a composer slot, rebuilt only when one of its inputs
 * reports a change. The three Android views (tags, watchlist, showtime) get their factory and
 * update lambdas cached the same way.
 */
package co.jaltavo.app.spinner

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.TextKt
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i1_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.media3.exoplayer.ExoPlayer
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.video.TitlePreviewVideoView
import theme.AppColors
import theme.AppTypography
import profile.titlepreview.TitlePreviewVideo
import app.util3.GeneralUtils

// Content of the result title's constraint layout: preview video, title column, overview and action views.
@Suppress("UNCHECKED_CAST")
class ResultTitleConstraintLambda5(
    val contentTracker: i0_2<Unit>,
    val scope: androidx.constraintlayout.compose.l_2,
    val onUpdate: () -> Unit,
    val player: ExoPlayer,
    val playbackOptions: TitlePreviewVideoView.VideoData,
    val soundState: TitlePreviewVideoView.SoundState,
    val onPreviewEvent: (Any?) -> Unit,
    val title: Title,
    val onTitleAction: (Any?) -> Unit,
    val reaction: Reaction,
) : Function2<androidx.compose.runtime.i_2, Int, Unit> {
    /**
     * The body is skipped only when changed masked with 3 equals 2 and composer.s() is true. For
     * example, changed 6 gives 6 and 3 = 2, so s() decides; changed 1 gives 1, so the body always
     * runs.
     */
    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        if (changed and 3 == 2 && composer.s()) {
            composer.w()
            return
        }

        contentTracker.value = Unit
        scope.d()
        composer.K(1761746252)
        // The references are used in creation order: first for the preview, second for the title
        // column, third for the overview, fourth for the actions. Reordering these calls reassigns
        // every constraint below.
        val refOwner = scope.c().`this$0`
        val constrainedLayoutReference = refOwner.b()
        val constrainedLayoutReference2 = refOwner.b()
        val constrainedLayoutReference3 = refOwner.b()
        val constrainedLayoutReference4 = refOwner.b()
        val baseModifier = androidx.compose.ui.g_2.a
        // largeSpacing (16) and smallSpacing (8) are reused for every spacing argument in this
        // body, so changing one here changes each place that passes it.
        val largeSpacing = 16.0f
        var previewModifier =
            androidx.compose.foundation.layout.D_2.g(baseModifier, 0.0f, largeSpacing, 0.0f, 0.0f, 13)
        composer.K(-1190088258)
        val previewConstraintsChanged = composer.J(constrainedLayoutReference2)
        var previewConstraints = composer.g()
        // The constraint lambda is rebuilt and stored with D only when previewConstraintsChanged
        // is true or the slot read by g still holds the i_2.a_2.b marker; otherwise the stored
        // instance is reused. Each later cached lambda follows this pattern.
        if (previewConstraintsChanged || previewConstraints === androidx.compose.runtime.i_2.a_2.b) {
            previewConstraints = PreviewConstraints(constrainedLayoutReference2)
            composer.D(previewConstraints)
        }
        composer.C()
        previewModifier =
            androidx.constraintlayout.compose.l_2.a(previewModifier, constrainedLayoutReference, previewConstraints as (Any?) -> Unit)
        val smallSpacing = 8.0f
        previewModifier =
            androidx.compose.ui.draw.e_2.a(previewModifier, androidx.compose.foundation.shape.g_2.a(smallSpacing))
        TitlePreviewVideo.Content(player, playbackOptions, soundState, onPreviewEvent, previewModifier, composer, 0)
        val fillWidth: FillElement = androidx.compose.foundation.layout.Q_2.a
        baseModifier.d(fillWidth)
        var titleColumnModifier =
            androidx.compose.foundation.layout.D_2.g(fillWidth, 0.0f, largeSpacing, 0.0f, 0.0f, 13)
        composer.K(-1190067078)
        // `or` evaluates both J checks on every pass, whereas `||` would skip the second once the
        // first is true.
        val constrainedLayoutTag2 = composer.J(constrainedLayoutReference) or composer.J(constrainedLayoutReference3)
        var titleColumnConstraints = composer.g()
        if (constrainedLayoutTag2 || titleColumnConstraints === androidx.compose.runtime.i_2.a_2.b) {
            titleColumnConstraints = TitleColumnConstraints(constrainedLayoutReference, constrainedLayoutReference3)
            composer.D(titleColumnConstraints)
        }
        composer.C()
        // The column is placed as the second reference, and its constraints name the preview and
        // the overview text.
        titleColumnModifier =
            androidx.constraintlayout.compose.l_2.a(titleColumnModifier, constrainedLayoutReference2, titleColumnConstraints as (Any?) -> Unit)
        val centerHorizontallyAlignment = androidx.compose.ui.a_2.a_3.l
        val verticalArrangement = androidx.compose.foundation.layout.c_2.b
        val columnMeasurePolicy =
            androidx.compose.foundation.layout.M_2.a(verticalArrangement, centerHorizontallyAlignment, composer, 48)
        val columnKeyHash = composer.E()
        val columnLocalMap = composer.z()
        val columnModifier = androidx.compose.ui.e_2.c(composer, titleColumnModifier)
        val newInstance = ComposeUiNode.Companion.b
        if (composer.u() == null) {
            androidx.compose.runtime.g_2.b()
            throw null as Throwable
        }
        composer.r()
        // m() chooses between v(newInstance) and A(); the actions column below repeats the same
        // choice.
        if (composer.m()) {
            composer.v(newInstance)
        } else {
            composer.A()
        }
        val composeUiNode = ComposeUiNode.Companion.f
        i1_2.b(composer, columnMeasurePolicy, composeUiNode)
        val composeUiNode2 = ComposeUiNode.Companion.e
        i1_2.b(composer, columnLocalMap, composeUiNode2)
        val composeUiNode3 = ComposeUiNode.Companion.i
        // The key hash is written through GeneralUtils.updateTwoSlots when m() is true or the slot
        // from g() no longer equals columnKeyHash; otherwise the write is skipped.
        if (!composer.m() && composer.g() == columnKeyHash) {
            // skip
        } else {
            GeneralUtils.updateTwoSlots(columnKeyHash, composer, columnKeyHash, composeUiNode3)
        }
        val composeUiNode4 = ComposeUiNode.Companion.c
        i1_2.b(composer, columnModifier, composeUiNode4)
        val columnScope = androidx.compose.foundation.layout.P_2.a
        val textOverflow = androidx.compose.ui.text.style.o_2.d
        // The name and the overview text use the same call and textOverflow, but differ in
        // modifier, colour, the integer before the style (1 here, 3 for the overview), the style
        // and the last flag.
        TextKt.a(title.name, null, AppColors.scheme.q, 0L, null, null, null, 0L, null, null, 0L, textOverflow, false, 1, 0, null, AppTypography.typography.h, composer, 0, 3120, 55290)
        composer.K(1979904461)
        // The tags content is emitted only for a non-empty tag list. The K call before this check
        // and the C call after the block bracket both outcomes, so every pass opens and closes the
        // same bracket.
        if (!(title.tags as Collection<*>).isEmpty()) {
            androidx.compose.foundation.layout.T_2.a(composer, androidx.compose.foundation.layout.Q_2.i(baseModifier, smallSpacing))
            val tagsModifier =
                androidx.compose.foundation.layout.O_2.a(columnScope, baseModifier)
            composer.K(1979912239)
            // The factory and update lambdas are cached separately, and each is rebuilt when
            // l(title) is true, so a new Title replaces both.
            val tagsFactoryChanged = composer.l(title)
            var tagsFactory = composer.g()
            if (tagsFactoryChanged || tagsFactory === androidx.compose.runtime.i_2.a_2.b) {
                tagsFactory = TagsViewFactory(title)
                composer.D(tagsFactory)
            }
            composer.C()
            composer.K(1979930274)
            val tagsUpdateChanged = composer.l(title)
            var tagsUpdate = composer.g()
            if (tagsUpdateChanged || tagsUpdate === androidx.compose.runtime.i_2.a_2.b) {
                tagsUpdate = TagsViewUpdate(title)
                composer.D(tagsUpdate)
            }
            composer.C()
            AndroidView_androidKt.a(tagsFactory as (Context) -> View, tagsModifier, tagsUpdate as (View) -> Unit, composer, 0, 0)
        }
        composer.C()
        composer.I()
        // A null overview falls back to an empty string, so the overview text is still emitted and
        // the third reference still exists for the actions constraints.
        val overviewText = title.overview ?: ""
        val overviewModifier =
            androidx.compose.foundation.layout.D_2.g(baseModifier, 0.0f, smallSpacing, 0.0f, 0.0f, 13)
        composer.K(-1189997760)
        // The overview's constraints name the title column and the actions column. Unlike the name
        // text, it carries its own constrained modifier.
        val overviewConstraintsChanged = composer.J(constrainedLayoutReference2) or composer.J(constrainedLayoutReference4)
        var overviewConstraints = composer.g()
        if (overviewConstraintsChanged || overviewConstraints === androidx.compose.runtime.i_2.a_2.b) {
            overviewConstraints = OverviewConstraints(constrainedLayoutReference2, constrainedLayoutReference4)
            composer.D(overviewConstraints)
        }
        composer.C()
        val overviewResolvedModifier =
            androidx.constraintlayout.compose.l_2.a(overviewModifier, constrainedLayoutReference3, overviewConstraints as (Any?) -> Unit)
        TextKt.a(overviewText, overviewResolvedModifier, AppColors.scheme.o, 0L, null, null, null, 0L, null, null, 0L, textOverflow, false, 3, 0, null, AppTypography.typography.k, composer, 0, 3120, 55288)
        composer.K(-1189987880)
        val actionsConstraintsChanged = composer.J(constrainedLayoutReference3)
        var actionsConstraints = composer.g()
        if (actionsConstraintsChanged || actionsConstraints === androidx.compose.runtime.i_2.a_2.b) {
            // The actions constraints name only the overview text, so the actions column is tied
            // to the preview and title column only through the overview.
            actionsConstraints = ActionsConstraints(constrainedLayoutReference3)
            composer.D(actionsConstraints)
        }
        composer.C()
        val actionsColumnModifier =
            androidx.compose.foundation.layout.Q_2.j(
                androidx.compose.foundation.layout.D_2.g(
                    androidx.constraintlayout.compose.l_2.a(baseModifier, constrainedLayoutReference4, actionsConstraints as (Any?) -> Unit),
                    0.0f, largeSpacing, 0.0f, 0.0f, 13,
                ),
            )
        val actionsMeasurePolicy =
            androidx.compose.foundation.layout.M_2.a(verticalArrangement, androidx.compose.ui.a_2.a_3.k, composer, 0)
        val actionsKeyHash = composer.E()
        val actionsLocalMap = composer.z()
        val actionsModifier = androidx.compose.ui.e_2.c(composer, actionsColumnModifier)
        if (composer.u() == null) {
            androidx.compose.runtime.g_2.b()
            throw null as Throwable
        }
        composer.r()
        if (composer.m()) {
            composer.v(newInstance)
        } else {
            composer.A()
        }
        // These writes reuse newInstance and the ComposeUiNode values read for the title column,
        // so those declarations must stay above both blocks.
        i1_2.b(composer, actionsMeasurePolicy, composeUiNode)
        i1_2.b(composer, actionsLocalMap, composeUiNode2)
        if (!composer.m() && composer.g() == actionsKeyHash) {
            // skip
        } else {
            GeneralUtils.updateTwoSlots(actionsKeyHash, composer, actionsKeyHash, composeUiNode3)
        }
        i1_2.b(composer, actionsModifier, composeUiNode4)
        val watchlistInteractionSource = androidx.compose.foundation.interaction.j_2.a()
        composer.K(1979997913)
        var watchlistClick = composer.g()
        val empty = androidx.compose.runtime.i_2.a_2.b
        // WatchlistClick is stored only when the slot holds the empty marker and has no change
        // check, so the first stored value is kept on later passes.
        if (watchlistClick === empty) {
            watchlistClick = WatchlistClick
            composer.D(watchlistClick)
        }
        composer.C()
        val watchlistClickable =
            androidx.compose.foundation.i_2.b(baseModifier, watchlistInteractionSource, null, false, null, watchlistClick as () -> Unit, 28)
        composer.K(1979972858)
        // The watchlist factory is keyed on title and onTitleAction, and its update on reaction
        // and title. A change to reaction alone replaces only the update lambda.
        val watchlistTag = composer.l(title) or composer.J(onTitleAction)
        var watchlistTagValue = composer.g()
        if (watchlistTag || watchlistTagValue === empty) {
            watchlistTagValue = ResultTitleConstraintLambda2Holder(title, onTitleAction)
            composer.D(watchlistTagValue)
        }
        composer.C()
        composer.K(1979986946)
        val watchlistAdapterTag = composer.J(reaction) or composer.l(title)
        var watchlistAdapterTagValue = composer.g()
        if (watchlistAdapterTag || watchlistAdapterTagValue === empty) {
            watchlistAdapterTagValue = WatchlistViewUpdate(reaction, title)
            composer.D(watchlistAdapterTagValue)
        }
        composer.C()
        AndroidView_androidKt.a(watchlistTagValue as (Context) -> View, watchlistClickable, watchlistAdapterTagValue as (View) -> Unit, composer, 0, 0)
        androidx.compose.foundation.layout.T_2.a(composer, androidx.compose.foundation.layout.Q_2.i(baseModifier, smallSpacing))
        composer.K(1980003448)
        val showtimeTag = composer.l(title)
        var showtimeTagValue = composer.g()
        if (showtimeTag || showtimeTagValue === empty) {
            showtimeTagValue = ShowtimeViewFactory(title)
            composer.D(showtimeTagValue)
        }
        composer.C()
        // The showtime view passes null for both modifier and update, so it gets title data only
        // through ShowtimeViewFactory.
        AndroidView_androidKt.a(showtimeTagValue as (Context) -> View, null, null, composer, 0, 6)
        // I() ends the actions column's content, and the final C() closes the bracket opened by K
        // at the top of the body.
        composer.I()
        composer.C()
    }
}
