/*
 * Wraps a TitlesRepository under the property name titlesRepository, storing nothing else.
 */
package usecase

import app.api.TitlesRepository

class TitlesRepositoryHolder(val titlesRepository: TitlesRepository)
