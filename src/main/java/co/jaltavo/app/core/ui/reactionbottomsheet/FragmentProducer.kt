/*
 * Wraps an existing Fragment so that every invocation returns that same instance.
 */
package co.jaltavo.app.core.ui.reactionbottomsheet

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
