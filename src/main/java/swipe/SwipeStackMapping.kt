/*
 * Turns a successful title-stack response into titles, one TitleMapper.toTitle call per data
 * entry, in the same order.
 */
package swipe

import app.titles.mapper.TitleMapper
import co.jaltavo.app.core.data.swipewithfriends.model.TitleStackResponse
import co.jaltavo.app.core.model.titles.Title
import result.Result2
import result.map

fun Result2<TitleStackResponse>.toSwipeStack(): Result2<List<Title>> =
    map { response -> response.data.map { TitleMapper.toTitle(it) } }
