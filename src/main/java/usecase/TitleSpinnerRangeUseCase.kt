package usecase

import repository.CommonRepository

/**
 * Holds the common repository whose getSpinnerFilters builds the spinner's filter list from the
 * title ranges.
 */
class TitleSpinnerRangeUseCase(val repository: CommonRepository)
