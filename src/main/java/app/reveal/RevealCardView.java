/*
 * MaterialCardView that a Material circular reveal can clip. A CircularRevealHelper created in the
 * constructor takes over drawing and opacity, and each CircularRevealWidget method forwards to it.
 * The helper calls back actualDraw and actualIsOpaque, which go straight to the superclass, so
 * they never loop back into this class's draw and isOpaque overrides.
 */
package app.reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;

public class RevealCardView extends MaterialCardView implements CircularRevealWidget {
    public final CircularRevealHelper revealHelper;

    /**
     * Chains to the two-argument constructor with no attributes, so both constructors end up
     * creating the helper.
     */
    public RevealCardView(Context context) {
        this(context, null);
    }

    public RevealCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created only after super returns because the helper needs this. Until then revealHelper
        // is null, which is why draw and isOpaque check for it.
        revealHelper = new CircularRevealHelper(this);
    }

    @Override
    public final void draw(Canvas canvas) {
        // The helper is still unassigned while the superclass constructor runs
        CircularRevealHelper helper = revealHelper;
        if (helper != null) {
            helper.draw(canvas);
            return;
        }
        super.draw(canvas);
    }

    @Override
    public final void buildCircularRevealCache() {
        revealHelper.buildCircularRevealCache();
    }

    @Override
    public final void destroyCircularRevealCache() {
        revealHelper.destroyCircularRevealCache();
    }

    @Override
    public final void actualDraw(Canvas canvas) {
        // Plain card drawing that bypasses the helper. The helper uses it to paint the card's own
        // content.
        super.draw(canvas);
    }

    @Override
    public final boolean actualIsOpaque() {
        return super.isOpaque();
    }

    public Drawable getCircularRevealOverlayDrawable() {
        return revealHelper.getCircularRevealOverlayDrawable();
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        revealHelper.setCircularRevealOverlayDrawable(drawable);
    }

    @Override
    public int getCircularRevealScrimColor() {
        return revealHelper.getCircularRevealScrimColor();
    }

    @Override
    public void setCircularRevealScrimColor(int color) {
        revealHelper.setCircularRevealScrimColor(color);
    }

    @Override
    public RevealInfo getRevealInfo() {
        // Null when no reveal has been set. An open-ended radius is reported as the distance to
        // the view's furthest corner
        return revealHelper.getRevealInfo();
    }

    @Override
    public void setRevealInfo(RevealInfo revealInfo) {
        revealHelper.setRevealInfo(revealInfo);
    }

    @Override
    public final boolean isOpaque() {
        // Falls back to the plain card's answer when called before the constructor has assigned
        // the helper.
        CircularRevealHelper helper = revealHelper;
        if (helper != null) {
            // Opaque only when actualIsOpaque() holds and no reveal is set or its radius is
            // open-ended.
            return helper.isOpaque();
        }
        return super.isOpaque();
    }
}
