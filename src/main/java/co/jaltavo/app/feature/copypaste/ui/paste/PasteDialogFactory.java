package co.jaltavo.app.feature.copypaste.ui.paste;

import ui.fragment.ActivityChromeObserver;

public final class PasteDialogFactory implements k6.a_2 {
    public final PasteFragment fragment;

    public PasteDialogFactory(PasteFragment pasteFragment) {
        this.fragment = pasteFragment;
    }

    @Override
    public final Object c() {
        p6.k_2[] properties = PasteFragment.delegatedProperties;
        // Every call creates a new ActivityChromeObserver with the same arguments the other
        // fragments' factories use.
        return new ActivityChromeObserver(this.fragment, false, 2, null);
    }
}
