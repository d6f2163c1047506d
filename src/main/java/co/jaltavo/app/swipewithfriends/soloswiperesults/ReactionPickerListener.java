/*
 * Keeps one title in step with a reactions picker when the picker is toggled. The handler updates
 * the title's reaction, a shared list of title ids and a boolean Compose state. Checking copies
 * the picker's selection into the title. Unchecking clears the reaction and drops the title's id
 * from the list.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults;

import androidx.compose.runtime.MutableState;

import co.jaltavo.app.core.model.titles.Reaction;
import co.jaltavo.app.core.model.titles.Title;
import co.jaltavo.app.core.ui.view.ReactionsPickerView;

import java.util.List;

final class ReactionPickerListener implements ReactionsPickerView.OnChangeListener {
  public final ReactionsPickerView picker;
  public final Title title;
  public final List titleIds;
  public final MutableState<Boolean> selectedState;

  public ReactionPickerListener(final ReactionsPickerView picker, final Title title, final List<String> titleIds, final MutableState<Boolean> selectedState) {
    this.picker = picker;
    this.title = title;
    this.titleIds = titleIds;
    this.selectedState = selectedState;
  }

  @Override
  public final void onSelectionChanged(final boolean checked) {
    final MutableState<Boolean> selectedState = this.selectedState;
    final Title title = this.title;
    if (checked) {
      final Reaction selected = this.picker.getSelected();
      // When the picker is checked but reports no selection, nothing changes: the title, the id
      // list and the state all keep their values.
      if (selected != null) {
        title.setReaction(selected);
        selectedState.setValue(true);
      }
    }
    else {
      title.setReaction(null);
      // Only the unchecked path touches the id list. If the id is absent, List.remove leaves the
      // list as it was.
      this.titleIds.remove(title.getId());
      selectedState.setValue(false);
    }
  }
}
