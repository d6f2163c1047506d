/*
 * Inflates a layout whose top view is an AppCompatTextView, with no parent, and exposes that one
 * view as both root and textView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {
    public final AppCompatTextView root;

    public final AppCompatTextView textView;

    private TextBinding(AppCompatTextView root, AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TextBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558556, null, false);
        // A null inflate result is reported as NullPointerException("rootView") before the cast to
        // AppCompatTextView runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatTextView textView = (AppCompatTextView) rootView;
        return new TextBinding(textView, textView);
    }
}
