/*
 * Serializable trailer video record whose id, URL and title are all required non-null strings.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
public data class TrailerVideoApi(
  val id: String,
  val url: String,
  val title: String,
)
