/*
 * Inflates content into the given GameInfoView, appends it as a child, and then requires six
 * descendants in a fixed order before building the holder. Lookup is strict: any missing view
 * throws a NullPointerException naming it, even though the content has already been added. The
 * holder exposes an action button, an icon and three texts together with the ConstraintLayout
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.friends.ui.GameInfoView;

public final class GameInfoContentBinding implements ViewBinding {
    public final Button actionButton;
    public final ImageView iconImage;
    public final ConstraintLayout rootView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView statusText;

    /**
     * textView2, textView3 and textView4 map to primaryText, secondaryText and statusText in that
     * order, so reordering the arguments at the call would swap the texts.
     */
    private GameInfoContentBinding(ConstraintLayout constraintLayout, TextView textView, Button button, ImageView imageView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.actionButton = button;
        this.iconImage = imageView;
        this.primaryText = textView2;
        this.secondaryText = textView3;
        this.statusText = textView4;
    }

    public static GameInfoContentBinding inflate(LayoutInflater layoutInflater, GameInfoView gameInfoView) {
        View inflate = layoutInflater.inflate(2131558664, gameInfoView, false);
        // addView runs before any lookup, so a thrown exception still leaves the content inside
        // gameInfoView.
        gameInfoView.addView(inflate);
        // For example, if the first text is found but the button is not, i is 2131362374 when the
        // exception message is built.
        int i = 2131362206;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362206);
        if (textView != null) {
            i = 2131362374;
            Button button = (Button) ViewBindings.findChildViewById(inflate, 2131362374);
            if (button != null) {
                i = 2131362376;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362376);
                if (imageView != null) {
                    i = 2131362381;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362381);
                    if (textView2 != null) {
                        i = 2131362382;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362382);
                        if (textView3 != null) {
                            i = 2131362777;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362777);
                            if (textView4 != null) {
                                // The root cast requires the layout's top element to be a
                                // ConstraintLayout.
                                return new GameInfoContentBinding((ConstraintLayout) inflate, textView, button, imageView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
