package co.jaltavo.app.feature.streamingproviders.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.feature.streamingproviders.databinding.FragmentStreamingProvidersBinding
import co.jaltavo.app.core.ui.extensions.vibrate as vibrateContext

/** The providers grid under the name the sheet's callbacks give it. */
internal val FragmentStreamingProvidersBinding.recyclerView: RecyclerView get() = rvProviders

/** [BaseViewModel]'s list mapper in the form the sheet's callbacks call it. */
internal fun <T> BaseViewModel.Companion.mapListItems(liveData: MutableLiveData<List<T>>, predicate: (T) -> Boolean, transform: (T) -> T) =
    liveData.mapListItems(predicate, transform)

/** The vibration helper in the form the sheet's callbacks call it. */
internal fun vibrate(context: Context, duration: Long, amplitude: Int) = context.vibrateContext(duration, amplitude)
