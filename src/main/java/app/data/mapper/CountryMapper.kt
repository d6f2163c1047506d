/*
 * Maps a country response to the Country model by copying name and code. transform and toCountry
 * give the same result.
 */
package app.data.mapper

import app.util2.Transformer
import co.jaltavo.app.core.data.common.model.CountryResponse
import co.jaltavo.app.core.model.common.Country

object CountryMapper : Transformer<CountryResponse, Country> {
    override fun transform(input: CountryResponse): Country = toCountry(input)

    fun toCountry(input: CountryResponse): Country =
        with(input) {
            Country(name = name, code = code)
        }
}
