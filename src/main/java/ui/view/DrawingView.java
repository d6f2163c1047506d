/*
 * A Compose DrawChildContainer, built from just a Context, whose dispatchDraw override leaves the
 * given canvas untouched.
 */
package ui.view;

import android.content.Context;
import android.graphics.Canvas;

import androidx.compose.ui.platform.DrawChildContainer;

public final class DrawingView extends DrawChildContainer {

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Child views are not drawn.
    }

    public DrawingView(Context context) {
        super(context);
    }
}
