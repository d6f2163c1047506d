/*
 * Passes an AdapterView item click to the phone input layout by calling selectRegion with the
 * clicked position; the clicked view and the row id are ignored.
 */
package co.jaltavo.app.core.ui.textinput;

import android.view.View;
import android.widget.AdapterView;

public final class PhoneInputItemClickListener implements AdapterView.OnItemClickListener {
    public final PhoneInputLayout layout;

    public PhoneInputItemClickListener(PhoneInputLayout phoneInputLayout) {
        this.layout = phoneInputLayout;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.layout.selectRegion(i);
    }
}
