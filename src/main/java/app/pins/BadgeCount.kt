package app.pins

import co.jaltavo.app.core.model.badges.Badge
import co.jaltavo.app.core.model.badges.BadgeState

/**
 * A badge's pin state: its id and whether it is pinned.
 */
data class BadgeCount(val id: String, val pinned: Boolean) {
    constructor(badge: Badge) : this(badge.id, badge.state == BadgeState.PINNED)
}
