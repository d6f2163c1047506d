/*
 * Holds a PushDataSource in a public read-only property and nothing else.
 */
package app.repository.usecase

import app.push.PushDataSource

class RepositoryBinding(val repository: PushDataSource)
