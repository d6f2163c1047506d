/*
 * Holds one tab's title, its feed id and an optional reaction key.
 */
package app.reactions.ui

public data class PostReactionsDetailsPage(
    public val tabTitle: TabTitle,
    public val feedId: Long,
    public val reactionsId: String?,
)
