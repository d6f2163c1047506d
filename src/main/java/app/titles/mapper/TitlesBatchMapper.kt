/*
 * Converts a batch import DTO into a TitlesBatch. The state is decoded by valueOf, which throws on
 * an unknown name, and each null import count is read as 0.
 */
package app.titles.mapper

import co.jaltavo.app.core.data.titles.model.TitlesBatchDto
import co.jaltavo.app.core.model.titles.bulktitles.TitlesBatch

object TitlesBatchMapper {

    fun toTitlesBatch(input: TitlesBatchDto): TitlesBatch = TitlesBatch(
        id = input.batchId,
        state = TitlesBatch.State.valueOf(input.state),
        countImported = input.importInfoDto.countImported ?: 0,
        countSearched = input.importInfoDto.countSearched ?: 0,
        countFound = input.importInfoDto.countFound ?: 0,
        countInvoked = input.importInfoDto.countInvoked ?: 0
    )
}
