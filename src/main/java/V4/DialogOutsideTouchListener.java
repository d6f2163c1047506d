/*
 * Turns touches that land outside a dialog's inset content area into outside events for the
 * dialog. The content view's bounds are shifted by the left and top insets. A touch outside that
 * rectangle is copied, rewritten so the dialog's outside-touch handling can recognise it, and
 * passed to Dialog.onTouchEvent, while touches inside are left unhandled.
 */
package V4;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogOutsideTouchListener implements View.OnTouchListener {
    public final android.app.Dialog dialog;
    public final int insetTop;
    public final int insetLeft;
    public final int touchSlop;

    public DialogOutsideTouchListener(android.app.Dialog dialog, final Rect insets) {
        this.dialog = dialog;
        insetLeft = insets.left;
        insetTop = insets.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        final View decorView = v.findViewById(android.R.id.content);
        final float x = event.getX();
        final float y = event.getY();
        // Example: content left 0, width 300 and insetLeft 24 give an accepted x range of 24 up to
        // but not including 324, so x = 10 counts as outside.
        final float left = decorView.getLeft() + insetLeft;
        final float right = left + decorView.getWidth();
        final float top = decorView.getTop() + insetTop;
        final float bottom = top + decorView.getHeight();
        final boolean isTouchOutsideView = !(new RectF(left, top, right, bottom)).contains(x, y);

        if (isTouchOutsideView) {
            final MotionEvent translatedEvent = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                translatedEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }

            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
                // Report a down event placed beyond the touch slop, outside the window
                translatedEvent.setAction(MotionEvent.ACTION_DOWN);
                // With touchSlop 16 the point becomes (-17, -17), one pixel past the slop margin
                // above and to the left of the window.
                translatedEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
            }

            v.performClick();
            return this.dialog.onTouchEvent(translatedEvent);
        }
        // Returning false lets touches inside the content be handled normally.
        return false;
    }
}
