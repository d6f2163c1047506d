/*
 * Inflates the text layout, whose root element is a single TextView, and exposes that view as both
 * title and text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.jaltavo.app.R;

import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView text;

    private TextBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        super();
        this.title = textView;
        this.text = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // title is the inflated root itself, so returning it returns the whole layout.
        return this.title;
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater) {
        TextBinding binding;
        View view = inflater.inflate(R.layout.text, null, false);
        if (view != null) {
            // The cast throws ClassCastException if the root is not a TextView; the same object is
            // then passed for both parameters.
            TextView textView = (TextView) view;
            binding = new TextBinding(textView, textView);
        } else {
            throw new NullPointerException("rootView");
        }
        return binding;
    }
}
