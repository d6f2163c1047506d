/*
 * Turns top-titles data into category list items. The promotions are written onto the
 * TopTitleCategoryMapper object before transform builds the list, and they stay set after the
 * call.
 */
package toptitles

import app.categories.CategoryListItem
import app.titles.mapper.TopTitleCategoryMapper
import co.jaltavo.app.core.data.titles.model.toptitle.TopTitlesDto
import co.jaltavo.app.core.model.remoteconfig.Promotion
import result.Result2
import result.map

fun Result2<TopTitlesDto>.toTopTitles(promotions: List<Promotion>?): Result2<List<CategoryListItem>> = map {
    TopTitleCategoryMapper.promotions = promotions
    TopTitleCategoryMapper.transform(it)
}
