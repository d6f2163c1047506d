/*
 * Inflates a CardView-rooted card detached from viewGroup and requires five descendants beneath
 * it. It returns a holder exposing them, with the card as root. The GameInfoView it finds has the
 * parent type that GameInfoContentBinding.inflate takes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.friends.ui.GameInfoView;

import com.airbnb.lottie.LottieAnimationView;

import eightbitlab.com.blurview.BlurView;

public final class GameInfoCardBinding implements ViewBinding {
    public final BlurView blurView;
    public final LottieAnimationView animationView;
    public final ImageView imageView;
    public final CardView rootView;
    public final TextView textView;
    public final GameInfoView gameInfoView;

    private GameInfoCardBinding(CardView cardView, BlurView blurView, LottieAnimationView lottieAnimationView, ImageView imageView, TextView textView, GameInfoView gameInfoView) {
        this.rootView = cardView;
        this.blurView = blurView;
        this.animationView = lottieAnimationView;
        this.imageView = imageView;
        this.textView = textView;
        this.gameInfoView = gameInfoView;
    }

    public static GameInfoCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The card is not attached: the caller must add getRoot to a parent, and viewGroup only
        // determines the layout params.
        View inflate = layoutInflater.inflate(2131558552, viewGroup, false);
        // This blur view ID, 2131361950, and the GameInfoView ID 2131362380 below are the same IDs
        // FriendsDetailBinding.bind requires for its blur and game info views.
        int i = 2131361950;
        BlurView blurView = (BlurView) ViewBindings.findChildViewById(inflate, 2131361950);
        if (blurView != null) {
            i = 2131362373;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131362373);
            if (lottieAnimationView != null) {
                i = 2131362377;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362377);
                if (imageView != null) {
                    i = 2131362379;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362379);
                    if (textView != null) {
                        i = 2131362380;
                        GameInfoView gameInfoView = (GameInfoView) ViewBindings.findChildViewById(inflate, 2131362380);
                        if (gameInfoView != null) {
                            // All five lookups must return non-null; a non-null result of an
                            // unexpected class fails at its cast instead.
                            return new GameInfoCardBinding((CardView) inflate, blurView, lottieAnimationView, imageView, textView, gameInfoView);
                        }
                    }
                }
            }
        }
        // If the blur view is found but the animation view is missing, i is 2131362373 here.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
