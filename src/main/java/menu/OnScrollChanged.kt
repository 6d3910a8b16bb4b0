/*
 * Menu user action that forwards the latest scroll parameters.
 */
package menu

import feedback.ui.model.ScrollParams

class OnScrollChanged(val scrollParams: ScrollParams) : MenuUserAction("OnScrollChanged")
