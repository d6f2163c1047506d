package app.reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.geometry.Geometry;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.d_2;
import com.google.android.material.circularreveal.e_2;

public class RevealCardView extends MaterialCardView implements e_2 {
    public final d_2 revealHelper;

    public RevealCardView(Context context) {
        this(context, null);
    }

    public RevealCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        revealHelper = new d_2(this);
    }

    @Override
    public final void draw(Canvas canvas) {
        // The helper is still unassigned while the superclass constructor runs
        d_2 helper = revealHelper;
        if (helper != null) {
            helper.a(canvas);
            return;
        }
        super.draw(canvas);
    }

    @Override
    public final void a() {
        revealHelper.getClass();
    }

    @Override
    public final void c() {
        revealHelper.getClass();
    }

    /**
     * Draws the card itself, bypassing the helper path that draw takes.
     */
    @Override
    public final void d(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public final boolean e() {
        // Reports the card's own opacity, ignoring the reveal state checked in isOpaque.
        return super.isOpaque();
    }

    public Drawable getCircularRevealOverlayDrawable() {
        return revealHelper.e;
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        // Invalidating the view makes the new overlay show on the next draw.
        revealHelper.e = drawable;
        revealHelper.b.invalidate();
    }

    @Override
    public int getCircularRevealScrimColor() {
        return revealHelper.c.getColor();
    }

    @Override
    public void setCircularRevealScrimColor(int color) {
        revealHelper.c.setColor(color);
        revealHelper.b.invalidate();
    }

    @Override
    public e_3 getRevealInfo() {
        d_2 helper = revealHelper;
        e_3 current = helper.d;
        // Null when no reveal has been set.
        if (current == null) {
            return null;
        }
        e_3 info = new e_3(current);
        // An open-ended radius is reported as the distance to the view's furthest corner
        if (info.c == Float.MAX_VALUE) {
            View view = helper.b;
            info.c = Geometry.furthestCornerDistance(info.a, info.b, view.getWidth(), view.getHeight());
        }
        return info;
    }

    @Override
    public void setRevealInfo(e_3 revealInfo) {
        revealHelper.b(revealInfo);
    }

    @Override
    public final boolean isOpaque() {
        d_2 helper = revealHelper;
        // Null while the superclass constructor runs, as in draw.
        if (helper != null) {
            e_3 info = helper.d;
            // Opaque only when helper.a.e() holds and no reveal is set or its radius is
            // open-ended.
            return helper.a.e() && (info == null || info.c == Float.MAX_VALUE);
        }
        return super.isOpaque();
    }
}
