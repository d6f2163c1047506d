/*
 * Factory that builds an ActivityChromeObserver for the paste fragment, with the false flag, each
 * time it is invoked; every call creates a new instance.
 */
package co.jaltavo.app.feature.copypaste.ui.paste;

import ui.fragment.ActivityChromeObserver;

import kotlin.jvm.functions.Function0;

public final class PasteDialogFactory implements Function0<ActivityChromeObserver> {
    public final PasteFragment fragment;

    public PasteDialogFactory(PasteFragment pasteFragment) {
        this.fragment = pasteFragment;
    }

    @Override
    public final ActivityChromeObserver invoke() {
        return new ActivityChromeObserver(this.fragment, false);
    }
}
