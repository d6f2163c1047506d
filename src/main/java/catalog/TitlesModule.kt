package catalog

import constants.Colors
import org.koin.core.module.Module

/**
 * The module ModuleInitializer(16) fills, held in Colors.DEFAULT_COLOR. Read through a getter, so
 * the hint line in that body does not read the field while Colors is being initialized; it is
 * still null then, hence the nullable type.
 */
object TitlesModule {
    val module: Module?
        get() = Colors.DEFAULT_COLOR
}
