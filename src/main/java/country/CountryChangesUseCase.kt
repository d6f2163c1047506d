package country

import repository.CommonRepository

class CountryChangesUseCase(val repository: CommonRepository)
