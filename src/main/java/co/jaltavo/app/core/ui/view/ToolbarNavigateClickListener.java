package co.jaltavo.app.core.ui.view;

import android.view.View;

import androidx.navigation.Navigation;

public final class ToolbarNavigateClickListener implements View.OnClickListener {

    public final QueueToolbarView toolbar;

    public ToolbarNavigateClickListener(QueueToolbarView toolbarView) {
        this.toolbar = toolbarView;
    }

    /**
     * Navigation is looked up from the stored toolbar, not from the clicked view argument.
     */
    @Override
    public final void onClick(View view) {
        Navigation.findNavController(toolbar).popBackStack();
    }

}
