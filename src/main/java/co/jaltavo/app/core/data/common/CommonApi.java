/*
 * Retrofit endpoints for shared reference data: title range data for the spinner, the country
 * list, and title ranges that can be filtered.
 */
package co.jaltavo.app.core.data.common;

import retrofit2.http.GET;
import retrofit2.http.Query;

import co.jaltavo.app.core.data.common.model.CountryResponse;
import co.jaltavo.app.core.data.common.model.TitleRangesDto;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface CommonApi {

    @GET("titles/spinner/ranges")
    Object getTitleSpinnerRanges(Continuation<? super TitleRangesDto> continuation);

    @GET("public/common/countries")
    Object getCountries(Continuation<? super List<CountryResponse>> continuation);

    /**
     * Retrofit leaves out a null query value, so passing null sends no hide_paid_providers
     * parameter.
     */
    @GET("titles/ranges")
    public abstract Object getTitleRanges(@Query("hide_paid_providers") Boolean bool, Continuation<? super TitleRangesDto> continuation);

}
