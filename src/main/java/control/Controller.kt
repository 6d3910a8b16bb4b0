package control

/**
 * The router of a screen flow, as its screens see it: exit() leaves the current screen.
 */
interface Controller {
    fun exit()
}
