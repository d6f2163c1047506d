/*
 * Loads the attribution for one title as soon as the view model is created and exposes it as live
 * data. A failed load is posted to the base class's error event instead.
 */
package co.jaltavo.app.feature.main.ui.thanksto

import androidx.lifecycle.MutableLiveData
import co.jaltavo.app.core.model.titles.Attribution
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import usecase.RepositoryHolder

class QueuedThanksToViewModel(
    titleId: String,
    private val attributionsUseCase: RepositoryHolder,
) : BaseViewModel() {

    private val mutableAttribution = MutableLiveData<Attribution>()
    val attribution: MutableLiveData<Attribution> = mutableAttribution

    init {
        // The request starts in init, so loading begins when the fragment first reads its view
        // model.
        launchRequest(
            request = { attributionsUseCase.repository.getAttributions(titleId) },
            onSuccess = { mutableAttribution.setLiveDataValue(it) },
            onFailure = {
                errorEvent.setLiveDataValue(it)
                true
            },
        )
    }
}
