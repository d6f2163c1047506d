/*
 * Wraps a single UserDataSource, exposed as the read-only repository property.
 */
package app.data.holder

import app.user.data.UserDataSource

class RepositoryHolder(
    val repository: UserDataSource
)
