package co.jaltavo.app.core.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import app.ui.binding2.PrimaryButtonsCardBinding
import co.jaltavo.app.core.ui.loader.FullScreenProgressDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the screens and bottom sheets (a bottom-sheet dialog fragment shown in a container is
 * a plain screen). With a view model, its events are handled here: errors are shown, loading
 * toggles the full-screen loader, results are shown as a short toast (a string resource) and
 * pending events are navigation directions.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : BottomSheetDialogFragment(layoutId) {

    open val viewModel: BaseViewModel? get() = viewModelInstance

    /** The view model under the name some screens give it; [viewModel] is it unless overridden. */
    open val viewModelInstance: BaseViewModel? get() = null

    private val loader by lazy { FullScreenProgressDialog(requireActivity()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.let { viewModel ->
            observe(viewModel.errorEvent, FragmentEventHandler(this, 0))
            observe(viewModel.loadingEvent, FragmentEventHandler(this, 1))
            observe(viewModel.resultEvent, FragmentEventHandler(this, 2))
            observe(viewModel.pendingEvent, FragmentEventHandler(this, 3))
        }
    }

    fun showLoading() = loader.showLoader()

    fun hideLoading() = loader.hideLoader()

    /** Observes for as long as the view lives. */
    fun <T> observe(liveData: LiveData<T>, onChanged: (T) -> Any?) {
        liveData.observe(viewLifecycleOwner) { onChanged(it) }
    }

    /**
     * Shows an error card in [childLayout] in place of its content (a toolbar stays). The action
     * button shows only with [onActionButtonClicked]; tapping it puts the content back first. While
     * a card is shown, later errors keep it.
     */
    fun showErrorView(
        childLayout: ViewGroup,
        image: Drawable? = null,
        @StringRes title: Int,
        @StringRes subtitle: Int? = null,
        onActionButtonClicked: (() -> Unit)? = null,
    ) {
        if (childLayout.findViewWithTag<View>(R.layout.primary_buttons_card) != null) return
        val card = PrimaryButtonsCardBinding.bind(
            LayoutInflater.from(childLayout.context).inflate(R.layout.primary_buttons_card, childLayout, false)
        )
        card.root.tag = R.layout.primary_buttons_card
        val content = childLayout.children.filter { it !is Toolbar && it.isVisible }.toList()
        content.forEach { it.isVisible = false }
        card.image.setImageDrawable(image)
        card.image.isVisible = image != null
        card.subtitleText.setText(title)
        card.titleText.isVisible = subtitle != null
        subtitle?.let(card.titleText::setText)
        card.firstButton.setText(R.string.a08_retry)
        card.firstButton.isVisible = onActionButtonClicked != null
        card.firstButton.setOnClickListener {
            childLayout.removeView(card.root)
            content.forEach { it.isVisible = true }
            onActionButtonClicked?.invoke()
        }
        card.secondButton.isVisible = false
        childLayout.addView(card.root)
    }
}
