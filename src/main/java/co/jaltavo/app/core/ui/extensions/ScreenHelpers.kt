package co.jaltavo.app.core.ui.extensions

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import co.jaltavo.app.core.ui.BaseFragment2

/** The image helpers in the object form some screens call them in. */
object ImageUtils {
    fun loadResourceImage(view: ImageView, resource: Int?) = view.loadResourceImage(resource)
}

/** The fragment helpers in the object form some screens call them in. */
object FragmentUtils {
    fun finishHostActivity(fragment: Fragment) = fragment.finishHostActivity()

    fun showSnackbar(fragment: BaseFragment2) = fragment.showSnackbar()
}

/** The keyboard helpers in the object form some screens call them in. */
object KeyboardUtils {
    fun hideKeyboard(activity: Activity, fromView: View?) = activity.hideKeyboard(fromView)
}
