/*
 * When clicked, makes the reaction held by one picker button the picker's selection, then gives
 * short haptic feedback.
 */
package co.jaltavo.app.core.ui.view;

import android.content.Context;
import android.view.View;

import co.jaltavo.app.core.model.titles.Reaction;
import co.jaltavo.app.core.ui.extensions.ContextUtils;

public final class ReactionClickListener implements View.OnClickListener {

    public final ReactionsPickerView picker;
    public final ReactionsPickerView.ReactionButton reactionHolder;

    public ReactionClickListener(ReactionsPickerView reactionsPickerView, ReactionsPickerView.ReactionButton reactionButton) {
        this.picker = reactionsPickerView;
        this.reactionHolder = reactionButton;
    }

    @Override
    public final void onClick(View view) {
        Reaction reaction = reactionHolder.getReaction();
        picker.setSelected(reaction);
        Context context = picker.getContext();
        // Vibration is skipped when the picker has no context. The values 25L and 10 are passed
        // straight to ContextUtils.vibrate.
        if (context != null) {
            ContextUtils.vibrate(context, 25L, 10);
        }
    }

}
