/*
 * Base activity that creates a subclass-supplied ViewBinding in onCreate and hides an optional
 * bottom navigation bar while the soft keyboard is open. Callers assign bottomNavigation and set
 * bottomNavVisible to say whether the bar should show once the keyboard closes.
 */
package co.jaltavo.app.core.ui

import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import co.jaltavo.app.core.ui.extensions.addKeyboardVisibilityListener
import com.google.android.material.bottomnavigation.BottomNavigationView

abstract class BaseBindingActivity<T : ViewBinding> : AppCompatActivity() {

  var bottomNavigation: BottomNavigationView? = null

  var bottomNavVisible : Boolean = false

  lateinit var binding: T
    private set

  fun setBottomNavVisible(visible: Boolean, skipAnimation: Boolean = false) {
    // With no bottomNavigation, the left side is null, which differs from either boolean, so the
    // block runs but every call inside does nothing.
    if (bottomNavigation?.let { it.visibility == View.VISIBLE } != visible) {
      if (!skipAnimation) {
        bottomNavigation?.let {
          TransitionManager.beginDelayedTransition(
            it,
            Slide()
          )
        }
      }
      bottomNavigation?.apply {
        visibility = if (visible) View.VISIBLE else View.GONE
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // binding must be assigned before setContentView; reading it earlier throws
    // UninitializedPropertyAccessException.
    binding = createBinding()
    setContentView(binding.root)
    addKeyboardVisibilityListener(
      { visible ->
        run {
          // An open keyboard always hides the bar; a closed keyboard restores it only when
          // bottomNavVisible is true.
          setBottomNavVisible(!visible && bottomNavVisible)
        }
      })
  }

  abstract fun createBinding(): T

  companion object {
    const val defaultFlag = 0
  }
}
