/*
 * Screen action named "ShowSec3d" whose params are a star-projected Pair, so readers must cast
 * both elements.
 */
package app.screen.events2

class ShowSec3dAction(val params: Pair<*, *>) : ScreenEvent("ShowSec3d")
