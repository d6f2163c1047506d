package app.di3

import co.jaltavo.app.feature.main.ui.profile.editprofile.EditProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Registers EditProfileViewModel with Koin. It takes no injected dependencies.
 */
val EditProfileModule = module {
    viewModel { EditProfileViewModel() }
}
