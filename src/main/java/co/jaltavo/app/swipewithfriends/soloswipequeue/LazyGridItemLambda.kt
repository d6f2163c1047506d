/*
 * Composes one lazy-grid cell for the Title at the given index: a clickable column holding a
 * constraint-laid-out block followed by a spacer. Click handling comes from a remembered
 * TitleClickAction built from itemContent and the title. The block's state is created only when
 * its slot is empty and then reused: the v_2, the l_2 scope, a Boolean toggle, the inline
 * constraint set and a state holding z_2.a. ConstraintMeasurePolicy, ToggleLambda and
 * ConstraintSemanticsLambda are built from that state. TitleContentLambda fills the block with the
 * title, its summary and an Android view.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.T_2
import androidx.compose.runtime.U0
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.m0_2
import androidx.compose.runtime.o0_2
import androidx.compose.ui.layout.F_2
import androidx.compose.ui.layout.q_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.v_2
import co.jaltavo.app.core.model.titles.Title
import composeutils.CompositeHashUtil
import kotlin.jvm.internal.Lambda
import kotlin.z_2

/**
 * items supplies the Title for each index. titleList and content are only forwarded to
 * TitleContentLambda.
 */
class LazyGridItemLambda(
    @JvmField val items: List<*>,
    @JvmField val itemContent: k6.l_2,
    @JvmField val titleList: List<*>,
    @JvmField val content: k6.p_2
) : Lambda<Any?>(4), k6.r_2 {

    override fun k(
        it: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        val itemScope = it as androidx.compose.foundation.lazy.grid.l_2
        val itemIndex = (index as Number).toInt()
        val currentComposer = composer as androidx.compose.runtime.i_2
        val changedFlags = (changed as Number).toInt()
        // When the 0x6 bits of changed are clear, J(itemScope) fills them with 0x4 on true and 0x2
        // on false. Otherwise the caller's bits are kept.
        var dirty = if ((changedFlags and 0x6) == 0) {
            (if (currentComposer.J(itemScope)) 0x4 else 0x2) or changedFlags
        } else {
            changedFlags
        }

        // The index is handled the same way in the 0x30 bits: 0x20 when i(itemIndex) is true, 0x10
        // when false.
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or if (currentComposer.i(itemIndex)) 0x20 else 0x10
        }

        // 146 is 0x92, so w() replaces the body only when the scope bits are 0x2, the index bits
        // are 0x10, bit 0x80 is set and s() is true. Example: changed = 0 with J and i both false
        // gives dirty = 0x12, and 0x12 and 0x93 = 0x12, so the body runs.
        if ((dirty and 0x93) == 146 && currentComposer.s()) {
            currentComposer.w()
        } else {
            val scope: m0_2 = androidx.compose.runtime.l_2.a
            // Throws if the index is outside items or the element is not a Title.
            val titleItem = items[itemIndex] as Title
            currentComposer.K(1121860113)
            val modifier = androidx.compose.ui.g_2.a
            currentComposer.K(-1903475538)
            val onTitleClick = itemContent
            // The click action is rebuilt only when J reports itemContent changed or l reports the
            // title changed. Otherwise the stored TitleClickAction is reused.
            val clickChanged = currentComposer.J(onTitleClick) or currentComposer.l(titleItem)
            var clickSlot = currentComposer.g()
            if (clickChanged || clickSlot === androidx.compose.runtime.i_2.a_2.b) {
                clickSlot = TitleClickAction(onTitleClick, titleItem)
                currentComposer.D(clickSlot)
            }
            val clickAction = clickSlot as k6.a_2
            currentComposer.C()
            val clickableModifier = androidx.compose.foundation.i_2.c(modifier, clickAction)

            // Column node holding the constraint layout and the trailing spacer
            val arrangement = androidx.compose.foundation.layout.c_2.d
            // The column policy pairs arrangement c_2.d with alignment a_3.n. The clickable
            // modifier is materialized onto this column, so clickAction is attached to the whole
            // cell.
            val columnMeasurePolicy = androidx.compose.foundation.layout.m_2.a(
                arrangement,
                androidx.compose.ui.a_2.a_3.n, currentComposer, 0
            )
            val compositeKeyHash = currentComposer.E()
            val localMap: o0_2 = currentComposer.z()
            val materializedModifier = androidx.compose.ui.e_2.c(currentComposer, clickableModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            // A null u() ends composition of the cell: g_2.b() is called and a
            // NullPointerException is thrown before any node is opened.
            if (currentComposer.u() == null) {
                androidx.compose.runtime.g_2.b()
                throw NullPointerException()
            }
            currentComposer.r()
            // After r(), m() chooses between creating a node from nodeFactory and reusing the
            // current one through A().
            if (currentComposer.m()) {
                currentComposer.v(nodeFactory)
            } else {
                currentComposer.A()
            }
            // The policy, the local map, the key hash and the modifier are set on the node in this
            // order before its children are composed.
            i1_2.b(currentComposer, columnMeasurePolicy, ComposeUiNode.Companion.f)
            i1_2.b(currentComposer, localMap, ComposeUiNode.Companion.e)
            val setCompositeKeyHash = ComposeUiNode.Companion.i
            // The key hash is written only for a new node or when the slot value differs from E().
            if (currentComposer.m() || currentComposer.g() != compositeKeyHash) {
                CompositeHashUtil.update(compositeKeyHash, currentComposer, compositeKeyHash, setCompositeKeyHash)
            }
            i1_2.b(currentComposer, materializedModifier, ComposeUiNode.Companion.c)
            val layoutScope = androidx.compose.foundation.layout.p_2.a
            val fillElement: FillElement = Q_2.a
            modifier.d(fillElement)
            // The group keyed -1003410150 stays open until the C() after q_2.a. The 212064437
            // group closes at once.
            currentComposer.K(-1003410150)
            currentComposer.K(212064437)
            currentComposer.C()

            // Remembered state of the constraint layout
            val density = currentComposer.x(CompositionLocalsKt.f) as androidx.compose.ui.unit.d_2
            val empty = androidx.compose.runtime.i_2.a_2.b
            // Each slot is read by g() in a fixed order and filled through D() when it holds the
            // sentinel b. Adding or moving a read shifts which stored value every later read
            // receives.
            var measurerSlot = currentComposer.g()
            if (measurerSlot === empty) {
                measurerSlot = v_2(density)
                currentComposer.D(measurerSlot)
            }
            val measurer = measurerSlot as v_2
            var constraintScopeSlot = currentComposer.g()
            if (constraintScopeSlot === empty) {
                constraintScopeSlot = androidx.constraintlayout.compose.l_2()
                currentComposer.D(constraintScopeSlot)
            }
            val constraintScope = constraintScopeSlot as androidx.constraintlayout.compose.l_2
            var toggleSlot = currentComposer.g()
            if (toggleSlot === empty) {
                // The toggle starts as false, and each call of ToggleLambda inverts it.
                toggleSlot = U0.f(false)
                currentComposer.D(toggleSlot)
            }
            val toggleState = toggleSlot as i0_2
            var constraintSetSlot = currentComposer.g()
            if (constraintSetSlot === empty) {
                constraintSetSlot = ConstraintSetForInlineDsl(constraintScope)
                currentComposer.D(constraintSetSlot)
            }
            val constraintSet = constraintSetSlot as ConstraintSetForInlineDsl
            var visibleSlot = currentComposer.g()
            if (visibleSlot === empty) {
                // Holds z_2.a under policy U0.g(). TitleContentLambda writes z_2.a to it on each
                // run of its body, and ConstraintMeasurePolicy receives the same state.
                visibleSlot = U0.e(z_2.a, U0.g())
                currentComposer.D(visibleSlot)
            }
            val visibleState = visibleSlot as i0_2
            // The policy is rebuilt when l(measurer) or i(257) is true, and the same 257 is passed
            // into it.
            val measurerChanged = currentComposer.l(measurer) or currentComposer.i(257)
            var measurePolicySlot = currentComposer.g()
            if (measurerChanged || measurePolicySlot === empty) {
                val measurePolicy = ConstraintMeasurePolicy(visibleState, measurer, constraintSet, 257, toggleState)
                currentComposer.D(measurePolicy)
                measurePolicySlot = measurePolicy
            }
            val measurePolicy = measurePolicySlot as F_2
            var toggleActionSlot = currentComposer.g()
            if (toggleActionSlot === empty) {
                toggleActionSlot = ToggleLambda(toggleState, constraintSet)
                currentComposer.D(toggleActionSlot)
            }
            val onAction = toggleActionSlot as k6.a_2
            // The semantics lambda captures only measurer, so only l(measurer) rebuilds it.
            val semanticsChanged = currentComposer.l(measurer)
            var semanticsSlot = currentComposer.g()
            if (semanticsChanged || semanticsSlot === empty) {
                semanticsSlot = ConstraintSemanticsLambda(measurer)
                currentComposer.D(semanticsSlot)
            }
            // q_2.a lays out TitleContentLambda, wrapped by b_2.b under key 1200550679, using
            // measurePolicy. Its modifier is the fill element plus semantics that call
            // ConstraintSemanticsLambda.
            q_2.a(
                androidx.compose.ui.semantics.o_2.a(fillElement, false, semanticsSlot as k6.l_2),
                androidx.compose.runtime.internal.b_2.b(
                    1200550679,
                    TitleContentLambda(
                        visibleState,
                        constraintScope,
                        onAction,
                        titleItem,
                        titleList,
                        content
                    ),
                    currentComposer
                ),
                measurePolicy,
                currentComposer,
                48,
                0
            )
            // Closes the group keyed -1003410150.
            currentComposer.C()
            val dpCompanion = androidx.compose.ui.unit.h_2.x
            // The spacer follows the constraint layout inside the column and gets Q_2.e with 16f
            // applied to the bare modifier.
            T_2.a(currentComposer, Q_2.e(modifier, 16f))
            // I() closes the column node opened by r(). The final C() closes the group keyed
            // 1121860113.
            currentComposer.I()
            currentComposer.C()
        }

        return z_2.a
    }
}
