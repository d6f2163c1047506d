/*
 * Open wrapper that exposes a TitlesRepository through a public read-only property.
 */
package usecase

import app.api.TitlesRepository

open class BaseRepositoryHolder(val repository: TitlesRepository)
