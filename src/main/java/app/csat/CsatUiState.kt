package app.csat

import csat.CsatConfig

data class CsatUiState(
    val csat: CsatConfig,
    val selectedRating: Int?,
    val comment: String,
    val showSuccess: Boolean,
) {
    companion object {
        /**
         * This is the initial state before the config loads. canSubmit is false here whichever
         * branch applies.
         */
        val EMPTY =
            CsatUiState(
                csat = CsatConfig("", listOf(), "", "", "", "", ""),
                selectedRating = null,
                comment = "",
                showSuccess = false,
            )
    }

    val canSubmit: Boolean
        get() =
            if (csat.iconsUrl.isNullOrEmpty()) {
                comment.isNotBlank()
            } else {
                selectedRating != null
            }
}
