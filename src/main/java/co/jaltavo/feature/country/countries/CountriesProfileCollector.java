/*
 * On each emitted value, which it ignores, finds the first selected country in the view model's
 * current list. It saves that country's code through the save use case and then reloads the cached
 * profile.
 */
package co.jaltavo.feature.country.countries;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

final class CountriesProfileCollector<T> implements FlowCollector<T> {
  public final CountriesViewModel model;

  public CountriesProfileCollector(final CountriesViewModel model) {
    this.model = model;
  }

  @Override
  public final Object emit(final T o, final Continuation<? super Unit> continuation) {
    final CountriesViewModel model = this.model;
    final List list = (List)model.getCountries().getValue();
    // A null list means nothing is saved or reloaded.
    if (list != null) {
      final Iterator iterator = ((Iterable)list).iterator();
      Object next;
      // Scans for the first selected element and ends with null if none is selected. For [A
      // unselected, B selected, C selected] it stops at B. Each element is cast to
      // SelectableCountry.
      do {
        if (!iterator.hasNext()) {
          next = null;
          break;
        }
        next = iterator.next();
      } while (!((SelectableCountry)next).isSelected());
      final SelectableCountry country = (SelectableCountry)next;
      // An empty list, or one with no selected country, skips the save and the reload.
      if (country != null) {
        final String code = country.getCode();
        // The save runs before reloadCachedProfile, and both run inside emit.
        model.getSaveCountryUseCase().execute(code);
        model.reloadCachedProfile();
      }
    }
    return Unit.INSTANCE;
  }
}
