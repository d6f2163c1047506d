package co.jaltavo.app.core.ui.addView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdImageLoadListener implements RequestListener<Drawable> {

    public final AdImageView view;

    public AdImageLoadListener(AdImageView view) {
        this.view = view;
    }

    @Override
    public void a(GlideException e10) {
        Function0<Unit> onLoadError = view.getOnLoadError();
        if (onLoadError != null) {
            onLoadError.c();
        }
    }

    @Override
    public boolean e(Object obj) {
        Drawable drawable = (Drawable) obj;
        AdImageView adImageView = view;
        adImageView.setImageDrawable(drawable);
        Function0<Unit> onLoadSuccess = adImageView.getOnLoadSuccess();
        if (onLoadSuccess != null) {
            onLoadSuccess.c();
            return true;
        }
        return true;
    }
}
