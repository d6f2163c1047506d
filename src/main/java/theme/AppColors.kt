package theme

/**
 * The app's Compose colours, read by the spinner screens.
 */
object AppColors {
    val palette = AppPalette()
}
