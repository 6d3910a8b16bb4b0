/*
 * Holds CSAT screen state and derives whether submitting is allowed.
 */
package app.csat

import csat.Csat
import kotlinx.collections.immutable.persistentListOf

data class CsatUiState(
    val csat: Csat,
    val selectedRating: Int?,
    val comment: String,
    val showSuccess: Boolean,
) {
    companion object {
        /**
         * Placeholder state until the survey loads, so canSubmit starts false.
         */
        val EMPTY =
            CsatUiState(
                csat = Csat("", persistentListOf(), "", "", "", "", ""),
                selectedRating = null,
                comment = "",
                showSuccess = false,
            )
    }

    /**
     * Null or empty iconsUrl requires a non-blank comment; otherwise any selected rating suffices.
     */
    val canSubmit: Boolean
        get() =
            if (csat.iconsUrl.isNullOrEmpty()) {
                comment.isNotBlank()
            } else {
                selectedRating != null
            }
}
