package co.jaltavo.app.feature.main.ui.titlepreview.view;

import android.view.View;
import android.view.ViewGroup;

import co.jaltavo.app.core.model.remoteconfig.Content;

import com.airbnb.epoxy.B_2;
import com.airbnb.epoxy.X_2;
import com.airbnb.epoxy.u_2;

import java.util.BitSet;

/**
 * Epoxy model for the promotion disclaimer; promotionContent is required, and the click listener
 * may stay null.
 */
public class TitlePreviewPromotionDisclaimerViewModel extends u_2<PromotionContentView> implements B_2<PromotionContentView> {

    public Content promotionContent;

    public X_2 onDisclaimerClickListener = null;

    /**
     * Bit 0 must be set before c() returns, or it throws naming promotionContent.
     */
    public final BitSet assignedAttributes = new BitSet(2);

    @Override // com.airbnb.epoxy.B_2
    public final void a(int i, Object obj) {
        PromotionContentView promotionContentView = (PromotionContentView) obj;
        u(i, "The model was changed during the bind call.");
        // The text comes from the content already stored on the view, not from this model's field.
        promotionContentView.binding.disclaimerText.setText(promotionContentView.getPromotionContent().text);
    }

    @Override // com.airbnb.epoxy.B_2
    public final void b(int i, Object obj) {
        PromotionContentView promotionContentView = (PromotionContentView) obj;
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override // com.airbnb.epoxy.u_2
    public final void c(com.airbnb.epoxy.o_2 controller) {
        controller.addInternal(this);
        d(controller);
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for promotionContent");
        }
    }

    @Override // com.airbnb.epoxy.u_2
    public final void e(Object obj) {
        PromotionContentView promotionContentView = (PromotionContentView) obj;
        // Listener is set before content; the content is a plain field write with no further view
        // update here.
        promotionContentView.setOnDisclaimerClickListener(this.onDisclaimerClickListener);
        promotionContentView.promotionContent = this.promotionContent;
    }

    @Override // com.airbnb.epoxy.u_2
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof TitlePreviewPromotionDisclaimerViewModel) && super.equals(obj)) {
            TitlePreviewPromotionDisclaimerViewModel titlePreviewPromotionDisclaimerViewModel = (TitlePreviewPromotionDisclaimerViewModel) obj;
            titlePreviewPromotionDisclaimerViewModel.getClass();
            Content content = this.promotionContent;
            if (content != null) {
                // Content is compared by value, null-safe; the listener only by whether it is
                // null.
                if (!content.equals(titlePreviewPromotionDisclaimerViewModel.promotionContent)) {
                    return false;
                }
            } else if (titlePreviewPromotionDisclaimerViewModel.promotionContent != null) {
                return false;
            }
            if ((this.onDisclaimerClickListener == null) == (titlePreviewPromotionDisclaimerViewModel.onDisclaimerClickListener == null)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override // com.airbnb.epoxy.u_2
    public final void f(Object obj, u_2 previousModel) {
        if (!(previousModel instanceof TitlePreviewPromotionDisclaimerViewModel)) {
            e(obj);
            return;
        }
        TitlePreviewPromotionDisclaimerViewModel titlePreviewPromotionDisclaimerViewModel = (TitlePreviewPromotionDisclaimerViewModel) previousModel;
        PromotionContentView promotionContentView = (PromotionContentView) obj;
        // A changed but still non-null listener is not pushed to the view; only a switch to or
        // from null is.
        if ((this.onDisclaimerClickListener == null) != (titlePreviewPromotionDisclaimerViewModel.onDisclaimerClickListener == null)) {
            promotionContentView.setOnDisclaimerClickListener(this.onDisclaimerClickListener);
        }
        Content content = this.promotionContent;
        Content content2 = titlePreviewPromotionDisclaimerViewModel.promotionContent;
        // Content is reassigned when it differs by equals, including null to non-null and back.
        if (content != null) {
            if (!content.equals(content2)) {
                promotionContentView.promotionContent = this.promotionContent;
            }
        } else if (content2 != null) {
            promotionContentView.promotionContent = this.promotionContent;
        }
    }

    @Override // com.airbnb.epoxy.u_2
    public final View h(ViewGroup viewGroup) {
        View promotionContentView = new PromotionContentView(viewGroup.getContext());
        // Full parent width, height wrapping its content.
        promotionContentView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return promotionContentView;
    }

    @Override // com.airbnb.epoxy.u_2
    public final int hashCode() {
        // Content hash, or 0 when null, plus listener nullness, in step with equals.
        int hashCode = (super.hashCode() * 28629151) + 0;
        Content content = this.promotionContent;
        return ((hashCode + (content != null ? content.hashCode() : 0)) * 31) + (this.onDisclaimerClickListener != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.u_2
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.u_2
    public final int j(int i) {
        return i;
    }

    @Override // com.airbnb.epoxy.u_2
    public final int k() {
        return 0;
    }

    @Override // com.airbnb.epoxy.u_2
    public final void r(Object obj) {
        PromotionContentView promotionContentView = (PromotionContentView) obj;
    }

    @Override // com.airbnb.epoxy.u_2
    public final void s(int i, Object obj) {
        PromotionContentView promotionContentView = (PromotionContentView) obj;
    }

    /**
     * Leaves the view with a null disclaimer click listener.
     */
    @Override // com.airbnb.epoxy.u_2
    public final void t(Object obj) {
        ((PromotionContentView) obj).setOnDisclaimerClickListener(null);
    }

    @Override // com.airbnb.epoxy.u_2
    public final String toString() {
        return "TitlePreviewPromotionDisclaimerViewModel_{promotionContent_Content=" + this.promotionContent + ", onDisclaimerClickListener_OnClickListener=" + this.onDisclaimerClickListener + "}" + super.toString();
    }
}
