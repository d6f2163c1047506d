package co.jaltavo.app.core.data.common;

import P6.f_2;
import P6.t_2;

import co.jaltavo.app.core.data.common.model.CountryResponse;
import co.jaltavo.app.core.data.common.model.TitleRangesDto;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspend calls for shared lookup data.
 */
public interface CommonApi {

    @f_2("titles/spinner/ranges")
    Object getTitleSpinnerRanges(Continuation<? super TitleRangesDto> continuation);

    @f_2("public/common/countries")
    Object getCountries(Continuation<? super List<CountryResponse>> continuation);

    /**
     * The flag is a boxed Boolean, so callers can also pass null.
     */
    @f_2("titles/ranges")
    public abstract Object getTitleRanges(@t_2("hide_paid_providers") Boolean bool, Continuation<? super TitleRangesDto> continuation);

}
