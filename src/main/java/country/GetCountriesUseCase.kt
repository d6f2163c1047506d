package country

import repository.CommonRepository

class GetCountriesUseCase(val repository: CommonRepository)
