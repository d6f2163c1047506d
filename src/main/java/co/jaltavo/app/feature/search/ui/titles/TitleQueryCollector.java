/*
 * Reacts to each search query string by refreshing or clearing TitleListViewModel titles, and
 * records the query in its data source.
 */
package co.jaltavo.app.feature.search.ui.titles;

import kotlin.collections.EmptyList;
import kotlin.text.n_2;
import kotlin.z_2;

final class TitleQueryCollector<T> implements kotlinx.coroutines.flow.h_2 {

    public final TitleListViewModel viewModel;

    public TitleQueryCollector(TitleListViewModel model) {
        this.viewModel = model;
    }

    @Override  // kotlinx.coroutines.flow.h_2
    public final Object b(Object obj, kotlin.coroutines.c_2 continuation) {
        String content = (String) obj;
        int intValue = TitleListViewModel.INITIAL_INDEX;
        TitleListViewModel titleListViewModel = this.viewModel;
        // A query that passes n_2.s and differs from the stored one goes to reactionEvents and
        // reloads the titles; repeating "cats" after "cats" reloads nothing.
        if (!n_2.s(content) && !content.equals(titleListViewModel.dataSource.query)) {
            titleListViewModel.reactionEvents.l(content);
            titleListViewModel.titles.refresh();
        } else if (n_2.s(content)) {
            titleListViewModel.titles.setItems(EmptyList.w);
        }
        // Stored on every value, so the next query is compared against this one.
        titleListViewModel.dataSource.query = content;
        return z_2.a;
    }
}
