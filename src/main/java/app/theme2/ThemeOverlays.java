/*
 * Wraps a view's context in the theme overlay named by its materialThemeOverlay attribute, then
 * re-applies the view's own theme attribute on top so that it takes precedence over the overlay.
 * The context comes back unchanged when no overlay is set or when it is already a wrapper for that
 * same overlay. Meant to be called with the attribute set and default style values a view receives
 * in its constructor.
 */
package app.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlays {

	private ThemeOverlays() {
	}

	public static Context wrapContext(Context originalContext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		int overlayId;

		// Index 0 matches the single entry in styleAttrs; 0 means no overlay is declared.
		final TypedArray a = originalContext.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
		overlayId = a.getResourceId(0, 0);
		a.recycle();

		// Current context is already wrapped with the target overlay
		final boolean noNeedToWrap = (originalContext instanceof ContextThemeWrapper)
			&& ((ContextThemeWrapper) originalContext).getThemeResId() == overlayId;

		// Skipping the already-wrapped case stops the same overlay from being stacked again each
		// time the method is called.
		if (overlayId == 0 || noNeedToWrap) {
			return originalContext;
		}

		final ContextThemeWrapper wrappedContext = new ContextThemeWrapper(originalContext, overlayId);

		// Extract android:theme attribute from current view
		int themeId;
		int targetId;
		// The theme attributes are read from the original context, before the overlay is applied.
		final TypedArray t = originalContext.obtainStyledAttributes(attrs, themeAttrs);
		themeId = t.getResourceId(0, 0);
		targetId = t.getResourceId(1, 0);
		t.recycle();

		// android:theme wins; the Material theme attribute is used only when android:theme is
		// absent.
		if (themeId == 0) {
			themeId = targetId;
		}

		// If found, apply it on top of the overlay theme
		if (themeId != 0) {
			// force=true lets the view's theme values replace those the overlay already set.
			wrappedContext.getTheme().applyStyle(themeId, true);
		}

		return wrappedContext;
	}

	public static final int[] themeAttrs = new int[]{
		android.R.attr.theme,
		com.google.android.material.R.attr.theme
	};

	public static final int[] styleAttrs = new int[]{
		com.google.android.material.R.attr.materialThemeOverlay
	};
}
