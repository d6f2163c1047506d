package ui.view;

import android.content.Context;
import android.graphics.Canvas;

public final class DrawingView extends BaseDrawingView {

    /**
     * The body is empty, so children added to this view never render.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Child views are not drawn.
    }

    public DrawingView(Context context) {
        super(context);
    }
}
