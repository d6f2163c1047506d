/*
 * Hosts the spinner screen: it builds SpinnerViewModel through Koin from the navigation arguments,
 * then, once the view exists, attaches an activity chrome observer and routes both the filter
 * screen's returned result and the view model's spin state to SpinnerLambda handlers, observed for
 * the view's lifetime.
 */
package co.jaltavo.app.spinner

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.spinner.R
import co.jaltavo.app.feature.spinner.databinding.FragmentSpinnerBinding
import co.jaltavo.app.core.model.common.FilterResultData
import ui.fragment.ActivityChromeObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SpinnerFragment : BaseFragment2(R.layout.fragment_spinner) {
    internal val binding by viewBinding(FragmentSpinnerBinding::bind)
    @JvmField internal val navArgsLazy = navArgs<SpinnerFragmentArgs>()
    private val args by navArgsLazy

    /**
     * The Koin factory reads args.params only on first access to viewModel, so the fragment's
     * navigation arguments must already be set by then.
     */
    override val viewModel: SpinnerViewModel by viewModel {
        parametersOf(args.params)
    }

    @JvmField var initialized = true

    override val baseViewModel: BaseViewModel get() = viewModel

    /**
     * Being lazy, one observer instance is kept and re-added across view recreations instead of a
     * new one each time.
     */
    private val lifecycleObserver = lazy {
        ActivityChromeObserver(this, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(lifecycleObserver.value)

        // Result handed back by the filter screen
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<FilterResultData?>("filterResultData")
            ?.observe(viewLifecycleOwner, SpinnerLambda(this).getFiltersDialogResultObserve)

        viewModel.spinState.observe(viewLifecycleOwner, SpinnerLambda(this).stateObserve)
    }
}
