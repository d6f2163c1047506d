/*
 * A single shared instance whose e returns null for every argument.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import kotlin.jvm.internal.Lambda

class ItemKeyLambda : Lambda<Any?>(1), k6.l_2 {

    override fun e(it: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val instance = ItemKeyLambda()
    }
}
