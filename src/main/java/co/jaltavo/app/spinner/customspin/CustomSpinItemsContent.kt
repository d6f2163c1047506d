/*
 * Maps a grid index to a key, for example items[2] goes to key(items[2]); the index must be within
 * items.
 */
package co.jaltavo.app.spinner.customspin

import co.jaltavo.app.core.model.titles.Title

class CustomSpinItemsContent(private val key: (Title) -> Any?, private val items: List<Title>): (Int) -> Any? {
  override fun invoke(index: Int): Any? = key(items[index])
}
