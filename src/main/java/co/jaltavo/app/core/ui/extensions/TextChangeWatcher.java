/*
 * Sends the full text of an editable field into a coroutine send channel after each change, so a
 * consumer reads text updates as a stream; the before-change and on-change hooks do nothing.
 */
package co.jaltavo.app.core.ui.extensions;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher {
    public final kotlinx.coroutines.channels.SendChannel<String> channel;

    public TextChangeWatcher(kotlinx.coroutines.channels.SendChannel<String> channel) {
        this.channel = channel;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // String.valueOf turns a null Editable into the string "null" rather than throwing.
        String obj = String.valueOf(s);
        this.channel.offer(obj);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int i, int i1, int i2) {
    }
}
