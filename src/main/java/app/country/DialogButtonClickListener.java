/*
 * Click handler for one button of the dialog built in CountryDialogs. It dismisses the alert and
 * then forwards the click to the View.OnClickListener stored as the second element of its pair, if
 * one is present.
 */
package app.country;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Pair;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int isPrimary;
    public final AlertDialog alertDialog;
    public final Pair buttonData;

    public DialogButtonClickListener(AlertDialog alertDialog, Pair pair, int isPrimary) {
        this.isPrimary = isPrimary;
        this.alertDialog = alertDialog;
        this.buttonData = pair;
    }
    @Override
    public final void onClick(View view) {
        // Both branches run the same steps; isPrimary only records which button owns this
        // listener.
        switch (isPrimary) {
            case 0:

                // Dismissing first means the forwarded listener runs after the dialog starts
                // closing. A null second element ends the click after the dismiss.
                this.alertDialog.dismiss();

                View.OnClickListener onClickListener = (View.OnClickListener) this.buttonData.getSecond();

                if (onClickListener != null) {

                    onClickListener.onClick(view);
                    return;
                }
                return;
            default:

                this.alertDialog.dismiss();

                View.OnClickListener onClickListener2 = (View.OnClickListener) this.buttonData.getSecond();

                if (onClickListener2 != null) {

                    onClickListener2.onClick(view);
                    return;
                }
                return;
        }
    }
}
