/*
 * Supplies the fragment's arguments bundle on demand and throws IllegalStateException, instead of
 * returning null, when no arguments were set.
 */
package co.jaltavo.app.feature.badge.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class BadgeListFragmentNavArgs(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
