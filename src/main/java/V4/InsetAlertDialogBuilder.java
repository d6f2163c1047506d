/*
 * Builds AppCompat alert dialogs whose window background is a Material shape inset from the window
 * edges. The constructor themes the context and reads the four background insets and the fill
 * colour from the MaterialAlertDialog style, plus the corner radius from API 28 on, then prepares
 * a MaterialShapeDrawable. create wraps that drawable in an InsetDrawable as the window background
 * and installs DialogOutsideTouchListener, so taps in the inset margin act as taps outside the
 * dialog.
 */
package V4;

import com.google.android.material.R;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.shape.MaterialShapeDrawable;

public class InsetAlertDialogBuilder extends AlertDialog.Builder {

    public final Rect insets;
    public final MaterialShapeDrawable background;

    public InsetAlertDialogBuilder(Context context) {
        this(context, 0);
    }

    /**
     * Wraps context with MaterialThemeOverlay for alertDialogStyle and layers
     * materialAlertDialogTheme on top when the theme defines it. When that attribute is absent the
     * overlay id is 0 and only the first wrap applies.
     */
    private static Context overlayContext(Context context) {
        TypedValue overlayAttr =
                com.google.android.material.resources.MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        int overlayId = overlayAttr == null ? 0 : overlayAttr.data;
        Context wrappedContext =
                com.google.android.material.theme.overlay.MaterialThemeOverlay.wrap(context, null, R.attr.alertDialogStyle, 2132083054);
        if (overlayId != 0) {
            wrappedContext = new ContextThemeWrapper(wrappedContext, overlayId);
        }
        return wrappedContext;
    }

    /**
     * A non-zero theme from the caller wins. A 0 falls back to the theme's
     * materialAlertDialogTheme value, or stays 0 when that attribute is absent.
     */
    private static int resolveThemeResId(Context context, int themeResId) {
        if (themeResId == 0) {
            TypedValue themeAttr =
                    com.google.android.material.resources.MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
            return themeAttr == null ? 0 : themeAttr.data;
        }
        return themeResId;
    }

