package co.jaltavo.app.core.ui.skintone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.SkinTonePickerBinding
import co.jaltavo.app.core.ui.skintone.SkinToneProvider.SkinTone
import com.google.android.material.button.MaterialButton

/**
 * Six checkable tone buttons, one checked at a time. Checking a tone, by a click or by
 * [setChecked], reports it to the change listener.
 */
class EmojiSkinTonePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: SkinTonePickerBinding = SkinTonePickerBinding.inflate(LayoutInflater.from(context), this)

    private val selections: List<SkinToneSelection> = SkinToneButtonFactory(this).invoke()

    private var onSkinToneChangeListener: ((SkinTone) -> Unit)? = null

    var selectedSkinTone: SkinTone? = null
        private set

    init {
        selections.forEach { it.view.setOnClickListener(SkinToneClickListener(this, it, 2)) }
    }

    fun setChecked(skinTone: SkinTone) {
        selectedSkinTone = skinTone
        selections.forEach { (it.view as MaterialButton).isChecked = it.skinTone == skinTone }
        onSkinToneChangeListener?.invoke(skinTone)
    }

    fun setOnSkinToneChangeListener(listener: (SkinTone) -> Unit) {
        onSkinToneChangeListener = listener
    }

    /** In a dialog the dialog's own text stands for the picker's title. */
    fun setPickerViewType(type: SkinToneViewType) {
        binding.title.visibility = if (type == SkinToneViewType.DIALOG) View.GONE else View.VISIBLE
    }

    class SkinToneSelection(@JvmField val skinTone: SkinTone, val view: View)

    enum class SkinToneViewType { INLINE, DIALOG }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
