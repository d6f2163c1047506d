package base

/**
 * An error as the backend describes it: a code and a readable description.
 */
open class BaseError(val code: String, val description: String)
