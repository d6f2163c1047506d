/*
 * Bundles autofill types, an optional focus target and an optional change callback, with value
 * equality in which the callback counts only by identity.
 */
@file:OptIn(ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.autofill

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusTargetNode

// Data structure for autofill
class AutofillData(
  val types: List<AutofillType> = emptyList(),
  val parent: FocusTargetNode? = null,
  val onChange: ((String) -> Unit)?
) {
  init {
    // Takes the shared companion lock on construction.
    synchronized(Companion) {}
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AutofillData) return false
    if (types != other.types) return false
    if (parent != other.parent) return false
    // Reference check: two instances built with separate but identical lambdas compare unequal.
    return onChange === other.onChange
  }

  override fun hashCode(): Int {
    var result = types.hashCode()
    // A null parent or onChange adds 0, keeping hashCode consistent with equals.
    result = 31 * result + (parent?.hashCode() ?: 0)
    result = 31 * result + (onChange?.hashCode() ?: 0)
    return result
  }

  companion object
}
