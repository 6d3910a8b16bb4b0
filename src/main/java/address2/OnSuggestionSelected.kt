/*
 * Event carrying one chosen address suggestion, tagged OnSuggestionSelected.
 */
package address2

import app.address.AddressSuggestion

data class OnSuggestionSelected(
    val suggestion: AddressSuggestion,
) : Event2("OnSuggestionSelected")
