/*
 * Maps a titles response into a Page, keeping the titles' order and the next value, which is null
 * without meta.
 */
package mapping

import app.titles.mapper.TitleMapper
import co.jaltavo.app.core.data.titles.model.TitlesResponse
import co.jaltavo.app.core.model.pagination.Page
import co.jaltavo.app.core.model.titles.Title
import result.Result2
import result.map

fun Result2<TitlesResponse>.toTitlePage(): Result2<Page<Title>> =
    map { response -> Page(response.titles.map { TitleMapper.toTitle(it) }, response.meta?.next) }
