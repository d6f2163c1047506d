package share

import app.share.social.ShareHelper
import co.jaltavo.app.feature.share.ui.ShareViewModel
import co.jaltavo.app.feature.share.ui.directrecommendation.DirectRecommendationViewModel
import di.KoinDefinitions
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * di.KoinDefinitions cases 6 to 8: the share screen, its helper and the direct recommendation sheet.
 */
object ShareModule {
    val module: Module = module {
        viewModel { KoinDefinitions(6)(this, it) as ShareViewModel }
        single { KoinDefinitions(7)(this, it) as ShareHelper }
        viewModel { KoinDefinitions(8)(this, it) as DirectRecommendationViewModel }
    }
}
