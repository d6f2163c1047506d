/*
 * A property delegate that stores a value and, on each set, stores the new value first and then
 * calls afterChange with the old and new values.
 */
package app.property

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(var value: V) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        this.value = value
        // The hook runs after the store, so reads inside it see the new value.
        afterChange(property, oldValue, value)
    }

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    override fun toString(): String =
        "ObservableProperty(value=$value)"
}