    public InsetAlertDialogBuilder(Context context, int themeResId) {
        super(overlayContext(context), resolveThemeResId(context, themeResId));
        Context dialogContext = getContext();

        Resources.Theme theme = dialogContext.getTheme();

        int[] styleableAttrs = R.styleable.MaterialAlertDialog;
        int[] emptyAttrs = new int[0];
        // ThemeEnforcement's theme and text-appearance checks are private; its obtainStyledAttributes runs both.
        ThemeEnforcement.obtainStyledAttributes(dialogContext, null, styleableAttrs, R.attr.alertDialogStyle, 2132083054, emptyAttrs).recycle();
        // No AttributeSet is given, so values come from alertDialogStyle in the theme or, failing
        // that, the fixed default style resource.
        TypedArray attributes =
                dialogContext.obtainStyledAttributes(
                        null,
                        styleableAttrs,
                        R.attr.alertDialogStyle,
                        2132083054);
        // Each inset falls back to a dimension resource in pixels when the style leaves it unset.
        int insetLeft =
                attributes.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetStart, dialogContext.getResources().getDimensionPixelSize(2131165960));
        int insetTop =
                attributes.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetTop, dialogContext.getResources().getDimensionPixelSize(2131165961));
        int insetRight =
                attributes.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetEnd, dialogContext.getResources().getDimensionPixelSize(2131165959));
        int insetBottom =
                attributes.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetBottom, dialogContext.getResources().getDimensionPixelSize(2131165958));
        attributes.recycle();
        int insetStart = insetLeft;
        int insetEnd = insetRight;
        // Start and end swap in right-to-left layouts so the Rect holds physical sides; for
        // example, start 24 and end 16 in RTL give left 16 and right 24.
        if (dialogContext.getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL) {
            insetStart = insetRight;
            insetEnd = insetLeft;
        }
        insets = new Rect(insetStart, insetTop, insetEnd, insetBottom);

        // This default is used only when backgroundTint of the style is unset.
        int backgroundColor =
                com.google.android.material.color.MaterialColors.getColor(dialogContext, R.attr.colorSurface, this.getClass().getCanonicalName());

        // The class name passed to getColor above only labels the error raised if colorSurface
        // cannot be resolved; here the style is read again for backgroundTint.
        TypedArray colorAttr =
                dialogContext.obtainStyledAttributes(
                        null,
                        styleableAttrs,
                        R.attr.alertDialogStyle,
                        2132083054);
        backgroundColor = colorAttr.getColor(R.styleable.MaterialAlertDialog_backgroundTint, backgroundColor);
        colorAttr.recycle();

        MaterialShapeDrawable materialBackground = new MaterialShapeDrawable(dialogContext, null, R.attr.alertDialogStyle, 2132083054);
        // Prepares the drawable to adjust its fill by elevation when the theme enables elevation
        // overlays; create sets that elevation later.
        materialBackground.initializeElevationOverlay(dialogContext);
        materialBackground.setFillColor(android.content.res.ColorStateList.valueOf(backgroundColor));

        int dialogCornerRadiusValue;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            dialogCornerRadiusValue = android.R.attr.dialogCornerRadius;
            final TypedValue materialDialogCornerRadiusTypedValue = new TypedValue();
            theme.resolveAttribute(dialogCornerRadiusValue, materialDialogCornerRadiusTypedValue, true);
            final float materialDialogCornerRadius = materialDialogCornerRadiusTypedValue.getDimension(getContext().getResources().getDisplayMetrics());
            // The radius is applied only when android:dialogCornerRadius resolves to a dimension
            // of zero or more; otherwise the style's shape corners stay.
            if (materialDialogCornerRadiusTypedValue.type == TypedValue.TYPE_DIMENSION && materialDialogCornerRadius >= 0) {
                materialBackground.setShapeAppearanceModel(materialBackground.getShapeAppearanceModel().withCornerSize(materialDialogCornerRadius));
            }
        }

        background = materialBackground;
    }

    public final InsetAlertDialogBuilder setCustomView(View view) {
        // Behaves like setView but returns the builder as InsetAlertDialogBuilder; that cast and
        // the ones in the overrides below succeed because the superclass setters return this
        // builder.
        return (InsetAlertDialogBuilder) super.setView(view);
    }

    @Override
    public final AlertDialog create() {
        // The window exists only after super.create, so the background and listener are set here
        // rather than in the constructor.
        final AlertDialog dialog = super.create();
        final android.view.Window window = dialog.getWindow();
        final View windowDecorView = window.getDecorView();
        final MaterialShapeDrawable materialShapeDrawable = background;

        if (materialShapeDrawable != null) {
            // The drawable takes the decor view's elevation so that its elevation-dependent
            // drawing matches the window.
            materialShapeDrawable.setElevation(ViewCompat.getElevation(windowDecorView));
        }

        // The surface is drawn inside a transparent margin of the inset sizes, and touches in that
        // margin still reach the decor view, which is why the next line installs the listener.
        window.setBackgroundDrawable(
                new InsetDrawable(materialShapeDrawable, insets.left, insets.top, insets.right, insets.bottom));
        windowDecorView.setOnTouchListener(new DialogOutsideTouchListener(dialog, insets));

        return dialog;
    }

    @Override
    public final AlertDialog.Builder setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        return (InsetAlertDialogBuilder) super.setNegativeButton(i, onClickListener);
    }

    @Override
    public final AlertDialog.Builder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        return (InsetAlertDialogBuilder) super.setPositiveButton(i, onClickListener);
    }

    @Override
    public final AlertDialog.Builder setTitle(CharSequence charSequence) {
        return (InsetAlertDialogBuilder) super.setTitle(charSequence);
    }

    @Override
    public final AlertDialog.Builder setView(View view) {
        return(InsetAlertDialogBuilder) super.setView(view);
    }
}
