/*
 * Holds the shared state of a skin-tone picker: a binding inflated without a parent, a provider,
 * the last and previous selections as string–listener pairs, a dismiss listener, and isEnabled,
 * which is fixed at true.
 */
package co.jaltavo.app.core.ui.skintone

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import app.ui.binding2.SkinTonePickerBinding2

class SkinTonePickerState(val context: Context) {
    val binding: SkinTonePickerBinding2 = SkinTonePickerBinding2.inflate(LayoutInflater.from(context))
    val skinToneProvider: SkinToneProvider = SkinToneProvider()
    val isEnabled: Boolean = true
    var lastSelection: Pair<String, View.OnClickListener?>? = null
    var previousSelection: Pair<String, View.OnClickListener?>? = null
    var onDismissListener: DialogInterface.OnDismissListener? = null
}
