/*
 * Holds a UserApi instance in a public read-only property and nothing more.
 */
package usecase

import app.user.api.UserApi

class RepositoryHolder10(val repository: UserApi)
