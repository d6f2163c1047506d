/*
 * Holds a title's id and name; poster, synopsis, reaction and action may be null.
 */
package app.activity

import co.jaltavo.app.core.model.titles.Reaction

data class TitleStub(
  val id: String,
  val title: String,
  val posterImageUrl: String?,
  val synopsis: String?,
  val reaction: Reaction? = null,
  val action: Reaction? = null,
)
