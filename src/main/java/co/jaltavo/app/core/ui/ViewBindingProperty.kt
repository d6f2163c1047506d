package co.jaltavo.app.core.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first access and keeps that binding. With [resetOnAssign],
 * assigning through the delegate drops the cached binding, so the next read binds the fragment's
 * current view again; otherwise the assigned binding is kept.
 */
class ViewBindingProperty<T : ViewBinding>(
    private val fragment: Fragment,
    private val bind: (View) -> T,
    private val resetOnAssign: Boolean,
) : ReadWriteProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: bind(fragment.requireView()).also { binding = it }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        binding = if (resetOnAssign) null else value
    }
}
