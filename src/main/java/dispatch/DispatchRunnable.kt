package dispatch

import android.view.View

/**
 * A posted action; [kind] selects it. Kind 15, the only one posted, hands the clicked view [arg]
 * on to [target], a click listener that may be null.
 */
class DispatchRunnable(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            15 -> (target as View.OnClickListener?)?.onClick(arg as View?)
        }
    }
}
