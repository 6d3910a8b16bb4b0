/*
 * Plain badge data, with its color as an Int and an optional emoji.
 */
package feedback.ui.model

data class BadgeUiProxy(
    val showInMenu: Boolean,
    val text: String,
    val color: Int,
    val emoji: String?
)
