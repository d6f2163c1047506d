/*
 * Posts actions for several titles under one user id, first converting each title to an action
 * body with TitleActionBodyMapper.
 */
package co.jaltavo.app.core.data.titles

import app.titles.mapper.TitleActionBodyMapper
import co.jaltavo.app.core.model.titles.Title

internal class TitlesActionsRequest(
    private val titles: List<Title>,
    private val repository: TitlesRepositoryImpl,
    private val userId: String,
) {

    /**
     * An empty titles list is still sent, as an empty list of bodies.
     */
    suspend operator fun invoke() = repository.apiService.postTitleActions(
        userId,
        titles.map(TitleActionBodyMapper::toActionBody),
    )
}
