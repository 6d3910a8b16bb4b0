/*
 * Availability flag for the basket screen, paired with a model that may be null.
 */
package app.screen.events2

import loyalty.SberSpasiboModel

data class SberSpasiboState(
    val available: Boolean,
    val sberSpasibo: SberSpasiboModel?
)
