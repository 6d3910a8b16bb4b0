/*
 * Event carrying the URL of a finished page load, which may be null.
 */
package payment.sec3d

data class PageFinished(val url: String?) : PageFinishedEvent() {
    override fun toString(): String = "OnPageFinished(url=$url)"
}
