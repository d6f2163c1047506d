package app.viewmodel3

/** The object [ViewModelCloseables] synchronizes on. */
class CloseablesLock
