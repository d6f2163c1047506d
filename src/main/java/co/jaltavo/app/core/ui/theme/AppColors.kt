package co.jaltavo.app.core.ui.theme

/** The colours the custom spin's title cells read. */
object AppColors {
    val primary get() = theme.AppColorScheme.primary
}
