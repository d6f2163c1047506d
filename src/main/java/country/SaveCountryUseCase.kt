package country

import repository.CommonRepository

class SaveCountryUseCase(val repository: CommonRepository)
