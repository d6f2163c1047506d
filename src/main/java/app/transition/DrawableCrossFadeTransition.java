/*
 * Fades a newly loaded drawable in over whatever the target ImageView currently shows, by layering
 * both in a TransitionDrawable and starting its animation.
 */
package app.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class DrawableCrossFadeTransition implements Transition<Drawable> {
    public final int duration;
    public final boolean crossFade;

    public DrawableCrossFadeTransition(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public boolean transition(Drawable current, ImageViewTarget<?> adapter) {
        // The adapter's view is the target ImageView.
        Drawable previous = ((ImageView) adapter.getView()).getDrawable();

        // With nothing shown yet, a transparent layer fills the first slot so the
        // TransitionDrawable still has two layers and the image fades in from empty.
        if (previous == null) {
            previous = new ColorDrawable(Color.TRANSPARENT);
        }

        TransitionDrawable transitionDrawable =
                new TransitionDrawable(new Drawable[] {previous, current});
        // Enabled, the first layer fades out as the second fades in; disabled, the second fades in
        // on top of the first.
        transitionDrawable.setCrossFadeEnabled(crossFade);
        transitionDrawable.startTransition(duration);

        adapter.setDrawable(transitionDrawable);
        // Reports that an animation ran and the drawable was already set on the target.
        return true;
    }
}
