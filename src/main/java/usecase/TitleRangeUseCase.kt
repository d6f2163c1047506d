package usecase

import repository.CommonRepository

/**
 * Holds the common repository whose getFilters builds the filter list from the title ranges.
 */
class TitleRangeUseCase(val repository: CommonRepository)
