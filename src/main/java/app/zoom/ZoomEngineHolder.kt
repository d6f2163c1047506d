/*
 * Pairs a ZoomEngine with a mutable list of arbitrary items.
 */
package app.zoom

import com.otaliastudios.zoom.ZoomEngine

class ZoomEngineHolder(
    val engine: ZoomEngine
) {
    val items: ArrayList<Any> = ArrayList()
}
