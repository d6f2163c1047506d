// Stand-in for eightbitlab.com.blurview.BlurView of the BlurView library (com.github.Dimezis:BlurView,
// JitPack only): no registry here serves it. A plain FrameLayout that draws its children over no blur;
// only the members the app calls.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The library blurs what [rootView] draws behind this view; the stand-in draws no blur. */
    fun setupWith(rootView: ViewGroup): BlurView = this

    /** The library turns the blur on or off; the stand-in has none to turn. */
    fun setBlurEnabled(enabled: Boolean): BlurView = this
}
