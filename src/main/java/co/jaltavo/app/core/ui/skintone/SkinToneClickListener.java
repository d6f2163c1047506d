/*
 * Handles a click according to a mode fixed at construction. Modes 0 and 1 treat the callback as
 * an AlertDialog and the data as a Pair: they dismiss the dialog, then forward the click to the
 * pair's second element. Any other mode treats the callback as an EmojiSkinTonePicker and the data
 * as a skin-tone selection, and marks that tone as checked.
 */
package co.jaltavo.app.core.ui.skintone;

import android.view.KeyEvent;
import android.view.View;

import kotlin.Pair;

public final class SkinToneClickListener implements View.OnClickListener {
    public final KeyEvent.Callback callback;
    public final int mode;
    public final Object data;

    /**
     * The callback and data are loosely typed and each mode casts them, so passing the wrong types
     * for a mode fails with a ClassCastException when the view is clicked.
     */
    public SkinToneClickListener(KeyEvent.Callback callback, Object object, int i) {
        this.mode = i;
        this.callback = callback;
        this.data = object;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KeyEvent.Callback callback = this.callback;
        Object obj = this.data;
        switch (this.mode) {
            case 0:
                androidx.appcompat.app.AlertDialog this_apply = (androidx.appcompat.app.AlertDialog) callback;
                Pair this_with = (Pair) obj;
                // Dismisses before forwarding, so the forwarded listener runs after dismissal; a
                // null second pair element only dismisses.
                this_apply.dismiss();
                // The pair's first element is never read here.
                View.OnClickListener listener = (View.OnClickListener) this_with.getSecond();
                if (listener != null) {
                    listener.onClick(view);
                    return;
                }
                return;
            case 1:
                androidx.appcompat.app.AlertDialog this_apply2 = (androidx.appcompat.app.AlertDialog) callback;
                Pair this_with2 = (Pair) obj;
                this_apply2.dismiss();
                View.OnClickListener listener2 = (View.OnClickListener) this_with2.getSecond();
                if (listener2 != null) {
                    listener2.onClick(view);
                    return;
                }
                return;
            default:
                int i = EmojiSkinTonePicker.DEFAULT_STYLE;
                SkinToneProvider.SkinTone skinTone = ((EmojiSkinTonePicker.SkinToneSelection) obj).skinTone;
                ((EmojiSkinTonePicker) callback).setChecked(skinTone);
                return;
        }
    }
}
