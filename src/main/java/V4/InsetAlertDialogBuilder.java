package V4;

import R4.l_2;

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
import androidx.core.view.K_2;

import com.google.android.material.internal.u_2;
import com.google.android.material.shape.h_2;

/**
 * AlertDialog builder whose window background is a shape drawable inset by the themed margins.
 * Touches in those margins are sent to the dialog.
 */
public class InsetAlertDialogBuilder extends AlertDialog.Builder {

    public final Rect insets;
    public final h_2 background;

    public InsetAlertDialogBuilder(Context context) {
        this(context, 0);
    }

    /**
     * A zero or unresolved overlay attribute means no overlay is applied over the wrapped context.
     */
    private static Context overlayContext(Context context) {
        TypedValue overlayAttr =
                com.google.android.material.resources.b_2.a(context, 2130969453);
        int overlayId = overlayAttr == null ? 0 : overlayAttr.data;
        Context wrappedContext =
                c5.a_2.a(context, null, 2130968627, 2132083054);
        if (overlayId != 0) {
            wrappedContext = new ContextThemeWrapper(wrappedContext, overlayId);
        }
        return wrappedContext;
    }

    /**
     * A theme id of 0 falls back to the same theme attribute. It stays 0 if that is unset too.
     */
    private static int resolveThemeResId(Context context, int themeResId) {
        if (themeResId == 0) {
            TypedValue themeAttr =
                    com.google.android.material.resources.b_2.a(context, 2130969453);
            return themeAttr == null ? 0 : themeAttr.data;
        }
        return themeResId;
    }

    public InsetAlertDialogBuilder(Context context, int themeResId) {
        // Static helpers are used because the super call must come first.
        super(overlayContext(context), resolveThemeResId(context, themeResId));
        // All attributes below are resolved against this themed context, not the caller's.
        Context dialogContext = getContext();

        Resources.Theme theme = dialogContext.getTheme();

        int[] styleableAttrs = l_2.t;
        int[] emptyAttrs = new int[0];
        u_2.a(dialogContext, null, 2130968627, 2132083054);
        u_2.b(dialogContext, null, styleableAttrs, 2130968627, 2132083054, emptyAttrs);
        TypedArray attributes =
                dialogContext.obtainStyledAttributes(
                        null,
                        styleableAttrs,
                        2130968627,
                        2132083054);
        // Each inset falls back to its dimension resource when the style leaves it unset.
        int insetLeft =
                attributes.getDimensionPixelSize(
                        2, dialogContext.getResources().getDimensionPixelSize(2131165960));
        int insetTop =
                attributes.getDimensionPixelSize(
                        3, dialogContext.getResources().getDimensionPixelSize(2131165961));
        int insetRight =
                attributes.getDimensionPixelSize(
                        1, dialogContext.getResources().getDimensionPixelSize(2131165959));
        int insetBottom =
                attributes.getDimensionPixelSize(
                        0, dialogContext.getResources().getDimensionPixelSize(2131165958));
        // The array is recycled here, so it must not be read after this line.
        attributes.recycle();
        int insetStart = insetLeft;
        int insetEnd = insetRight;
        // In RTL the horizontal insets swap. Example: left 24 and right 16 give a left of 16 and a
        // right of 24.
        if (dialogContext.getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL) {
            insetStart = insetRight;
            insetEnd = insetLeft;
        }
        insets = new Rect(insetStart, insetTop, insetEnd, insetBottom);

        // This default is used only when index 4 of the style is unset.
        int backgroundColor =
                U4.a_2.b(dialogContext, 2130968936, this.getClass().getCanonicalName());

        // The array is read again because the first one was recycled.
        TypedArray colorAttr =
                dialogContext.obtainStyledAttributes(
                        null,
                        styleableAttrs,
                        2130968627,
                        2132083054);
        backgroundColor = colorAttr.getColor(4, backgroundColor);
        colorAttr.recycle();

        h_2 materialBackground = new h_2(dialogContext, null, 2130968627, 2132083054);
        materialBackground.k(dialogContext);
        materialBackground.m(android.content.res.ColorStateList.valueOf(backgroundColor));

        int dialogCornerRadiusValue;

        // dialogCornerRadius exists only from P. Otherwise the shape keeps its default corners.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            dialogCornerRadiusValue = android.R.attr.dialogCornerRadius;
            final TypedValue materialDialogCornerRadiusTypedValue = new TypedValue();
            theme.resolveAttribute(dialogCornerRadiusValue, materialDialogCornerRadiusTypedValue, true);
            final float materialDialogCornerRadius = materialDialogCornerRadiusTypedValue.getDimension(getContext().getResources().getDisplayMetrics());
            // The radius is applied only when the attribute resolves to a non-negative dimension.
            if (materialDialogCornerRadiusTypedValue.type == TypedValue.TYPE_DIMENSION && materialDialogCornerRadius >= 0) {
                materialBackground.setShapeAppearanceModel(materialBackground.w.a.f(materialDialogCornerRadius));
            }
        }

        background = materialBackground;
    }

    public final InsetAlertDialogBuilder setCustomView(View view) {
        return (InsetAlertDialogBuilder) super.setView(view);
    }

    @Override
    public final AlertDialog create() {
        // The window exists only after create, so the background and listener are set afterwards.
        final AlertDialog dialog = super.create();
        final android.view.Window window = dialog.getWindow();
        final View windowDecorView = window.getDecorView();
        final h_2 materialShapeDrawable = background;

        if (materialShapeDrawable != null) {
            materialShapeDrawable.l(K_2.k(windowDecorView));
        }

        // The inset margins stay transparent. The touch listener gets the same insets, so its
        // outside area matches the drawn one.
        window.setBackgroundDrawable(
                new InsetDrawable(materialShapeDrawable, insets.left, insets.top, insets.right, insets.bottom));
        windowDecorView.setOnTouchListener(new DialogOutsideTouchListener(dialog, insets));

        return dialog;
    }

    @Override
    public final AlertDialog.Builder setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        // The superclass returns this builder, so the cast holds.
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
