/*
 * Builds and shows a two-button alert dialog from a SpannableState that the caller's ActionHandler
 * configures. The handler gets a fresh SpannableState for the context and returns the state to
 * use. The expanded flag picks which of two view-binding layouts to inflate. Both layouts expose
 * the same two texts and two buttons, so everything after inflation is shared. Cancelability comes
 * from visible, and each button is shown only when its optional label-and-listener pair is set.
 */
package app.country;

import functions.ActionHandler;
import app.ui.binding2.TwoButtonsDialogBinding;
import app.ui.binding2.TwoButtonsTextBinding;
import V4.InsetAlertDialogBuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import kotlin.Pair;

public final class CountryDialogs {
    public static final void show(Context context, ActionHandler actionHandler) {
        // Whatever the handler returns is cast, so it must be a SpannableState, though it need not
        // be the instance passed in.
        SpannableState SpannableState = (SpannableState) actionHandler.invoke(new SpannableState(context));
        boolean expanded = SpannableState.expanded;
        // Inflation and the dialog builder use the state's context, which may differ from the
        // context argument.
        Context dialogContext = SpannableState.context;
        ViewBinding binding;
        TextView textView;
        TextView textView2;
        Button button;
        Button button2;
        if (expanded) {
            TwoButtonsTextBinding textBinding = TwoButtonsTextBinding.inflate(
                    LayoutInflater.from(dialogContext));
            binding = textBinding;
            textView = textBinding.secondText;
            textView2 = textBinding.firstText;
            button = textBinding.firstButton;
            button2 = textBinding.secondButton;
        } else {
            TwoButtonsDialogBinding dialogBinding = TwoButtonsDialogBinding.inflate(
                    LayoutInflater.from(dialogContext));
            binding = dialogBinding;
            textView = dialogBinding.secondText;
            textView2 = dialogBinding.firstText;
            button = dialogBinding.firstButton;
            button2 = dialogBinding.secondButton;
        }
        AlertDialog.Builder builder = new InsetAlertDialogBuilder(dialogContext, co.jaltavo.app.R.attr.materialAlertDialogTheme)
                .setView(binding.getRoot());
        builder.setCancelable(SpannableState.visible);
        AlertDialog alertDialog = builder.show();
        // The mapping is crossed: text goes to the second text view and spannedText goes to the
        // first.
        textView.setText(SpannableState.text);
        textView2.setText(SpannableState.spannedText);
        // Each button starts GONE and becomes VISIBLE only when its pair is set; the pair's first is
        // the label.
        button.setVisibility(8);

        Pair pair = SpannableState.range;
        if (pair != null) {
            button.setText((CharSequence) pair.getFirst());
            // The 0 and 1 passed to the listeners only choose a switch branch there, and both
            // branches act alike.
            button.setOnClickListener(new DialogButtonClickListener(alertDialog, pair, 0));
            button.setVisibility(0);
        }
        button2.setVisibility(8);

        Pair pair2 = SpannableState.otherRange;
        if (pair2 != null) {
            button2.setText((CharSequence) pair2.getFirst());
            button2.setOnClickListener(new DialogButtonClickListener(alertDialog, pair2, 1));
            button2.setVisibility(0);
        }
    }
}
