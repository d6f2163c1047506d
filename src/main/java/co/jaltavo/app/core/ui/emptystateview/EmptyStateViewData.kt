package co.jaltavo.app.core.ui.emptystateview

/**
 * What an [EmptyStateView] shows: resource ids of its icon, title, body and button labels (null
 * hides the view), in the large [Default] or the compact [Small] layout, and whether a banner ad
 * goes below.
 */
sealed class EmptyStateViewData {
    abstract val icon: Int?
    abstract val title: Int
    abstract val body: Int?
    abstract val primaryButtonText: Int?
    abstract val secondaryButtonText: Int?
    abstract val showBannerAd: Boolean

    fun shouldShowBannerAd(): Boolean = showBannerAd

    data class Default(
        override val icon: Int? = null,
        override val title: Int,
        override val body: Int? = null,
        override val primaryButtonText: Int? = null,
        override val secondaryButtonText: Int? = null,
        override val showBannerAd: Boolean = false,
    ) : EmptyStateViewData()

    data class Small(
        override val icon: Int? = null,
        override val title: Int,
        override val body: Int? = null,
        override val primaryButtonText: Int? = null,
        override val secondaryButtonText: Int? = null,
        override val showBannerAd: Boolean = false,
    ) : EmptyStateViewData()
}
