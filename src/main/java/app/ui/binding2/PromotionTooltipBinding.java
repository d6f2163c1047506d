/*
 * Inflates promotion_tooltip into a PromotionTooltipView and binds it in two stages. The included
 * tooltip_content view is first handed to TooltipContentBinding.bind, and then tooltip_message is
 * found beneath the inflated root. A failure in the nested bind throws from there, naming
 * tooltip_label or icon_image, before tooltip_message is ever tried.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.R;
import co.jaltavo.app.core.ui.streamingproviders.PromotionTooltipView;

public final class PromotionTooltipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Nested binding for the included content, built by bind rather than inflate because its views
     * already exist inside root.
     */
    @NonNull
    public final TooltipContentBinding tooltipContent;

    @NonNull
    public final TextView messageText;

    private PromotionTooltipBinding(@NonNull ConstraintLayout rootView,
            @NonNull TooltipContentBinding tooltipContent, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.tooltipContent = tooltipContent;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PromotionTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull PromotionTooltipView parent) {
        View root = inflater.inflate(R.layout.promotion_tooltip, parent, false);
        parent.addView(root);
        int id;
        missingId: {
            id = R.id.tooltip_content;
            // Looked up as a plain View because TooltipContentBinding.bind takes a View and casts
            // it to FrameLayout itself.
            View tooltipView = ViewBindings.findChildViewById(root, id);
            if (tooltipView != null) {
                // The included layout is bound through its own binding.
                TooltipContentBinding tooltipContent = TooltipContentBinding.bind(tooltipView);

                id = R.id.tooltip_message;
                TextView messageText = ViewBindings.findChildViewById(root, id);
                if (messageText != null) {
                    // Reached only after both the nested bind and the message lookup have
                    // succeeded.
                    return new PromotionTooltipBinding((ConstraintLayout) root, tooltipContent,
                            messageText);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
