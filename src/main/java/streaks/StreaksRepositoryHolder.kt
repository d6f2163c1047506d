/*
 * Wraps one StreaksRepository given at construction, exposed read-only.
 */
package streaks

import repository.StreaksRepository

class StreaksRepositoryHolder(
    val streaksRepository: StreaksRepository
)
