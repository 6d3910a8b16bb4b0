/*
 * Screen state for the TordeLix feedback flow: the loaded TordeLix, the comment typed so far, and
 * whether the success view is shown. DEFAULT starts with empty texts and showSuccess false.
 */
package app.feedback

import app.coroutine.TordeLix
import app.coroutine.TordeLixQuestion
import app.coroutine.TordeLixSuccess

data class TordeLixUiState(
    val tordeLix: TordeLix,
    val comment: String,
    val showSuccess: Boolean
) {
    companion object {
        val DEFAULT = TordeLixUiState(
            TordeLix(
                TordeLixQuestion("", "", "", "", ""),
                TordeLixSuccess("", "", "", "")
            ),
            "",
            false
        )
    }
}
