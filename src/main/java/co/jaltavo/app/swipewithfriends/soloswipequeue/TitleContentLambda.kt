/*
 * Fills the constraint layout of one grid cell with three children, each placed against one of
 * three references taken from the l_2 scope: a TitleImage, a column with the title and its summary
 * line, and an AndroidView. Each run of the body first writes z_2.a to visibleState and calls d()
 * on the scope, and only then takes the references. Constraint lambdas, the view factory and the
 * view updater are held in composer slots. Each is rebuilt only when a value it captures is
 * reported changed.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.D_2
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.T_2
import androidx.compose.material3.B_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.m0_2
import androidx.compose.runtime.o0_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.constraintlayout.compose.l_2
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.swipewithfriends.components.TitleImage
import composeutils.CompositeHashUtil
import app.format.TitleFormatter
import kotlin.jvm.internal.Lambda
import kotlin.z_2
import app.ui.style.AppColors
import app.ui.style.AppTypography

/**
 * title and titles are captured by both QueueButtonFactory and LikedButtonUpdater, while content
 * goes to the factory only.
 */
class TitleContentLambda(
    @JvmField val visibleState: i0_2,
    @JvmField val scope: l_2,
    @JvmField val toggleCallback: k6.a_2,
    @JvmField val title: Title,
    @JvmField val titles: List<*>,
    @JvmField val content: k6.p_2
) : Lambda<Any?>(2), k6.p_2 {

    override fun n(composer: Any?, changed: Any?): Any? {
        val currentComposer = composer as androidx.compose.runtime.i_2
        // w() replaces the body only when the 0x3 bits of changed equal 0x2 and s() is true. So
        // changed = 2 can skip, while 0, 1 or 3 always run the body.
        if (((changed as Number).toInt() and 0x3) == 0x2 && currentComposer.s()) {
            currentComposer.w()
        } else {
            val runtimeScope: m0_2 = androidx.compose.runtime.l_2.a
            // This is written on every run of the body, before any child of the layout is
            // declared.
            visibleState.value = z_2.a

            val constraintScope = scope
            // d() is called before any reference is taken. The three b() calls then yield, in
            // order, the references used by the image, the text column and the view.
            constraintScope.d()
            currentComposer.K(1643240281)
            val refsOwner = constraintScope.c().`this$0`
            val startGuideline = refsOwner.b()
            val topMarginGuideline = refsOwner.b()
            val endGuideline = refsOwner.b()
            val modifier = androidx.compose.ui.g_2.a
            currentComposer.K(-916819422)
            // BottomConstraintLambda.instance is one shared object, so its slot is filled once and
            // never rebuilt.
            var imageConstraintsSlot = currentComposer.g()
            val empty = androidx.compose.runtime.i_2.a_2.b
            if (imageConstraintsSlot === empty) {
                imageConstraintsSlot = BottomConstraintLambda.instance
                currentComposer.D(imageConstraintsSlot)
            }
            val imageConstraints = imageConstraintsSlot as k6.l_2
            currentComposer.C()
            val imageModifier = l_2.a(modifier, startGuideline, imageConstraints)
            val dpCompanion = androidx.compose.ui.unit.h_2.x
            // i takes 44f and e takes 64f on the constrained modifier. The spacing value 4f sets
            // both the corner shape and, later, the gap between the two texts.
            val imageSizeModifier = Q_2.e(Q_2.i(imageModifier, 44f), 64f)
            val spacing = 4f
            val shape = androidx.compose.foundation.shape.g_2.a(spacing)
            TitleImage(imageSizeModifier, title, shape, currentComposer, 0, 0)

            currentComposer.K(-916800199)
            // SpreadChainConstraintLambda captures the first and third references, so J reporting
            // either as changed rebuilds it.
            val chainChanged = currentComposer.J(startGuideline) or currentComposer.J(endGuideline)
            var chainSlot = currentComposer.g()
            if (chainChanged || chainSlot === empty) {
                chainSlot = SpreadChainConstraintLambda(startGuideline, endGuideline)
                currentComposer.D(chainSlot)
            }
            val chainConstraints = chainSlot as k6.l_2
            currentComposer.C()
            val textModifier = D_2.e(l_2.a(modifier, topMarginGuideline, chainConstraints), 12f, 0.0f, 2)

            // Column node with the title and its summary line
            val arrangement = androidx.compose.foundation.layout.c_2.d
            val columnMeasurePolicy = androidx.compose.foundation.layout.m_2.a(
                arrangement,
                androidx.compose.ui.a_2.a_3.n, currentComposer, 0
            )
            val compositeKeyHash = currentComposer.E()
            val localMap: o0_2 = currentComposer.z()
            val materializedModifier = androidx.compose.ui.e_2.c(currentComposer, textModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            // This follows the same node sequence as the cell's column: a null u() throws, m()
            // chooses between creating and reusing the node, and then the policy, locals, key hash
            // and modifier are set.
            if (currentComposer.u() == null) {
                androidx.compose.runtime.g_2.b()
                throw NullPointerException()
            }
            currentComposer.r()
            if (currentComposer.m()) {
                currentComposer.v(nodeFactory)
            } else {
                currentComposer.A()
            }
            i1_2.b(currentComposer, columnMeasurePolicy, ComposeUiNode.Companion.f)
            i1_2.b(currentComposer, localMap, ComposeUiNode.Companion.e)
            val setCompositeKeyHash = ComposeUiNode.Companion.i
            if (currentComposer.m() || currentComposer.g() != compositeKeyHash) {
                CompositeHashUtil.update(compositeKeyHash, currentComposer, compositeKeyHash, setCompositeKeyHash)
            }
            i1_2.b(currentComposer, materializedModifier, ComposeUiNode.Companion.c)
            val layoutScope = androidx.compose.foundation.layout.p_2.a
            val typography: B_2 = AppTypography.typography
            // The title uses typography h and color q, and the summary uses typography k and color
            // s. Both share text alignment g.
            val titleStyle = typography.h
            val colorScheme = AppColors.colorScheme
            val titleColor = colorScheme.q
            val textAlign = androidx.compose.ui.text.style.g_2.g
            TextKt.a(
                title.title, null, titleColor, 0L, null, null, null, 0L, null,
                androidx.compose.ui.text.style.g_2.a(textAlign), 0L, 0,
                false, 0, 0, null, titleStyle, currentComposer, 0, 0, 65018
            )

            T_2.a(currentComposer, Q_2.e(modifier, spacing))

            // The value of composition local b must be a Context or the cast throws. Its resources
            // feed TitleFormatter.summaryLine.
            val resources: Resources =
                (currentComposer.x(AndroidCompositionLocals_androidKt.b) as Context).resources
            val summary = TitleFormatter.summaryLine(title, resources)
            val summaryAlign = androidx.compose.ui.text.style.g_2.a(textAlign)
            TextKt.a(
                summary, null, colorScheme.s, 0L, null, null, null, 0L, null, summaryAlign, 0L, 0,
                false, 0, 0, null, typography.k, currentComposer, 0, 0, 65018
            )
            // Closes the column node. The remaining child is placed directly in the constraint
            // layout.
            currentComposer.I()

            currentComposer.K(-916709912)
            // EndConstraintLambda captures only the first reference, so only J on that reference
            // rebuilds it, though the modifier it builds is attached to the third reference.
            val endChanged = currentComposer.J(startGuideline)
            var endConstraintsSlot = currentComposer.g()
            if (endChanged || endConstraintsSlot === empty) {
                endConstraintsSlot = EndConstraintLambda(startGuideline)
                currentComposer.D(endConstraintsSlot)
            }
            val endConstraints = endConstraintsSlot as k6.l_2
            currentComposer.C()
            val buttonModifier = l_2.a(modifier, endGuideline, endConstraints)
            val interactionSource = androidx.compose.foundation.interaction.j_2.a()
            // The view's click action is NoOpAction.instance, stored once. It is paired with an
            // interaction source from j_2.a().
            currentComposer.K(-916695482)
            var noOpSlot = currentComposer.g()
            if (noOpSlot === empty) {
                noOpSlot = NoOpAction.instance
                currentComposer.D(noOpSlot)
            }
            val noOpAction = noOpSlot as k6.a_2
            currentComposer.C()
            val clickableModifier = androidx.compose.foundation.i_2.b(
                buttonModifier, interactionSource, null, false, null, noOpAction, 28
            )

            currentComposer.K(-916757698)
            val titleChanged = currentComposer.l(title)
            val titleList = titles
            // The factory is rebuilt when l reports the title or the list changed, or when J
            // reports content changed.
            val factoryChanged = titleChanged or currentComposer.l(titleList) or currentComposer.J(content)
            var factorySlot = currentComposer.g()
            if (factoryChanged || factorySlot === empty) {
                factorySlot = QueueButtonFactory(title, titleList, content)
                currentComposer.D(factorySlot)
            }
            val factory = factorySlot as k6.l_2
            currentComposer.C()

            currentComposer.K(-916729344)
            // LikedButtonUpdater captures only the list and the title, so a new content leaves the
            // stored updater in place.
            val updaterChanged = currentComposer.l(titleList) or currentComposer.l(title)
            var updaterSlot = currentComposer.g()
            if (updaterChanged || updaterSlot === empty) {
                updaterSlot = LikedButtonUpdater(titleList, title)
                currentComposer.D(updaterSlot)
            }
            val updater = updaterSlot as k6.l_2
            currentComposer.C()

            // AndroidView receives the factory, the constrained clickable modifier and the
            // updater.
            AndroidView_androidKt.a(factory, clickableModifier, updater, currentComposer, 0, 0)
            // Closes the group opened with key 1643240281.
            currentComposer.C()
        }

        return z_2.a
    }
}
