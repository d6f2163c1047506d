package search

/**
 * The search settings object Koin hands out as it is; no caller reads a member of it.
 */
object SearchConfig
