/*
 * Click handler for a CountryDialog's alert. It records on the dialog whether the choice was
 * confirmed and then cancels the alert. The positive code picks the outcome: 0 sets hasSelection
 * to true, and any other value sets it to false.
 */
package app.country;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import co.jaltavo.app.core.ui.dialog.CountryDialog;

public final class CountryDialogClickListener implements View.OnClickListener {
    public final int positive;
    public final CountryDialog countryDialog;
    public final AlertDialog alertDialog;

    public CountryDialogClickListener(CountryDialog CountryDialog, AlertDialog alertDialog, int positive) {
        this.positive = positive;
        this.countryDialog = CountryDialog;
        this.alertDialog = alertDialog;
    }
    @Override
    public final void onClick(View view) {
        switch (positive) {
            case 0:

                this.countryDialog.hasSelection = true;

                // The flag is set before cancelling so that any cancel handling reads the updated
                // choice.
                this.alertDialog.cancel();
                return;
            default:
                this.countryDialog.hasSelection = false;

                this.alertDialog.cancel();
                return;
        }
    }
}
