/*
 * Callback that receives the chosen Filter along with its position.
 */
package co.jaltavo.app.feature.filter.ui.adapter;

import co.jaltavo.app.core.model.common.Filter;

public interface FilterSelectionListener {
    void onFilterSelected(Filter item, int position);
}
