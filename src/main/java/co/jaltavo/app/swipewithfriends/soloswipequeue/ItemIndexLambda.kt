/*
 * Turns an index into itemContent applied to the item at that position. A non-Number index throws
 * ClassCastException.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import kotlin.jvm.internal.Lambda

class ItemIndexLambda(
    @JvmField val itemContent: k6.l_2,
    @JvmField val items: List<*>
) : Lambda<Any?>(1), k6.l_2 {

    override fun e(index: Any?): Any? {
        return itemContent.e(items[(index as Number).toInt()])
    }
}
