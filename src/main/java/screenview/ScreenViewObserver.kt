package screenview

/** The screen-view observer under the package the profile creation screen imports it from. */
typealias ScreenViewObserver = analytics.ScreenViewObserver
