/*
 * A Glide listener that reports an AdImageView's image load result through the view's optional
 * onLoadError and onLoadSuccess callbacks.
 */
package co.jaltavo.app.core.ui.addView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdImageLoadListener implements RequestListener<Drawable> {

    public final AdImageView view;

    public AdImageLoadListener(AdImageView view) {
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(GlideException e10, Object model, Target<Drawable> target, boolean isFirstResource) {
        Function0<Unit> onLoadError = view.getOnLoadError();
        if (onLoadError != null) {
            onLoadError.invoke();
        }
        // Returning false lets Glide continue with its own failure handling on the target after
        // the error callback has run.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = obj;
        AdImageView adImageView = view;
        // The drawable is set here before onLoadSuccess runs, so the callback sees the image in
        // place; both returns are true, which tells Glide not to set the resource on the target
        // again.
        adImageView.setImageDrawable(drawable);
        Function0<Unit> onLoadSuccess = adImageView.getOnLoadSuccess();
        if (onLoadSuccess != null) {
            onLoadSuccess.invoke();
            return true;
        }
        return true;
    }
}
