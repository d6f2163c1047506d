/*
 * Composes one title row against four references from the constraint scope. The references are for
 * a poster image, a column with the title name and a summary line, an Android view built by
 * ReactionsPickerFactory, and, only while expandedState is true, a CompactActionButton. Each
 * constraint lambda and factory is stored in the composer and reused, and is rebuilt only when a
 * captured value is reported changed. The info column and the reactions view are constrained to
 * the poster, and the button to the reactions view.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.D_2
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.T_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.swipewithfriends.components.TitleImage
import app.format.TitleFormatter
import outline.ComposerOutlines
import app.ui.style.AppColors
import app.ui.style.AppTypography

/**
 * Content of a title row laid out with a ConstraintLayout: poster, title details,
 * the reactions view and, while expanded, the reaction button.
 */
class TitlesConstraintBlock5(
    val recomposeTrigger: i0_2<Unit>,
    val constraintScope: androidx.constraintlayout.compose.l_2,
    val onReset: () -> Unit,
    val title: Title,
    val titles: List<String>,
    val onSelect: Function2<*, *, *>,
    val expandedState: i0_2<Boolean>
) : (i_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: i_2,
        flags: Int
    ) {
        // Here the mask is the two low bits. Flags 2 with composer.s() true calls w() and returns
        // before anything else runs, while 0, 1 or 3 always compose the row.
        if ((flags and 3) == 2 && composer.s()) {
            composer.w()
            return
        }
        recomposeTrigger.value = Unit
        constraintScope.d()
        composer.K(-2017412491)
        // The four references come back from c() in a fixed order, and each one is used only for
        // its matching child. Reordering these names would swap the children's constraints.
        val (constrainedTitlePoster, constrainedTitleText, constrainedReactionsPicker, constrainedReactionIndicator) =
            constraintScope.c()
        val modifier = androidx.compose.ui.g_2.a
        composer.K(350567709)
        var it = composer.g()
        // When g() returns the sentinel i_2.a_2.b, nothing has been stored yet, so the shared
        // PosterConstraints.INSTANCE is stored with D(). It captures nothing, so unlike the later
        // blocks it is never rebuilt.
        if (it == i_2.a_2.b) {
            it = PosterConstraints.INSTANCE
            composer.D(it)
        }
        val constraintBlock = it as (Any?) -> Unit
        composer.C()
        val constraintHelperContent =
            androidx.constraintlayout.compose.l_2
                .a(
                    modifier,
                    constrainedTitlePoster,
                    constraintBlock
                )
        // The poster modifier applies 44.dp through Q_2.i and then 64.dp through Q_2.e. TitleImage
        // also gets a 4.dp shape from g_2.a.
        val a = Q_2.i(constraintHelperContent, 44.dp)
        TitleImage(
            Q_2.e(a, 64.dp),
            title,
            androidx.compose.foundation.shape.g_2.a(4.dp),
            composer,
            0,
            0
        )
        composer.K(350585166)
        // TitleInfoConstraints captures the poster reference, so a new instance is stored whenever
        // J reports that reference changed. Otherwise the stored instance is reused.
        var invalid =
            composer.J(constrainedTitlePoster)
        it = composer.g()
        if (invalid || it == i_2.a_2.b) {
            it = TitleInfoConstraints(constrainedTitlePoster)
            composer.D(it)
        }
        val constraintBlock1 = it as (Any?) -> Unit
        composer.C()
        val constraintHelperContent1 =
            androidx.constraintlayout.compose.l_2
                .a(
                    modifier,
                    constrainedTitleText,
                    constraintBlock1
                )
        val startPadding = D_2.e(constraintHelperContent1, 12.dp, 0.dp, 2)
        val top = androidx.compose.foundation.layout.c_2.d
        val horizontal = androidx.compose.ui.a_2.a_3.n
        val columnMeasurePolicy = androidx.compose.foundation.layout.m_2.a(top, horizontal, composer, 0)
        val currentCompositeKeyHash = composer.E()
        val currentCompositionLocalMap = composer.z()
        val columnModifier = androidx.compose.ui.e_2.c(composer, startPadding)
        val createNode = ComposeUiNode.b
        // A null from composer.u() ends the row with a NullPointerException right after g_2.b().
        // Otherwise m() decides between v(createNode) and A().
        if (composer.u() == null) {
            androidx.compose.runtime.g_2.b()
            throw NullPointerException()
        }
        composer.r()
        if (composer.m()) {
            composer.v(createNode)
        } else {
            composer.A()
        }
        i1_2.b(
            composer,
            columnMeasurePolicy,
            ComposeUiNode.f
        )
        i1_2.b(
            composer,
            currentCompositionLocalMap,
            ComposeUiNode.e
        )
        val setCompositeKeyHash = ComposeUiNode.i
        // The key hash is written only when m() is true or the stored value differs from
        // currentCompositeKeyHash. The measure policy, locals and modifier, by contrast, are set
        // on every pass.
        if (composer.m() || composer.g() != currentCompositeKeyHash) {
            ComposerOutlines.setCompositeKeyHash(
                currentCompositeKeyHash,
                composer,
                currentCompositeKeyHash,
                setCompositeKeyHash
            )
        }
        i1_2.b(
            composer,
            columnModifier,
            ComposeUiNode.c
        )
        // The name and the summary share the same alignment value. The name uses style h and
        // colour q, the summary uses style k and colour s, and a 4.dp spacer built from Q_2.e
        // separates them.
        val typography = AppTypography.typography
        val subtitle1 = typography.h
        val colors = AppColors.colorScheme
        val textColor = colors.q
        val textAlign = androidx.compose.ui.text.style.g_2.g
        TextKt
            .a(
                title.name,
                null,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.g_2.a(textAlign),
                0L,
                0,
                false,
                0,
                0,
                null,
                subtitle1,
                composer,
                0,
                0,
                65018
            )
        T_2
            .a(
                composer,
                Q_2
                    .e(
                        modifier,
                        4.dp
                    )
            )
        val context = composer.x(AndroidCompositionLocals_androidKt.b) as Context
        val infoText =
            TitleFormatter
                .summaryLine(
                    title,
                    context.resources
                )
        TextKt
            .a(
                infoText,
                null,
                colors.s,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.g_2.a(textAlign),
                0L,
                0,
                false,
                0,
                0,
                null,
                typography.k,
                composer,
                0,
                0,
                65018
            )
        composer.I()
        composer.K(350629445)
        // ReactionsViewConstraints is also tied to the poster reference, so a changed poster
        // reference rebuilds both this block and the info column's block.
        invalid =
            composer.J(constrainedTitlePoster)
        it = composer.g()
        if (invalid || it == i_2.a_2.b) {
            it = ReactionsViewConstraints(constrainedTitlePoster)
            composer.D(it)
        }
        val constraintBlock3 = it as (Any?) -> Unit
        composer.C()
        val constraintLayoutTag =
            D_2.g(
                androidx.constraintlayout.compose.l_2
                    .a(
                        modifier,
                        constrainedReactionsPicker,
                        constraintBlock3
                    ),
                0.dp,
                12.dp,
                0.dp,
                0.dp,
                13
            )
        composer.K(350638517)
        // Kotlin's or on Booleans does not short-circuit, so both l(title) and l(titles) run on
        // every pass. Writing || instead would skip the second call whenever the first is true.
        invalid =
            composer.l(title) or
                composer.l(titles)
        it = composer.g()
        if (invalid || it == i_2.a_2.b) {
            // The factory captures title, titles and expandedState, but only title and titles are
            // checked. A new expandedState instance on its own keeps the old factory.
            it = ReactionsPickerFactory(title, titles, expandedState)
            composer.D(it)
        }
        val viewCallback = it as (Context) -> View
        composer.C()
        AndroidView_androidKt
            .a(
                viewCallback,
                constraintLayoutTag,
                null,
                composer,
                0,
                4
            )
        // This K runs before the expanded check and pairs with the second-to-last C, which runs
        // whether or not the branch is taken. The last C pairs with the K made right after d(), so
        // the calls stay matched in both cases.
        composer.K(350671403)
        if (expandedState.value) {
            composer.K(350676030)
            val anchorLayoutTag =
                composer.J(constrainedReactionsPicker)
            it = composer.g()
            if (anchorLayoutTag || it == i_2.a_2.b) {
                it = ReactionButtonConstraints(constrainedReactionsPicker)
                composer.D(it)
            }
            val constraintBlock4 = it as (Any?) -> Unit
            composer.C()
            val outerScope2 =
                androidx.constraintlayout.compose.l_2.a(modifier, constrainedReactionIndicator, constraintBlock4)
            val endPadding = D_2.g(outerScope2, 16.dp, 12.dp, 0.dp, 0.dp, 12)
            val titleId = title.id
            // A title is pending when its id appears in titles. Example: with titles ["a", "b"],
            // id "b" gives the first icon constant, colour D_2.h and AppColors.colorBackground,
            // while id "c" gives the second constant, D_2.d and colors.h.
            val isPending = titles.contains(titleId)
            val iconRes = if (isPending) 2131231241 else 2131231240
            val iconColor =
                if (isPending) androidx.compose.ui.graphics.D_2.h else androidx.compose.ui.graphics.D_2.d
            val bgColor = if (isPending) AppColors.colorBackground else colors.h
            composer.K(350720481)
            // The click action is rebuilt when J reports onSelect changed or l reports title
            // changed, and both calls are always made.
            val invalid2 =
                composer.J(onSelect) or
                    composer.l(title)
            it = composer.g()
            if (invalid2 || it == i_2.a_2.b) {
                it = ReactionClickAction(onSelect, title)
                composer.D(it)
            }
            val onAction1 = it as () -> Unit
            composer.C()
            CompactActionButton(endPadding, colors.q, iconRes, iconColor, bgColor, onAction1, composer, 0)
        }
        composer.C()
        composer.C()
    }
}
