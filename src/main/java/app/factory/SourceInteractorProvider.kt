package app.factory

import addresspicker.SourceInteractor

/**
 * Builds the saved-addresses screen's view model; SourceInteractorFactory is the implementation.
 */
internal interface SourceInteractorProvider {
    fun createInteractor(): SourceInteractor
}
