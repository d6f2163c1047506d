/*
 * Wraps a ResetPasswordRepository, imported here under the alias Repository.
 */
package app.usecase2

import passwordrepository.ResetPasswordRepository as Repository

class RepositoryWrapper(val repository : Repository)
