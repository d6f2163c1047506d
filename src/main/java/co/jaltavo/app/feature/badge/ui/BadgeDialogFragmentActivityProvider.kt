/*
 * Yields the fragment's host activity when invoked; invoking it while detached throws via
 * requireActivity.
 */
package co.jaltavo.app.feature.badge.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class BadgeDialogFragmentActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke() = fragment.requireActivity()
}
