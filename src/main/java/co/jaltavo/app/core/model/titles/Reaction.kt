package co.jaltavo.app.core.model.titles

/** A user's reaction to a title; [value] is the action name the API sends and receives. */
enum class Reaction(val value: String) {
    LOVE("LOVE"),
    LIKE("LIKE"),
    MEH("MEH"),
    DISLIKE("DISLIKE"),
    WATCHING("WATCHING"),
    QUEUE("QUEUE"),
    UP_NEXT("UP_NEXT"),
    WANT_TO_WATCH("WANT_TO_WATCH"),
    NOT_INTERESTED("NOT_INTERESTED"),
    LOVED_IT("LOVED_IT"),
    UNRATED("UNRATED"),
    QUEUED("QUEUED"),
    NO_INTEREST("NO_INTEREST");

    companion object {
        fun fromValue(value: String?): Reaction? = entries.firstOrNull { it.value == value }
    }
}
