/*
 * Wraps an existing view tree rooted at a LinearLayout and exposes fifteen of its children as
 * typed final fields, so fragment code reaches them without its own lookups. The constructor is
 * private, so bind is the way to get an instance. It looks up the toolbar, a LinearLayout and
 * three Buttons, then a TextView and RecyclerView pair for each of five sections, and stops at the
 * first id it cannot find. The missing helper turns that id into the exception, which keeps each
 * lookup to one line.
 */
package co.jaltavo.app.feature.filter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.view.QueueToolbarView;
import co.jaltavo.app.feature.filter.R;

/** The filter screen: its toolbar, one heading and chip list per filter type, and the button row. */
public final class FragmentFilterBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot hands it back typed only as View.
     */
    public final LinearLayout rootView;

    public final QueueToolbarView toolbar;

    public final LinearLayout llFilterButtons;

    public final Button btApply;

    public final Button btCancel;

    public final Button btMyDefault;

    /**
     * The five sections are sort, content type, genre, streaming providers and predefined; bind
     * looks up each heading just before its list.
     */
    public final TextView tvSort;

    public final RecyclerView rvSort;

    public final TextView tvContentType;

    public final RecyclerView rvContentType;

    public final TextView tvGenre;

    public final RecyclerView rvGenre;

    public final TextView tvStreamingProviders;

    public final RecyclerView rvStreamingProviders;

    public final TextView tvPredefined;

    public final RecyclerView rvPredefined;

    /**
     * Stores the views as bind found them and checks nothing itself. bind calls it only after all
     * fifteen lookups returned non-null, so no field is ever null.
     */
    private FragmentFilterBinding(LinearLayout rootView, QueueToolbarView toolbar, LinearLayout llFilterButtons,
            Button btApply, Button btCancel, Button btMyDefault, TextView tvSort, RecyclerView rvSort,
            TextView tvContentType, RecyclerView rvContentType, TextView tvGenre, RecyclerView rvGenre,
            TextView tvStreamingProviders, RecyclerView rvStreamingProviders, TextView tvPredefined, RecyclerView rvPredefined) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.llFilterButtons = llFilterButtons;
        this.btApply = btApply;
        this.btCancel = btCancel;
        this.btMyDefault = btMyDefault;
        this.tvSort = tvSort;
        this.rvSort = rvSort;
        this.tvContentType = tvContentType;
        this.rvContentType = rvContentType;
        this.tvGenre = tvGenre;
        this.rvGenre = rvGenre;
        this.tvStreamingProviders = tvStreamingProviders;
        this.rvStreamingProviders = rvStreamingProviders;
        this.tvPredefined = tvPredefined;
        this.rvPredefined = rvPredefined;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks each child up under rootView in field order, reassigning id before every lookup so
     * that a null result can be reported by its id. Example: if tv_genre is absent, the toolbar
     * through rv_content_type are found, missing gets R.id.tv_genre, and none of the five views
     * after it are searched.
     */
    public static FragmentFilterBinding bind(View rootView) {
        int id;
        id = R.id.toolbar;
        QueueToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
        // missing never returns normally. Writing return keeps control from falling through to the
        // next lookup and gives the compiler a value of the method's type.
        if (toolbar == null) return missing(rootView, id);
        id = R.id.ll_filter_buttons;
        LinearLayout llFilterButtons = ViewBindings.findChildViewById(rootView, id);
        if (llFilterButtons == null) return missing(rootView, id);
        id = R.id.bt_apply;
        Button btApply = ViewBindings.findChildViewById(rootView, id);
        if (btApply == null) return missing(rootView, id);
        id = R.id.bt_cancel;
        Button btCancel = ViewBindings.findChildViewById(rootView, id);
        if (btCancel == null) return missing(rootView, id);
        id = R.id.bt_my_default;
        Button btMyDefault = ViewBindings.findChildViewById(rootView, id);
        if (btMyDefault == null) return missing(rootView, id);
        id = R.id.tv_sort;
        TextView tvSort = ViewBindings.findChildViewById(rootView, id);
        if (tvSort == null) return missing(rootView, id);
        id = R.id.rv_sort;
        RecyclerView rvSort = ViewBindings.findChildViewById(rootView, id);
        if (rvSort == null) return missing(rootView, id);
        id = R.id.tv_content_type;
        TextView tvContentType = ViewBindings.findChildViewById(rootView, id);
        if (tvContentType == null) return missing(rootView, id);
        id = R.id.rv_content_type;
        RecyclerView rvContentType = ViewBindings.findChildViewById(rootView, id);
        if (rvContentType == null) return missing(rootView, id);
        id = R.id.tv_genre;
        TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
        if (tvGenre == null) return missing(rootView, id);
        id = R.id.rv_genre;
        RecyclerView rvGenre = ViewBindings.findChildViewById(rootView, id);
        if (rvGenre == null) return missing(rootView, id);
        id = R.id.tv_streaming_providers;
        TextView tvStreamingProviders = ViewBindings.findChildViewById(rootView, id);
        if (tvStreamingProviders == null) return missing(rootView, id);
        id = R.id.rv_streaming_providers;
        RecyclerView rvStreamingProviders = ViewBindings.findChildViewById(rootView, id);
        if (rvStreamingProviders == null) return missing(rootView, id);
        id = R.id.tv_predefined;
        TextView tvPredefined = ViewBindings.findChildViewById(rootView, id);
        if (tvPredefined == null) return missing(rootView, id);
        id = R.id.rv_predefined;
        RecyclerView rvPredefined = ViewBindings.findChildViewById(rootView, id);
        if (rvPredefined == null) return missing(rootView, id);
        // The root is cast only after every child is found; a root that is not a LinearLayout
        // throws ClassCastException here.
        return new FragmentFilterBinding((LinearLayout) rootView, toolbar, llFilterButtons, btApply, btCancel,
                btMyDefault, tvSort, rvSort, tvContentType, rvContentType, tvGenre, rvGenre, tvStreamingProviders,
                rvStreamingProviders, tvPredefined, rvPredefined);
    }

    /**
     * Never returns normally: it resolves the id to a resource name of the form package:id/entry
     * and throws a NullPointerException carrying it. Its declared return type is what lets bind
     * write return missing(...).
     */
    private static FragmentFilterBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
