package events

/** The spinner's name for an update it observes: the project's [actions.ActionUpdate]. */
typealias Event<T> = actions.ActionUpdate<T>
