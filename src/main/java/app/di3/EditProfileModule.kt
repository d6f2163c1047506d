package app.di3

import co.jaltavo.app.feature.main.ui.profile.editprofile.EditProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registers EditProfileViewModel with Koin. Its display name validator is the ResourceLookup
 * registered as DisplayNameValidator.
 */
object EditProfileModule {
    val module: Module = module {
        viewModel { p -> KoinDefinition(6)(this, p) as EditProfileViewModel }
    }
}
