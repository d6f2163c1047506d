/*
 * Groups the queued-titles list can be filtered into, ALL first.
 */
package co.jaltavo.app.core.model.titles

enum class QueuedReactionGroup {
    ALL,
    FREE_FOR_ME,
    PAID,
    SHARED,
    SOON,
    THEATERS
}
