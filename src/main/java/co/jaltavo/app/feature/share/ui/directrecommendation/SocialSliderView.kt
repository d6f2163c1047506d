/*
 * A ScrollView that inflates its social slider layout into itself when it is constructed and
 * exposes the binding. @JvmOverloads gives it the constructors that XML inflation calls.
 */
package co.jaltavo.app.feature.share.ui.directrecommendation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView
import V3.SocialSliderBinding

class SocialSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    val binding: SocialSliderBinding = SocialSliderBinding.inflate(LayoutInflater.from(context), this)
}
