package co.jaltavo.feature.country.countries;

import co.jaltavo.app.feature.updates.ui.UpdatesUiLambdaDispatcher;
import co.jaltavo.app.feature.welcome.ui.signupdone.SignUpDoneLambda;

import java.util.Iterator;
import java.util.List;

import kotlin.z_2;

import kotlinx.coroutines.flow.h_2;

final class CountriesProfileCollector<T> implements h_2 {
  public final CountriesViewModel model;

  public CountriesProfileCollector(final CountriesViewModel model) {
    this.model = model;
  }

  @Override
  public final Object b(final Object o, final kotlin.coroutines.c_2 continuation) {
    // The emitted value is ignored; only the current country list decides what happens.
    final CountriesViewModel model = this.model;
    final List list = (List)model.mutableCountries.f();
    if (list != null) {
      final Iterator iterator = ((Iterable)list).iterator();
      Object next;
      // Picks the first selected country; elements must be SelectableCountry, or a
      // ClassCastException is thrown.
      do {
        if (!iterator.hasNext()) {
          next = null;
          break;
        }
        next = iterator.next();
      } while (!((SelectableCountry)next).isSelected);
      final SelectableCountry country = (SelectableCountry)next;
      // A null list or no selected country means nothing is saved and no request is launched.
      if (country != null) {
        final String code = country.code;
        // The code is stored before the request is launched.
        model.saveCountryUseCase.repository.setCountryCode(code);
        model.launchRequest(new CountriesViewModel$reloadCachedProfile$1(model, null), new SignUpDoneLambda(model, 4), new UpdatesUiLambdaDispatcher(21), true);
      }
    }
    return z_2.a;
  }
}
