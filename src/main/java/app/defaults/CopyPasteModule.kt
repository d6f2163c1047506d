/*
 * Registers three factory definitions, so each get of these types builds a new instance through
 * KoinDefinitionDispatcher with the matching case number and casts the result to the requested
 * type.
 */
package app.defaults

import org.koin.dsl.module
import streaming.CacheStreamingProvidersUseCase
import streaming.StreamingProviderSettings
import usecase.StreamingProvidersUseCase

/**
 * The streaming provider use cases built by KoinDefinitionDispatcher 0 to 2.
 */
object CopyPasteModule {
    val copyPasteDefinition = module {
        factory { p -> KoinDefinitionDispatcher(0)(this, p) as StreamingProviderSettings }
        factory { p -> KoinDefinitionDispatcher(1)(this, p) as StreamingProvidersUseCase }
        factory { p -> KoinDefinitionDispatcher(2)(this, p) as CacheStreamingProvidersUseCase }
    }
}
