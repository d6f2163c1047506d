/*
 * Decides whether a view's parent may intercept its touches. In mode 0 the parent is blocked from
 * intercepting until the finger lifts; any other mode consumes every touch without passing it on.
 */
package co.jaltavo.app.core.ui.extensions;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class ParentTouchInterceptListener implements View.OnTouchListener {
    public final int mode;

    public ParentTouchInterceptListener(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                // This is re-sent on every event of the gesture, so the block stays in force until
                // release.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Hand touch interception back to the parent once the finger is lifted.
                if ((motionEvent.getAction() & 255) == 1) {
                    ViewParent parent = view.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            default:
                return true;
        }
    }
}
