package co.jaltavo.app.core.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.B_2;
import com.airbnb.epoxy.O_2;
import com.airbnb.epoxy.S_2;
import com.airbnb.epoxy.X_2;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.u_2;

import java.util.BitSet;

/**
 * Epoxy model for {@link EmptyFeedView}.
 */
public class EmptyFeedViewModel extends u_2<EmptyFeedView> implements B_2<EmptyFeedView>
{

    // Bit 0: title, bit 1: description, bit 2: button text
    public final BitSet requiredFields = new BitSet(4);
    public final S_2 title = new S_2();
    public final S_2 description = new S_2();
    public final S_2 buttonText = new S_2();
    public X_2 onBtnClickListener = null;

    @Override
    public final void a(int i, Object obj) {
        EmptyFeedView emptyFeedView = (EmptyFeedView) obj;
        u(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        EmptyFeedView emptyFeedView = (EmptyFeedView) obj;
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(o_2 controller) {
        // The model is added before the checks, so a missing value throws after the model is
        // already in the controller.
        controller.addInternal(this);
        d(controller);
        // Button text is checked first, so when several values are missing the message names
        // button text.
        if (!this.requiredFields.get(2)) {
            throw new IllegalStateException("A value is required for setButtonText");
        } else if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        } else if (!this.requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for setDescription");
        }
    }

    @Override
    public final void e(EmptyFeedView emptyFeedView) {
        // Applies every field; f() does the same but only for fields that differ from the previous
        // model.
        Context context = emptyFeedView.getContext();
        emptyFeedView.setButtonText(this.buttonText.b(context));
        emptyFeedView.setTitle(this.title.b(emptyFeedView.getContext()));
        emptyFeedView.setDescription(this.description.b(emptyFeedView.getContext()));
        emptyFeedView.setOnBtnClickListener(this.onBtnClickListener);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyFeedViewModel) || !super.equals(obj)) {
            return false;
        }
        EmptyFeedViewModel emptyFeedViewModel = (EmptyFeedViewModel) obj;
        emptyFeedViewModel.getClass();
        S_2 titleData = this.title;
        if (titleData == null ? emptyFeedViewModel.title != null : !titleData.equals(emptyFeedViewModel.title)) {
            return false;
        }
        S_2 descriptionData = this.description;
        if (descriptionData == null ? emptyFeedViewModel.description != null : !descriptionData.equals(emptyFeedViewModel.description)) {
            return false;
        }
        S_2 buttonTextData = this.buttonText;
        if (buttonTextData == null ? emptyFeedViewModel.buttonText != null : !buttonTextData.equals(emptyFeedViewModel.buttonText)) {
            return false;
        }
        // Listeners count only as null or set, so swapping one non-null listener for another
        // leaves the models equal.
        if ((this.onBtnClickListener == null) != (emptyFeedViewModel.onBtnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void f(Object obj, u_2 previousModel) {
        EmptyFeedView emptyFeedView = (EmptyFeedView) obj;
        if (!(previousModel instanceof EmptyFeedViewModel)) {
            // A previous model of another type gives nothing to compare against, so every field is
            // applied.
            e(emptyFeedView);
            return;
        }
        EmptyFeedViewModel emptyFeedViewModel = (EmptyFeedViewModel) previousModel;
        S_2 buttonTextData = this.buttonText;
        if (buttonTextData != null ? !buttonTextData.equals(emptyFeedViewModel.buttonText) : emptyFeedViewModel.buttonText != null) {
            emptyFeedView.setButtonText(this.buttonText.b(emptyFeedView.getContext()));
        }
        S_2 titleData = this.title;
        if (titleData != null ? !titleData.equals(emptyFeedViewModel.title) : emptyFeedViewModel.title != null) {
            emptyFeedView.setTitle(this.title.b(emptyFeedView.getContext()));
        }
        S_2 descriptionData = this.description;
        if (descriptionData != null ? !descriptionData.equals(emptyFeedViewModel.description) : emptyFeedViewModel.description != null) {
            emptyFeedView.setDescription(this.description.b(emptyFeedView.getContext()));
        }
        // A new non-null listener replacing an old non-null one is not pushed to the view here.
        if ((this.onBtnClickListener == null) != (emptyFeedViewModel.onBtnClickListener == null)) {
            emptyFeedView.setOnBtnClickListener(this.onBtnClickListener);
        }
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        EmptyFeedView emptyFeedView = new EmptyFeedView(viewGroup.getContext());
        // -1 is MATCH_PARENT, so the empty view fills its parent in both directions.
        emptyFeedView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        return emptyFeedView;
    }

    @Override
    public final int hashCode() {
        int i;
        // 28629151 is 31^5; each field then adds in with a factor of 31, and the listener adds
        // only 1 or 0.
        int hashCode = super.hashCode() * 28629151;
        int i2 = (hashCode + (this.title != null ? this.title.hashCode() : 0)) * 31;
        int hashCode2 = (i2 + (this.description != null ? this.description.hashCode() : 0)) * 31;
        if (this.buttonText != null) {
            i = this.buttonText.hashCode();
        } else {
            i = 0;
        }
        return ((hashCode2 + i) * 31) + (this.onBtnClickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // Views here are built in code by h(), so there is no layout resource id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int i) {
        return i;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final void r(Object obj) {
        EmptyFeedView emptyFeedView = (EmptyFeedView) obj;
    }

    @Override
    public final void s(int i, Object obj) {
        EmptyFeedView emptyFeedView = (EmptyFeedView) obj;
    }

    /**
     * Takes the click listener off the view; the text fields stay in place.
     */
    @Override
    public final void t(Object obj) {
        ((EmptyFeedView) obj).setOnBtnClickListener(null);
    }

    @Override
    public final String toString() {
        return "EmptyFeedViewModel_{title_StringAttributeData=" + this.title + ", description_StringAttributeData=" + this.description + ", buttonText_StringAttributeData=" + this.buttonText + ", onBtnClickListener_OnClickListener=" + this.onBtnClickListener + "}" + super.toString();
    }

    /**
     * Each setter marks its required bit, and only these setters do, so c() sees no value that was
     * set another way.
     */
    public final void setButtonTextRes(int i) {
        o();
        this.requiredFields.set(2);
        this.buttonText.a(i);
    }

    public final void setDescriptionRes(int i) {
        o();
        this.requiredFields.set(1);
        this.description.a(i);
    }

    public final void setOnBtnClickListener(O_2 listener) {
        o();
        this.onBtnClickListener = new X_2<>(listener);
    }

    public final void setTitleRes(int i) {
        o();
        this.requiredFields.set(0);
        this.title.a(i);
    }
}
