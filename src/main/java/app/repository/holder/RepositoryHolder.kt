/*
 * Wraps one ShareRepository in a read-only property and adds no behaviour.
 */
package app.repository.holder

import share.api.ShareRepository

class RepositoryHolder(
    val repository: ShareRepository
)
